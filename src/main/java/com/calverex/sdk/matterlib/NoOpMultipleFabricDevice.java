/*
 * Implements the multiple-fabric Matter device interface so that every operation is inert. Each
 * void method returns without touching its arguments, so a supplied callback or listener is never
 * invoked and a caller waiting on one gets no answer. Status queries answer false and the QR code
 * string is empty. No state is kept, so registration, unregistration and onDestroy may be called
 * in any order.
 */
package com.calverex.sdk.matterlib;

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
import com.calverex.smart.sdk.api.IThingMatterMultipleFabricDevice;
import com.calverex.smart.sdk.api.IThingMultipleFabricCallback;
import com.calverex.smart.sdk.api.WifiSignalListener;
import com.calverex.smart.sdk.bean.IsSupportOffLineBean;
import com.calverex.smart.sdk.bean.OperationalFabricInfo;
import com.calverex.smart.sdk.bean.ThingMatterAttributeBasicInfo;
import com.calverex.smart.sdk.enums.DPEventSrcEnum;
import com.calverex.smart.sdk.enums.ThingDevicePublishModeEnum;

import java.io.File;
import java.util.List;
import java.util.Map;

public class NoOpMultipleFabricDevice implements IThingMatterMultipleFabricDevice {

    /**
     * Registered listeners are not stored, so no device events are ever delivered to them.
     */
    @Override
    public void registerDeviceListener(IDeviceListener iDeviceListener) {
    }

    @Override
    public void registerDevListener(IDevListener iDevListener) {
    }

    /**
     * Always false, the same answer as isSubscribe and isMatterOnline.
     */
    @Override
    public boolean isMqttConnect() {
        return false;
    }

    /**
     * Nothing to unregister, since registerDevListener keeps nothing.
     */
    @Override
    public void unRegisterDevListener() {
    }

    /**
     * Commands are dropped and iResultCallback is never called, for each publishDps overload and
     * publishCommands alike.
     */
    @Override
    public void publishDps(String str, IResultCallback iResultCallback) {
    }

    @Override
    public void publishCommands(Map<String, Object> map, IResultCallback iResultCallback) {
    }

    @Override
    public void publishDps(String str, ThingDevicePublishModeEnum thingDevicePublishModeEnum, IResultCallback iResultCallback) {
    }

    @Override
    public void publishDps(String str, String str2, IResultCallback iResultCallback) {
    }

    /**
     * No statistics query is made; the callback gets neither data nor an error.
     */
    @Override
    public void getDataPointStat(DataPointTypeEnum dataPointTypeEnum, long startTime, int limit, String str, IGetDataPointStatCallback iGetDataPointStatCallback) {
    }

    @Override
    public void getDp(String str, IResultCallback iResultCallback) {
    }

    @Override
    public void getDeviceProperty(IPropertyCallback<Map> iPropertyCallback) {
    }

    /**
     * Neither reset nor removal reaches a device, and the callback is not told of success or
     * failure.
     */
    @Override
    public void resetFactory(IResultCallback iResultCallback) {
    }

    @Override
    public void removeDevice(IResultCallback iResultCallback) {
    }

    /**
     * The fabric queries below never call back, so no fabric count, fabric list or subject list is
     * produced.
     */
    @Override
    public void readCommissionedFabrics(IThingDataCallback<Integer> iThingDataCallback) {
    }

    @Override
    public void readSupportedFabrics(IThingDataCallback<Integer> iThingDataCallback) {
    }

    @Override
    public void readFabrics(IThingDataCallback<List<OperationalFabricInfo>> iThingDataCallback) {
    }

    /**
     * removeFabric leaves every fabric untouched and sends no result.
     */
    @Override
    public void removeFabric(Integer num, IThingDataCallback<Integer> iThingDataCallback) {
    }

    @Override
    public void readAccessControlSubjects(IThingDataCallback<List<Long>> iThingDataCallback) {
    }

    @Override
    public void renameDevice(String str, IResultCallback iResultCallback) {
    }

    /**
     * Always false, as is checkPipelineAvailable below.
     */
    @Override
    public boolean isThingMatter() {
        return false;
    }

    @Override
    public boolean checkPipelineAvailable() {
        return false;
    }

