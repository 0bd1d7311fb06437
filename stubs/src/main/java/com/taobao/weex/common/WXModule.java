/*
 * Plain stand-in for the uni-app runtime's module base class (a host program, not rebuilt here):
 * the host sets mWXSDKInstance after creating the module.
 */
package com.taobao.weex.common;

import com.taobao.weex.WXSDKInstance;

public abstract class WXModule {
    public WXSDKInstance mWXSDKInstance;
}
