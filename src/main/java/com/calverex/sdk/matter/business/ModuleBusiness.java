/*
 * Gives the Matter code one point of access to the device and hardware plugins. The plugin lookups
 * fetch the plugin from PluginManager on every call and fall back to null, false or an error
 * callback when it is not registered. On top of these lookups it derives device roles from the
 * cached beans (gateway, Wi-Fi Matter device, sub-device, low-power product) and decides whether a
 * device, or the node it communicates through, supports multiple fabric pipelines. It keeps no
 * state of its own, so every answer reflects the plugin caches at the moment of the call.
 */
package com.calverex.sdk.matter.business;

import android.text.TextUtils;

import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.presenter.ThingMatterDeviceConnectManager;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.home.sdk.api.IDevModel;
import com.calverex.smart.home.sdk.bean.ProductRefBean;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.api.IThingHardwarePlugin;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.enums.ActiveEnum;
import com.calverex.smart.sdk.ThingBaseSdk;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDevice;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import com.calverex.smart.sdk.bean.DeviceBean;
import com.calverex.smart.sdk.bean.ProductBean;

import java.util.List;
import java.util.Map;

public enum ModuleBusiness {

    INSTANCE;

    /**
     * A gateway is a device for which isThingMatter() holds and protocolAttribute is positive;
     * zero or a negative value means it is not a gateway. The DeviceBean overload below applies
     * the same rule.
     */
    public boolean isThingGateway(DeviceRespBean deviceBean) {
        if (deviceBean.isThingMatter()) {
            if (deviceBean.getProtocolAttribute() > 0) {
                return true;
            }
        }
        return false;
    }

    public boolean isThingGateway(DeviceBean deviceBean) {
        if (deviceBean.isThingMatter()) {
            if (deviceBean.getProtocolAttribute() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The outer key is the bridge id, as getSubBridgedMatterDevices uses it; the result is null
     * when the device plugin is missing.
     */
    public Map<String, Map<String, DeviceRespBean>> getBridgedMatterDevices() {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            return devicePlugin.getDevListCacheManager().getBridgedMatterDevices();
        }
        return null;
    }

    /**
     * Returns the hardware-layer bean for a device id; isLocalOnline reads its active state and
     * DatasetManagerInstance.removeDatasetInfo reads its proAbility.
     */
    public HgwBean getCacheHgwBeanByDevId(String devId) {
        IThingHardwarePlugin plugin = PluginManager.service(IThingHardwarePlugin.class);
        if (plugin != null) {
            return plugin.getHardwareInstance().getDevId(devId);
        }
        return null;
    }

    public IDevModel getDevModel(String devId){
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            return devicePlugin.getDevModel(ThingBaseSdk.getApplication(),devId);
        }
        return null;
    }

    public DeviceBean getDeviceBean(String devId) {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            return devicePlugin.getDevListCacheManager().getDev(devId);
        }
        return null;
    }

