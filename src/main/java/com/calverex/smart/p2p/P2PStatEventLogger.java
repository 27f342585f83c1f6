/*
 * Implements IStatEvent by writing each event as a text line to the builder's ILog, under the tag
 * ThingIPCSdk_StatEvent at info level. The one exception is the connect full-link event, which
 * uses ConnectFullLinkLog at debug level. Whether anything appears depends on the ILog in use;
 * P2PLogger, for example, drops everything while disabled. Null maps are printed as an empty
 * string. getClientTraceId and getConnectTraceId are the only methods that return a value: a trace
 * id built from a fixed prefix, the device id and a timestamp.
 */
package com.calverex.smart.p2p;

import app.naming.StringMathUtils;
import app.realm.util.GeneralUtils;

import android.annotation.SuppressLint;

import com.calverex.smart.p2p.toolkit.api.IStatEvent;

import java.util.Map;

@SuppressLint("all")
public class P2PStatEventLogger implements IStatEvent {

    @Override
    public void sendLog(String eventId) {
        ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "log, eventId: " + eventId);
    }

    @Override
    public void sendIPCExtraDataLog(Map<String, Object> maps) {
        ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "maps: " + (maps == null ? "" : maps.toString()));
    }

    @Override
    public void sendIPCSDKVisionLog(String version) {
        ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "IPC SDK version: " + version);
    }

    @Override
    public void uploadCameraLog(int errCode, String fun) {
        ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "upload camera log, errCode: " + errCode + ", fun: " + fun);
    }

    @Override
    public String getClientTraceId(String devId) {
        // Same construction as getConnectTraceId and P2PUtils.getP2PTraceId; only the prefix
        // string differs.
        return GeneralUtils.appendTimestamp(StringMathUtils.buildThreeTextString("ipc_p2p_android_sdk", devId, "_"));
    }

    @Override
    public String getConnectTraceId(String devId) {
        return GeneralUtils.appendTimestamp(StringMathUtils.buildThreeTextString("ipc_p2p_android_sdk_connect", devId, "_"));
    }

    @Override
    public void sendFullLinkStartLog(String sessionTraceId, Object clientTraceId) {
        // sessionTraceId is printed under the label devId.
        ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "full link start log, devId: " + sessionTraceId + ", clientTraceId: " + clientTraceId);
    }

    @Override
    public void sendFullLinkLog(String devId, String p2pType, Object clientTraceId, String jsonPublic, String jsonPrivate, long p2pTimeCost) {
        // Values are printed under labels that differ from the parameter names: devId appears as
        // eventName, p2pType as trackType, clientTraceId as traceId and p2pTimeCost as timeout.
        ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "full link log, eventName: " + devId + ", trackType: " + p2pType + ", traceId: " + clientTraceId + ", jsonPublic: " + jsonPublic + ", jsonPrivate: " + jsonPrivate + ", timeout: " + p2pTimeCost);
    }

    @Override
    public void sendConnectFullLinkLog(String sessionId, String trackType, Object state, String step, String sessionTraceId){
        // Only trackType, step and sessionTraceId are written; sessionId and state are not logged.
        ThingP2PSdk.getP2PBuilder().getILog().d("ConnectFullLinkLog", "trackType：" + trackType +" step :" + step + " sessionTraceId:"+sessionTraceId);
    }

    @Override
    public void sendCameraLog(String clientTraceId, Map<String, Object> statEventMap) {
        ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "camera log, eventId: " + clientTraceId + ", value: " + (statEventMap == null ? "" : statEventMap.toString()));
    }

    @Override
    public void sendNativeLog(String log) {
        ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "nativeLog: " + log);
    }

    @Override
    public void sendAPMLog(String eventId, String value) {
        ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "eventId: " + eventId + ", value: " + value);
    }

    @Override
    public void sendAPMLog(String eventId, Map ttlatsInfo) {
        // Raw Map parameter; it is only converted with toString, so its key and value types do not
        // matter here.
        ThingP2PSdk.getP2PBuilder().getILog().i("ThingIPCSdk_StatEvent", "eventId: " + eventId + ", value: " + (ttlatsInfo == null ? "" : ttlatsInfo.toString()));
    }

}
