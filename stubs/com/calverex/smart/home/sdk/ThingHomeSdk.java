// Stand-in for com.calverex.smart.home.sdk.ThingHomeSdk, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
// A device and cloud SDK: a plain stand-in (see the class comment).
package com.calverex.smart.home.sdk;

import android.app.Application;
import android.content.Context;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum;
import com.calverex.smart.android.user.api.ILogoutCallback;
import com.calverex.smart.android.user.api.IUidLoginCallback;
import com.calverex.smart.home.sdk.builder.ActivatorBuilder;
import com.calverex.smart.home.sdk.callback.IThingGetHomeListCallback;
import com.calverex.smart.home.sdk.callback.IThingHomeResultCallback;
import com.calverex.smart.home.sdk.constant.TimerUpdateEnum;
import com.calverex.smart.sdk.api.IDevListener;
import com.calverex.smart.sdk.api.IDevOTAListener;
import com.calverex.smart.sdk.api.IGetOtaInfoCallback;
import com.calverex.smart.sdk.api.INeedLoginListener;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingActivator;
import com.calverex.smart.sdk.api.IThingActivatorGetToken;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingOTAService;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.GroupBean;

import java.util.List;

/**
 * The SDK's entry point. Nothing here reaches a cloud: no user is logged in, no device is known,
 * and every call that would need the cloud answers through its callback's error with code
 * {@link #NO_CLOUD_CODE}.
 */
public class ThingHomeSdk {
    public static final String NO_CLOUD_CODE = "-1";
    public static final String NO_CLOUD_MESSAGE = "the cloud IoT SDK is not in this build";

    private static Application application;
    private static boolean debugMode;
    private static INeedLoginListener needLoginListener;

    public static void init(Application app, String appKey, String appSecret) { application = app; }
    public static Application getApplication() { return application; }
    public static void setDebugMode(boolean debug) { debugMode = debug; }
    public static void setOnNeedLoginListener(INeedLoginListener listener) { needLoginListener = listener; }

    public static com.calverex.smart.android.mqtt.IThingMqttChannel getMqttChannelInstance() { return null; }

    public static User getUserInstance() { return USER; }
    public static HomeManager getHomeManagerInstance() { return HOME_MANAGER; }
    public static DataManager getDataInstance() { return DATA; }
    public static ActivatorManager getActivatorInstance() { return ACTIVATOR; }
    public static ActivatorManager getActivator() { return ACTIVATOR; }
    public static TimerManager getTimerInstance() { return TIMER; }
    public static Home newHomeInstance(long homeId) { return new Home(); }
    public static IThingDevice newDeviceInstance(String devId) { return new Device(); }
    public static IThingOTAService newOTAServiceInstance(String devId) { return new OtaService(); }
    /** Push registration needs the cloud: it answers the callback's error. */
    public static com.calverex.smart.sdk.api.IThingPush getPushInstance() {
        return (token, channel, callback) -> callback.onError(NO_CLOUD_CODE, NO_CLOUD_MESSAGE);
    }
    /** The BLE manager: no BLE link is made here, so each send fails with {@link #NO_BLE_CODE}. */
    public static com.calverex.smart.android.ble.IThingBleManager getBleManager() {
        return (code, devId, data, listener) -> listener.onFailure(NO_BLE_CODE, "no BLE link in this build");
    }
    public static final int NO_BLE_CODE = -1;
    /** The BLE operator: this host has no BLE radio, so a scan finds no device and stopping it has nothing to stop. */
    public static com.calverex.smart.android.ble.IThingBleOperator getBleOperator() {
        return BLE_OPERATOR;
    }
    private static com.calverex.smart.android.ble.IThingBleOperator BLE_OPERATOR = new com.calverex.smart.android.ble.IThingBleOperator() {
        @Override public void startLeScan(int timeoutMillis, com.calverex.smart.android.ble.api.ScanType scanType, com.calverex.smart.android.ble.api.BleScanResponse response) { }
        @Override public void stopLeScan() { }
    };