    public List<DeviceBean> getDeviceBeanList() {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            return devicePlugin.getDevListCacheManager().getDevList();
        }
        return null;
    }

    public DeviceRespBean getDeviceRespBean(String devId) {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            return devicePlugin.getDevListCacheManager().getDevRespBean(devId);
        }
        return null;
    }

    public DeviceRespBean getDeviceRespBeanByUuid(String uuid) {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            return devicePlugin.getDevListCacheManager().getDevByUuid(uuid);
        }
        return null;
    }

    public List<DeviceRespBean> getDeviceRespBeanList() {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            return devicePlugin.getDevListCacheManager().getDevRespBeanList();
        }
        return null;
    }

    /**
     * Joins the bytes as unpadded lowercase hex separated by colons: {0x0A, 0xFF} gives "a:ff",
     * and 0x05 prints as "5", not "05". The array must hold at least one byte, because
     * substring(1) on an empty builder throws StringIndexOutOfBoundsException.
     */
    public String getNacString(byte[] nac) {
        StringBuilder nacStr = new StringBuilder();
        for (int i = 0; i < nac.length; i++) {
            // The & 0xff turns a negative byte such as -1 into 255 before formatting, so it prints
            // as "ff" and not as a sign-extended int.
            nacStr.append(":").append(Integer.toHexString(nac[i] & 0xff));
        }
        return nacStr.substring(1);
    }

    public ProductBean getProductBean(String productId) {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            return devicePlugin.getThingDeviceDataInstance().getProductBean(productId);
        }
        return null;
    }

    public ProductRefBean getProductRefBean(String productId) {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            return devicePlugin.getThingSmartDeviceInstance().getProductRefBean(productId);
        }
        return null;
    }

    public Map<String, SchemaBean> getSchema(String productId) {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            return devicePlugin.getThingSmartDeviceInstance().getSchema(productId);
        }
        return null;
    }

    public Map<String, DeviceRespBean> getSubBridgedMatterDevices(String bridgeId) {
        Map<String, Map<String, DeviceRespBean>> matterBridgedDevices = getBridgedMatterDevices();
        if (matterBridgedDevices != null) {
            return matterBridgedDevices.get(bridgeId);
        }
        return null;
    }

    public List<DeviceRespBean> getSubDeviceRespBeanList(String gwId) {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            return devicePlugin.getDevListCacheManager().getSubDevRespList(gwId);
        }
        return null;
    }

    public IThingDeviceListManager getThingDeviceInstance(){
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            return devicePlugin.getThingSmartDeviceInstance();
        }
        return null;
    }

    /**
     * A device counts as locally online when its hardware bean exists and its active state is
     * ACTIVED, LOCAL_ACTIVED or LOCAL_UNACTIVE; any other state, or no bean, gives false.
     */
    public boolean isLocalOnline(String nodeId) {
        IThingHardwarePlugin plugin = PluginManager.service(IThingHardwarePlugin.class);
        HgwBean mHgwBean = null;
        if (plugin != null) {
            mHgwBean = plugin.getHardwareInstance().getDevId(nodeId);
        }
        return mHgwBean != null
                && (ActiveEnum.ACTIVED.getType() == mHgwBean.getActive() ||
                ActiveEnum.LOCAL_ACTIVED.getType() == mHgwBean.getActive() ||
                ActiveEnum.LOCAL_UNACTIVE.getType() == mHgwBean.getActive());
    }

    public boolean isLowPower(String productId) {
        ProductRefBean productRefBean = getProductRefBean(productId);
        if (productRefBean != null && productRefBean.getConfigMetas() != null) {
            // String.valueOf turns a missing key into "null", so only a value that prints as "1"
            // counts: an Integer 1 or the string "1" gives true, while a Boolean true gives false.
            String isLowPower = String.valueOf(productRefBean.getConfigMetas().get("low_power_sub_device"));
            return TextUtils.equals(isLowPower, "1");
        }
        return false;
    }

    public boolean isMatterOnline(String gwId) {
        return ThingMatterDeviceConnectManager.INSTANCE.isOnline(gwId);
    }

    public boolean isServiceConnect() {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin != null) {
            return plugin.getServerInstance().isServerConnect();
        }
        return false;
    }

    /**
     * A device is a sub-device when its communication node id differs from its own id. A missing
     * communication block compares null with the id and so counts as a sub-device, while a device
     * absent from the cache is not one.
     */
    public boolean isSubDevice(String devId) {
        DeviceRespBean deviceBean = ModuleBusiness.INSTANCE.getDeviceRespBean(devId);
        if (deviceBean == null) {
            return false;
        }
        return !TextUtils.equals(deviceBean.getCommunication() != null
                ? deviceBean.getCommunication().getCommunicationNode()
                : null, deviceBean.getDevId());
    }

    /**
     * A sub-device is judged by the node it communicates through. A gateway passes only when bit 9
     * of protocolAttribute is set: 0x201 (513) gives true and 0x001 gives false. Any other cached
     * device passes, and a device absent from the cache fails.
     */
    public boolean isSupportMultipleFabricPipelines(String devId) {
        if (isSubDevice(devId)) {
            DeviceRespBean deviceBean = ModuleBusiness.INSTANCE.getDeviceRespBean(devId);
            if (deviceBean != null && deviceBean.getCommunication() != null) {
                // isSubDevice also returns true when getCommunication() is null; the device itself
                // is then checked.
                devId = deviceBean.getCommunication().getCommunicationNode();
            }
        }

        DeviceRespBean deviceBean = ModuleBusiness.INSTANCE.getDeviceRespBean(devId);
        if (deviceBean == null) {
            return false;
        }

        if (isThingGateway(deviceBean)) {
            long protocolAttribute = deviceBean.getProtocolAttribute();
            return (protocolAttribute & (1L << 9)) > 0;
        }

        return true;
    }

    /**
     * A Wi-Fi Matter device needs isThingMatter(), must be its own communication node and must
     * have protocolAttribute exactly 0, so no device can be both this and a gateway.
     */
    public boolean isThingWifiMatter(DeviceRespBean deviceBean) {
        String nodeId = deviceBean.getCommunication() != null
                ? deviceBean.getCommunication().getCommunicationNode()
                : null;
        return deviceBean.isThingMatter() && TextUtils.equals(nodeId, deviceBean.getDevId())
                && deviceBean.getProtocolAttribute() == 0;
    }

    /**
     * True only when the device talks through another node (a non-empty communication id different
     * from its own id) and that node is in the device cache and online.
     */
    public boolean isThreadUnderAvailableGw(DeviceBean deviceBean) {
        if (TextUtils.isEmpty(deviceBean.getCommunicationId())
                || TextUtils.equals(deviceBean.getCommunicationId(), deviceBean.getDevId())) {
            return false;
        }

        DeviceBean communicationNodeDevice = getDeviceBean(deviceBean.getCommunicationId());
        if (communicationNodeDevice != null && communicationNodeDevice.getIsOnline()) {

            return true;
        }
        return false;
    }

    public IThingDevice newWiFiDeviceIntance(String devId) {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            return devicePlugin.newWiFiDeviceInstance(devId);
        }
        return null;
    }

    /**
     * Without the device plugin, the callback still gets onError with code "error", so the caller
     * is answered even then.
     */
    public void removeDevice(String devId, IResultCallback callback) {
        IThingDevicePlugin devicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (devicePlugin != null) {
            devicePlugin.newWiFiDeviceInstance(devId).removeDevice(callback);
        }else {
            callback.onError("error","something wrong");
        }
    }
}
