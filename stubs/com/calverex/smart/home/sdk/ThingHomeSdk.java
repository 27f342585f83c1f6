// Stand-in for com.calverex.smart.home.sdk.ThingHomeSdk, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
// A device and cloud SDK: a plain stand-in (see the class comment) that keeps its cloud in memory.
package com.calverex.smart.home.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.calverex.smart.android.device.bean.UpgradeInfoBean;
import com.calverex.smart.android.device.enums.TimerDeviceTypeEnum;
import com.calverex.smart.android.user.api.ILogoutCallback;
import com.calverex.smart.android.user.api.IUidLoginCallback;
import com.calverex.smart.home.sdk.bean.HomeBean;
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

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The SDK's entry point, over a cloud kept in memory. The uid login signs that user in; the user has one home
 * ({@link #HOME_ID}). The home holds the devices listed in the data folder that the system property
 * {@link #DEVICES_PROPERTY} names (one JSON file a device: its {@code devId}, {@code name}, {@code productId}, and
 * optionally its {@code schema}, a list of data points {@code id}, {@code code}, {@code mode}, {@code property}, and
 * its last reported {@code dps}), and the devices paired through the activator; each is online. A device whose file
 * says {@code "paired": false} waits to be paired instead: a BLE scan finds it, an activation pairs it. A device keeps the
 * data points published to it and reports them to its registered listeners ({@code onDpUpdate}, on the main thread),
 * then acts on them by the {@code rules} of its file (see {@link #actOn}); its OTA service offers and upgrades the
 * {@code firmware} of its file (see {@link OtaService}). What no data is held for (timers) answers empty, as the
 * firmware of a device without one. Calls that need a signed-in user, a known home, device
 * or activator token answer through their callback's error with code {@link #NO_CLOUD_CODE}.
 */
public class ThingHomeSdk {
    public static final String NO_CLOUD_CODE = "-1";
    public static final String NO_CLOUD_MESSAGE = "the cloud IoT SDK is not in this build";
    /** The system property naming the folder of the home's device files. */
    public static final String DEVICES_PROPERTY = "calverex.sdk.devices";
    /** The one home of the signed-in user. */
    public static final long HOME_ID = 1L;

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
    public static Home newHomeInstance(long homeId) { return new Home(homeId); }
    public static IThingDevice newDeviceInstance(String devId) { return new Device(devId); }
    public static IThingOTAService newOTAServiceInstance(String devId) { return new OtaService(devId); }
    /** Push registration needs the cloud: it answers the callback's error. */
    public static com.calverex.smart.sdk.api.IThingPush getPushInstance() {
        return (token, channel, callback) -> callback.onError(NO_CLOUD_CODE, NO_CLOUD_MESSAGE);
    }
    /** The BLE manager: no BLE link is made here, so each send fails with {@link #NO_BLE_CODE}. */
    public static com.calverex.smart.android.ble.IThingBleManager getBleManager() {
        return (code, devId, data, listener) -> listener.onFailure(NO_BLE_CODE, "no BLE link in this build");
    }
    public static final int NO_BLE_CODE = -1;
    /**
     * The BLE operator: a scan finds the devices of the data folder that wait to be paired, each reported once (on the
     * main thread, with its product id and its id as uuid); stopping it has nothing to stop.
     */
    public static com.calverex.smart.android.ble.IThingBleOperator getBleOperator() {
        return BLE_OPERATOR;
    }
    private static com.calverex.smart.android.ble.IThingBleOperator BLE_OPERATOR = new com.calverex.smart.android.ble.IThingBleOperator() {
        @Override public void startLeScan(int timeoutMillis, com.calverex.smart.android.ble.api.ScanType scanType, com.calverex.smart.android.ble.api.BleScanResponse response) {
            List<DeviceBean> waiting;
            synchronized (ThingHomeSdk.class) { homeDevices(); waiting = new ArrayList<>(unpaired.values()); }
            for (DeviceBean device : waiting) {
                com.calverex.smart.android.ble.api.ScanDeviceBean found = new com.calverex.smart.android.ble.api.ScanDeviceBean();
                found.setProductId(device.getProductId());
                found.setUuid(device.getDevId());
                onMain(() -> response.onResult(found));
            }
        }
        @Override public void stopLeScan() { }
    };

    private static final User USER = new User();
    private static final HomeManager HOME_MANAGER = new HomeManager();
    private static final DataManager DATA = new DataManager();
    private static final ActivatorManager ACTIVATOR = new ActivatorManager();
    private static final TimerManager TIMER = new TimerManager();

    /** The home's devices by id, read from the data folder on first use, then those the activator pairs. */
    private static Map<String, DeviceBean> devices;
    /** The devices of the data folder that no home holds yet (their file says {@code "paired": false}), by id. */
    private static final Map<String, DeviceBean> unpaired = new LinkedHashMap<>();
    /** The listeners registered on each device. */
    private static final Map<String, List<IDevListener>> LISTENERS = new LinkedHashMap<>();
    /** The activator tokens given out. */
    private static final List<String> TOKENS = new ArrayList<>();
    /** The data file of each device read from the data folder (its {@code rules} and {@code firmware}). */
    private static final Map<String, JSONObject> DEVICE_FILES = new LinkedHashMap<>();

    static synchronized Map<String, DeviceBean> homeDevices() {
        if (devices == null) {
            devices = new LinkedHashMap<>();
            String folder = System.getProperty(DEVICES_PROPERTY);
            File[] files = folder == null ? null : new File(folder).listFiles((dir, name) -> name.endsWith(".json"));
            if (files != null) {
                Arrays.sort(files);
                for (File file : files) {
                    try {
                        JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                        DeviceBean bean = readDevice(json);
                        (json.optBoolean("paired", true) ? devices : unpaired).put(bean.getDevId(), bean);
                        DEVICE_FILES.put(bean.getDevId(), json);
                    } catch (Exception e) {
                        throw new IllegalStateException("unreadable device file " + file, e);
                    }
                }
            }
        }
        return devices;
    }

    private static DeviceBean readDevice(JSONObject json) throws org.json.JSONException {
        DeviceBean bean = newDevice(json.getString("devId"), json.optString("name", null), json.optString("productId", null));
        JSONArray schema = json.optJSONArray("schema");
        for (int i = 0; schema != null && i < schema.length(); i++) {
            JSONObject point = schema.getJSONObject(i);
            com.calverex.smart.android.device.bean.SchemaBean schemaBean = new com.calverex.smart.android.device.bean.SchemaBean();
            schemaBean.id = point.getString("id");
            schemaBean.code = point.getString("code");
            schemaBean.mode = point.optString("mode", null);
            schemaBean.property = point.optString("property", null);
            bean.getSchemaMap().put(schemaBean.id, schemaBean);
            bean.getProductBean().getSchemaInfo().getSchemaMap().put(schemaBean.id, schemaBean);
        }
        JSONObject dps = json.optJSONObject("dps");
        if (dps != null) putAll(bean.getDps(), dps);
        return bean;
    }

    private static DeviceBean newDevice(String devId, String name, String productId) {
        DeviceBean bean = new DeviceBean();
        bean.setDevId(devId);
        bean.setName(name);
        bean.setProductId(productId);
        bean.setIsOnline(true);
        bean.setProductBean(new com.calverex.smart.sdk.bean.ProductBean());
        return bean;
    }

    private static void putAll(Map<String, Object> dps, JSONObject json) {
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            dps.put(key, json.opt(key));
        }
    }

    private static synchronized List<IDevListener> listeners(String devId) {
        return LISTENERS.computeIfAbsent(devId, id -> new CopyOnWriteArrayList<>());
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static class User {
        private com.calverex.smart.android.user.bean.User user;

        public boolean isLogin() { return user != null; }
        public com.calverex.smart.android.user.bean.User getUser() { return user; }
        /** Signs the user of that uid in (registering it on first login); its home is {@link #HOME_ID}. */
        public void loginOrRegisterWithUid(String countryCode, String uid, String password, boolean createHome, IUidLoginCallback callback) {
            user = new com.calverex.smart.android.user.bean.User();
            user.setUid(uid);
            callback.onSuccess(user, HOME_ID);
        }
        public void logout(ILogoutCallback callback) {
            user = null;
            callback.onSuccess();
        }
    }

    public static class HomeManager {
        /** The signed-in user's one home. */
        public void queryHomeList(IThingGetHomeListCallback callback) {
            if (!USER.isLogin()) callback.onError(NO_CLOUD_CODE, "no user is logged in");
            else callback.onSuccess(new ArrayList<>(Collections.singletonList(homeBean())));
        }
    }

    private static HomeBean homeBean() {
        HomeBean home = new HomeBean();
        home.setHomeId(HOME_ID);
        home.setName("Home");
        home.setDeviceList(new ArrayList<>(homeDevices().values()));
        return home;
    }

    public static class Home {
        private final long homeId;
        Home(long homeId) { this.homeId = homeId; }
        /** The home with its devices. */
        public void getHomeDetail(IThingHomeResultCallback callback) {
            if (!USER.isLogin() || homeId != HOME_ID) callback.onError(NO_CLOUD_CODE, "no such home: " + homeId);
            else callback.onSuccess(homeBean());
        }
    }

    public static class DataManager {
        /** The home's device of that id, with the data points it holds; null for a device not in the home. */
        public DeviceBean getDeviceBean(String devId) { return homeDevices().get(devId); }
        public DeviceBean getSubDeviceBeanByNodeId(String devId, String nodeId) { return null; }
        public GroupBean getGroupBean(long groupId) { return null; }
    }

    public static class ActivatorManager {
        public IThingActivator newActivator(ActivatorBuilder builder) { return new Activator(builder); }
        /** A new token that pairs a device into the signed-in user's home. */
        public void getActivatorToken(long homeId, IThingActivatorGetToken callback) {
            if (!USER.isLogin() || homeId != HOME_ID) {
                callback.onFailure(NO_CLOUD_CODE, "no such home: " + homeId);
                return;
            }
            String token;
            synchronized (TOKENS) {
                token = "token-" + (TOKENS.size() + 1);
                TOKENS.add(token);
            }
            callback.onSuccess(token);
        }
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
        /** No timer is held: there is nothing to change, and the update succeeds. */
        public void updateCategoryTimerStatus(String id, String devId, TimerDeviceTypeEnum type, TimerUpdateEnum update, IResultCallback callback) {
            callback.onSuccess();
        }
    }

    /**
     * With a token given out, pairs a device of the data folder that waits to be paired (the first): it joins the home,
     * online, with its name, product and data points, and is reported; with none waiting, the listener hears the error.
     */
    private static class Activator implements IThingActivator {
        private final ActivatorBuilder builder;
        Activator(ActivatorBuilder builder) { this.builder = builder; }
        @Override public void start() {
            if (builder.getListener() == null) return;
            String token = builder.getToken();
            boolean given;
            synchronized (TOKENS) { given = TOKENS.contains(token); }
            if (!given) {
                builder.getListener().onError(NO_CLOUD_CODE, "unknown activator token: " + token);
                return;
            }
            DeviceBean bean;
            synchronized (ThingHomeSdk.class) {
                homeDevices();
                bean = unpaired.isEmpty() ? null : unpaired.remove(unpaired.keySet().iterator().next());
                if (bean != null) devices.put(bean.getDevId(), bean);
            }
            if (bean == null) builder.getListener().onError(NO_CLOUD_CODE, "no device waits to be paired");
            else builder.getListener().onActiveSuccess(bean);
        }
        @Override public void stop() { }
        @Override public void onDestroy() { }
    }

    private static class Device implements IThingDevice {
        private final String devId;
        private IDevListener listener;
        Device(String devId) { this.devId = devId; }
        @Override public void registerDevListener(IDevListener listener) {
            unRegisterDevListener();
            this.listener = listener;
            listeners(devId).add(listener);
        }
        @Override public void unRegisterDevListener() {
            if (listener != null) listeners(devId).remove(listener);
            listener = null;
        }
        @Override public void onDestroy() { unRegisterDevListener(); }
        /** The device leaves the home; its listeners hear it. */
        @Override public void removeDevice(IResultCallback callback) {
            if (homeDevices().remove(devId) == null) {
                callback.onError(NO_CLOUD_CODE, "no such device: " + devId);
                return;
            }
            System.out.println("calverex sdk: " + devId + " removed from the home");
            callback.onSuccess();
            for (IDevListener each : listeners(devId)) onMain(() -> each.onRemoved(devId));
        }
        /** The device keeps the data points and reports them back to its listeners. */
        @Override public void publishDps(String dps, IResultCallback callback) {
            DeviceBean bean = homeDevices().get(devId);
            JSONObject json;
            try {
                json = new JSONObject(dps);
            } catch (org.json.JSONException e) {
                callback.onError(NO_CLOUD_CODE, "not a data point object: " + dps);
                return;
            }
            if (bean == null) {
                callback.onError(NO_CLOUD_CODE, "no such device: " + devId);
                return;
            }
            System.out.println("calverex sdk: " + devId + " receives " + dps);
            synchronized (bean) { putAll(bean.getDps(), json); }
            callback.onSuccess();
            for (IDevListener each : listeners(devId)) onMain(() -> each.onDpUpdate(devId, dps));
            actOn(devId, json);
        }
    }

    /** The time between two reports of a rule. */
    static final long RULE_STEP_MILLIS = 3000;
    /** The rules each device last acted on, by device, so that a newer one ends the reports an older one still has to make. */
    private static final Map<String, Object> RUNS = new LinkedHashMap<>();

    /**
     * The device acts on the data points it received by the rules of its data file ({@code rules}): each rule whose
     * {@code on} data points were all received with those values reports its {@code then} data points in turn, the
     * first at once, each next one {@link #RULE_STEP_MILLIS} later, until the device acts on a newer rule.
     */
    private static void actOn(String devId, JSONObject received) {
        JSONObject file = DEVICE_FILES.get(devId);
        JSONArray rules = file == null ? null : file.optJSONArray("rules");
        for (int i = 0; rules != null && i < rules.length(); i++) {
            JSONObject on = rules.optJSONObject(i).optJSONObject("on");
            boolean matches = on != null && on.length() > 0;
            for (Iterator<String> keys = on == null ? null : on.keys(); matches && keys.hasNext(); ) {
                String key = keys.next();
                matches = on.opt(key).equals(received.opt(key));
            }
            JSONArray then = rules.optJSONObject(i).optJSONArray("then");
            if (!matches || then == null) continue;
            Object run = new Object();
            synchronized (RUNS) { RUNS.put(devId, run); }
            for (int step = 0; step < then.length(); step++) {
                JSONObject dps = then.optJSONObject(step);
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    synchronized (RUNS) { if (RUNS.get(devId) != run) return; }
                    report(devId, dps);
                }, step * RULE_STEP_MILLIS);
            }
        }
    }

    /** The device reports these data points: it keeps them and its listeners hear them. */
    private static void report(String devId, JSONObject dps) {
        DeviceBean bean = homeDevices().get(devId);
        if (bean == null) return;
        System.out.println("calverex sdk: " + devId + " reports " + dps);
        synchronized (bean) { putAll(bean.getDps(), dps); }
        for (IDevListener each : listeners(devId)) each.onDpUpdate(devId, dps.toString());
    }

    /** The firmware of each device whose data file has one, as the device has it now. */
    private static final Map<String, UpgradeInfoBean> FIRMWARES = new LinkedHashMap<>();

    /**
     * The device's firmware ({@code firmware} of its data file: its module {@code type}, {@code currentVersion}, the
     * offered {@code version} and its {@code desc}, the {@code upgradeType}, 0 unless given); null for a device without one.
     */
    private static UpgradeInfoBean firmware(String devId) {
        synchronized (FIRMWARES) {
            JSONObject file = homeDevices().containsKey(devId) ? DEVICE_FILES.get(devId) : null;
            JSONObject json = file == null ? null : file.optJSONObject("firmware");
            if (json != null && !FIRMWARES.containsKey(devId)) {
                UpgradeInfoBean firmware = new UpgradeInfoBean();
                firmware.setType(json.optInt("type"));
                firmware.setCurrentVersion(json.optString("currentVersion", null));
                firmware.setVersion(json.optString("version", null));
                firmware.setDesc(json.optString("desc", null));
                firmware.setUpgradeType(json.optInt("upgradeType"));
                // offered while its version is not the one the device runs
                firmware.setUpgradeStatus(firmware.getVersion() == null || firmware.getVersion().equals(firmware.getCurrentVersion()) ? 0 : 1);
                FIRMWARES.put(devId, firmware);
            }
            return FIRMWARES.get(devId);
        }
    }

    /**
     * The device's firmware and its upgrade: the upgrade list holds the device's firmware (none without one), offered
     * (upgrade status 1) until it is upgraded; a started upgrade of the offered version runs (status 2) and reports to
     * the registered listener, on the main thread, its progress (UPGRADING, 0 then 50 and 100 %, {@link #RULE_STEP_MILLIS}
     * apart), then SUCCESS, when the device runs the new version and offers nothing more (status 0).
     */
    private static class OtaService implements IThingOTAService {
        private final String devId;
        private IDevOTAListener listener;
        OtaService(String devId) { this.devId = devId; }
        @Override public void getFirmwareUpgradeInfo(IGetOtaInfoCallback callback) {
            UpgradeInfoBean firmware = firmware(devId);
            List<UpgradeInfoBean> list = new ArrayList<>();
            if (firmware != null) synchronized (FIRMWARES) { list.add(copy(firmware)); }
            callback.onSuccess(list);
        }
        @Override public void registerDevOTAListener(IDevOTAListener listener) { this.listener = listener; }
        @Override public void startFirmwareUpgrade(List<UpgradeInfoBean> upgradeInfoBeans) {
            UpgradeInfoBean firmware = firmware(devId);
            synchronized (FIRMWARES) {
                if (firmware == null || firmware.getUpgradeStatus() != 1 || upgradeInfoBeans.stream().noneMatch(bean ->
                        bean.getType() == firmware.getType() && firmware.getVersion().equals(bean.getVersion()))) return;
                firmware.setUpgradeStatus(2);
            }
            System.out.println("calverex sdk: " + devId + " upgrades its firmware to " + firmware.getVersion());
            int[] progress = {0, 50, 100};
            for (int step = 0; step <= progress.length; step++) {
                int at = step;
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    com.calverex.smart.device.bean.ThingDevUpgradeStatusBean status = new com.calverex.smart.device.bean.ThingDevUpgradeStatusBean();
                    if (at < progress.length) {
                        status.setStatus(com.calverex.smart.android.device.enums.FirmwareUpgradeEnum.UPGRADING);
                        status.setProgress(progress[at]);
                    } else {
                        synchronized (FIRMWARES) {
                            firmware.setCurrentVersion(firmware.getVersion());
                            firmware.setUpgradeStatus(0);
                        }
                        status.setStatus(com.calverex.smart.android.device.enums.FirmwareUpgradeEnum.SUCCESS);
                        status.setProgress(100);
                    }
                    System.out.println("calverex sdk: " + devId + " firmware upgrade " + status.getStatus() + " " + status.getProgress() + "%");
                    if (listener != null) listener.firmwareUpgradeStatus(status);
                }, step * RULE_STEP_MILLIS);
            }
        }
        @Override public void onDestroy() { listener = null; }
    }

    private static UpgradeInfoBean copy(UpgradeInfoBean firmware) {
        UpgradeInfoBean copy = new UpgradeInfoBean();
        copy.setType(firmware.getType());
        copy.setCurrentVersion(firmware.getCurrentVersion());
        copy.setVersion(firmware.getVersion());
        copy.setDesc(firmware.getDesc());
        copy.setUpgradeType(firmware.getUpgradeType());
        copy.setUpgradeStatus(firmware.getUpgradeStatus());
        return copy;
    }
}
