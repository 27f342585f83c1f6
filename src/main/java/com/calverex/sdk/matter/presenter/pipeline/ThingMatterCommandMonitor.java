/*
 * Routes replies to Matter commands back to waiting callbacks from two sources: retained MQTT
 * messages, and LAN hardware responses of the FRM_LAN_EXT_STREAM frame type. Both are subscribed
 * in the enum constructor. Callers register a callback under a key, normally a request seq and in
 * one case a device id. Each matching reply calls the callback once with a JSON string and then
 * unregisters it. The callback lists are copy-on-write, so removing a callback during delivery
 * does not disturb the loop, and a key whose list becomes empty is dropped from the map.
 */
package com.calverex.sdk.matter.presenter.pipeline;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.core.PluginManager;
import com.calverex.sdk.matter.business.ModuleBusiness;
import com.calverex.sdk.matterlib.IMatterCommandMonitor;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.IDeviceHardwareResponseListener;
import com.calverex.smart.interior.enums.FrameTypeEnum;
import com.calverex.smart.sdk.api.IThingDataCallback;
import com.calverex.smart.sdk.api.IThingDeviceListManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public enum ThingMatterCommandMonitor implements IMatterCommandMonitor, IThingMqttRetainChannelListener, IDeviceHardwareResponseListener {
    INSTANCE;

    private static final String TAG = "ThingMatterCommandMonitor";
    private final Map<String, List<IThingDataCallback<String>>> mObserverMap = new ConcurrentHashMap<>();

    /**
     * Runs on first use of INSTANCE. Each subscription is made only if its service is available
     * then.
     */
    ThingMatterCommandMonitor() {
        IThingDevicePlugin iThingDevicePlugin = PluginManager.service(IThingDevicePlugin.class);
        if (iThingDevicePlugin != null) {
            iThingDevicePlugin.getMqttChannelInstance().registerMqttRetainChannelListener(this);
        }

        IThingDeviceListManager deviceListManager = ModuleBusiness.INSTANCE.getThingDeviceInstance();
        if (deviceListManager != null) {
            deviceListManager.registerDeviceHardwareResponseListener(FrameTypeEnum.FRM_LAN_EXT_STREAM.getType(),
                    this);
        }
    }

    @Override
    public void onMessageReceived(MqttMessageBean mqttMessageBean) {
        // Only protocol 65 messages are handled. The key is read from data.data.seq, and callbacks
        // receive the outer "data" object serialized, not the whole message.
        if (mqttMessageBean.getProtocol() == 65) {
            L.d(TAG, "onMessageReceived: " + mqttMessageBean.getData());
            JSONObject root = mqttMessageBean.getData().getJSONObject("data");
            if (root != null) {
                JSONObject dataObj = root.getJSONObject("data");
                AiStreamLogger.logConcat("reqType: ", root.getString("reqType"), TAG);
                if (dataObj != null) {
                    String seq = dataObj.getString("seq");
                    if (!TextUtils.isEmpty(seq)) {
                        List<IThingDataCallback<String>> iThingDataCallbacks = mObserverMap.get(seq);
                        if (iThingDataCallbacks != null && iThingDataCallbacks.size() > 0) {
                            for (IThingDataCallback<String> callback : iThingDataCallbacks) {
                                // Unregistering inside the loop is one-shot delivery. An emptied
                                // list is removed from the map.
                                callback.onSuccess(root.toJSONString());
                                unRegisterCommandListener(seq, callback);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Decodes the bytes with the platform default charset and parses them as JSON. The lookup key
     * is data.seq when present, or the device id for a thread_network_params_rsp reply without a
     * seq. Callbacks receive the whole parsed object serialized. Any exception, including one
     * thrown by a callback, is logged and swallowed, which also stops delivery to the remaining
     * callbacks.
     */
    @Override
    public void onResponse(String devId, int code, boolean partial, final byte[] data) {
        try {
            if (data.length == 0) {
                L.w(TAG, "LAN response data is empty3, devId=" + devId);
                return;
            }

            final String str = new String(data);
            L.d(TAG, "LAN response: " + str);

            JSONObject rootDataJson = null;
            try {
                rootDataJson = JSON.parseObject(str);
            } catch (Exception e) {
                L.d(TAG, "LAN response not a json: " + e.getMessage());
                return;
            }

            // 尝试提取 data
            JSONObject dataObject = rootDataJson.getJSONObject("data");
            if (dataObject == null) {
                L.w(TAG, "LAN response data is empty2, devId=" + devId);
                return;
            }

            // With no listeners registered at all, the response is dropped before seq is read, so
            // no fields are filled in.
            if (mObserverMap != null && mObserverMap.size() > 0) {
                String seq = dataObject.getString("seq");
                if (TextUtils.isEmpty(seq)) {
                    L.w(TAG, "LAN response seq is empty1, devId=" + devId);

                    String reqType = rootDataJson.getString("reqType");
                    // Without a seq, only thread_network_params_rsp replies are delivered, keyed
                    // by the responding device id. For example, an empty seq with devId "d1" looks
                    // up listeners under "d1".
                    if (TextUtils.isEmpty(reqType) || !TextUtils.equals(reqType, "thread_network_params_rsp")) {
                        L.w(TAG, "LAN response thread_network_params_rsp is empty, devId=" + devId);
                        return;
                    }

                    // 补全 thread_network_params_rsp 响应缺失的字段
                    dataObject.put("command", "thread_dataset");
                    dataObject.put("success", true);
                } else {
                    // With a seq, the parameter is overwritten so the lookup uses the seq. For
                    // example, seq "42" from device "d1" looks up "42".
                    devId = seq;
                }

                List<IThingDataCallback<String>> callbacks = mObserverMap.get(devId);
                if (callbacks != null && callbacks.size() > 0) {
                    for (IThingDataCallback<String> callback : callbacks) {
                        callback.onSuccess(rootDataJson.toJSONString());
                        unRegisterCommandListener(devId, callback);
                    }
                }
            }
        } catch (Exception e) {
            L.e(TAG, " hardware response error", e);
        }
    }

    /**
     * Rejects an empty key or a null callback with a log. compute runs atomically per key, so
     * concurrent registrations under the same key are not lost. The contains check keeps a
     * callback from being added twice, so it is notified once per reply.
     */
    @Override
    public void registerCommandListener(String clientId, IThingDataCallback<String> callback) {
        if (TextUtils.isEmpty(clientId) || callback == null) {
            L.e(TAG, "registerCommandListener devId and IThingDataCallback can not be null");
            return;
        }

        L.i(TAG, "registerCommandListener() called:seq=" + clientId + ", listener=" + callback);
        mObserverMap.compute(clientId, (key, listeners) -> {
            if (listeners == null) {
                listeners = new CopyOnWriteArrayList<>();
            }
            if (!listeners.contains(callback)) {
                listeners.add(callback);
            }
            return listeners;
        });
    }

    @Override
    public void unRegisterCommandListener(String devId, IThingDataCallback<String> callback) {
        if (TextUtils.isEmpty(devId) || callback == null) {
            L.e(TAG, "unRegisterCommandListener devId and IThingDataCallback can not be null");
            return;
        }

        L.i(TAG, "unRegisterCommandListener() called:devId=" + devId + ", listener=" + callback);
        // Returning null from computeIfPresent removes the mapping, so a key with no listeners
        // left disappears. Unknown keys are ignored.
        mObserverMap.computeIfPresent(devId, (key, listeners) -> {
            listeners.remove(callback);
            return listeners.isEmpty() ? null : listeners;
        });
    }
}
