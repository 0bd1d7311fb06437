/*
 * Converts Tencent push SDK callback objects into fastjson JSONObjects, and maps integer codes to
 * SDK account types. Each js method reads the getters of one SDK result object and stores each
 * value under a fixed string key. It returns a new object on every call. The class has no fields,
 * so its methods share no state and can be called in any order on any instance. A null argument to
 * a js method throws NullPointerException at its first getter call.
 */
package com.garviren.tencenttpns;

import com.alibaba.fastjson.JSONObject;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class RYTPNSDataModel {
    public RYTPNSDataModel() {

    }

    // Maps a numeric account type code to the TPNS account type; unknown codes yield null
    public XGPushManager.AccountType txAccountType(int code) {
        // Starting at null is what makes codes outside 0 to 16 return null, because no case
        // matches and there is no default branch. For example, 17 or -1 returns null, while 0
        // returns the UNKNOWN constant, so callers must tell the two apart.
        XGPushManager.AccountType accountType = null;
        // Each code selects one constant: for example, 4 gives WX_OPEN_ID and 16 gives LINKEDIN.
        // The break after each case keeps later cases from overwriting the value.
        switch(code) {
            case 0:
                accountType = XGPushManager.AccountType.UNKNOWN;
                break;
            case 1:
                accountType = XGPushManager.AccountType.CUSTOM;
                break;
            case 2:
                accountType = XGPushManager.AccountType.IMEI;
                break;
            case 3:
                accountType = XGPushManager.AccountType.PHONE_NUMBER;
                break;
            case 4:
                accountType = XGPushManager.AccountType.WX_OPEN_ID;
                break;
            case 5:
                accountType = XGPushManager.AccountType.QQ_OPEN_ID;
                break;
            case 6:
                accountType = XGPushManager.AccountType.EMAIL;
                break;
            case 7:
                accountType = XGPushManager.AccountType.SINA_WEIBO;
                break;
            case 8:
                accountType = XGPushManager.AccountType.ALIPAY;
                break;
            case 9:
                accountType = XGPushManager.AccountType.TAOBAO;
                break;
            case 10:
                accountType = XGPushManager.AccountType.DOUBAN;
                break;
            case 11:
                accountType = XGPushManager.AccountType.FACEBOOK;
                break;
            case 12:
                accountType = XGPushManager.AccountType.TWITTER;
                break;
            case 13:
                accountType = XGPushManager.AccountType.GOOGLE;
                break;
            case 14:
                accountType = XGPushManager.AccountType.BAIDU;
                break;
            case 15:
                accountType = XGPushManager.AccountType.JINGDONG;
                break;
            case 16:
                accountType = XGPushManager.AccountType.LINKEDIN;
                break;
        }
        return accountType;
    }

    /**
     * Copies eight registration fields as the getters return them, with no conversion or null
     * checks.
     */
    public JSONObject jsPushRegisterResult(XGPushRegisterResult registerResult) {
        JSONObject json = new JSONObject();
        // The access id is stored under the key accountId, so readers of this JSON must use that
        // key rather than the getter's name.
        json.put("accountId", registerResult.getAccessId());
        json.put("account", registerResult.getAccount());
        json.put("token", registerResult.getToken());
        json.put("ticket", registerResult.getTicket());
        json.put("ticketType", registerResult.getTicketType());
        json.put("facilityIdentify", registerResult.getFacilityIdentity());
        json.put("otherPushToken", registerResult.getOtherPushToken());
        json.put("pushChannel", registerResult.getPushChannel());
        return json;
    }

    /**
     * Builds the payload for a text message from four fields; customContent is put in exactly as
     * the getter returns it.
     */
    public JSONObject jsPushTextMessage(XGPushTextMessage textMessage) {
        JSONObject json = new JSONObject();
        json.put("title", textMessage.getTitle());
        json.put("content", textMessage.getContent());
        json.put("pushChannel", textMessage.getPushChannel());
        json.put("customContent", textMessage.getCustomContent());
        return json;
    }

    /**
     * Six of these keys match those of jsPushShowedResult, so both payloads share field names;
     * actionType and activityName appear only here.
     */
    public JSONObject jsPushClickedResult(XGPushClickedResult clickedResult) {
        JSONObject json = new JSONObject();
        json.put("msgId", clickedResult.getMsgId());
        json.put("title", clickedResult.getTitle());
        json.put("actionType", clickedResult.getActionType());
        json.put("activityName", clickedResult.getActivityName());
        json.put("content", clickedResult.getContent());
        json.put("customContent", clickedResult.getCustomContent());
        json.put("notificationActionType", clickedResult.getNotificationActionType());
        json.put("pushChannel", clickedResult.getPushChannel());
        return json;
    }

    /**
     * Adds activity and notificationId to the keys it shares with the click payload.
     */
    public JSONObject jsPushShowedResult(XGPushShowedResult showedResult) {
        JSONObject json = new JSONObject();
        json.put("msgId", showedResult.getMsgId());
        json.put("title", showedResult.getTitle());
        json.put("activity", showedResult.getActivity());
        json.put("content", showedResult.getContent());
        json.put("customContent", showedResult.getCustomContent());
        json.put("notificationId", showedResult.getNotifactionId());
        json.put("notificationActionType", showedResult.getNotificationActionType());
        json.put("pushChannel", showedResult.getPushChannel());
        return json;
    }
}
