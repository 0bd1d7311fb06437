/*
 * Tests the module named in package.json end to end through PluginHost. Each test loads the
 * descriptor afresh and sends call lines the way a script would. It then checks the answers
 * PluginHost recorded, what XGPushManager kept in the SharedPreferences "tpns", "tpns.accounts"
 * and "tpns.attributes", the TPNS log, and the shadow process and package state. Robolectric gives
 * each test a fresh application, so stored values start empty. last returns only the newest answer
 * for a method, so an assertion made after several calls sees only the latest event.
 */
package com.garviren.tencenttpns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.igexin.sdk.FcmIntentService;
import com.igexin.sdk.FcmPushIntentService;
import com.igexin.sdk.FcmPushService;
import com.igexin.sdk.OppoAppPushService;
import com.igexin.sdk.OppoPushService;
import com.igexin.sdk.PushService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** Each job run the way uni-app runs it: PluginHost loads package.json and calls by name. */
@RunWith(RobolectricTestRunner.class)
public class RYTPNSTest {
    /**
     * Registration settings that pass XGPushManager's check: a positive accessId and a non-empty
     * accessKey.
     */
    private static final String REGISTER = "registerPush {\"accessId\": 1500000001, \"accessKey\": \"AKEY\"}";

    /**
     * JUnit creates a new test instance for each test, so each test gets a new host whose
     * deliveries start empty.
     */
    private final PluginHost host = new PluginHost();
    private Application app;

    @Before
    public void load() throws Exception {
        // The listener is held in a static field, which JUnit does not reset between tests;
        // clearing it keeps a listener set by an earlier test from receiving this test's events.
        RYTPNS.tpnsListenCallback = null;
        // Must run before any host.run; it also lists a lone ":pushservice" process in the shadow
        // ActivityManager.
        host.load("package.json");
        app = RuntimeEnvironment.getApplication();
    }

    /** The last delivery to the callback of a call by that name, or null. */
    private JSONObject last(String method) {
        // Scans from the end, so when setTPNSListener has answered twice, the later event is
        // returned.
        for (int i = host.deliveries.size() - 1; i >= 0; i--) {
            String delivery = host.deliveries.get(i);
            if (delivery.startsWith(method + " -> ")) {
                // method.length() + 4 skips the name and the four characters " -> "; for "init ->
                // {...}" parsing starts at index 8.
                return JSON.parseObject(delivery.substring(method.length() + 4));
            }
        }
        // null when the method was never answered, so a test that reads a key from the result
        // fails with NullPointerException rather than an assertion message.
        return null;
    }

    private Map<String, ?> stored(String name) {
        // getAll on a preferences file that was never written gives an empty map, which the clear
        // checks compare against.
        return app.getSharedPreferences(name, Context.MODE_PRIVATE).getAll();
    }

    private SharedPreferences tpns() {
        return app.getSharedPreferences("tpns", Context.MODE_PRIVATE);
    }

