/*
 * Part of a small working replacement for the TPNS SDK (not served here): a notification clicked,
 * read from the extras of the push service's broadcast.
 */
package com.tencent.android.tpush;

import android.os.Bundle;

public class XGPushClickedResult {
    private final long msgId;
    private final String title;
    private final long actionType;
    private final String activityName;
    private final String content;
    private final String customContent;
    private final int notificationActionType;
    private final int pushChannel;

    XGPushClickedResult(Bundle extras) {
        msgId = XGPushBaseReceiver.number(extras, "msgId");
        title = extras.getString("title");
        actionType = XGPushBaseReceiver.number(extras, "actionType");
        activityName = extras.getString("activityName");
        content = extras.getString("content");
        customContent = extras.getString("customContent");
        notificationActionType = (int) XGPushBaseReceiver.number(extras, "notificationActionType");
        pushChannel = (int) XGPushBaseReceiver.number(extras, "pushChannel");
    }

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public long getActionType() {
        return actionType;
    }

    public String getActivityName() {
        return activityName;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    public int getPushChannel() {
        return pushChannel;
    }
}