    @Override
    public void getWifiDeviceSsid(IThingDataCallback<String> iThingDataCallback) {
    }

    @Override
    public void revokeCommissioningCommand(IThingDataCallback<Void> iThingDataCallback) {
    }

    /**
     * No passcode is produced, and the callback is not invoked.
     */
    @Override
    public void getMultipleFabricPasscode(IThingDataCallback<IThingMatterMultipleFabricDevice.MultipleFabricPasscode> iThingDataCallback) {
    }

    /**
     * No command is sent; neither this overload nor the boolean one below answers its callback.
     */
    @Override
    public void sendEnhancedCommissioningCommand(IThingMatterMultipleFabricDevice.MultipleFabricPasscode multipleFabricPasscode, IThingDataCallback<IThingMatterMultipleFabricDevice.SetupCodePayload> iThingDataCallback) {
    }

    @Override
    public void setOfflineReminderStatus(String str, boolean enabled, IResultCallback iResultCallback) {
    }

    @Override
    public void registerUpgradeStatusListener(IThingDeviceUpgradeStatusCallback iThingDeviceUpgradeStatusCallback) {
    }

    @Override
    public void recordPublishDpEvent(DPEventSrcEnum dPEventSrcEnum, String str) {
    }

    /**
     * The icon file is not read or uploaded.
     */
    @Override
    public void updateIcon(File file, IResultCallback iResultCallback) {
    }

    @Override
    public void registerWarnMessageListener(IWarningMsgListener iWarningMsgListener) {
    }

    /**
     * Returns an empty string, not null, whatever passcode is given, null included.
     */
    @Override
    public String generateQrCodeStr(IThingMatterMultipleFabricDevice.MultipleFabricPasscode multipleFabricPasscode) {
        return "";
    }

    @Override
    public void saveDeviceProperty(String str, String str2, IResultCallback iResultCallback) {
    }

    @Override
    public boolean isSubscribe() {
        return false;
    }

    @Override
    public void requestWifiSignal(WifiSignalListener wifiSignalListener) {
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    @Override
    public void onDestroy() {
    }

    @Override
    public void publishThingMessageWithType(ThingSmartThingMessageType thingSmartThingMessageType, Object obj, IResultCallback iResultCallback) {
    }

    @Override
    public void queryAttributeBasicInfo(IThingDataCallback<ThingMatterAttributeBasicInfo> iThingDataCallback) {
    }

    @Override
    public void queryData(String str, IResultCallback iResultCallback) {
    }

    /**
     * The force-refresh variant behaves like getMultipleFabricPasscode: no passcode and no
     * callback.
     */
    @Override
    public void getMultipleFabricPasscodeForceRefresh(IThingDataCallback<IThingMatterMultipleFabricDevice.MultipleFabricPasscode> iThingDataCallback) {
    }

    @Override
    public void getInitiativeQueryDpsInfoWithDpsArray(List<Integer> list, IResultCallback iResultCallback) {
    }

    @Override
    public void sendEnhancedCommissioningCommand(boolean enable, IThingMultipleFabricCallback iThingMultipleFabricCallback) {
    }

    /**
     * getDpList and queryData fetch nothing and leave their callbacks uncalled.
     */
    @Override
    public void getDpList(List<String> list, IResultCallback iResultCallback) {
    }

    @Override
    public void infraredPublishDps(String str, String str2, String str3, IResultCallback iResultCallback) {
    }

    /**
     * Neither offline-reminder query answers its callback, and setOfflineReminderStatus stores
     * nothing.
     */
    @Override
    public void getOfflineReminderStatus(String str, IThingResultCallback<Boolean> iThingResultCallback) {
    }

    @Override
    public void getOfflineReminderSupportStatus(String str, IThingResultCallback<IsSupportOffLineBean> iThingResultCallback) {
    }

    /**
     * Always false regardless of any registered listener or earlier call.
     */
    @Override
    public boolean isMatterOnline() {
        return false;
    }

    /**
     * Like the other listeners, this one is discarded; unregistering afterward has no effect.
     */
    @Override
    public void registerThingLinkMessageListener(IThingLinkDeviceListener iThingLinkDeviceListener) {
    }

    @Override
    public void unRegisterThingLinkMessageListener() {
    }
}
