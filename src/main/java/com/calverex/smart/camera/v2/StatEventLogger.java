/*
 * Implements the statistics and tracing interface as local logging only. Each send or upload
 * method turns its arguments into one text line and writes it through the ILog from
 * ThingCameraSDKManager.Builder(), so whether anything appears depends on that logger. The two
 * trace-id methods are the only ones that return a value: each builds an id from a fixed prefix
 * and the device id. No state is kept between calls.
 */
package com.calverex.smart.camera.v2;

import app.naming.StringMathUtils;
import app.realm.util.GeneralUtils;

import android.annotation.SuppressLint;

import com.calverex.smart.camera.ThingCameraSDKManager;
import com.calverex.smart.camera.toolkit.api.IStatEvent;

import java.util.Map;

@SuppressLint("all")
public class StatEventLogger implements IStatEvent {

    private final String LOG_TAG = "ThingIPCSdk_StatEvent";

    @Override
    public void sendAPMLog(String eventId,String value) {
        ThingCameraSDKManager.Builder().getILog().i(LOG_TAG,"eventId: "+eventId+", value: "+value);
    }

    @Override
    public void sendAPMLog(String eventId,Map map) {
        // A null map is printed as an empty string instead of "null". The other methods that take
        // a map use the same guard.
        ThingCameraSDKManager.Builder().getILog().i(LOG_TAG,"eventId: "+eventId+", value: "+(map==null?"":map.toString()));
    }

    @Override
    public String getClientTraceId(String devId) {
        // buildThreeTextString builds the id from the fixed prefix, devId and "_", and the result
        // is then passed through appendTimestamp. The connect variant differs only in its prefix,
        // so the two kinds of id can be told apart.
        return GeneralUtils.appendTimestamp(StringMathUtils.buildThreeTextString("ipc_p2p_android_sdk", devId, "_"));
    }

    @Override
    public String getConnectTraceId(String devId) {
        return GeneralUtils.appendTimestamp(StringMathUtils.buildThreeTextString("ipc_p2p_android_sdk_connect", devId, "_"));
    }

    @Override
    public void sendCameraLog(String eventId, Map<String, Object> map) {
        ThingCameraSDKManager.Builder().getILog().i(LOG_TAG,"camera log, eventId: "+eventId+", value: "+(map==null?"":map.toString()));
    }

    @Override
    public void sendConnectFullLinkLog(String traceId, String traceTag, Object params, String extParam, String expParam) {
        // Unlike the other methods, this one writes at debug level under its own tag,
        // ConnectFullLinkLog. traceId and params are not printed at all.
        ThingCameraSDKManager.Builder().getILog().d("ConnectFullLinkLog", "trackType：" + traceTag + " step :" + extParam + " sessionTraceId:" + expParam);
    }

    @Override
    public void sendFullLinkLog(String traceId, String traceTag, Object params, String extParam, String expParam, long costTs) {
        // Arguments appear under labels that differ from their parameter names: traceId as
        // eventName, traceTag as trackType, params as traceId, extParam as jsonPublic, expParam as
        // jsonPrivate, and costTs as timeout.
        ThingCameraSDKManager.Builder().getILog().i(LOG_TAG,"full link log, eventName: "+traceId+", trackType: "+traceTag+", traceId: "+params+
                ", jsonPublic: "+extParam+", jsonPrivate: "+expParam+", timeout: "+costTs);
    }

    @Override
    public void sendFullLinkStartLog(String devId, Object traceId) {
        ThingCameraSDKManager.Builder().getILog().i(LOG_TAG,"full link start log, devId: "+devId+", clientTraceId: "+traceId);
    }

    @Override
    public void sendIPCExtraDataLog(Map<String, Object> map) {
        ThingCameraSDKManager.Builder().getILog().i(LOG_TAG,"maps: "+(map==null?"":map.toString()));
    }

    @Override
    public void sendIPCSDKVisionLog(String sdkVersion) {
        ThingCameraSDKManager.Builder().getILog().i(LOG_TAG,"IPC SDK version: "+sdkVersion);
    }

    @Override
    public void sendLog(String eventId) {
        ThingCameraSDKManager.Builder().getILog().i(LOG_TAG,"log, eventId: "+eventId);
    }

    @Override
    public void sendNativeLog(String log) {
        ThingCameraSDKManager.Builder().getILog().i(LOG_TAG,"nativeLog: "+log);
    }

    @Override
    public void uploadCameraLog(int code, String func) {
        ThingCameraSDKManager.Builder().getILog().i(LOG_TAG,"upload camera log, errCode: "+code+", fun: "+func);
    }
}
