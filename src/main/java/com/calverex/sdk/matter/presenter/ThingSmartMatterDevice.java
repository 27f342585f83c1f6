/*
 * Wraps one Matter device id behind the SDK device interface and also receives that device's
 * data-point and status callbacks. The constructor reads the device bean once from the device
 * plugin's cache, and later calls use that same copy. Commands go out either through
 * `ThingMatterController` or through a chain of pipelines built from the device's communication
 * modes. Incoming reports from `onReport` and `onStatusReport` go to whichever listeners are
 * registered at the time.
 */
package com.calverex.sdk.matter.presenter;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.api.ThingMatterDpCallback;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.control.ThingMatterController;
import com.calverex.sdk.matter.presenter.pipeline.MatterCommandUtils;
import com.calverex.sdk.matterlib.MatterDeviceCacheManager;
import com.calverex.sdk.matterlib.MatterPipeline;
import com.calverex.sdk.matterlib.MatterPipeline2;
import com.calverex.sdk.matterlib.MqttCommandPipeline;
import com.calverex.sdk.matterlib.LanMatterCommandSender;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.api.IGetDataPointStatCallback;
import com.calverex.smart.android.device.api.IPropertyCallback;
import com.calverex.smart.android.device.enums.DataPointTypeEnum;
import com.calverex.smart.android.device.enums.ThingSmartThingMessageType;
import com.calverex.smart.home.sdk.api.IWarningMsgListener;
import com.calverex.smart.home.sdk.callback.IThingDeviceUpgradeStatusCallback;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.bean.CommunicationEnum;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IDeviceListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingLinkDeviceListener;
import com.calverex.smart.sdk.api.IThingMatterDevice;
import com.calverex.smart.sdk.api.WifiSignalListener;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.IsSupportOffLineBean;
import com.calverex.smart.sdk.enums.DPEventSrcEnum;
import com.calverex.smart.sdk.enums.ThingDevicePublishModeEnum;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Serves both directions: `IThingMatterDevice` is the outward control API, and
 * `ThingMatterDpCallback` is the path on which reports arrive and are passed on to the registered
 * listeners.
 */
public class ThingSmartMatterDevice implements IThingMatterDevice, ThingMatterDpCallback {

    private static final String TAG = "thing_matter _" + ThingSmartMatterDevice.class.getSimpleName();
    protected String              devId;
    protected IDevListener        mDevListener;
    protected IDeviceListener     mDeviceListener;

    /**
     * Fixed in the constructor and never refreshed. It is null when the plugin service is missing
     * or the device is not in the list cache, which makes `isMatterOnline` and `isThingMatter`
     * return false.
     */
    protected DeviceBean          mDeviceBean;

    /**
     * Builds a wrapper for one device only. `devId` is not checked here, but an empty id makes
     * `checkPipelineAvailable` return false.
     */
    public ThingSmartMatterDevice(String devId) {
        this.devId = devId;
        mDeviceBean = getDeviceBean(devId);
    }

