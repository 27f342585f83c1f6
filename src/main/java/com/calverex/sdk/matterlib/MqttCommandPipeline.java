package com.calverex.sdk.matterlib;

import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matter.presenter.pipeline.ThingMatterCommandMonitor;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.bean.CommunicationEnum;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The cloud channel of a Matter command: the request goes to the device through the SDK's MQTT channel
 * (Matter message protocol 22, as FabricInfoManager sends its ACL notices), and the answer comes back
 * through ThingMatterCommandMonitor under the request's sequence number, as the LAN sender's does.
 * Written from its callers (in no file of the tree).
 */
public class MqttCommandPipeline extends MatterPipeline2 {
    private static final int MATTER_PROTOCOL = 22;

    public MqttCommandPipeline(String devId) {
        super(devId);
    }

    /** A device the cloud reports online can be reached this way. */
    public static boolean isDeviceAvailable(String devId) {
        DeviceBean deviceBean = ModuleBusiness.INSTANCE.getDeviceBean(devId);
        return deviceBean != null && deviceBean.isCloudOnline();
    }

    @Override
    public boolean isAvailable() {
        return isDeviceAvailable(devId);
    }

    @Override
    public String getPipelineName() {
        return CommunicationEnum.MQTT.name();
    }

    @Override
    public int getPipelineType() {
        return CommunicationEnum.MQTT.getType();
    }

    @Override
    public void sendRequest(String command, JSONObject commands, IThingDataCallback<String> callback) {
        IThingDevicePlugin plugin = PluginManager.service(IThingDevicePlugin.class);
        if (plugin == null || plugin.getMqttChannelInstance() == null) {
            if (callback != null) {
                callback.onError("3026", "mqtt channel unavailable");
            }
            return;
        }
        Map<String, Object> message = new HashMap<>();
        message.put("reqType", command);
        message.put("data", commands);
        plugin.getMqttChannelInstance().sendDeviceMqttMessage(devId, message, MATTER_PROTOCOL, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                JSONObject data = commands.getJSONObject("data");
                String key = data == null ? devId : data.getString("seq");
                ThingMatterCommandMonitor.INSTANCE.registerCommandListener(key, callback);
            }
        });
    }
}
