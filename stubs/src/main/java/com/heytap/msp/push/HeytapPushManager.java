/*
 * Plain stand-in for OPPO's push client: no OPPO push service runs on this device, so there is
 * nothing to unregister.
 */
package com.heytap.msp.push;

public class HeytapPushManager {
    public static void unRegister() {
    }
}
