/*
 * Implements the io.dcloud AppHookProxy interface; its onCreate callback does nothing when the
 * application starts.
 */
package com.garviren.tencenttpns;

import android.app.Application;

import io.dcloud.weex.AppHookProxy;

public class RYTPNSProxy implements AppHookProxy {
    public RYTPNSProxy() {

    }

    @Override
    public void onCreate(Application application) {

    }
}
