// Stand-in for com.calverex.smart.sdk.api.IThingMatterDevice of the cloud IoT SDK (not published): a Matter device's
// contract, the methods ThingSmartMatterDevice implements, written from it.
package com.calverex.smart.sdk.api;

import com.calverex.smart.android.device.api.IGetDataPointStatCallback;
import com.calverex.smart.android.device.api.IPropertyCallback;
import com.calverex.smart.android.device.enums.DataPointTypeEnum;
import com.calverex.smart.android.device.enums.ThingSmartThingMessageType;
import com.calverex.smart.home.sdk.api.IWarningMsgListener;
import com.calverex.smart.home.sdk.callback.IThingDeviceUpgradeStatusCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.IsSupportOffLineBean;
import com.calverex.smart.sdk.enums.DPEventSrcEnum;
import com.calverex.smart.sdk.enums.ThingDevicePublishModeEnum;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface IThingMatterDevice extends IThingDevice {
    void getDp(String dpId, IResultCallback callback);
    void publishDps(String dps, ThingDevicePublishModeEnum mode, IResultCallback callback);
    void publishDps(String dps, String sessionId, IResultCallback callback);
    void publishCommands(Map<String, Object> commands, IResultCallback callback);
    void setOfflineReminderStatus(String uuid, boolean open, IResultCallback callback);
    void getOfflineReminderStatus(String uuid, IThingResultCallback<Boolean> callback);
    void getOfflineReminderSupportStatus(String uuid, IThingResultCallback<IsSupportOffLineBean> callback);
    boolean checkPipelineAvailable();
    void queryData(String remoteId, IResultCallback callback);
    void requestWifiSignal(WifiSignalListener listener);
    void registerUpgradeStatusListener(IThingDeviceUpgradeStatusCallback callback);
    void registerDeviceListener(IDeviceListener listener);
    void renameDevice(String name, IResultCallback callback);
    void resetFactory(IResultCallback callback);
    boolean isMqttConnect();
    boolean isMatterOnline();
    boolean isThingMatter();
    boolean isSubscribe();
    void unRegisterThingLinkMessageListener();
    void registerWarnMessageListener(IWarningMsgListener listener);
    void getDataPointStat(DataPointTypeEnum type, long beginTime, int countLimit, String offset, IGetDataPointStatCallback callback);
    void registerThingLinkMessageListener(IThingLinkDeviceListener listener);
    void recordPublishDpEvent(DPEventSrcEnum src, String dpData);
    void getInitiativeQueryDpsInfoWithDpsArray(List<Integer> dpIds, IResultCallback callback);
    void updateIcon(File icon, IResultCallback callback);
    void getDeviceProperty(IPropertyCallback<Map> callback);
    void saveDeviceProperty(String key, String value, IResultCallback callback);
    void publishThingMessageWithType(ThingSmartThingMessageType type, Object msg, IResultCallback callback);
    void getDpList(List<String> dps, IResultCallback callback);
    void infraredPublishDps(String dps, String dpValue, String remark, IResultCallback callback);
}
