/*
 * Handles MQTT messages with protocol 45 that carry a camera log-upload result, and passes the
 * outcome to the listener held by the shared LogUploadTask. When the success flag is true, it
 * first saves the log location through the task's log service and reports only when that call
 * answers. Otherwise it reports at once. Each path checks the task's timedOut flag before
 * reporting, and each report first cancels and clears the task's timer. Messages are ignored while
 * the task's listener is null, so the listener must be set before they arrive.
 */
package com.calverex.smart.camera.middleware;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

/**
 * upload camera log listener
 *
 */
public final class CameraLogUploadListener implements IThingMqttRetainChannelListener {
    public final LogUploadTask logUploadTask;

    public CameraLogUploadListener(LogUploadTask uploadTask) {
        logUploadTask = uploadTask;
    }

    @Override
    public void onMessageReceived(MqttMessageBean message) {
        int protocol = message.getProtocol();
        // Other protocols, and messages with nobody listening, return here without touching the
        // timer.
        if (protocol != 45 || logUploadTask.listener == null) {
            return;
        }

        JSONObject data = message.getData();
        // result and devId start as false and an empty string, so a parse failure still reaches
        // the tail below and reports failure with an empty device id.
        boolean result = false;
        String devId = "";
        try {
            // A missing "data" object throws here and lands in the catch. A missing "success" key
            // gives null, which leaves result false.
            Boolean success = TypeUtils.castToBoolean(data.getJSONObject("data").get("success"));
            if (success != null) {
                result = success;
            }
            devId = data.getJSONObject("data").getString("devId");
            String logUrl = data.getJSONObject("data").getString("logUrl");
            String bucket = data.getJSONObject("data").getString("bucket");
            String logSuf = data.getJSONObject("data").getString("logSuf");
            // The check comes after parsing, so a late message is logged and dropped without
            // reporting or cancelling the timer.
            if (logUploadTask.timedOut) {
                L.i("CameraUploadLog", "onMessageReceived,timeout");
                return;
            }

            if (result) {
                // devId is reassigned above, so it is not effectively final and cannot be captured
                // by the anonymous class; this copy can.
                String capturedDevId = devId;
                logUploadTask.logService.saveLogUrl(devId, logUrl, bucket, logSuf, new Business.ResultListener() {
                    @Override
                    public void onFailure(BusinessResponse response, Object v, String tag) {
                        Boolean result = (Boolean) v;
                        if (logUploadTask.timedOut) {
                            L.i("CameraUploadLog", "onMessageReceived report fail,timeout");
                            return;
                        } else {
                            // response may be null, so both parts are guarded and then log as
                            // "null".
                            L.i("CameraUploadLog", "onMessageReceived report fail,error msg=" + (response == null ? null : response.getErrorMsg()) + ",code=" + (response == null ? null : response.getErrorCode()));

                        }
                        if (logUploadTask.timer != null) {
                            logUploadTask.timer.cancel();
                            logUploadTask.timer = null;
                        }
                        if (logUploadTask.listener != null) {
                            logUploadTask.listener.onCameraUploadLogResult(capturedDevId, false, null);
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, Object v, String tag) {
                        Boolean result = (Boolean) v;
                        if (logUploadTask.timedOut) {
                            L.i("CameraUploadLog", "onMessageReceived report success,timeout, result=" + result);
                            return;
                        } else {
                            L.i("CameraUploadLog", "onMessageReceived report success");
                        }
                        if (logUploadTask.timer != null) {
                            logUploadTask.timer.cancel();
                            logUploadTask.timer = null;
                        }
                        // The listener is checked again because the check at entry ran before the
                        // asynchronous save.
                        if (logUploadTask.listener != null) {
                            logUploadTask.listener.onCameraUploadLogResult(capturedDevId, true, null);
                        }
                    }
                });
                // Without this return the shared tail would report a second result while the save
                // is still pending.
                return;
            }
        } catch (Exception e) {
            L.e("CameraUploadLog", "onMessageReceived error," + e.toString());
            // After an exception the timeout check still applies; otherwise the method falls
            // through to report with whatever devId and result were read before the failure.
            if (logUploadTask.timedOut) {
                L.i("CameraUploadLog", "onMessageReceived,timeout");
                return;
            }
        }
        // Reached when success is false or missing, or after a caught exception. The result is
        // reported as it stands.
        if (logUploadTask.timer != null) {
            logUploadTask.timer.cancel();
            logUploadTask.timer = null;
        }
        if (logUploadTask.listener != null) {
            logUploadTask.listener.onCameraUploadLogResult(devId, result, null);
        }
    }
}