    private static final User USER = new User();
    private static final HomeManager HOME_MANAGER = new HomeManager();
    private static final DataManager DATA = new DataManager();
    private static final ActivatorManager ACTIVATOR = new ActivatorManager();
    private static final TimerManager TIMER = new TimerManager();

    public static class User {
        public boolean isLogin() { return false; }
        public com.calverex.smart.android.user.bean.User getUser() { return null; }
        public void loginOrRegisterWithUid(String countryCode, String uid, String password, boolean createHome, IUidLoginCallback callback) {
            callback.onError(NO_CLOUD_CODE, NO_CLOUD_MESSAGE);
        }
        public void logout(ILogoutCallback callback) { callback.onSuccess(); }
    }

    public static class HomeManager {
        public void queryHomeList(IThingGetHomeListCallback callback) { callback.onError(NO_CLOUD_CODE, NO_CLOUD_MESSAGE); }
    }

    public static class Home {
        public void getHomeDetail(IThingHomeResultCallback callback) { callback.onError(NO_CLOUD_CODE, NO_CLOUD_MESSAGE); }
    }

    public static class DataManager {
        public DeviceBean getDeviceBean(String devId) { return null; }
        public DeviceBean getSubDeviceBeanByNodeId(String devId, String nodeId) { return null; }
        public GroupBean getGroupBean(long groupId) { return null; }
    }

    public static class ActivatorManager {
        public IThingActivator newActivator(ActivatorBuilder builder) { return new Activator(builder); }
        public void getActivatorToken(long homeId, IThingActivatorGetToken callback) { callback.onFailure(NO_CLOUD_CODE, NO_CLOUD_MESSAGE); }
        public MultiModeActivator newMultiModeActivator() { return new MultiModeActivator(); }
    }

    /** The BLE multi-mode activator: with no BLE link, a device's Wi-Fi list query answers the callback's error. */
    public static class MultiModeActivator {
        public void queryDeviceConfigState(com.calverex.smart.sdk.bean.MultiModeQueryBuilder builder,
                com.calverex.smart.home.sdk.callback.IThingResultCallback<List<com.calverex.smart.android.ble.api.WiFiInfo>> callback) {
            callback.onError(String.valueOf(NO_BLE_CODE), "no BLE link in this build");
        }
    }

    public static class TimerManager {
        public void updateCategoryTimerStatus(String id, String devId, TimerDeviceTypeEnum type, TimerUpdateEnum update, IResultCallback callback) {
            callback.onError(NO_CLOUD_CODE, NO_CLOUD_MESSAGE);
        }
    }

    private static class Activator implements IThingActivator {
        private final ActivatorBuilder builder;
        Activator(ActivatorBuilder builder) { this.builder = builder; }
        @Override public void start() {
            if (builder.getListener() != null) builder.getListener().onError(NO_CLOUD_CODE, NO_CLOUD_MESSAGE);
        }
        @Override public void stop() { }
        @Override public void onDestroy() { }
    }

    private static class Device implements IThingDevice {
        @Override public void registerDevListener(IDevListener listener) { }
        @Override public void unRegisterDevListener() { }
        @Override public void onDestroy() { }
        @Override public void removeDevice(IResultCallback callback) { callback.onError(NO_CLOUD_CODE, NO_CLOUD_MESSAGE); }
        @Override public void publishDps(String dps, IResultCallback callback) { callback.onError(NO_CLOUD_CODE, NO_CLOUD_MESSAGE); }
    }

    private static class OtaService implements IThingOTAService {
        @Override public void getFirmwareUpgradeInfo(IGetOtaInfoCallback callback) { callback.onFailure(NO_CLOUD_CODE, NO_CLOUD_MESSAGE); }
        @Override public void registerDevOTAListener(IDevOTAListener listener) { }
        @Override public void startFirmwareUpgrade(List<UpgradeInfoBean> upgradeInfoBeans) { }
        @Override public void onDestroy() { }
    }
}
