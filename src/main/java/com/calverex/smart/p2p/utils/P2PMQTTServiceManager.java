/*
 * Connects the camera's P2P signaling to MQTT and LAN transports, and measures each signaling
 * session. Outgoing 302 payloads go through send302MessageThroughMqtt. It starts timing on a
 * trace's first offer and counts each send, then publishes over LAN or MQTT and reports the result
 * to ThingP2PSDK. Incoming 302 payloads reach the listeners added in registerMqtt302. They count
 * each receive and, on an answer, turn the trace's stored time and counters into a statistics map
 * for the stat event sink. The trace state lives in a static map keyed by the header's trace_id,
 * so every instance shares it. Separately, registerDeviceOnlineListener passes retained-channel
 * messages of protocol 1 or 303 to one stored callback.
 */
package com.calverex.smart.p2p.utils;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zensavo.dralalor.LogMessages;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.camera.api.IThingHomeCamera;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mqtt.IThingMqttChannel;
import com.calverex.smart.android.mqtt.IThingMqttRetainChannelListener;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.p2p.ThingP2PCameraHolder;
import com.calverex.smart.p2p.ThingP2PSdk;
import com.calverex.smart.p2p.p2psdk.ThingP2PSDK;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import com.calverex.smart.sdk.api.IThingGetBeanCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Keep
public class P2PMQTTServiceManager implements IMqttServiceUtils {
    private static final String TAG = "MqttServiceUtils";

    /**
     * Single consumer slot: each registerDeviceOnlineListener call replaces it. mqttListener reads
     * it on every message, so while it is null, filtered messages are dropped.
     */
    private IThingGetBeanCallback<MqttMessageBean> callback;

    /**
     * Values hold mq_offer_time (a boxed Long in millis) plus the mq_count_send and
     * mq_count_receive counters (boxed Integers). An entry is created only by isP2PFirstMqttStart
     * for a first offer, and it is removed only in handleMqttAnswer.
     */
    private static ConcurrentHashMap<String, Map<String, Object>> mP2PMqttStateMap = new ConcurrentHashMap<>();

    /**
     * Protocol numbers that mqttListener passes on; any other protocol is only logged.
     */
    public static final int S_PRO_CAMERA_1_COMMAND = 1;
    public static final int S_PRO_CAMERA_303_COMMAND = 303;

    /**
     * A single listener object is kept, so unregistering hands the channel the same reference that
     * registration attached.
     */
    private final IThingMqttRetainChannelListener mqttListener = new IThingMqttRetainChannelListener() {
        @Override
        public void onMessageReceived(MqttMessageBean mqttMessageBean) {
            L.i(TAG, "mq Protocol --- " + mqttMessageBean.getProtocol());
            //进行消息过滤, 只过滤和本模块业务相关的信令
            if (mqttMessageBean.getProtocol() == S_PRO_CAMERA_1_COMMAND || mqttMessageBean.getProtocol() == S_PRO_CAMERA_303_COMMAND) {
                // The callback field is read when each message arrives, not when registration
                // happens.
                if (callback != null) {
                    callback.onResult(mqttMessageBean);
                }
            }
        }
    };


    /**
     * Returns a new object on each call: the callback is per instance, while the trace statistics
     * are shared.
     */
    public static IMqttServiceUtils newInstance() {
        return new P2PMQTTServiceManager();
    }

    /**
     * Returns null when the device plugin or its device list manager is missing, otherwise
     * whatever getDev returns; a null result makes send302MessageThroughMqtt send nothing.
     */
    private DeviceBean getDeviceBean(String devId) {
        IThingDevicePlugin service = PluginManager.service(IThingDevicePlugin.class);

        if (null == service) return null;

        IThingDeviceListManager iThingDeviceListManager = service.getThingSmartDeviceInstance();
        if (iThingDeviceListManager == null) {
            return null;
        }
        return iThingDeviceListManager.getDev(devId);
    }

