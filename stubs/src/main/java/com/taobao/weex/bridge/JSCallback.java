/*
 * Plain stand-in for the uni-app runtime's script callback (a host program, not rebuilt here):
 * invoke answers once and releases the callback; invokeAndKeepAlive keeps it for later answers.
 */
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);

    void invokeAndKeepAlive(Object data);
}
