/*
 * Bridges a Weex JavaScript page to the XG push SDK: JS calls these module methods to register the
 * device, bind accounts and manage tags and attributes. Most methods reply once on the per-call
 * JSCallback. The outcomes of registration, tags and attributes are pushed separately to one
 * static listener callback, which every module instance shares. setTPNSListener must therefore be
 * called before registerPush or any tag or attribute call, or those events are dropped. init shuts
 * down the other push components bundled in the app so that only this SDK delivers pushes.
 */
package com.garviren.tencenttpns;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.heytap.msp.push.HeytapPushManager;
import com.igexin.sdk.FcmIntentService;
import com.igexin.sdk.FcmPushIntentService;
import com.igexin.sdk.FcmPushService;
import com.igexin.sdk.OppoAppPushService;
import com.igexin.sdk.OppoPushService;
import com.igexin.sdk.PushService;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each exposed method takes the JS arguments as a JSONObject, with the reply callback last, which
 * is how Weex passes module arguments.
 */
public class RYTPNS extends WXModule {

    /**
     * Holds the account-type mapping used by upsertAccounts and clearAndAppendAccounts, and is
     * replaced on each init.
     */
    private RYTPNSDataModel dataModel = new RYTPNSDataModel();
    /**
     * Static, so every page's module instance reports its SDK events to whichever listener was
     * registered last; null means events are silently discarded.
     */
    public static JSCallback tpnsListenCallback;