    /**
     * May return null; the register and unregister methods below check for it.
     */
    private static IThingMqttChannel getMqttChannelInstance() {
        IThingDevicePlugin service = PluginManager.service(IThingDevicePlugin.class);

        if (null == service) return null;

        return service.getMqttChannelInstance();

    }

    /**
     * Every camera operation here goes through this shared holder instance, so all instances of
     * this class use the same camera object.
     */
    @Override
    public IThingHomeCamera getHomeCamera() {
        return ThingP2PCameraHolder.Holder.instance;
    }

    @Override
    public boolean isMqttConnected() {
        if (getHomeCamera() != null) {
            return getHomeCamera().isMqttRealConnect();
        }
        return false;
    }

    @Override
    public void registerDeviceOnlineListener(IThingGetBeanCallback<MqttMessageBean> iThingGetBeanCallback) {
        // The callback is stored before the channel lookup, so it stays set even when no channel
        // exists and the listener is never attached.
        callback = iThingGetBeanCallback;
        IThingMqttChannel channel = getMqttChannelInstance();
        if (channel != null) {
            channel.registerMqttRetainChannelListener(mqttListener);
        }
    }

    @Override
    public void unregisterDeviceOnlineListener() {
        IThingMqttChannel channel = getMqttChannelInstance();
        if (channel != null) {
            channel.unRegisterMqttRetainChannelListener(mqttListener);
        }
    }

    @Override
    public void registerMqtt302(IThingGetBeanCallback<String> mq302callBack) {
        // Adds two listeners with identical handling: one for camera 302 messages and one for
        // hardware 302 messages, whose log lines are tagged "by lan". Nothing is added when there
        // is no camera.
        IThingHomeCamera iThingHomeCamera = getHomeCamera();
        if (iThingHomeCamera != null) {
            iThingHomeCamera.registerCameraP2P302Listener(new IThingGetBeanCallback<String>() {
                @Override
                public void onResult(String value) {
                    LogMessages.logWithValue("onResult: ", value, "send302MessageThroughMqtt");
                    // The receive is counted before the answer check, so an answer's own arrival
                    // is part of the count it reports. Example: offer sent (send=1), one candidate
                    // received (receive=1), answer received, and the report then shows receive=2.
                    p2pMqttReceiveCount(value);
                    Map<String, Object> statistics = new HashMap<>();
                    // A report goes out only for answers. sendIPCExtraDataLog then drops it unless
                    // handleMqttAnswer found a tracked trace and added trace_id.
                    if (isP2PMqttAnswer(value)) {
                        statistics = handleMqttAnswer(value, statistics);
                        sendIPCExtraDataLog(statistics);
                    }
                    // The raw payload is passed on after the bookkeeping, whatever its type; the
                    // helpers catch their own parse errors, so those errors do not stop it.
                    if (mq302callBack != null) {
                        mq302callBack.onResult(value);
                    }
                }
            });

            iThingHomeCamera.registerHardwareP2P302Listener(new IThingGetBeanCallback<String>() {
                @Override
                public void onResult(String value) {
                    LogMessages.logWithValue("by lan onResult: ", value, "send302MessageThroughMqtt");
                    p2pMqttReceiveCount(value);
                    Map<String, Object> statistics = new HashMap<>();
                    if (isP2PMqttAnswer(value)) {
                        statistics = handleMqttAnswer(value, statistics);
                        sendIPCExtraDataLog(statistics);
                    }

                    if (mq302callBack != null) {
                        mq302callBack.onResult(value);
                    }
                }
            });
        }
    }

