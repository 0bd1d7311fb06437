/*
 * Turns push SDK callbacks into JSON events and passes them to the shared static listener
 * RYTPNS.tpnsListenCallback. Each handler first reads that listener and returns at once when it is
 * null, so events that arrive before a listener is set are dropped. The unregister, text message,
 * notification clicked and notification shown handlers build a dict whose eventType names the
 * event, convert SDK objects through this receiver's RYTPNSDataModel, and deliver the dict with
 * invokeAndKeepAlive.
 */
package com.garviren.tencenttpns;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

public class RYMessageReceiver extends XGPushBaseReceiver {
    /**
     * Converts SDK result objects into JSON payloads for the dicts built below; each receiver
     * instance holds its own model.
     */
    private RYTPNSDataModel dataModel = new RYTPNSDataModel();

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        if (RYTPNS.tpnsListenCallback == null) {
            return;
        }
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        if (RYTPNS.tpnsListenCallback == null) {
            return;
        }

        // A successful unregister sends only eventType; code and msg are added only for a nonzero
        // errorCode, so errorCode 0 yields {eventType: "onUnregister"} while errorCode 5 also
        // carries code 5 and msg "unregister fail".
        JSONObject dict = new JSONObject();
        dict.put("eventType", "onUnregister");
        if (errorCode != 0) {
            dict.put("code", errorCode);
            dict.put("msg", "unregister fail");
        }
        RYTPNS.tpnsListenCallback.invokeAndKeepAlive(dict);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        if (RYTPNS.tpnsListenCallback == null) {
            return;
        }
    }

    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
        if (RYTPNS.tpnsListenCallback == null) {
            return;
        }
    }

    @Override
    public void onSetAccountResult(Context context, int errorCode, String account) {
        if (RYTPNS.tpnsListenCallback == null) {
            return;
        }
    }

    @Override
    public void onDeleteAccountResult(Context context, int errorCode, String account) {
        if (RYTPNS.tpnsListenCallback == null) {
            return;
        }
    }

    @Override
    public void onSetAttributeResult(Context context, int errorCode, String attrKeyValue) {
        if (RYTPNS.tpnsListenCallback == null) {
            return;
        }
    }

    @Override
    public void onDeleteAttributeResult(Context context, int errorCode, String attrKeys) {
        if (RYTPNS.tpnsListenCallback == null) {
            return;
        }
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        if (RYTPNS.tpnsListenCallback == null) {
            return;
        }

        // The converted payload goes under the "message" key here, whereas the clicked and showed
        // handlers put theirs under "result".
        JSONObject messageJSON = dataModel.jsPushTextMessage(message);

        JSONObject dict = new JSONObject();
        dict.put("eventType", "onTextMessage");
        dict.put("message", messageJSON);
        RYTPNS.tpnsListenCallback.invokeAndKeepAlive(dict);
    }

    @Override
    public void onNotificationClickedResult(Context context, XGPushClickedResult message) {
        if (RYTPNS.tpnsListenCallback == null) {
            return;
        }

        // The listener finds this clicked payload under "result", with eventType
        // "onNotificationClicked" telling it apart from the shown event.
        JSONObject resultJSON = dataModel.jsPushClickedResult(message);

        JSONObject dict = new JSONObject();
        dict.put("eventType", "onNotificationClicked");
        dict.put("result", resultJSON);
        RYTPNS.tpnsListenCallback.invokeAndKeepAlive(dict);
    }

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult message) {
        if (RYTPNS.tpnsListenCallback == null) {
            return;
        }

        JSONObject resultJSON = dataModel.jsPushShowedResult(message);

        JSONObject dict = new JSONObject();
        dict.put("eventType", "onNotificationShowed");
        dict.put("result", resultJSON);
        RYTPNS.tpnsListenCallback.invokeAndKeepAlive(dict);
    }
}
