/*
 * Part of a small working replacement for the TPNS SDK and its push server (neither is served or
 * reachable here). What the server would keep for this device is kept in the app's
 * SharedPreferences: the token and the tags in "tpns", the accounts in "tpns.accounts" (account
 * type value -> account) and the attributes in "tpns.attributes" (key -> value). Every operation
 * but registration fails while the device is not registered. An answer to a callback is posted to
 * the main looper, as a server's reply comes after the call has returned. With debug on, each
 * operation logs one line under the tag "TPNS".
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class XGPushManager {
    static final int ERROR_CONFIG = 10001;
    static final int ERROR_NOT_REGISTERED = 10002;

    public enum AccountType {
        UNKNOWN, CUSTOM, IMEI, PHONE_NUMBER, WX_OPEN_ID, QQ_OPEN_ID, EMAIL, SINA_WEIBO, ALIPAY,
        TAOBAO, DOUBAN, FACEBOOK, TWITTER, GOOGLE, BAIDU, JINGDONG, LINKEDIN;

        public int getValue() {
            return ordinal();
        }
    }

    public static class AccountInfo {
        final int accountType;
        final String account;

        public AccountInfo(int accountType, String account) {
            this.accountType = accountType;
            this.account = account;
        }
    }

    public static void registerPush(Context context, XGIOperateCallback callback) {
        SharedPreferences prefs = XGPushConfig.prefs(context);
        long accessId = prefs.getLong("accessId", 0);
        String accessKey = prefs.getString("accessKey", null);
        if (accessId <= 0 || TextUtils.isEmpty(accessKey)) {
            answer(context, "registerPush", callback, ERROR_CONFIG, "accessId must be positive and accessKey not empty");
            return;
        }
        // The token is computed on the device as a SHA-1 digest of accessId, accessKey and package
        // name, so the same settings always give the same token; the TPNS SDK gets its token from
        // the TPNS server instead. The vendor token is likewise a local digest of the first of mi,
        // mz and oppo with both id and key set, where the SDK gets one from the vendor's push
        // service.
        SharedPreferences.Editor editor = prefs.edit()
                .putString("token", digest(accessId, accessKey, context.getPackageName()));
        if (prefs.getBoolean("otherPush", false)) {
            for (String vendor : new String[]{"mi", "mz", "oppo"}) {
                String appId = prefs.getString(vendor + "AppId", null);
                String appKey = prefs.getString(vendor + "AppKey", null);
                if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey)) {
                    editor.putString("otherPushToken", digest(vendor, appId, appKey));
                    break;
                }
            }
        }
        editor.commit();
        answer(context, "registerPush", callback, 0, null);
    }

    public static void unregisterPush(Context context) {
        int errorCode = XGPushConfig.getToken(context) == null ? ERROR_NOT_REGISTERED : 0;
        XGPushConfig.prefs(context).edit().remove("token").remove("otherPushToken").commit();
        log(context, "unregisterPush answered " + errorCode);
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(context.getPackageName())
                .putExtra("type", "unregister").putExtra("errorCode", errorCode));
    }

    public static void upsertAccounts(Context context, List<AccountInfo> accounts, XGIOperateCallback callback) {
        operate(context, "upsertAccounts", callback, () -> {
            SharedPreferences.Editor editor = accounts(context).edit();
            for (AccountInfo info : accounts) {
                editor.putString(String.valueOf(info.accountType), info.account);
            }
            editor.commit();
        });
    }

    public static void delAccounts(Context context, Set<String> accountTypes, XGIOperateCallback callback) {
        operate(context, "delAccounts", callback, () -> {
            SharedPreferences.Editor editor = accounts(context).edit();
            for (String type : strings(accountTypes)) {
                editor.remove(type);
            }
            editor.commit();
        });
    }

    public static void clearAccounts(Context context) {
        clearAccounts(context, null);
    }

    public static void clearAccounts(Context context, XGIOperateCallback callback) {
        operate(context, "clearAccounts", callback, () -> accounts(context).edit().clear().commit());
    }

    public static void appendTags(Context context, String operateName, Set<String> tags, XGIOperateCallback callback) {
        operate(context, "appendTags", callback, () -> {
            Set<String> stored = tags(context);
            stored.addAll(strings(tags));
            saveTags(context, stored);
        });
    }

    public static void delTags(Context context, String operateName, Set<String> tags, XGIOperateCallback callback) {
        operate(context, "delTags", callback, () -> {
            Set<String> stored = tags(context);
            stored.removeAll(strings(tags));
            saveTags(context, stored);
        });
    }

    public static void clearTags(Context context, String operateName) {
        clearTags(context, operateName, null);
    }

    public static void clearTags(Context context, String operateName, XGIOperateCallback callback) {
        operate(context, "clearTags", callback, () -> saveTags(context, new HashSet<>()));
    }

    public static void clearAndAppendTags(Context context, String operateName, Set<String> tags, XGIOperateCallback callback) {
        operate(context, "clearAndAppendTags", callback, () -> saveTags(context, strings(tags)));
    }

    public static void upsertAttributes(Context context, String operateName, Map<String, String> attributes, XGIOperateCallback callback) {
        operate(context, "upsertAttributes", callback, () -> putAttributes(context, attributes, false));
    }

    public static void delAttributes(Context context, String operateName, Set<String> attributeKeys, XGIOperateCallback callback) {
        operate(context, "delAttributes", callback, () -> {
            SharedPreferences.Editor editor = attributes(context).edit();
            for (String key : strings(attributeKeys)) {
                editor.remove(key);
            }
            editor.commit();
        });
    }

    public static void clearAttributes(Context context, String operateName, XGIOperateCallback callback) {
        operate(context, "clearAttributes", callback, () -> attributes(context).edit().clear().commit());
    }

    public static void clearAndAppendAttributes(Context context, String operateName, Map<String, String> attributes, XGIOperateCallback callback) {
        operate(context, "clearAndAppendAttributes", callback, () -> putAttributes(context, attributes, true));
    }

    private static SharedPreferences accounts(Context context) {
        return context.getSharedPreferences("tpns.accounts", Context.MODE_PRIVATE);
    }

    private static SharedPreferences attributes(Context context) {
        return context.getSharedPreferences("tpns.attributes", Context.MODE_PRIVATE);
    }

    private static Set<String> tags(Context context) {
        return new HashSet<>(XGPushConfig.prefs(context).getStringSet("tags", new HashSet<>()));
    }

    private static void saveTags(Context context, Set<String> tags) {
        XGPushConfig.prefs(context).edit().putStringSet("tags", tags).commit();
    }

    // fastjson keeps JSON numbers as numbers, whatever the declared element type
    private static Set<String> strings(Collection<?> values) {
        Set<String> result = new HashSet<>();
        for (Object value : values) {
            result.add(String.valueOf(value));
        }
        return result;
    }

    private static void putAttributes(Context context, Map<?, ?> attributes, boolean clear) {
        SharedPreferences.Editor editor = attributes(context).edit();
        if (clear) {
            editor.clear();
        }
        for (Map.Entry<?, ?> entry : attributes.entrySet()) {
            editor.putString(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        editor.commit();
    }

    private static void operate(Context context, String name, XGIOperateCallback callback, Runnable change) {
        if (XGPushConfig.getToken(context) == null) {
            answer(context, name, callback, ERROR_NOT_REGISTERED, "the device is not registered");
            return;
        }
        change.run();
        answer(context, name, callback, 0, null);
    }

    private static void answer(Context context, String name, XGIOperateCallback callback, int code, String msg) {
        log(context, name + " answered " + code + (msg == null ? "" : " " + msg));
        if (callback == null) {
            return;
        }
        String token = XGPushConfig.getToken(context);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (code == 0) {
                callback.onSuccess(token, 0);
            } else {
                callback.onFail(token, code, msg);
            }
        });
    }

    private static void log(Context context, String did) {
        if (XGPushConfig.prefs(context).getBoolean("debug", false)) {
            Log.i("TPNS", did + "; token=" + XGPushConfig.getToken(context)
                    + " otherPushToken=" + XGPushConfig.getOtherPushToken(context)
                    + " accounts=" + accounts(context).getAll() + " tags=" + tags(context)
                    + " attributes=" + attributes(context).getAll());
        }
    }

    private static String digest(Object... parts) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-1")
                    .digest(TextUtils.join(":", parts).getBytes(StandardCharsets.UTF_8));
            return String.format("%040x", new BigInteger(1, hash));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
