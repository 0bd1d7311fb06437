/*
 * Plain stand-in for the uni-app runtime's application hook (a host program, not rebuilt here):
 * the host calls onCreate of the plugin's hooksClass when the application starts.
 */
package io.dcloud.weex;

import android.app.Application;

public interface AppHookProxy {
    void onCreate(Application application);
}
