/*
 * Part of a small working replacement for the TPNS SDK (not served here): the answer to one
 * operation, posted to the main looper after the call has returned.
 */
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
