/*
 * Drives the plugin the way a uni-app host would, under Robolectric. load must run first, since
 * run uses the app and module it sets. It instantiates the hook class named in package.json and
 * calls onCreate, then creates the first listed module and gives it a WXSDKInstance. Each
 * run(line) either calls a @JSMethod by name or broadcasts a push intent. It then drains the main
 * looper so that answers posted after the call has returned arrive, and prints the TPNS log lines
 * the call added. Every answer to a Callback is kept in deliveries, which tests read.
 */
package com.garviren.tencenttpns;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Plays the uni-app host's part under Robolectric: reads the plugin's package.json, calls its
 * hook's onCreate, creates its module and runs a calls file, one line at a time (README).
 * Run it as: mvn -B -q test -Dtest=PluginHost -Dcalls=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class PluginHost {
    /**
     * Pid of the ":pushservice" process that load lists; tests check ShadowProcess.wasKilled
     * against it to see that only this process was killed.
     */
    static final int PUSH_SERVICE_PID = 4242;

    /** Each delivery to a callback as printed: "method -> json". */
    final List<String> deliveries = new ArrayList<>();
    private Application app;
    private WXModule module;
    /**
     * Number of TPNS log items that earlier run calls already printed, so each call prints only
     * the items it added.
     */
    private int logsShown;

    @Test
    public void run() throws Exception {
        load("package.json");
        // The calls file comes from the system property calls; if that is unset, Paths.get
        // receives null and throws before any line runs.
        for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
            // Blank lines and lines starting with # are skipped; a # after leading spaces is not a
            // comment, and that line is run.
            if (!line.isBlank() && !line.startsWith("#")) {
                run(line);
            }
        }
    }

    void load(String descriptor) throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Reads the whole descriptor as UTF-8 and walks to _dp_nativeplugin.android; fastjson
        // returns null for a missing key, so the next lookup then throws NullPointerException.
        JSONObject android = JSON.parseObject(new String(Files.readAllBytes(Paths.get(descriptor)), "UTF-8"))
                .getJSONObject("_dp_nativeplugin").getJSONObject("android");
        // The hook is built with its public no-arg constructor, and its onCreate runs before the
        // module is created.
        Object hook = Class.forName(android.getString("hooksClass")).getConstructor().newInstance();
        ((io.dcloud.weex.AppHookProxy) hook).onCreate(app);
        // Only the first entry of plugins is used; its class is the module that call dispatches
        // to.
        String moduleClass = android.getJSONArray("plugins").getJSONObject(0).getString("class");
        module = (WXModule) Class.forName(moduleClass).getConstructor().newInstance();
        // Modules reach the Context through this instance, so it has to be set before any call
        // runs.
        module.mWXSDKInstance = new WXSDKInstance(app);
        // the host app's bundled push SDK runs in a process of its own
        ActivityManager.RunningAppProcessInfo pushService = new ActivityManager.RunningAppProcessInfo(
                app.getPackageName() + ":pushservice", PUSH_SERVICE_PID, null);
        // Replaces the shadow ActivityManager's process list with this single process; a test that
        // needs more processes sets its own list after load.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(pushService));
    }

    /** Runs one line of a calls file: "method {json}" or "push.text|showed|clicked {json}". */
    void run(String line) throws Exception {
        // Splits once, on the first run of whitespace: "appendTags {"tags": ["a b"]}" gives the
        // method name and the whole JSON, with the spaces inside the JSON kept.
        String[] words = line.trim().split("\\s+", 2);
        // A line with no JSON gets an empty object, so the method still receives non-null params.
        JSONObject json = words.length > 1 ? JSON.parseObject(words[1]) : new JSONObject();
        if (words[0].startsWith("push.")) {
            // "push.text" becomes "text", the kind of broadcast to send.
            push(words[0].substring("push.".length()), json);
        } else {
            call(words[0], json);
        }
        // Runs the work posted to the main looper, so broadcasts and answers that come after the
        // call has returned are delivered before the logs are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("TPNS");
        // Prints only the items added since the previous run; with 3 already shown and 5 present
        // now, items 3 and 4 are printed.
        for (ShadowLog.LogItem item : logs.subList(logsShown, logs.size())) {
            System.out.println("log: " + item.msg);
        }
        logsShown = logs.size();
    }

    private void call(String method, JSONObject params) throws Exception {
        // getMethods lists public methods, inherited ones included. The first one with this name
        // and @JSMethod is invoked with (params, callback); a @JSMethod with other parameters
        // makes invoke throw IllegalArgumentException.
        for (Method candidate : module.getClass().getMethods()) {
            if (candidate.getName().equals(method) && candidate.isAnnotationPresent(JSMethod.class)) {
                // Each call gets a new Callback named after the method, so deliveries show which
                // call every answer belongs to. An exception thrown inside the method comes out
                // wrapped in InvocationTargetException and ends the run.
                candidate.invoke(module, params, new Callback(method));
                return;
            }
        }
        // An unknown name is only reported, and the next line still runs.
        System.out.println("error: " + method + " is no @JSMethod of " + module.getClass().getName());
    }

    // what the push service sends to the app's package; the JSON's keys give the extras
    private void push(String kind, JSONObject extras) {
        // Only kind "text" sends ACTION_PUSH_MESSAGE. Every other kind, e.g. "showed" or
        // "clicked", sends ACTION_FEEDBACK, whose "type" extra tells the receiver which callback
        // to use.
        Intent intent = new Intent(kind.equals("text") ? XGPushBaseReceiver.ACTION_PUSH_MESSAGE
                : XGPushBaseReceiver.ACTION_FEEDBACK).setPackage(app.getPackageName()).putExtra("type", kind);
        // Extras are put after "type", so a "type" key in the JSON overwrites the kind.
        for (Map.Entry<String, Object> extra : extras.entrySet()) {
            // JSON numbers go in as long extras and everything else as its string form: {"msgId":
            // 9} gives the long 9, and a nested object becomes its JSON text.
            if (extra.getValue() instanceof Number) {
                intent.putExtra(extra.getKey(), ((Number) extra.getValue()).longValue());
            } else {
                intent.putExtra(extra.getKey(), String.valueOf(extra.getValue()));
            }
        }
        // The broadcast is addressed to the app's own package and is delivered when run idles the
        // main looper.
        app.sendBroadcast(intent);
    }

    /** A script callback: invoke answers once and releases it, as in uni-app. */
    private class Callback implements JSCallback {
        private final String method;
        /**
         * Set by invoke; once it is set, both invoke and invokeAndKeepAlive drop their data.
         */
        private boolean released;

        Callback(String method) {
            this.method = method;
        }

        @Override
        public void invoke(Object data) {
            // Records the data first and releases afterwards, so the answer passed to invoke is
            // itself kept.
            invokeAndKeepAlive(data);
            released = true;
        }

        @Override
        public void invokeAndKeepAlive(Object data) {
            // A dropped answer leaves no trace: neither deliveries nor the printed output change.
            if (!released) {
                // E.g. "setTPNSListener -> {"eventType":"onClearTags"}"; the test's last() parses
                // whatever follows " -> ".
                String delivery = method + " -> " + JSON.toJSONString(data);
                deliveries.add(delivery);
                System.out.println(delivery);
            }
        }
    }
}
