/*
 * Plain stand-in for the uni-app runtime's page instance (a host program, not rebuilt here):
 * it only holds the Context that modules reach through getContext().
 */
package com.taobao.weex;

import android.content.Context;

public class WXSDKInstance {
    private final Context context;

    public WXSDKInstance(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
