/*
 * Part of a small working replacement for the TPNS SDK (not served here): the push service talks
 * to the app by broadcasts to the app's package, which onReceive hands to the callbacks.
 * - ACTION_PUSH_MESSAGE, a text message: extras "title", "content", "customContent", "pushChannel".
 * - ACTION_FEEDBACK, with an extra "type" that says which result it carries:
 *   "unregister": extra "errorCode", 0 on success;
 *   "showed", a notification shown: extras "msgId", "activity", "content", "customContent",
 *   "notificationId", "notificationActionType", "pushChannel";
 *   "clicked", a notification clicked: extras "msgId", "title", "actionType", "activityName",
 *   "content", "customContent", "notificationActionType", "pushChannel".
 * A number may come as any numeric extra.
 */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_FEEDBACK = "com.tencent.android.xg.vip.action.FEEDBACK";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        if (ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            onTextMessage(context, new XGPushTextMessage(extras));
        } else if (ACTION_FEEDBACK.equals(intent.getAction())) {
            switch (extras.getString("type", "")) {
                case "unregister":
                    onUnregisterResult(context, (int) number(extras, "errorCode"));
                    break;
                case "showed":
                    onNotificationShowedResult(context, new XGPushShowedResult(extras));
                    break;
                case "clicked":
                    onNotificationClickedResult(context, new XGPushClickedResult(extras));
                    break;
            }
        }
    }

    static long number(Bundle extras, String key) {
        Object value = extras.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    /**
     * This stub's onReceive never calls the register, tag, account or attribute results. The real
     * SDK's receiver delivers those too.
     */
    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attrKeyValue);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attrKeys);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult message);
}