    @Test
    public void initDisablesOtherPushAndKillsOnlyPushServiceProcesses() throws Exception {
        // The main process gets pid 100, so the test can check that it survives while only the
        // ":pushservice" process is killed; this list replaces the one load set.
        ActivityManager.RunningAppProcessInfo main = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 100, null);
        ActivityManager.RunningAppProcessInfo push = new ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":pushservice", PluginHost.PUSH_SERVICE_PID, null);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Arrays.asList(main, push));

        host.run("init {}");

        // Compared as whole objects, so an extra key in the answer also fails.
        assertEquals(JSON.parseObject("{\"status\":true}"), last("init"));
        // Each of these six services has to end up disabled in the PackageManager.
        for (Class<?> service : Arrays.asList(PushService.class, OppoPushService.class, OppoAppPushService.class,
                FcmPushService.class, FcmIntentService.class, FcmPushIntentService.class)) {
            assertEquals(service.getName(), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, service)));
        }
        assertTrue(ShadowProcess.wasKilled(PluginHost.PUSH_SERVICE_PID));
        assertFalse(ShadowProcess.wasKilled(100));
    }

    @Test
    public void registerPushReportsBothTokensToTheListener() throws Exception {
        host.run("setTPNSListener {}");
        assertEquals(JSON.parseObject("{\"status\":true}"), last("setTPNSListener"));

        // A non-null deviceToken below needs other push to be on and a vendor with both id and key
        // set; here that vendor is oppo.
        host.run("registerPush {\"accessId\": 1500000001, \"accessKey\": \"AKEY\", \"oppo\": {\"appKey\": \"OK\", \"appSecret\": \"OS\"}}");

        assertEquals(true, last("registerPush").get("status"));
        // registerPush answers both its own callback and the listener, as an onRegister event;
        // both arrive when the host idles the main looper.
        JSONObject event = last("setTPNSListener");
        assertEquals("onRegister", event.getString("eventType"));
        // Tokens are compared with the stored values rather than fixed strings, because
        // XGPushManager derives them as SHA-1 digests of the settings.
        assertEquals(tpns().getString("token", null), event.getString("tpnsToken"));
        assertNotNull(event.getString("tpnsToken"));
        assertEquals(tpns().getString("otherPushToken", null), event.getString("deviceToken"));
        assertNotNull(event.getString("deviceToken"));
        // The plugin's appKey is stored as oppoAppId and its appSecret as oppoAppKey.
        assertEquals("OK", tpns().getString("oppoAppId", null));
        assertEquals("OS", tpns().getString("oppoAppKey", null));
    }

    @Test
    public void registerPushFailureReachesTheListenerAndStoresNoToken() throws Exception {
        host.run("setTPNSListener {}");
        // accessId 0 fails XGPushManager's accessId <= 0 check, so no token is stored and the
        // event carries a nonzero code.
        host.run("registerPush {\"accessId\": 0, \"accessKey\": \"AKEY\"}");

        JSONObject event = last("setTPNSListener");
        assertEquals("onRegister", event.getString("eventType"));
        assertNotEquals(0, event.getIntValue("code"));
        assertNotNull(event.getString("msg"));
        // getTPNSToken still answers with a status key, but tpnsToken is absent or null because no
        // token was stored.
        host.run("getTPNSToken {}");
        assertTrue(last("getTPNSToken").containsKey("status"));
        assertNull(last("getTPNSToken").get("tpnsToken"));
    }

    @Test
    public void tokensAreTheStoredOnes() throws Exception {
        // mi is tried first among mi, mz and oppo, so the xiaomi settings give the device token
        // here.
        host.run("registerPush {\"accessId\": 1500000001, \"accessKey\": \"AKEY\", \"xiaomi\": {\"appId\": \"MI\", \"appKey\": \"MK\"}}");
        host.run("getTPNSToken {}");
        host.run("getDeviceToken {}");

        assertEquals(tpns().getString("token", null), last("getTPNSToken").getString("tpnsToken"));
        assertEquals(tpns().getString("otherPushToken", null), last("getDeviceToken").getString("deviceToken"));
        assertNotNull(last("getDeviceToken").getString("deviceToken"));
    }

    @Test
    public void accountsReachThePushService() throws Exception {
        // The account operations succeed only because REGISTER stored a token; XGPushManager
        // checks for it in every operation except registration.
        host.run("init {}");
        host.run(REGISTER);

        // Accounts are stored under their type number as a string: type 1 under "1", type 6 under
        // "6".
        host.run("upsertAccounts {\"accounts\": [{\"type\": 1, \"account\": \"u1\"}, {\"type\": 6, \"account\": \"u@x\"}]}");
        assertEquals(true, last("upsertAccounts").get("status"));
        assertEquals(Map.of("1", "u1", "6", "u@x"), stored("tpns.accounts"));
        // accountsKeys are JSON numbers; XGPushManager turns them into strings, so 6 removes the
        // "6" entry.
        host.run("delAccounts {\"accountsKeys\": [6]}");
        assertEquals(true, last("delAccounts").get("status"));
        assertEquals(Map.of("1", "u1"), stored("tpns.accounts"));
        // The clear drops "1", and "3" is added.
        host.run("clearAndAppendAccounts {\"accounts\": [{\"type\": 3, \"account\": \"138\"}]}");
        assertEquals(true, last("clearAndAppendAccounts").get("status"));
        assertEquals(Map.of("3", "138"), stored("tpns.accounts"));
        host.run("clearAccounts {}");
        assertEquals(true, last("clearAccounts").get("status"));
        assertEquals(Collections.emptyMap(), stored("tpns.accounts"));
    }

    @Test
    public void tagsReachThePushServiceAndTheListener() throws Exception {
        host.run("setTPNSListener {}");
        host.run(REGISTER);

        host.run("appendTags {\"tags\": [\"a\", \"b\"]}");
        // Compared as a whole, so a successful event carries only eventType and the echoed
        // tagList.
        assertEquals(JSON.parseObject("{\"eventType\":\"onAppendTags\",\"tagList\":[\"a\",\"b\"]}"), last("setTPNSListener"));
        host.run("delTags {\"tags\": [\"a\"]}");
        assertEquals("onDelTags", last("setTPNSListener").getString("eventType"));
        // Deleting a from {a, b} leaves {b}.
        assertEquals(Collections.singleton("b"), tpns().getStringSet("tags", null));
        host.run("clearAndAppendTags {\"tags\": [\"c\"]}");
        assertEquals("onClearAndAppendTags", last("setTPNSListener").getString("eventType"));
        assertEquals(Collections.singleton("c"), tpns().getStringSet("tags", null));
        host.run("clearTags {}");
        assertEquals(JSON.parseObject("{\"eventType\":\"onClearTags\"}"), last("setTPNSListener"));
        // clearTags stores an empty set rather than removing the key, so getStringSet returns an
        // empty set instead of the null default.
        assertEquals(Collections.emptySet(), tpns().getStringSet("tags", null));
    }

    @Test
    public void attributesReachThePushServiceAndTheListener() throws Exception {
        host.run("setTPNSListener {}");
        host.run(REGISTER);

        host.run("upsertAttributes {\"attributes\": {\"city\": \"SZ\", \"level\": 3}}");
        assertEquals("onUpsertAttributes", last("setTPNSListener").getString("eventType"));
        // The number 3 is stored as the string "3", since every attribute value is kept in its
        // string form.
        assertEquals(Map.of("city", "SZ", "level", "3"), stored("tpns.attributes"));
        host.run("delAttributes {\"attributeKeys\": [\"city\"]}");
        // The event echoes the deleted keys as attributeKeyList and has no other key.
        assertEquals(JSON.parseObject("{\"eventType\":\"onDelAttributes\",\"attributeKeyList\":[\"city\"]}"), last("setTPNSListener"));
        assertEquals(Map.of("level", "3"), stored("tpns.attributes"));
        host.run("clearAndAppendAttributes {\"attributes\": {\"lang\": \"zh\"}}");
        assertEquals("onClearAndAppendAttributes", last("setTPNSListener").getString("eventType"));
        assertEquals(Map.of("lang", "zh"), stored("tpns.attributes"));
        host.run("clearAttributes {}");
        assertEquals("onClearAttributes", last("setTPNSListener").getString("eventType"));
        assertEquals(Collections.emptyMap(), stored("tpns.attributes"));
    }

    @Test
    public void enableDebugTurnsThePushServiceLogOnAndOff() throws Exception {
        host.run(REGISTER);
        host.run("enableDebug {\"enable\": false}");
        // Counted after debug is turned off, so the comparison sees only lines that appendTags
        // adds.
        int logs = ShadowLog.getLogsForTag("TPNS").size();
        host.run("appendTags {\"tags\": [\"a\"]}");
        // With debug off, appendTags adds no line.
        assertEquals(logs, ShadowLog.getLogsForTag("TPNS").size());

        host.run("enableDebug {\"enable\": true}");
        host.run("appendTags {\"tags\": [\"b\"]}");
        // With debug on, appendTags adds exactly one line, e.g. 5 items before gives 6.
        assertEquals(logs + 1, ShadowLog.getLogsForTag("TPNS").size());
    }

    @Test
    public void missingParametersAreAnsweredWith110() throws Exception {
        // Each of these methods, called with {}, must answer code 110; registerPush is among them,
        // so no token may be stored.
        for (String method : Arrays.asList("registerPush", "upsertAccounts", "delAccounts", "clearAndAppendAccounts",
                "appendTags", "delTags", "clearAndAppendTags", "upsertAttributes", "delAttributes", "clearAndAppendAttributes")) {
            host.run(method + " {}");
            // The method name is the assertion message, so a failure names the method.
            assertEquals(method, 110, last(method).getIntValue("code"));
        }
        assertNull(tpns().getString("token", null));
    }

    @Test
    public void operationsFailBeforeRegistration() throws Exception {
        // No registerPush runs, so there is no token and every operation fails before changing
        // anything.
        host.run("setTPNSListener {}");

        for (String call : Arrays.asList("delAccounts {\"accountsKeys\": [1]}",
                "upsertAccounts {\"accounts\": [{\"type\": 1, \"account\": \"u1\"}]}",
                "clearAndAppendAccounts {\"accounts\": [{\"type\": 3, \"account\": \"138\"}]}")) {
            host.run(call);
            // The method name is the first word of the call line.
            String method = call.split(" ")[0];
            // Account operations answer their own callback with a nonzero code and a msg.
            assertNotEquals(method, 0, last(method).getIntValue("code"));
            assertNotNull(method, last(method).getString("msg"));
        }
        assertEquals(Collections.emptyMap(), stored("tpns.accounts"));
        // A failed tag operation is reported to the listener as an onAppendTags event with a
        // nonzero code.
        host.run("appendTags {\"tags\": [\"a\"]}");
        JSONObject event = last("setTPNSListener");
        assertEquals("onAppendTags", event.getString("eventType"));
        assertNotEquals(0, event.getIntValue("code"));
        // Nothing was saved, so the tags key does not exist and the null default comes back.
        assertNull(tpns().getStringSet("tags", null));
    }

    @Test
    public void unknownAccountTypeCodeHasNoType() {
        // AccountType has 17 constants with values 0 to 16, so 16 maps to the last one and 17 to
        // none.
        assertNull(new RYTPNSDataModel().txAccountType(17));
        assertEquals(16, new RYTPNSDataModel().txAccountType(16).getValue());
    }

    @Test
    public void listenerGetsEventsUntilRemoved() throws Exception {
        host.run("setTPNSListener {}");
        // pushChannel arrives as a long extra and comes back as the number 2 inside message.
        host.run("push.text {\"title\": \"T\", \"content\": \"C\", \"customContent\": \"X\", \"pushChannel\": 2}");
        assertEquals(JSON.parseObject("{\"eventType\":\"onTextMessage\",\"message\":"
                + "{\"title\":\"T\",\"content\":\"C\",\"customContent\":\"X\",\"pushChannel\":2}}"), last("setTPNSListener"));

        host.run("removeTPNSListener {}");
        assertEquals(true, last("removeTPNSListener").get("status"));
        // Counts every delivery, not only the listener's, so any answer after removal would be
        // seen.
        int delivered = host.deliveries.size();
        host.run("push.text {\"title\": \"dropped\"}");
        assertEquals(delivered, host.deliveries.size());
    }

    @Test
    public void notificationsReachTheListener() throws Exception {
        host.run("setTPNSListener {}");

        // notificationActionType and pushChannel are absent from the broadcast, so
        // XGPushBaseReceiver.number reads them as 0.
        host.run("push.showed {\"msgId\": 9, \"title\": \"T\", \"activity\": \"A\", \"content\": \"C\", \"customContent\": \"X\", \"notificationId\": 7}");
        JSONObject showed = last("setTPNSListener");
        assertEquals("onNotificationShowed", showed.getString("eventType"));
        // Compared whole, so the result holds exactly these eight keys.
        assertEquals(JSON.parseObject("{\"msgId\":9,\"title\":\"T\",\"activity\":\"A\",\"content\":\"C\",\"customContent\":\"X\","
                + "\"notificationId\":7,\"notificationActionType\":0,\"pushChannel\":0}"), showed.getJSONObject("result"));

        // The clicked result is checked one field at a time, so keys not listed may also be
        // present.
        host.run("push.clicked {\"msgId\": 9, \"title\": \"T\", \"activityName\": \"A\", \"actionType\": 1}");
        JSONObject clicked = last("setTPNSListener");
        assertEquals("onNotificationClicked", clicked.getString("eventType"));
        assertEquals(9, clicked.getJSONObject("result").getIntValue("msgId"));
        assertEquals("T", clicked.getJSONObject("result").getString("title"));
        assertEquals("A", clicked.getJSONObject("result").getString("activityName"));
        assertEquals(1, clicked.getJSONObject("result").getIntValue("actionType"));
    }

    @Test
    public void unregisterPushReportsSuccessThenFailure() throws Exception {
        host.run("setTPNSListener {}");
        host.run(REGISTER);

        // With a token stored, the broadcast carries errorCode 0, the event has no code, and both
        // tokens are removed.
        host.run("unregisterPush {}");
        assertEquals(JSON.parseObject("{\"eventType\":\"onUnregister\"}"), last("setTPNSListener"));
        assertNull(tpns().getString("token", null));

        // The second call finds no token, so the broadcast carries ERROR_NOT_REGISTERED and the
        // event has a nonzero code.
        host.run("unregisterPush {}");
        JSONObject event = last("setTPNSListener");
        assertEquals("onUnregister", event.getString("eventType"));
        assertNotEquals(0, event.getIntValue("code"));
        assertEquals("unregister fail", event.getString("msg"));
    }
}
