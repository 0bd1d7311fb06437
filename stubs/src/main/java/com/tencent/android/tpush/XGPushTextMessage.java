/*
 * Part of a small working replacement for the TPNS SDK (not served here): a text message, read
 * from the extras of the push service's broadcast.
 */
package com.tencent.android.tpush;

import android.os.Bundle;

public class XGPushTextMessage {
    private final String title;
    private final String content;
    private final String customContent;
    private final int pushChannel;

    XGPushTextMessage(Bundle extras) {
        title = extras.getString("title");
        content = extras.getString("content");
        customContent = extras.getString("customContent");
        pushChannel = (int) XGPushBaseReceiver.number(extras, "pushChannel");
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public int getPushChannel() {
        return pushChannel;
    }
}
