// Stand-in for com.calverex.sdk.core.PluginManager, a class of the cloud IoT SDK (not published): hands out the SDK's plugins
// by their interface. The device, group and camera plugins read the SDK's data (ThingHomeSdk: no device or group is known, no
// cloud; the device plugin's device list cache reads the same data and its MQTT channel sends nothing; the camera plugin hands
// out only its home proxy, which reads the same data);
// the other services are the component classes annotated @ThingComponentsService that the build holds (the data-point
// parser, DeviceDpParserPlugin), each created once; any other asks get null.
package com.calverex.sdk.core;

import com.calverex.smart.android.camera.sdk.api.IThingIPCHomeProxy;
import com.calverex.smart.android.camera.sdk.api.IThingIPCPlugin;
import com.calverex.smart.android.mqtt.IThingMqttChannel;
import com.calverex.smart.components.annotation.ThingComponentsService;
import com.calverex.smart.home.sdk.ThingHomeSdk;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingGroupPlugin;
import com.calverex.smart.interior.device.IThingDevListCacheManager;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.device.bean.GroupRespBean;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginManager {
    private static final String[] COMPONENTS = { "com.calverex.smart.dp.parser.DeviceDpParserPlugin" };
    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    static {
        IThingDeviceListManager devices = new IThingDeviceListManager() {
            @Override public DeviceBean getDev(String devId) { return ThingHomeSdk.getDataInstance().getDeviceBean(devId); }
        };
        // its device list cache reads the same data (no device known); its MQTT channel keeps no listener and fails each send (no cloud)
        IThingDevListCacheManager devList = new IThingDevListCacheManager() {
            @Override public List<DeviceBean> getDevList() { return new ArrayList<>(); }
            @Override public DeviceBean getDev(String devId) { return ThingHomeSdk.getDataInstance().getDeviceBean(devId); }
            @Override public DeviceRespBean getDevRespBean(String devId) { return null; }
            @Override public List<DeviceRespBean> getDevRespBeanList() { return new ArrayList<>(); }
        };
        IThingMqttChannel mqtt = new IThingMqttChannel() { };
        SERVICES.put(IThingDevicePlugin.class, new IThingDevicePlugin() {
            @Override public IThingDeviceListManager getThingSmartDeviceInstance() { return devices; }
            @Override public IThingDevListCacheManager getDevListCacheManager() { return devList; }
            @Override public IThingMqttChannel getMqttChannelInstance() { return mqtt; }
        });
        GroupRespBean groups = new GroupRespBean();
        SERVICES.put(IThingGroupPlugin.class, new IThingGroupPlugin() {
            @Override public GroupRespBean getGroupCacheInstance() { return groups; }
        });
        IThingIPCHomeProxy homeProxy = new IThingIPCHomeProxy() { };
        SERVICES.put(IThingIPCPlugin.class, new IThingIPCPlugin() {
            @Override public IThingIPCHomeProxy getIPCHomeProxy() { return homeProxy; }
        });
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T service(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null) {
            for (String name : COMPONENTS) {
                try {
                    Class<?> component = Class.forName(name);
                    ThingComponentsService annotation = component.getAnnotation(ThingComponentsService.class);
                    if (annotation != null && annotation.value() == type) {
                        service = component.getDeclaredConstructor().newInstance();
                        SERVICES.put(type, service);
                    }
                } catch (ReflectiveOperationException ignored) {
                    // not in this build
                }
            }
        }
        return (T) service;
    }
}
