/*
 * Plain stand-in for a service of the host app's other push SDK: an empty Service, there only
 * to be disabled.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
