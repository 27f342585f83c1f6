/*
 * Sends Matter requests to a device over the local network by wrapping them in a LAN stream frame
 * addressed to gatewayDevId, which the constructor sets to the device itself or, for a sub-device,
 * to its communication node. sendRequest needs both the hardware plugin's local entry and the
 * cached device response bean for that gateway, since the frame carries the entry's version and
 * the bean's local key. Send failures go straight to the caller's callback. After a successful
 * send, the sender registers itself with ThingMatterCommandMonitor, and replies that reach
 * onSuccess or onError are forwarded to the inherited wrappedCallback.
 */
package com.calverex.sdk.matterlib;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.presenter.pipeline.ThingMatterCommandMonitor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.device.utils.SandRMap;
import com.calverex.smart.android.hardware.bean.HgwBean;
import com.calverex.smart.interior.api.IThingHardwarePlugin;
import com.calverex.smart.interior.device.bean.CommunicationEnum;
import com.calverex.smart.interior.device.bean.DeviceRespBean;
import com.calverex.smart.interior.device.confusebean.SandO;
import com.calverex.smart.interior.enums.ActiveEnum;
import com.calverex.smart.interior.enums.FrameTypeEnum;
import com.calverex.smart.interior.hardware.ThingLocalNormalControlBean;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

public class LanMatterCommandSender extends MatterPipeline2 implements IThingDataCallback<String> {
    /**
     * ID the frames are addressed to; it equals devId unless the constructor finds a sub-device
     * with a cached response bean.
     */
    public String gatewayDevId;

    @Override
    public int getPipelineType() {
        return CommunicationEnum.LAN.getType();
    }

    @Override
    public void sendRequest(String reqType, JSONObject data, IThingDataCallback<String> callback) {
        IThingHardwarePlugin plugin = PluginManager.service(IThingHardwarePlugin.class);
        // Without the hardware plugin the request is dropped silently and the callback is never
        // called.
        if (plugin == null) {
            return;
        }

        // A null entry means the gateway has no local connection, which is reported as error 3027.
        HgwBean hgwBean = plugin.getHardwareInstance().getDevId(gatewayDevId);
        if (hgwBean == null) {
            L.e("matter ThingPipeline", "hgwbean == null");
            if (callback != null) {
                callback.onError("3027", "device is not local online");
            }
            return;
        }

        DeviceRespBean deviceRespBean = ModuleBusiness.INSTANCE.getDeviceRespBean(gatewayDevId);
        // The local key comes from this cached bean, so a gateway missing from the cache cannot be
        // addressed and fails with 3038.
        if (deviceRespBean == null) {
            L.e("matter ThingPipeline", "deviceRespBean == null");
            if (callback != null) {
                callback.onError("3038", "The device " + gatewayDevId + " is not in cache.");
            }
            return;
        }

        // A thread network parameter request only carries its request type.
        JSONObject payload = TextUtils.equals("thread_network_params_req", reqType)
                ? AiStreamLogger.createJsonObject("reqType", reqType, false) : data;
        ThingLocalNormalControlBean bean = new ThingLocalNormalControlBean();
        bean.setDevId(gatewayDevId)
                .setData(payload)
                .setLpv(hgwBean.getVersion())
                .setLocalKey(deviceRespBean.getLocalKey())
                .setFrameTypeEnum(FrameTypeEnum.FRM_LAN_EXT_STREAM.getType());
        // Only send failures reach the caller's callback directly; replies arrive later through
        // the monitor registration below.
        plugin.getHardwareInstance().normalControl(bean, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                AiStreamLogger.logConcatParts("sendCommand fail by lan code: ", code, ", error: ", error, "matter ThingPipeline");
                if (callback != null) {
                    callback.onError(code, error + "#");
                }
            }

            @Override
            public void onSuccess() {
                L.d("matter ThingPipeline", "sendCommand success by lan");

                // The listener key is read from the caller's original data, not from payload, so
                // even thread requests must carry a data object here before the key is replaced.
                String key = data.getJSONObject("data").getString("seq");

                // Replies to thread network parameter requests are keyed by device ID instead of sequence.
                if (TextUtils.equals("thread_network_params_req", reqType)) {
                    // The key is the original devId, not gatewayDevId, so a sub-device's thread
                    // reply is matched to the sub-device.
                    key = devId;
                }

                // Registering this sender rather than the caller's callback routes the reply
                // through onSuccess and onError below to wrappedCallback.
                ThingMatterCommandMonitor.INSTANCE.registerCommandListener(key, LanMatterCommandSender.this);
            }
        });
    }

    public LanMatterCommandSender(String devId) {
        super(devId);
        // Defaults to the device's own ID; if the sub-device has no cached response bean it stays
        // that way.
        gatewayDevId = this.devId;
        boolean isSubDevice = ModuleBusiness.INSTANCE.isSubDevice(this.devId);
        if (isSubDevice) {
            DeviceRespBean deviceRespBean = ModuleBusiness.INSTANCE.getDeviceRespBean(devId);
            if (deviceRespBean != null) {
                gatewayDevId = deviceRespBean.getCommunication().getCommunicationNode();
            }
        }
    }

    /**
     * Active means the hardware entry for the device bean's communication ID is in the ACTIVED or
     * LOCAL_ACTIVED state; a missing plugin, device bean or entry gives false.
     */
    public static boolean isDeviceActive(String devId) {
        IThingHardwarePlugin plugin = PluginManager.service(IThingHardwarePlugin.class);
        HgwBean hgwBean = null;
        if (plugin != null) {
            DeviceBean deviceBean = ModuleBusiness.INSTANCE.getDeviceBean(devId);
            if (deviceBean != null) {
                hgwBean = plugin.getHardwareInstance().getDevId(deviceBean.getCommunicationId());
            }
        }

        return hgwBean != null && (ActiveEnum.ACTIVED.getType() == hgwBean.getActive()
                || ActiveEnum.LOCAL_ACTIVED.getType() == hgwBean.getActive());
    }

    @Override
    public boolean isAvailable() {
        // Checks devId through its device bean's communication ID, not gatewayDevId directly.
        return isDeviceActive(devId);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        if (wrappedCallback != null) {
            wrappedCallback.onError(errorCode, errorMessage);
        }
    }

    @Override
    public void onSuccess(String result) {
        if (wrappedCallback != null) {
            wrappedCallback.onSuccess(result);
        }
    }

    @Override
    public String getPipelineName() {
        return CommunicationEnum.LAN.name();
    }

    /**
     * Returns the SandO stored for devId in the shared SandRMap, creating and storing one on first
     * use, and calls SAdd on it on every call.
     */
    public final SandO getSandObject() {
        SandO sandO = SandRMap.getInstance().get(devId);
        if (sandO == null) {
            sandO = new SandO();
            SandRMap.getInstance().put(devId, sandO);
        }
        sandO.SAdd();
        return sandO;
    }
}
