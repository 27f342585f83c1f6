/*
 * Implements the camera SDK's statistics-event interface by turning each event into one text line
 * and writing it at info level under the tag "DefaultStatEvent", through the logger of the camera
 * core instance. Every send and upload method formats its arguments and then calls logMessage,
 * which checks the enabled flag and the core instance. The two trace-id methods build an
 * identifier from a fixed prefix, the given id and "_", then pass it through
 * GeneralUtils.appendTimestamp. In this class no event goes anywhere except that log.
 */
package com.calverex.smart.camera.middleware;

import app.naming.StringMathUtils;

import app.realm.util.GeneralUtils;

import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.ICameraStatEvent;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.android.camera.sdk.bean.CameraLinkLogBean;

import java.util.Map;

public final class CameraStatEventLogger implements ICameraStatEvent {
    /**
     * Starts true; setEnabled switches it. When it is false each send method still builds its
     * string, and logMessage then drops it.
     */
    public boolean enabled = true;

    /**
     * If ThingIPCSdk.getCameraInstance returns null, the message is dropped silently and nothing
     * is reported to the caller.
     */
    public final void logMessage(String message) {
        if (this.enabled) {
            IThingIPCCore iThingIPCCore = ThingIPCSdk.getCameraInstance();
            if (iThingIPCCore != null) {
                iThingIPCCore.getBuilderInstance().getLog().i("DefaultStatEvent", message);
            }
        }
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraStatEvent
    public final void sendAPMLog(String str, String str2) {
        logMessage("eventId: " + str + ", value: " + str2);
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraStatEvent
    public final void sendFullLinkStartLog(String str, Object obj) {
        logMessage("full link start log, devId: " + str + ", clientTraceId: " + obj);
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraStatEvent
    public final void sendConnectFullLinkLog(String str, String str2, Object obj, String str3, String str4) {
        // With str2 "p2p", str3 "1" and str4 "abc" this logs "trackType: p2p step :1
        // sessionTraceId:abc"; str and obj are not part of the line.
        StringBuilder w = new StringBuilder("trackType: ").append(str2).append(" step :").append(str3).append(" sessionTraceId:");
        w.append(str4);
        logMessage(w.toString());
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraStatEvent
    public final void sendFullLinkLog(String str, String str2, Object obj, String str3, String str4, long j) {
        // StringBuilder.append writes null arguments as the text "null", so a missing traceId
        // shows up as "traceId: null" rather than failing.
        StringBuilder w = new StringBuilder("full link log, eventName: ").append(str).append(", trackType: ").append(str2).append(", traceId: ");
        w.append(obj);
        w.append(", jsonPublic: ");
        w.append(str3);
        w.append(", jsonPrivate: ");
        w.append(str4);
        w.append(", timeout: ");
        w.append(j);
        logMessage(w.toString());
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraStatEvent
    public final void sendNativeLog(String str) {
        logMessage("nativeLog: " + str);
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraStatEvent
    public final String getClientTraceId(String str) {
        // For device id "d1", the text passed to appendTimestamp is built from "ipc_p2p_android_",
        // "d1" and "_".
        return GeneralUtils.appendTimestamp(StringMathUtils.buildThreeTextString("ipc_p2p_android_", str, "_"));
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraStatEvent
    public final String getConnectTraceId(String str) {
        // Same as getClientTraceId but with the "ipc_connect_android_" prefix, so connection ids
        // and p2p ids can be told apart in logs.
        return GeneralUtils.appendTimestamp(StringMathUtils.buildThreeTextString("ipc_connect_android_", str, "_"));
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraStatEvent
    public final void sendCameraLinkLog(CameraLinkLogBean cameraLinkLogBean) {
        // The bean and its log map must be non-null, because both are dereferenced with no check.
        logMessage("camera link log: " + cameraLinkLogBean.getLogMap().toString());
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraStatEvent
    public final void sendIPCSDKVisionLog(String str) {
        logMessage("IPC SDK version: " + str);
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraStatEvent
    public final void uploadCameraLog(int i, String str) {
        logMessage("upload camera log, errCode: " + i + ", fun: " + str);
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraStatEvent
    public final void sendLog(String str) {
        logMessage("log, eventId: " + str);
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraStatEvent
    public final void setEnabled(boolean z) {
        this.enabled = z;
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraStatEvent
    public final void sendCameraLog(String str, Map<String, Object> map) {
        StringBuilder m = StringMathUtils.buildThreeTextString("camera log, eventId: ", str, ", value: ");
        // A null map is logged as an empty value, for example "camera log, eventId: e1, value: ",
        // rather than as "null".
        m.append(map == null ? "" : map.toString());
        logMessage(m.toString());
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraStatEvent
    public final void sendAPMLog(String str, Map map) {
        // This raw-Map overload uses the same "eventId: …, value: …" layout as the String overload
        // above, so both forms look the same in the log.
        StringBuilder m = StringMathUtils.buildThreeTextString("eventId: ", str, ", value: ");
        m.append(map == null ? "" : map.toString());
        logMessage(m.toString());
    }

    @Override // com.calverex.smart.android.camera.sdk.api.ICameraStatEvent
    public final void sendIPCExtraDataLog(Map<String, Object> map) {
        StringBuilder sb = new StringBuilder("maps: ");
        // A null map gives the bare line "maps: ".
        sb.append(map == null ? "" : map.toString());
        logMessage(sb.toString());
    }
}