    /**
     * Runs on the UI thread and always replies with status true once the components are disabled
     * and the matching processes are signalled; nothing here can report a failure to JS.
     */
    @JSMethod(uiThread = true)
    public void init(JSONObject params, JSCallback callback) {
        // A new data model is created on every init call.
        this.dataModel = new RYTPNSDataModel();

        // Disable the other push SDK components and kill their push service processes
        HeytapPushManager.unRegister();
        // A component disabled this way stays disabled after the app restarts, until something
        // re-enables it.
        PackageManager pm = this.mWXSDKInstance.getContext().getPackageManager();
        // Each component is disabled without restarting the host app.
        pm.setComponentEnabledSetting(new ComponentName(this.mWXSDKInstance.getContext(), PushService.class),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(this.mWXSDKInstance.getContext(), OppoPushService.class),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(this.mWXSDKInstance.getContext() , OppoAppPushService.class),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(this.mWXSDKInstance.getContext(), FcmPushService.class),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(this.mWXSDKInstance.getContext(), FcmIntentService.class),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
        pm.setComponentEnabledSetting(new ComponentName(this.mWXSDKInstance.getContext(), FcmPushIntentService.class),PackageManager.COMPONENT_ENABLED_STATE_DISABLED,PackageManager.DONT_KILL_APP);
        // Only processes visible to this app are listed here, so the loop below can reach the
        // app's own separate push processes.
        ActivityManager am = (ActivityManager) this.mWXSDKInstance.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> ps = am.getRunningAppProcesses();
        String pushServiceSuffix = "pushservice";
        JSONArray processnames = new JSONArray();

        // Every listed process is checked independently, so several push processes can be killed
        // in one pass.
        for (ActivityManager.RunningAppProcessInfo info : ps) {
            String processName = info.processName;
            // The match is on the name ending, so a process named like
            // "com.example.app:pushservice" is killed, while "com.example.app" is left running.
            if (processName.endsWith(pushServiceSuffix)) {
                android.os.Process.killProcess(info.pid);
            }

            processnames.add(processName);
        }

        // The reply is a single-use invoke, so JS should not expect further messages on this
        // callback.
        this.callbackSucc(callback);
    }

    /**
     * The callback passed here is kept and reused for every later SDK event from registerPush and
     * the tag and attribute methods, and a second call replaces the first listener.
     */
    @JSMethod(uiThread = true)
    public void setTPNSListener(JSONObject params, JSCallback callback) {

        RYTPNS.tpnsListenCallback = callback;
        JSONObject result = new JSONObject();
        result.put("status", true);
        // The acknowledgement is sent with invokeAndKeepAlive so that Weex does not release the
        // callback after this first message and the events that follow can still reach it.
        RYTPNS.tpnsListenCallback.invokeAndKeepAlive(result);

    }

    /**
     * After this, pending SDK operations still finish, but their events find a null listener and
     * are dropped.
     */
    @JSMethod(uiThread = true)
    public void removeTPNSListener(JSONObject params, JSCallback callback) {

        if(tpnsListenCallback != null) {
            tpnsListenCallback = null;
        }

        this.callbackSucc(callback);

    }

    /**
     * The immediate reply only confirms that registration was started; the token or error arrives
     * later on the listener as an onRegister event.
     */
    @JSMethod(uiThread = true)
    public void registerPush(JSONObject params, JSCallback callback) {
        // Only the presence of the keys is checked, and a missing one yields a code 110 reply
        // through callbackParam without touching the SDK.
        if(!params.containsKey("accessId") || !params.containsKey("accessKey")) {
            this.callbackParam(callback, "accessId\u548caccessKey\u53c2\u6570\u4e3a\u5fc5\u586b");
            return;
        }

        // getIntValue turns a null or absent value into 0, so a present but empty accessId becomes
        // 0 instead of failing here.
        int accessId = params.getIntValue("accessId");
        String accessKey = params.getString("accessKey");
        // Debug logging is switched on for every registration, and enableDebug can switch it off
        // again afterwards.
        XGPushConfig.enableDebug(this.mWXSDKInstance.getContext(), true);
        XGPushConfig.setAccessId(this.mWXSDKInstance.getContext(), accessId);
        XGPushConfig.setAccessKey(this.mWXSDKInstance.getContext(), accessKey);

        // Each vendor block is optional and reads its inner keys with getString, so an absent
        // inner key passes null to the SDK setter.
        if(params.containsKey("xiaomi")) {
            JSONObject xiaomi = params.getJSONObject("xiaomi");
            String xiaomiAppId = xiaomi.getString("appId");
            String xiaomiAppKey = xiaomi.getString("appKey");
            XGPushConfig.setMiPushAppId(this.mWXSDKInstance.getContext(), xiaomiAppId);
            XGPushConfig.setMiPushAppKey(this.mWXSDKInstance.getContext(), xiaomiAppKey);
        }

        if(params.containsKey("meizu")) {
            JSONObject meizu = params.getJSONObject("meizu");
            String meizuAppId = meizu.getString("appId");
            String meizuAppKey = meizu.getString("appKey");
            XGPushConfig.setMzPushAppId(this.mWXSDKInstance.getContext(), meizuAppId);
            XGPushConfig.setMzPushAppKey(this.mWXSDKInstance.getContext(), meizuAppKey);
        }

        // For this block, appKey is handed to setOppoPushAppId and appSecret to setOppoPushAppKey,
        // unlike the xiaomi and meizu blocks, which pass appId and appKey straight across.
        if(params.containsKey("oppo")) {
            JSONObject oppo = params.getJSONObject("oppo");
            String oppoAppKey = oppo.getString("appKey");
            String oppoAppSecret = oppo.getString("appSecret");
            XGPushConfig.setOppoPushAppId(this.mWXSDKInstance.getContext(), oppoAppKey);
            XGPushConfig.setOppoPushAppKey(this.mWXSDKInstance.getContext(), oppoAppSecret);
        }

        // Vendor channels are enabled before registerPush, because registration reads the
        // configuration set above.
        XGPushConfig.enableOtherPush(this.mWXSDKInstance.getContext(), true);
        // The SDK calls these methods back asynchronously, after this method has already replied.
        XGPushManager.registerPush(this.mWXSDKInstance.getContext(), new XGIOperateCallback() {
            @Override
            public void onSuccess(Object reg_id, int reg_code) {
                // Only the listener is notified; with no listener set, a successful registration
                // leaves no trace on the JS side.
                if(tpnsListenCallback == null)
                    return;

                // Both tokens are read back from the SDK configuration instead of taken from
                // reg_id; the device token comes from the vendor channel and can be empty when
                // none is active.
                String deviceToken = XGPushConfig.getOtherPushToken(mWXSDKInstance.getContext());
                String tpnsToken = XGPushConfig.getToken(mWXSDKInstance.getContext());

                JSONObject result = new JSONObject();
                result.put("eventType", "onRegister");
                result.put("deviceToken", deviceToken);
                result.put("tpnsToken", tpnsToken);
                tpnsListenCallback.invokeAndKeepAlive(result);
            }

            @Override
            public void onFail(Object reg_id, int reg_code, String message) {
                if(tpnsListenCallback == null)
                    return;

                // Failure uses the same eventType as success, so JS tells them apart by the
                // presence of code and msg instead of the token fields.
                JSONObject result = new JSONObject();
                result.put("eventType", "onRegister");
                result.put("code", reg_code);
                result.put("msg", message);
                tpnsListenCallback.invokeAndKeepAlive(result);
            }
        });

        // Sent straight after registerPush is called, so status true does not mean registration
        // succeeded.
        this.callbackSucc(callback);
    }

    /**
     * Replies success as soon as the unregister call returns, without waiting for any SDK
     * confirmation.
     */
    @JSMethod(uiThread = false)
    public void unregisterPush(JSONObject params, JSCallback callback) {
        XGPushManager.unregisterPush(this.mWXSDKInstance.getContext());
        this.callbackSucc(callback);
    }

    /**
     * Each entry of accounts needs an integer type and an account string, and the type is
     * translated through the data model before being wrapped.
     */
    @JSMethod(uiThread = false)
    public void upsertAccounts(JSONObject params, JSCallback callback) {
        if(!params.containsKey("accounts")) {
            this.callbackParam(callback, "accounts\u53c2\u6570\u4e3a\u5fc5\u586b");
            return;
        }
        List<XGPushManager.AccountInfo> accounts = new ArrayList<>();
        JSONArray accountsParam = params.getJSONArray("accounts");

        // Entries keep their array order; an empty array still reaches the SDK as an empty list.
        for(int i = 0; i < accountsParam.size(); ++i) {
            JSONObject account = accountsParam.getJSONObject(i);
            // A missing type reads as 0, which then goes through the same data model mapping as
            // any other value.
            int typeInt = account.getIntValue("type");
            XGPushManager.AccountType type = this.dataModel.txAccountType(typeInt);
            String accountStr = account.getString("account");
            // The SDK value of the mapped enum is stored, not the raw integer from JS.
            accounts.add(new XGPushManager.AccountInfo(type.getValue(), accountStr));
        }

        // The reply comes only from the SDK result, so a failure reaches JS.
        XGPushManager.upsertAccounts(this.mWXSDKInstance.getContext(), accounts, new XGIOperateCallback() {
            public void onSuccess(Object data, int flag) {
                callbackSucc(callback);
            }

            public void onFail(Object data, int errCode, String msg) {
                callbackFail(callback, errCode, msg);
            }
        });
    }

    /**
     * accountsKeys is turned into a set of keys and handed to the SDK in one call.
     */
    @JSMethod(uiThread = false)
    public void delAccounts(JSONObject params, JSCallback callback) {
        if(!params.containsKey("accountsKeys")) {
            this.callbackParam(callback, "accountsKeys\u53c2\u6570\u4e3a\u5fc5\u586b");
            return;
        }
        JSONArray accountsKeys = params.getJSONArray("accountsKeys");
        // The array is serialised and re-parsed as a Set, so duplicates collapse: ["a","a","b"] is
        // sent as two keys.
        Set<String> accountsKeysTemp = JSON.parseObject(accountsKeys.toJSONString(), Set.class);
        // As in upsertAccounts and clearAndAppendAccounts, this reply comes only from the SDK
        // result.
        XGPushManager.delAccounts(this.mWXSDKInstance.getContext(), accountsKeysTemp, new XGIOperateCallback() {
            public void onSuccess(Object data, int flag) {
                callbackSucc(callback);
            }

            public void onFail(Object data, int errCode, String msg) {
                callbackFail(callback, errCode, msg);
            }
        });
    }

    /**
     * Uses the callback-less SDK call and replies at once, unlike clearAndAppendAccounts, which
     * waits for the clear result.
     */
    @JSMethod(uiThread = false)
    public void clearAccounts(JSONObject params, JSCallback callback) {
        XGPushManager.clearAccounts(this.mWXSDKInstance.getContext());
        this.callbackSucc(callback);
    }

    /**
     * Replaces all bound accounts: the list is built first, then cleared and re-added in sequence,
     * and the JS reply comes from whichever step ends the chain.
     */
    @JSMethod(uiThread = false)
    public void clearAndAppendAccounts(JSONObject params, JSCallback callback) {
        if(!params.containsKey("accounts")) {
            this.callbackParam(callback, "accounts\u53c2\u6570\u4e3a\u5fc5\u586b");
            return;
        }
        final List<XGPushManager.AccountInfo> accounts = new ArrayList<>();
        JSONArray accountsParam = params.getJSONArray("accounts");

        for(int i = 0; i < accountsParam.size(); ++i) {
            JSONObject account = accountsParam.getJSONObject(i);
            int typeInt = account.getIntValue("type");
            XGPushManager.AccountType type = this.dataModel.txAccountType(typeInt);
            String accountStr = account.getString("account");
            accounts.add(new XGPushManager.AccountInfo(type.getValue(), accountStr));
        }

        // The upsert is started only from the clear success path, so the two SDK steps never
        // overlap.
        XGPushManager.clearAccounts(this.mWXSDKInstance.getContext(), new XGIOperateCallback() {
            public void onSuccess(Object data, int flag) {
                // Both the inner success and the inner failure reply on the same callback, so JS
                // receives exactly one message for the whole chain.
                XGPushManager.upsertAccounts(mWXSDKInstance.getContext(), accounts, new XGIOperateCallback() {
                    public void onSuccess(Object data, int flag) {
                        callbackSucc(callback);
                    }

                    public void onFail(Object data, int errCode, String msg) {
                        callbackFail(callback, errCode, msg);
                    }
                });
            }

            // If clearing fails, the new accounts are never added and the failure code and message
            // are passed to JS.
            public void onFail(Object data, int errCode, String msg) {
                callbackFail(callback, errCode, msg);
            }
        });
    }

    /**
     * The tag and attribute methods share one pattern: an immediate status reply on the call's
     * callback, then the SDK result delivered to the listener with an eventType naming the
     * operation.
     */
    @JSMethod(uiThread = false)
    public void appendTags(JSONObject params, JSCallback callback) {
        if(!params.containsKey("tags")) {
            this.callbackParam(callback, "tags\u53c2\u6570\u4e3a\u5fc5\u586b");
            return;
        }

        final JSONArray tags = params.getJSONArray("tags");
        // Like delAccounts, the set conversion drops duplicate tags before they reach the SDK.
        Set<String> tagsTemp = JSON.parseObject(tags.toJSONString(), Set.class);
        // When no operateName is supplied, an empty string is sent as the operation name.
        String operateName = params.containsKey("operateName") ? params.getString("operateName") : "";
        XGPushManager.appendTags(this.mWXSDKInstance.getContext(), operateName, tagsTemp, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                // Guarded on each callback because the listener can be removed while the SDK call
                // is still pending.
                if(tpnsListenCallback == null)
                    return;

                JSONObject result = new JSONObject();
                result.put("eventType", "onAppendTags");
                // The original JS array, duplicates included, is echoed back, not the deduplicated
                // set that was sent.
                result.put("tagList", tags);
                tpnsListenCallback.invokeAndKeepAlive(result);
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                if(tpnsListenCallback == null)
                    return;

                // Same eventType as the success branch; code and msg take the place of tagList.
                JSONObject result = new JSONObject();
                result.put("eventType", "onAppendTags");
                result.put("code", errCode);
                result.put("msg", msg);
                tpnsListenCallback.invokeAndKeepAlive(result);
            }
        });
        // status true here only means the request was handed to the SDK.
        this.callbackSucc(callback);
    }

    /**
     * Mirrors appendTags in input handling, with results on the listener under onDelTags.
     */
    @JSMethod(uiThread = false)
    public void delTags(JSONObject params, JSCallback callback) {
        if(!params.containsKey("tags")) {
            this.callbackParam(callback, "tags\u53c2\u6570\u4e3a\u5fc5\u586b");
            return;
        }
        final JSONArray tags = params.getJSONArray("tags");
        Set<String> tagsTemp = JSON.parseObject(tags.toJSONString(), Set.class);
        String operateName = params.containsKey("operateName") ? params.getString("operateName") : "";

        XGPushManager.delTags(this.mWXSDKInstance.getContext(), operateName, tagsTemp, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                if(tpnsListenCallback == null)
                    return;

                JSONObject result = new JSONObject();
                // On success the original tags array is echoed back.
                result.put("eventType", "onDelTags");
                result.put("tagList", tags);
                tpnsListenCallback.invokeAndKeepAlive(result);
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                if(tpnsListenCallback == null)
                    return;

                JSONObject result = new JSONObject();
                result.put("eventType", "onDelTags");
                result.put("code", errCode);
                result.put("msg", msg);
                tpnsListenCallback.invokeAndKeepAlive(result);
            }
        });

        this.callbackSucc(callback);
    }

    /**
     * Unlike the other tag methods, no input is required; only an optional operateName is read.
     */
    @JSMethod(uiThread = false)
    public void clearTags(JSONObject params, JSCallback callback) {
        XGPushManager.clearTags(this.mWXSDKInstance.getContext(), "dfsa");

        String operateName = params.containsKey("operateName") ? params.getString("operateName") : "";
        XGPushManager.clearTags(this.mWXSDKInstance.getContext(), operateName, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                if(tpnsListenCallback == null)
                    return;

                JSONObject result = new JSONObject();
                // The success event carries no payload beyond its eventType, since nothing was
                // passed in to echo back.
                result.put("eventType", "onClearTags");
                tpnsListenCallback.invokeAndKeepAlive(result);
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                if(tpnsListenCallback == null)
                    return;

                JSONObject result = new JSONObject();
                result.put("eventType", "onClearTags");
                result.put("code", errCode);
                result.put("msg", msg);
                tpnsListenCallback.invokeAndKeepAlive(result);
            }
        });

        this.callbackSucc(callback);
    }

    /**
     * Needs the tags key, as appendTags does; the SDK replaces the whole tag set with these tags
     * in one call.
     */
    @JSMethod(uiThread = false)
    public void clearAndAppendTags(JSONObject params, JSCallback callback) {
        if(!params.containsKey("tags")) {
            this.callbackParam(callback, "tags\u53c2\u6570\u4e3a\u5fc5\u586b");
            return;
        }
        final JSONArray tags = params.getJSONArray("tags");
        Set<String> tagsTemp = JSON.parseObject(tags.toJSONString(), Set.class);
        String operateName = params.containsKey("operateName") ? params.getString("operateName") : "";

        // Results reach the listener under onClearAndAppendTags, and the tags array is echoed back
        // on success.
        XGPushManager.clearAndAppendTags(this.mWXSDKInstance.getContext(), operateName, tagsTemp, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                if(tpnsListenCallback == null)
                    return;

                JSONObject result = new JSONObject();
                result.put("eventType", "onClearAndAppendTags");
                result.put("tagList", tags);
                tpnsListenCallback.invokeAndKeepAlive(result);
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                if(tpnsListenCallback == null)
                    return;

                JSONObject result = new JSONObject();
                result.put("eventType", "onClearAndAppendTags");
                result.put("code", errCode);
                result.put("msg", msg);
                tpnsListenCallback.invokeAndKeepAlive(result);
            }
        });
        this.callbackSucc(callback);
    }

    /**
     * Takes attributes as a JSON object of key-value pairs and reports the outcome under
     * onUpsertAttributes.
     */
    @JSMethod(uiThread = false)
    public void upsertAttributes(JSONObject params, JSCallback callback) {
        if(!params.containsKey("attributes")) {
            this.callbackParam(callback, "attributes");
            return;
        }
        final JSONObject attributes = params.getJSONObject("attributes");
        // The JSONObject is converted to a Map for the SDK, while the original object is kept for
        // the success event.
        Map<String, String> attributesTemp = JSONObject.toJavaObject(attributes, Map.class);
        String operateName = params.containsKey("operateName") ? params.getString("operateName") : "";

        XGPushManager.upsertAttributes(this.mWXSDKInstance.getContext(), operateName, attributesTemp, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                if(tpnsListenCallback == null)
                    return;

                JSONObject result = new JSONObject();
                result.put("eventType", "onUpsertAttributes");
                // The attributes are echoed as a nested object, so JS receives exactly the keys
                // and values it sent.
                result.put("attributeList", attributes);
                tpnsListenCallback.invokeAndKeepAlive(result);
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                if(tpnsListenCallback == null)
                    return;

                JSONObject result = new JSONObject();
                result.put("eventType", "onUpsertAttributes");
                result.put("code", errCode);
                result.put("msg", msg);
                tpnsListenCallback.invokeAndKeepAlive(result);
            }
        });
        this.callbackSucc(callback);
    }

    /**
     * Removes attributes by key; the keys arrive as a JSON array.
     */
    @JSMethod(uiThread = false)
    public void delAttributes(JSONObject params, JSCallback callback) {
        if(!params.containsKey("attributeKeys")) {
            this.callbackParam(callback, "attributeKeys\u53c2\u6570\u4e3a\u5fc5\u586b");
            return;
        }
        final JSONArray attributeKeys = params.getJSONArray("attributeKeys");
        // A HashSet built by hand, so a key repeated in the array is sent once.
        Set<String> attributeKeysTemp = new HashSet<>();
        // getString converts each element to text, so a numeric key such as 5 is sent as "5".
        for (int i = 0; i < attributeKeys.size(); i++) {
            String attributeKey = attributeKeys.getString(i);
            attributeKeysTemp.add(attributeKey);
        }
        String operateName = params.containsKey("operateName") ? params.getString("operateName") : "";

        XGPushManager.delAttributes(this.mWXSDKInstance.getContext(), operateName, attributeKeysTemp, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                if(tpnsListenCallback == null)
                    return;

                JSONObject result = new JSONObject();
                result.put("eventType", "onDelAttributes");
                result.put("attributeKeyList", attributeKeys);
                tpnsListenCallback.invokeAndKeepAlive(result);
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                if(tpnsListenCallback == null)
                    return;

                JSONObject result = new JSONObject();
                result.put("eventType", "onDelAttributes");
                result.put("code", errCode);
                result.put("msg", msg);
                tpnsListenCallback.invokeAndKeepAlive(result);
            }
        });
        this.callbackSucc(callback);
    }

    /**
     * No required input; the listener gets onClearAttributes with no payload on success, or code
     * and msg on failure.
     */
    @JSMethod(uiThread = false)
    public void clearAttributes(JSONObject params, JSCallback callback) {
        String operateName = params.containsKey("operateName") ? params.getString("operateName") : "";
        XGPushManager.clearAttributes(this.mWXSDKInstance.getContext(), operateName, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                if(tpnsListenCallback == null)
                    return;

                JSONObject result = new JSONObject();
                result.put("eventType", "onClearAttributes");
                tpnsListenCallback.invokeAndKeepAlive(result);
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                if(tpnsListenCallback == null)
                    return;

                JSONObject result = new JSONObject();
                result.put("eventType", "onClearAttributes");
                result.put("code", errCode);
                result.put("msg", msg);
                tpnsListenCallback.invokeAndKeepAlive(result);
            }
        });
        this.callbackSucc(callback);
    }

    /**
     * Replaces all attributes in one SDK call, with the same validation and conversion as
     * upsertAttributes.
     */
    @JSMethod(uiThread = false)
    public void clearAndAppendAttributes(JSONObject params, JSCallback callback) {
        if(!params.containsKey("attributes")) {
            this.callbackParam(callback, "attributes");
            return;
        }
        final JSONObject attributes = params.getJSONObject("attributes");
        Map<String, String> attributesTemp = JSONObject.toJavaObject(attributes, Map.class);
        String operateName = params.containsKey("operateName") ? params.getString("operateName") : "";

        // Success echoes the original attributes object under onClearAndAppendAttributes.
        XGPushManager.clearAndAppendAttributes(this.mWXSDKInstance.getContext(), operateName, attributesTemp, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                if(tpnsListenCallback == null)
                    return;

                JSONObject result = new JSONObject();
                result.put("eventType", "onClearAndAppendAttributes");
                result.put("attributeList", attributes);
                tpnsListenCallback.invokeAndKeepAlive(result);
            }
            @Override
            public void onFail(Object data, int errCode, String msg) {
                if(tpnsListenCallback == null)
                    return;

                JSONObject result = new JSONObject();
                result.put("eventType", "onClearAndAppendAttributes");
                result.put("code", errCode);
                result.put("msg", msg);
                tpnsListenCallback.invokeAndKeepAlive(result);
            }
        });
        this.callbackSucc(callback);
    }

    /**
     * Reads the token the SDK has stored; status is true even if registration has not finished and
     * the token is empty.
     */
    @JSMethod(uiThread = false)
    public void getTPNSToken(JSONObject params, JSCallback callback) {
        String token = XGPushConfig.getToken(this.mWXSDKInstance.getContext());
        JSONObject result = new JSONObject();
        result.put("status", true);
        result.put("tpnsToken", token);
        callback.invoke(result);
    }

    /**
     * Returns the vendor-channel token; status is always true, so JS must check the token value
     * itself.
     */
    @JSMethod(uiThread = false)
    public void getDeviceToken(JSONObject params, JSCallback callback) {
        String deviceToken = XGPushConfig.getOtherPushToken(this.mWXSDKInstance.getContext());
        JSONObject result = new JSONObject();
        result.put("status", true);
        result.put("deviceToken", deviceToken);
        callback.invoke(result);
    }

    /**
     * Turns SDK debug logging on or off after registration, which otherwise leaves it on.
     */
    @JSMethod(uiThread = false)
    public void enableDebug(JSONObject params, JSCallback callback) {
        // getBooleanValue yields false for an absent key, so calling with no enable turns debug
        // off.
        boolean enable = params.getBooleanValue("enable");
        XGPushConfig.enableDebug(this.mWXSDKInstance.getContext(), enable);
        this.callbackSucc(callback);
    }

    /**
     * Builds a reply with code and msg but no status key, which is how JS tells a rejected request
     * from a success reply.
     */
    private void callbackParam(JSCallback callback, int code, String msg) {
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("msg", msg);
        callback.invoke(result);
    }

    /**
     * Every input-validation failure in this module goes through here and is reported with code
     * 110.
     */
    private void callbackParam(JSCallback callback, String msg) {
        callbackParam(callback, 110, msg);
    }

    /**
     * The single place that builds success replies, with a status flag; isKeepAlive decides
     * whether Weex keeps the callback for further messages.
     */
    private void callbackSucc(JSCallback callback, Boolean status, Boolean isKeepAlive) {
        JSONObject result = new JSONObject();
        result.put("status", status);
        // isKeepAlive is an object Boolean that is unboxed here, so it must not be null.
        if(isKeepAlive) {
            callback.invokeAndKeepAlive(result);
        } else {
            callback.invoke(result);
        }
    }

    /**
     * Single-use reply with a caller-chosen status.
     */
    private void callbackSucc(JSCallback callback, Boolean status) {
        this.callbackSucc(callback, status, false);
    }

    /**
     * The default reply used by most methods: status true on a single-use invoke.
     */
    private void callbackSucc(JSCallback callback) {
        this.callbackSucc(callback, true, false);
    }

    /**
     * Carries the SDK's own error code and message unchanged to JS, in the same shape as
     * callbackParam.
     */
    private void callbackFail(JSCallback callback, int code, String msg) {
        JSONObject result = new JSONObject();
        result.put("code", code);
        result.put("msg", msg);
        callback.invoke(result);
    }

    /**
     * Fills in 911 as the code when only a message is available.
     */
    private void callbackFail(JSCallback callback, String msg) {
        callbackFail(callback, 911, msg);
    }
}
