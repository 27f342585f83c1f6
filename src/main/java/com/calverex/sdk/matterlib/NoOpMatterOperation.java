/*
 * Implements IThingMatterOperation with no behavior: each void method returns at once and each
 * boolean query returns false. No callback or listener passed in is ever invoked or stored. A
 * caller waiting on IResultCallback, IThingDataCallback or any other callback from this object
 * therefore never receives onSuccess or onError.
 */
package com.calverex.sdk.matterlib;

import com.alibaba.fastjson.JSONArray;
import com.calverex.smart.android.device.api.IGetDataPointStatCallback;
import com.calverex.smart.android.device.api.IPropertyCallback;
import com.calverex.smart.android.device.enums.DataPointTypeEnum;
import com.calverex.smart.android.device.enums.ThingSmartThingMessageType;
import com.calverex.smart.home.sdk.api.IWarningMsgListener;
import com.calverex.smart.home.sdk.callback.IThingDeviceUpgradeStatusCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IDeviceListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingLinkDeviceListener;
import com.calverex.smart.sdk.api.IThingMatterOperation;
import com.calverex.smart.sdk.api.WifiSignalListener;
import com.calverex.smart.sdk.bean.IsSupportOffLineBean;
import com.calverex.smart.sdk.bean.ThingMatterAttributeBasicInfo;
import com.calverex.smart.sdk.enums.DPEventSrcEnum;
import com.calverex.smart.sdk.enums.ThingDevicePublishModeEnum;

import java.io.File;
import java.util.List;
import java.util.Map;

public class NoOpMatterOperation implements IThingMatterOperation {
    /**
     * Returns false unconditionally; the instance keeps no state that could change the answer.
     */
    @Override public boolean checkPipelineAvailable() { return false; }
    @Override public void infraredPublishDps(String dps, String dpValue, String remark, IResultCallback cb) {}
    /**
     * None of the publishDps overloads sends anything or completes its callback, whatever the mode
     * or device id.
     */
    @Override public void publishDps(String dps, IResultCallback cb) {}
    @Override public void publishDps(String dps, ThingDevicePublishModeEnum mode, IResultCallback cb) {}
    @Override public void publishDps(String devId, String dps, IResultCallback cb) {}
    @Override public void saveDeviceProperty(String key, String value, IResultCallback cb) {}
    @Override public void publishCommands(Map<String, Object> commands, IResultCallback cb) {}
    @Override public void queryData(String remoteId, IResultCallback cb) {}
    /**
     * Registration accepts the listener but discards it, so the matching unregister methods have
     * nothing to undo.
     */
    @Override public void registerDeviceListener(IDeviceListener l) {}
    @Override public void getInitiativeQueryDpsInfoWithDpsArray(List<Integer> dpIds, IResultCallback cb) {}
    @Override public void updateIcon(File icon, IResultCallback cb) {}
    @Override public void renameDevice(String name, IResultCallback cb) {}
    @Override public void removeDevice(IResultCallback cb) {}
    @Override public void resetFactory(IResultCallback cb) {}
    /**
     * Like the other connection and capability checks here, this is constantly false.
     */
    @Override public boolean isMqttConnect() { return false; }
    @Override public boolean isSubscribe() { return false; }
    @Override public void registerDevListener(IDevListener l) {}
    @Override public void unRegisterDevListener() {}
    @Override public void registerUpgradeStatusListener(IThingDeviceUpgradeStatusCallback cb) {}
    @Override public void getDpList(List<String> dps, IResultCallback cb) {}
    @Override public void getDp(String dpId, IResultCallback cb) {}
    /**
     * There is nothing to release. Because the instance holds no state, its methods may be called
     * in any order, any number of times, even after onDestroy.
     */
    @Override public void onDestroy() {}
    @Override public void registerWarnMessageListener(IWarningMsgListener l) {}
    @Override public void setOfflineReminderStatus(String status, boolean allowOfflineMessage, IResultCallback cb) {}
    @Override public void getOfflineReminderStatus(String tips, IThingResultCallback<Boolean> cb) {}
    @Override public void getOfflineReminderSupportStatus(String isOfflineMessage, IThingResultCallback<IsSupportOffLineBean> cb) {}
    @Override public boolean isThingMatter() { return false; }
    @Override public void registerThingLinkMessageListener(IThingLinkDeviceListener l) {}
    @Override public void unRegisterThingLinkMessageListener() {}
    @Override public void publishThingMessageWithType(ThingSmartThingMessageType type, Object msg, IResultCallback cb) {}
    /**
     * The attributes array is never read, and the callback receives neither a result nor an error.
     */
    @Override public void queryMatterAttributes(JSONArray attributes, IThingDataCallback<String> cb) {}
    @Override public void getDeviceProperty(IPropertyCallback<Map> cb) {}
    /**
     * None of the statistics arguments are checked, so even out-of-range values such as a negative
     * count produce no error.
     */
    @Override public void getDataPointStat(DataPointTypeEnum dpType, long startTs, int statCount, String cycleType, IGetDataPointStatCallback cb) {}
    @Override public void recordPublishDpEvent(DPEventSrcEnum src, String remark) {}
    @Override public boolean isMatterOnline() { return false; }
    @Override public void queryAttributeBasicInfo(IThingDataCallback<ThingMatterAttributeBasicInfo> cb) {}
    /**
     * The listener is never called, so no signal value is ever reported.
     */
    @Override public void requestWifiSignal(WifiSignalListener l) {}
}