    @Nullable
    private DeviceBean getDeviceBean(String devId) {
        // The plugin comes from the service registry, so a null result must be allowed for before
        // the device-list cache is read.
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin == null) return null;
        return plugin.getDevListCacheManager().getDev(devId);
    }

    @Override
    public void getDp(String s, IResultCallback iResultCallback) {

    }

    @Override
    public void publishDps(String dpData, IResultCallback callback) {
        // Passes the cached bean through unchanged, even if it is null, and lets the controller
        // encode and deliver `dpData`.
        ThingMatterController.INSTANCE.sendDps(mDeviceBean, dpData, callback);
    }

    @Override
    public void publishDps(String dps, ThingDevicePublishModeEnum mode, IResultCallback callback) {

    }

    @Override
    public void publishDps(String dps, String sessionId, IResultCallback callback) {

    }

    @Override
    public void publishCommands(Map<String, Object> switchCommands, IResultCallback callback) {

    }

    @Override
    public void setOfflineReminderStatus(String uuid, boolean open, IResultCallback callback) {

    }

    @Override
    public void getOfflineReminderStatus(String uuid, IThingResultCallback<Boolean> callback) {

    }

    @Override
    public void getOfflineReminderSupportStatus(String uuid, IThingResultCallback<IsSupportOffLineBean> callback) {

    }

    @Override
    public boolean checkPipelineAvailable() {

        // With no device id no channel can be looked up, so this reports unavailable at once.
        if (TextUtils.isEmpty(devId)){
            return false;
        }
        // Only for devices limited to a single fabric pipeline, a local Matter cache entry is
        // required. Multi-fabric devices skip this check and rely on the channel checks below.
        if (!ModuleBusiness.INSTANCE.isSupportMultipleFabricPipelines(devId) && MatterDeviceCacheManager.getInstance().getMatterDeviceBean(devId) == null) {
            L.e(TAG,"matterBean is empty");
            return false;
        }
        // The checks short-circuit in this order: Matter discovery, then MQTT availability, then
        // an active LAN sender. Any one of them is enough.
        return ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(devId) || MqttCommandPipeline.isDeviceAvailable(devId) || LanMatterCommandSender.isDeviceActive(devId);
    }

    @Override
    public void queryData(String s, IResultCallback iResultCallback) {

    }

    @Override
    public void requestWifiSignal(WifiSignalListener listener) {
       // Wi-Fi signal is not offered for these devices, so a non-null listener always gets the
       // "not support" error and a null listener is ignored.
       if(listener != null){
           listener.onError("error","not support");
       }
    }

    @Override
    public void registerUpgradeStatusListener(IThingDeviceUpgradeStatusCallback i) {

    }

    @Override
    public void registerDeviceListener(IDeviceListener deviceListener) {
        // There is one slot per listener type, so registering again replaces the previous listener
        // instead of adding a second one.
        mDeviceListener = deviceListener;
    }

    @Override
    public void registerDevListener(IDevListener iDevListener) {
        mDevListener = iDevListener;
    }

    @Override
    public void unRegisterDevListener() {
        // Clears both slots together, so a caller that used only `registerDeviceListener` also
        // loses that listener here.
        mDevListener = null;
        mDeviceListener = null;
    }

    @Override
    public void removeDevice(IResultCallback iResultCallback) {

    }

    @Override
    public void renameDevice(String s, IResultCallback iResultCallback) {

    }

    @Override
    public void resetFactory(IResultCallback iResultCallback) {

    }

    @Override
    public boolean isMqttConnect() {
        // Always false, whatever state the channels are in.
        return false;
    }

    @Override
    public boolean isMatterOnline() {
        // Without the cached bean the device counts as offline, even if discovery would succeed.
        if (mDeviceBean == null) return false;

        return ThingMatterDeviceConnectManager.INSTANCE.isDiscovered(devId);
    }



    @Override
    public boolean isThingMatter() {
        if (mDeviceBean == null) return false;
        return mDeviceBean.isThingMatter();
    }

    @Override
    public boolean isSubscribe() {
        return ThingMatterController.INSTANCE.isSubscribe(devId);
    }

    /**
     * The `devId` parameter is ignored, and listeners are always told this wrapper's own id.
     */
    @Override
    public void onReport(String devId, String dpsValue) {
        if (mDevListener != null) {
            // `mDevListener` gets the raw JSON text as received.
            mDevListener.onDpUpdate(this.devId, dpsValue);
        }

        if (mDeviceListener != null) {
            // `mDeviceListener` gets the same payload parsed by fastjson. The parsing only runs
            // when this listener is set.
            mDeviceListener.onDpUpdate(this.devId, JSON.parseObject(dpsValue));
        }
    }

    @Override
    public void onStatusReport(String devId, boolean online) {
        L.v(TAG, "onStatusReport:" + devId + " is " + (online ? "online" : "offline"));
        if (mDevListener != null) {
            mDevListener.onStatusChanged(this.devId,online);
        }
    }

    @Override
    public void onError(int code, String error) {
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void unRegisterThingLinkMessageListener() {

    }

    @Override
    public void registerWarnMessageListener(IWarningMsgListener listen) {

    }

    @Override
    public void getDataPointStat(DataPointTypeEnum type, long beginTime, int countLimit, String offset, IGetDataPointStatCallback callback) {

    }

    @Override
    public void registerThingLinkMessageListener(IThingLinkDeviceListener listener) {

    }

    @Override
    public void recordPublishDpEvent(DPEventSrcEnum src, String dpData) {

    }

    @Override
    public void getInitiativeQueryDpsInfoWithDpsArray(List<Integer> array, IResultCallback callback) {

    }

    @Override
    public void updateIcon(File path, IResultCallback resultCallback) {

    }

    @Override
    public void getDeviceProperty(IPropertyCallback<Map> callback) {

    }

    @Override
    public void saveDeviceProperty(String name, String json, IResultCallback callback) {

    }

    @Override
    public void publishThingMessageWithType(ThingSmartThingMessageType mode, Object msg, IResultCallback callback) {

    }

    @Override
    public void getDpList(List<String> dps, IResultCallback callback) {
        // Delegates to the controller with the cached bean, the same way `publishDps` does.
        ThingMatterController.INSTANCE.getDpList(mDeviceBean, dps, callback);
    }

    /**
     * Turns `modes` into a singly linked chain of pipelines in list order and hands the command to
     * the head. For example, modes [MQTT, LAN] give an `MqttCommandPipeline` head whose
     * `nextPipeline` is a `LanMatterCommandSender`. What happens after the head is decided by
     * `MatterPipeline2`.
     */
    public void publishCommand(String dpCommand, Map<String,Object> cmd, List<DeviceRespBean.CommunicationModuleT> modes, IThingDataCallback<String> callback) {
        MatterPipeline2 goHeadPipe = null;
        for (DeviceRespBean.CommunicationModuleT m : modes
        ) {
            CommunicationEnum commType = CommunicationEnum.getEnum(m.getType());
            // Unrecognised type codes are skipped, so they never take a place in the chain.
            if (commType == null) continue;
            // An enum value outside the three cases leaves this null. If there is no head yet, the
            // head stays null. Otherwise null is written to a tail whose `nextPipeline` is already
            // null, so the chain does not change.
            MatterPipeline2 currentPipeline = null;
            switch (commType) {
                case THING_MATTER:
                    currentPipeline = new MatterPipeline(devId);
                    break;
                case LAN:
                    currentPipeline = new LanMatterCommandSender(devId);
                    break;
                case MQTT:
                    currentPipeline = new MqttCommandPipeline(devId);
                    break;
            }
            if (goHeadPipe == null) {
                goHeadPipe = currentPipeline;
            } else {
                // append to the end of the pipeline chain
                MatterPipeline2 tailPipeline = goHeadPipe;
                // Walks to the current tail on each append. This keeps insertion order without a
                // separate tail variable.
                while (tailPipeline.nextPipeline != null) {
                    tailPipeline = tailPipeline.nextPipeline;
                }
                tailPipeline.nextPipeline = currentPipeline;
            }
        }

        // No mode produced a pipeline, so the caller gets a publish error right away and nothing
        // is sent.
        if (goHeadPipe == null) {
            if (callback != null) callback.onError("DevErrorCode.DEV_PUBLISH_ERROR", "send error");
            return;
        }

        goHeadPipe.publishCommand2(dpCommand, cmd, callback);
    }

    /**
     * Chooses which communication modes to try, then builds and runs the chain through
     * `publishCommand`.
     */
    public void publishCommandInPipeline(String dpsCommand, Map<String, Object> command, IThingDataCallback<String> callback) {
        List<DeviceRespBean.CommunicationModuleT> communicationModuleTList = new ArrayList<>();
        // A device without multi-fabric support always uses a single `THING_MATTER` pipeline.
        if (!ModuleBusiness.INSTANCE.isSupportMultipleFabricPipelines(devId)){
            DeviceRespBean.CommunicationModuleT m = new DeviceRespBean.CommunicationModuleT();
            m.setType(CommunicationEnum.THING_MATTER.getType());
            communicationModuleTList.add(m);
        }
        else {
            DeviceRespBean deviceBean = ModuleBusiness.INSTANCE.getDeviceRespBean(devId);
            if (deviceBean != null) {
                // Uses the device's own mode list, after `detectReplenishChannels` has processed
                // it, so the order of this list sets the order of the chain.
                communicationModuleTList = deviceBean.getCommunication().getCommunicationModes();
                MatterCommandUtils.INSTANCE.detectReplenishChannels(communicationModuleTList);
            } else {
                // If there is no device response bean, it falls back to the single-fabric case and
                // uses only a `THING_MATTER` pipeline.
                communicationModuleTList = new ArrayList<>();
                DeviceRespBean.CommunicationModuleT m = new DeviceRespBean.CommunicationModuleT();
                m.setType(CommunicationEnum.THING_MATTER.getType());
                communicationModuleTList.add(m);
            }
        }
        publishCommand(dpsCommand, command, communicationModuleTList, callback);
    }

    @Override
    public void infraredPublishDps(String s, String s1, String s2, IResultCallback iResultCallback) {

    }
}