    @Override
    public void send302MessageThroughMqtt(boolean isByLan, final String devId, final String payload) {
        IThingHomeCamera iThingHomeCamera = getHomeCamera();
        if (iThingHomeCamera != null){
            DeviceBean deviceBean = getDeviceBean(devId);
            if (deviceBean != null) {
                L.i("send302MessageThroughMqtt", "is by lan " + isByLan);

                // Unlike the helpers below, this parse has no try around it, so malformed JSON
                // propagates to the caller before anything is counted or published.
                JSONObject jsonObject = JSON.parseObject(payload);
                // Must run before p2pMqttSendCount, because it creates the trace entry that the
                // count needs. Example: the first offer for trace T stores mq_offer_time, and the
                // count then sets mq_count_send=1.
                isP2PFirstMqttStart(payload);
                p2pMqttSendCount(payload);
                // The LAN path publishes without the DeviceBean's pv and local key. It reports to
                // ThingP2PSDK only on success; its error branch only logs.
                if (isByLan) {
                    iThingHomeCamera.lan302Publish(devId, jsonObject, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                            LogMessages.logWithTwoValues(" by lan onError code ", code, " error ", error, "send302MessageThroughMqtt");
                        }

                        @Override
                        public void onSuccess() {
                            L.i("send302MessageThroughMqtt", " by lan success 302");
                            ThingP2PSDK.setSignalingSendResult(payload, payload.length(), 0);
                        }
                    });
                    // Returning here stops a LAN-sent payload from also being published over MQTT.
                    return;
                }
                // The MQTT path publishes as protocol 302, using the pv and local key taken from
                // the DeviceBean.
                iThingHomeCamera.publish(devId, deviceBean.getPv(), deviceBean.getLocalKey(), jsonObject, 302, new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        LogMessages.logWithTwoValues("onError code ", code, " error ", error, "send302MessageThroughMqtt");
                        try {
                            // The error code string is parsed as an int for the SDK. A non-numeric
                            // code throws NumberFormatException, which is caught, and the SDK then
                            // gets no result for this payload.
                            ThingP2PSDK.setSignalingSendResult(payload, payload.length(), Integer.parseInt(code));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onSuccess() {
                        L.i("send302MessageThroughMqtt", " success ");
                        try {
                            // 0 is the result code passed to the SDK for a successful send.
                            ThingP2PSDK.setSignalingSendResult(payload, payload.length(), 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
            }
        }
    }


    @Override
    public void unregisterMqtt302() {
        IThingHomeCamera iThingHomeCamera = getHomeCamera();
        if (iThingHomeCamera != null) {
            // The anonymous listeners from registerMqtt302 are not kept anywhere, so both
            // unregister calls pass null.
            iThingHomeCamera.unRegisterCameraP2P302Listener(null);
            iThingHomeCamera.unregisterHardwareP2P302Listener(null);
        }
    }

    @Override
    public void sendMessage(String devId, String payload, String reqType, boolean isThroughMqtt) {

    }

    /**
     * True only when header.type equals "answer". A null payload gives false. A missing header or
     * unparsable JSON throws inside the try, and the catch turns that into false.
     */
    private boolean isP2PMqttAnswer(String payload) {
        try {
            if (payload != null) {
                JSONObject jsonObject = JSON.parseObject(payload);
                if (TextUtils.equals(jsonObject.getJSONObject("header").getString("type"), "answer")) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The first offer that carries a non-empty trace_id records the current time and returns true.
     * Later offers for that trace, other message types and untracked non-offers leave the map
     * unchanged and return false.
     */
    private boolean isP2PFirstMqttStart(String payload) {
        try {
            if (payload != null) {
                JSONObject jsonObject = JSON.parseObject(payload);
                String method = jsonObject.getJSONObject("header").getString("type");
                String traceId = jsonObject.getJSONObject("header").getString("trace_id");
                if (TextUtils.isEmpty(traceId)) {
                    return false;
                }

                if (!mP2PMqttStateMap.containsKey(traceId) && TextUtils.equals(method, "offer")) {
                    Map<String, Object> s = new HashMap<>();
                    s.put("mq_offer_time", System.currentTimeMillis());
                    mP2PMqttStateMap.put(traceId, s);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * Fills the given map from a tracked trace. mq_cost_time is now minus mq_offer_time: an offer
     * stored at 1000 ms and answered at 1350 ms gives 350. The counters are copied when present,
     * and trace_id and the header's from value (as devid) are added. Removing the entry means a
     * second answer for the same trace comes back without trace_id.
     */
    private Map<String, Object> handleMqttAnswer(String payload, Map<String, Object> statistics) {
        try {
            JSONObject jsonObject = JSON.parseObject(payload);
            JSONObject header = jsonObject.getJSONObject("header");
            String traceId = header.getString("trace_id");
            String from = header.getString("from");

            if (TextUtils.isEmpty(traceId)) {
                return statistics;
            }

            if (mP2PMqttStateMap.containsKey(traceId) && mP2PMqttStateMap.get(traceId) != null) {
                Map<String, Object> mqStateMap = mP2PMqttStateMap.get(traceId);
                if (mqStateMap.containsKey("mq_offer_time")) {
                    // The unboxing cast works because isP2PFirstMqttStart stored a Long; any other
                    // type would throw ClassCastException, which is caught below.
                    long mqStartTime = (long) mqStateMap.get("mq_offer_time");
                    statistics.put("mq_cost_time", System.currentTimeMillis() - mqStartTime);
                }

                if (mqStateMap.containsKey("mq_count_send")) {
                    statistics.put("mq_count_send", mqStateMap.get("mq_count_send"));
                }

                if (mqStateMap.containsKey("mq_count_receive")) {
                    statistics.put("mq_count_receive", mqStateMap.get("mq_count_receive"));
                }
                statistics.put("trace_id", traceId);
                statistics.put("devid", from);

                L.i("send302MessageThroughMqtt", "onResult: mq_count_send=" + mqStateMap.get("mq_count_send") + "  mq_count_receive="
                        + mqStateMap.get("mq_count_receive") + " mq_cost_time=" + statistics.get("mq_cost_time") + "  devid=" + from + "  trace_id=" + traceId);

                mP2PMqttStateMap.remove(traceId);
                return statistics;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return statistics;
    }

    /**
     * Counts a send only for traces already in the map, that is, after an offer opened them. A
     * missing or null count starts at 0, so the first counted send stores 1.
     */
    private void p2pMqttSendCount(String message) {
        try {
            if (message != null) {
                JSONObject jsonObject = JSON.parseObject(message);
                String traceId = jsonObject.getJSONObject("header").getString("trace_id");
                if (TextUtils.isEmpty(traceId)) {
                    return;
                }
                Map<String, Object> s = mP2PMqttStateMap.get(traceId);
                if (s != null) {
                    int sendCount = s.containsKey("mq_count_send") && s.get("mq_count_send") != null ? (int) s.get("mq_count_send") : 0;
                    sendCount++;
                    s.put("mq_count_send", sendCount);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Same scheme as p2pMqttSendCount, applied to mq_count_receive for incoming messages.
     */
    private void p2pMqttReceiveCount(String message) {
        try {
            if (message != null) {
                JSONObject jsonObject = JSON.parseObject(message);
                String traceId = jsonObject.getJSONObject("header").getString("trace_id");
                if (TextUtils.isEmpty(traceId)) {
                    return;
                }
                Map<String, Object> s = mP2PMqttStateMap.get(traceId);
                if (s != null) {
                    int sendCount = s.containsKey("mq_count_receive") && s.get("mq_count_receive") != null ? (int) s.get("mq_count_receive") : 0;
                    sendCount++;
                    s.put("mq_count_receive", sendCount);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Skips maps without a non-empty trace_id. It adds type "p2p" to the caller's map before
     * passing it to the stat event sink from ThingP2PSdk's builder.
     */
    private void sendIPCExtraDataLog(Map<String, Object> obj) {
        if (!obj.containsKey("trace_id") || obj.get("trace_id") == null || TextUtils.isEmpty(obj.get("trace_id").toString())) {
            return;
        }
        obj.put("type", "p2p");
        ThingP2PSdk.getP2PBuilder().getIStatEvent().sendIPCExtraDataLog(obj);

    }
}
