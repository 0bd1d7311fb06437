/*
 * Part of a small working replacement for the TPNS SDK (not served here): a notification shown,
 * read from the extras of the push service's broadcast.
 */
package com.tencent.android.tpush;

import android.os.Bundle;

/**
 * Reads a shown notification's fields once from the broadcast extras, in a constructor only this
 * package can call, and the getters then only return them; the three int fields take
 * XGPushBaseReceiver.number's value cast to int.
 */
public class XGPushShowedResult {
    private final long msgId;
    private final String title;
    private final String activity;
    private final String content;
    private final String customContent;
    private final int notificationId;
    private final int notificationActionType;
    private final int pushChannel;

    XGPushShowedResult(Bundle extras) {
        msgId = XGPushBaseReceiver.number(extras, "msgId");
        title = extras.getString("title");
        activity = extras.getString("activity");
        content = extras.getString("content");
        customContent = extras.getString("customContent");
        notificationId = (int) XGPushBaseReceiver.number(extras, "notificationId");
        notificationActionType = (int) XGPushBaseReceiver.number(extras, "notificationActionType");
        pushChannel = (int) XGPushBaseReceiver.number(extras, "pushChannel");
    }

    public long getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getActivity() {
        return activity;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public int getNotifactionId() {
        return notificationId;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }

    public int getPushChannel() {
        return pushChannel;
    }
}
