// Stand-in for com.calverex.smart.android.camera.sdk.api.IThingIPCDoorBellManager, an interface of the camera SDK (not published):
// the members that the project's DoorBellManager implements.
package com.calverex.smart.android.camera.sdk.api;

import com.calverex.smart.android.camera.sdk.bean.ThingDoorBellCallModel;
import com.calverex.smart.android.camera.sdk.callback.IDoorBellConfigDataSource;
import com.calverex.smart.android.camera.sdk.callback.ThingSmartDoorBellObserver;

import java.util.List;
import java.util.Map;

public interface IThingIPCDoorBellManager {
    void generateCallModel(String devId, String devType, String messageId, long timestamp);
    void generateCallModel(String devId, String devType, String messageId, long timestamp, String cid);
    void generateCallModel(String devId, String devType, String messageId, long timestamp, String cid, Map<String, Object> ext);
    void addObserver(ThingSmartDoorBellObserver observer);
    int answerDoorBellCall(String messageId);
    List<ThingSmartDoorBellObserver> getAllObservers();
    ThingDoorBellCallModel getCallModelByMessageId(String messageId);
    int hangupDoorBellCall(String messageId);
    void refuseDoorBellCall(String messageId);
    void removeAllObservers();
    void removeObserver(ThingSmartDoorBellObserver observer);
    void set43MsgIntercept(IThingIPCDoorBellMsgIntercept msgIntercept);
    void setConfigDataSource(IDoorBellConfigDataSource configDataSource);
    void setDoorbellRingTimeOut(int seconds);
    void setIgnoreWhenCalling(boolean ignore);
}
