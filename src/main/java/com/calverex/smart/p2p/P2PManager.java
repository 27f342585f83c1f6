/*
 * Wraps the native ThingP2PSDK. The constructor loads the native library once per process and
 * installs a P2PListener that points back at this manager. The init variants also register MQTT
 * 302 and device-online listeners, which pass signaling data and remote-online events into the
 * SDK. A connection either goes straight to the SDK with a given config, or first fetches an RTC
 * config through the HTTP proxy or a Business request, checks it in handleCameraInfo, and then
 * connects on a new thread with an authorization step. Results are remapped (retry codes become -3
 * unless devIdConnect is set) and delivered to callbacks on the main looper.
 */
package com.calverex.smart.p2p;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.mqtt.MqttMessageBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.p2p.api.IHttpProxy;
import com.calverex.smart.p2p.api.IThingP2P;
import com.calverex.smart.p2p.callback.IHttpProxyResultCallback;
import com.calverex.smart.p2p.callback.IThingP2PCallback;
import com.calverex.smart.p2p.callback.IThingP2PSessionStateChangeCallback;
import com.calverex.smart.p2p.p2psdk.ThingP2PSDK;
import com.calverex.smart.p2p.toolkit.api.IBuilder;
import com.calverex.smart.p2p.utils.IMqttServiceUtils;
import com.calverex.smart.p2p.utils.P2PMQTTServiceManager;
import com.calverex.smart.sdk.api.IThingDeviceListManager;
import com.calverex.smart.sdk.api.IThingGetBeanCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * p2p 调用入口，封装 ThingP2PSDK 的连接、会话与日志相关调用
 */
public class P2PManager implements IThingP2P, P2PManagerBase {

    // 连接返回这些错误码时，对外统一返回 -3
    public static final ArrayList<Integer> retryErrorCodes = new ArrayList<>(
            Arrays.asList(-33, -38, -39, -40, -50, -52, -53));

    /**
     * The constant libraryLoaded.
     */
    public static volatile boolean libraryLoaded = false;
    /**
     * When this is non-null, fetchRtcConfig sends the RTC config request through it instead of
     * through a Business request.
     */
    public IHttpProxy httpProxy;
    /**
     * Only the most recent request object is kept, because each fetchRtcConfig on the Business
     * path overwrites it. disConnect, connectBreak and destroy call onDestroy on that one object
     * only.
     */
    public ExecutorBusiness business;

    public P2PManager() {
        // The library is loaded before any ThingP2PSDK call in this constructor. The static flag
        // keeps later instances from loading it again.
        loadNativeLibrary();
        P2PListener p2PListener = new P2PListener();
        p2PListener.setP2PManager(this);
        ThingP2PSDK.setListener(p2PListener);
    }

    @Override
    public void setLogEnabled(boolean enabled) {
        IBuilder iBuilder = ThingP2PSdk.getP2PBuilder();
        // getP2PBuilder returns null when the P2P plugin is not registered, so the log switch is
        // silently skipped in that case.
        if (iBuilder != null) {
            iBuilder.getILog().setLogEnabled(enabled);
        }
    }

    @Override
    public int initLogModule() {
        return ThingP2PSDK.initLogModule();
    }

    @Override
    public int deInit() {
        // Only logs and runs destroy(); the native SDK stays initialized, and deInitP2P is the
        // method that tears it down.
        ThingP2PSdk.getP2PBuilder().getILog().i("ThingP2PManager", " deInit ");
        destroy();
        return 0;
    }

    @Override
    public int deInitP2P() {
        ThingP2PSdk.getP2PBuilder().getILog().i("ThingP2PManager", " deInitP2P " + libraryLoaded);
        if (libraryLoaded) {
            int deInit = ThingP2PSDK.deInit();
            // Clearing the flag lets a later loadNativeLibrary call load the library again. When
            // the library was never loaded, this method returns 0 without calling native code.
            libraryLoaded = false;
            return deInit;
        }
        return 0;
    }

    @Override
    public int init(String p2pKey) {
        if (mqttServiceUtils == null) {
            // Created on the first init call and reused afterwards. The callbacks are final
            // fields, so every init call registers the same two instances.
            mqttServiceUtils = P2PMQTTServiceManager.newInstance();
        }
        // 注册 302 监听
        mqttServiceUtils.registerMqtt302(mqtt302Callback);
        mqttServiceUtils.registerDeviceOnlineListener(deviceOnlineCallback);
        ThingP2PSDK.initLogModule();
        // Uses a fixed app name and version; the three-argument init lets the caller pass real
        // values.
        return ThingP2PSDK.init(p2pKey, "ThingSmart", "0.0.0");
    }

    @Override
    public int initP2P(String p2pKey) {
        // Unlike init, this skips initLogModule and does not register the MQTT listeners.
        return ThingP2PSDK.init(p2pKey, "ThingSmart", "0.0.0");
    }

    @Override
    public int init(String p2pKey, String appName, String appVersion) {
        if (mqttServiceUtils == null) {
            mqttServiceUtils = P2PMQTTServiceManager.newInstance();
        }
        ThingP2PSDK.initLogModule();
        mqttServiceUtils.registerMqtt302(mqtt302Callback);
        mqttServiceUtils.registerDeviceOnlineListener(deviceOnlineCallback);
        return ThingP2PSDK.init(p2pKey, appName, appVersion);
    }

    @Override
    public int initP2P(String p2pKey, String appName, String appVersion) {
        return ThingP2PSDK.init(p2pKey, appName, appVersion);
    }

    @Override
    public int uploadLog(int errcode, String funName) {
        return ThingP2PSDK.uploadLog(errcode, funName);
    }

    @Override
    public void setHttpProxy(IHttpProxy httpProxy) {
        // A copy is kept here as well, so that fetchRtcConfig can choose the proxy path.
        this.httpProxy = httpProxy;
        ThingP2PSDK.setHttpProxy(httpProxy);
    }

    @Override
    public int setSignaling(String auth, int timeout) {
        return ThingP2PSDK.setSignaling(auth, timeout);
    }

    public static class Holder {
        /**
         * Created when Holder is first initialized, so the native library load and listener setup
         * in the constructor run at first access, not at class load of P2PManager.
         */
        public static final P2PManager INSTANCE = new P2PManager();
    }

    @Override
    public String getVersion() {
        return ThingP2PSDK.getP2pVersion();
    }

    @Override
    public String connect(String devId, String p2pConfig, String ctId, int p2pType, int timeout, IThingP2PCallback iThingP2PCallback) {
        // devId fills both the devId and strMsg slots. appUUID is null, so connectAndNotify takes
        // the plain connect path, and devIdConnect is false, so retry codes are folded into -3.
        // The returned trace id is available right away; the session id comes later through the
        // callback.
        return startConnect(devId, devId, null, p2pConfig, ctId, p2pType, timeout, 0, iThingP2PCallback, false);
    }

    @Override
    public int resendOffer(String devId) {
        // Same native call as setRemoteOnline.
        return ThingP2PSDK.setRemoteOnline(devId);
    }

    @Override
    public int setRemoteOnline(String devId) {
        return ThingP2PSDK.setRemoteOnline(devId);
    }

    @Override
    public int connect(String uuid, String p2pConfig, String ctId, int p2pType, int timeout) {
        // Runs on the calling thread. For example, a native return of -38 is in retryErrorCodes
        // and comes back as -3, while -10 is returned unchanged.
        int ret = ThingP2PSDK.connect(uuid, p2pConfig, ctId, p2pType, timeout);

        if (retryErrorCodes.contains(ret)) {
            ret = -3;
        }
        return ret;
    }

    @Override
    public int sendData(int sessionId, int iChannel, byte[] data, int dataLen, int timeout) {
        return ThingP2PSDK.sendData(sessionId, iChannel, data, dataLen, timeout);
    }

    @Override
    public int recvData(int sessionId, int iChannel, byte[] data, int dataLen, int timeout) {
        return ThingP2PSDK.recvData(sessionId, iChannel, data, dataLen, timeout);
    }

    @Override
    public int disConnect(int sessionId, boolean isP2PLogData) {
        if (business != null) {
            // The pending config request, if any, has onDestroy called on it before the native
            // disconnect.
            business.onDestroy();
        }
        return ThingP2PSDK.disConnect(sessionId, isP2PLogData);
    }

    @Override
    public int disConnect(int sessionId) {
        if (business != null) {
            business.onDestroy();
        }
        // Same as the two-argument form with isP2PLogData set to false.
        return ThingP2PSDK.disConnect(sessionId, false);
    }

    @Override
    public String connect(String uuid, int p2pType, int timeout, IThingP2PCallback iThingP2PCallback) {
        // Fetches the RTC config first. With devIdConnect false, retry codes are later folded into
        // -3.
        return fetchRtcConfig(uuid, p2pType, timeout, iThingP2PCallback, false);
    }

    @Override
    public String connectWithDevId(String uuid, int p2pType, int timeout, IThingP2PCallback iThingP2PCallback) {
        // Differs from connect(uuid, ...) only in passing devIdConnect=true, so raw native error
        // codes reach the callback.
        return fetchRtcConfig(uuid, p2pType, timeout, iThingP2PCallback, true);
    }

    @Override
    public int connectBreak(String devId) {
        if (business != null) {
            business.onDestroy();
        }
        // Calls onDestroy on the last config request before breaking the native connect attempt
        // for this device.
        return ThingP2PSDK.connectBreak(devId);
    }

    @Override
    public int sendAuthorizationInfo(int sessionId, int iChannel, int auType, String userName, String authData, int dataLen) {
        return ThingP2PSDK.sendAuthorizationInfo(sessionId, iChannel, auType, userName, authData, dataLen);
    }

    @Override
    public int activeCheck(int sessionId) {
        return ThingP2PSDK.activeCheck(sessionId);
    }

    /**
     * on device mqtt302 result.---->json
     *
     * @param result the result
     */
    public static void onMqtt302Result(String result) {
        L.i("ThingP2PManager", "mqtt302Callback onResult: " + result);
        // Passes the payload length as the second argument; a null or empty result sends length 0
        // instead of calling length() on it.
        ThingP2PSDK.setSignaling(result, TextUtils.isEmpty(result) ? 0 : result.length());
    }

    /**
     * on device online.
     *
     * @param mqttMessageBean the mqtt message bean
     */
    public static void onDeviceOnline(MqttMessageBean mqttMessageBean) {
        // Uses the message's data id as the device id that the SDK should treat as online.
        ThingP2PSDK.setRemoteOnline(mqttMessageBean.getDataId());
    }

    /**
     * Fills in defaults, starts the connect on a background thread and returns the trace id
     * without waiting. The result reaches iThingP2PCallback through deliverResult.
     */
    public final String startConnect(String devId, String strMsg, String appUUID, String sessionConfig, String ctId, int p2pType, int timeout, int iCmd, IThingP2PCallback iThingP2PCallback, boolean devIdConnect) {
        String uuid = devId;
        String traceId = ctId;
        // 链接策略没有填写 填写 默认值
        if (TextUtils.isEmpty(ctId)) {
            // An empty or null ctId is replaced with a trace id generated from the device id.
            traceId = P2PUtils.getP2PTraceId(uuid);
        }

        final String finalTraceId = traceId;
        // A timeout of zero or less is replaced by a default chosen by type. For example, timeout
        // 0 with p2pType 1 gives 3000, and timeout -5 with p2pType 4 gives 15000; a positive
        // timeout is kept.
        final int finalTimeout = (timeout <= 0) ? (p2pType == 1 ? 3000 : 15000) : timeout;

        // A new thread is started for each call, so the blocking native connect never runs on the
        // caller's thread.
        new Thread(() -> connectAndNotify(appUUID, uuid, sessionConfig, finalTraceId, p2pType, finalTimeout, strMsg, iCmd, devIdConnect, iThingP2PCallback)).start();

        return traceId;
    }

    private void connectAndNotify(String appUUID, String devId, String sessionConfig, String ctId, int p2pType, int timeout, String strMsg, int iCmd, boolean devIdConnect, IThingP2PCallback iThingP2PCallback) {
        int sid;
        // An empty appUUID selects the plain connect. Otherwise connectV3 also receives strMsg,
        // appUUID and iCmd.
        if (TextUtils.isEmpty(appUUID)) {
            sid = ThingP2PSDK.connect(devId, sessionConfig, ctId, p2pType, timeout);
        } else {
            sid = ThingP2PSDK.connectV3(devId, strMsg, appUUID, sessionConfig, ctId, p2pType, timeout, iCmd);
        }

        // The -3 folding applies only when devIdConnect is false; device-id connections report the
        // native code as is.
        if (!devIdConnect && retryErrorCodes.contains(sid)) {
            sid = -3;
        }

        // 将结果发送给客户端
        deliverResult(iThingP2PCallback, sid);
    }

    // 连接成功后先发送鉴权信息，再回调结果
    private void sendAuthorizationAndNotify(String authKey, int dataLen, IThingP2PCallback callback, int sessionId) {
        // Authorization is sent only for a real session (id 0 or more), using channel 0, auType 0
        // and user "admin". Negative error codes go straight to the callback.
        if (sessionId >= 0) {
            int ret = ThingP2PSDK.sendAuthorizationInfo(sessionId, 0, 0, "admin", authKey, dataLen);
            // The return code is logged but not acted on; the callback still receives the session
            // id even if authorization failed.
            ThingP2PSdk.getP2PBuilder().getILog().e("ThingP2PManager", "sendAuthorizationInfo ret =" + ret);
        }
        deliverResult(callback, sessionId);
    }

    public final void deliverResult(IThingP2PCallback callback, int sid) {
        // A null callback drops the result.
        if (callback == null) return;

        // Off the main thread, the result is posted to the main looper, so callbacks always run on
        // the UI thread. On the main thread, the callback is called inline.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(sid);
                }
            });
        } else {
            callback.onResult(sid);
        }
    }


    /**
     * 解析 rtc 配置，校验 p2p 类型后发起带鉴权的连接
     *
     * @param iThingP2PCallback the result callback
     */
    public final void handleCameraInfo(String devId, String ctId, int p2pType, int timeout, JSONObject cameraInfoBean, IThingP2PCallback iThingP2PCallback, boolean devIdConnect) {
        // error
        if (cameraInfoBean == null) {
            // A null config (for example after a JSON parse failure on the proxy path) is reported
            // as -1011, the same code used for a JSONException below.
            ThingP2PSdk.getP2PBuilder().getILog().e("ThingP2PManager", "requestCameraInfo cameraInfoBean is null");
            deliverResult(iThingP2PCallback, -1011);
            return;
        }

        try {
            // fastjson's getIntValue yields 0 for a missing key, so a config without
            // p2pSpecifiedType ends in -1021.
            int p2pSpecifiedType = cameraInfoBean.getIntValue("p2pSpecifiedType");
            if (4 == p2pSpecifiedType) {
                IThingDeviceListManager instance = null;
                DeviceBean dev = null;
                IThingDevicePlugin service = PluginManager.service(IThingDevicePlugin.class);
                // The device comes from the device plugin. A missing plugin, a missing device
                // manager or an unknown devId all end in dev == null and the result -1020.
                if (service != null && (instance = service.getThingSmartDeviceInstance()) != null) {
                    dev = instance.getDev(devId);
                }
                if (dev == null) {
                    deliverResult(iThingP2PCallback, -1020);
                } else {
                    String localKey = dev.getLocalKey();
                    String p2pConfig = cameraInfoBean.getString("p2pConfig");
                    String password = cameraInfoBean.getString("password");
                    String skill = cameraInfoBean.getString("skill");
                    // Passed on unchanged; startConnect replaces a value of zero or less with its
                    // per-type default.
                    int sessionTimeOut = timeout;
                    // The authorization key is the hex MD5 of the password and the device local
                    // key joined by "||".
                    String authKey = P2PUtils.md5(password + "||" + localKey);
                    // skill is passed as appUUID, so a non-empty skill picks connectV3. The
                    // wrapping callback sends authorization before the caller sees the result. Its
                    // dataLen argument is the key length.
                    startConnect(devId, devId, skill, p2pConfig, ctId, p2pType, sessionTimeOut, 0, sessionId -> sendAuthorizationAndNotify(authKey, authKey.length(), iThingP2PCallback, sessionId), devIdConnect);
                }
            } else {
                // Any p2pSpecifiedType other than 4 is rejected with -1021 and no connect is
                // attempted.
                deliverResult(iThingP2PCallback, -1021);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Getter failures while reading the config are reported as -1011, the same code used
            // for a null config.
            deliverResult(iThingP2PCallback, -1011);
            ThingP2PSdk.getP2PBuilder().getILog().e("ThingP2PManager", "parse requestP2PSession ret error");
        }
    }

    // 请求 rtc 配置：设置了 httpProxy 时走代理，否则通过 Business 请求
    public final String fetchRtcConfig(String uuid, int p2pType, int timeout, IThingP2PCallback iThingP2PCallback, boolean devIdConnect) {
        // The trace id is created before the request and returned at once. The same id is sent
        // with the request and reused for the later connect.
        String ctId = P2PUtils.getP2PTraceId(uuid);

        if (httpProxy != null) {
            // fastjson's ordered=false uses a non-ordered map, so key order in the request body is
            // not kept.
            JSONObject bodyJson = new JSONObject(false);
            try {
                bodyJson.put("ctId", ctId);
                bodyJson.put("devId", uuid);
                bodyJson.put("bizDM", "ipc");

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // On the proxy path the API name carries its version as a "_1.0" suffix. The Business
            // path below passes "1.0" as a separate argument instead.
            httpProxy.onHttpRequest("thing.m.rtc.config.get_1.0", uuid, bodyJson.toJSONString(), new IHttpProxyResultCallback() {
                @Override
                public void onSuccess(String result) {
                    JSONObject cameraInfoBean = null;
                    try {
                        // A parse failure leaves cameraInfoBean null, which handleCameraInfo
                        // reports as -1011.
                        cameraInfoBean = JSON.parseObject(result);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    handleCameraInfo(uuid, ctId, p2pType, timeout, cameraInfoBean, iThingP2PCallback, devIdConnect);
                }

                @Override
                public void onError(int ret, String errMsg) {
                    // The proxy's error code is passed to the caller unchanged.
                    deliverResult(iThingP2PCallback, ret);
                    ThingP2PSdk.getP2PBuilder().getILog().e("ThingP2PManager", "requestCameraInfo onFailure");
                }
            });
        } else {
            // The new request is stored in the shared field so disconnect and destroy can reach
            // it. The local variable keeps this request's reference even if another fetch replaces
            // the field.
            ExecutorBusiness requestBusiness = business = new ExecutorBusiness();
            Business.ResultListener resultListener = new Business.ResultListener() {
                @Override
                public void onFailure(BusinessResponse bizResponse, Object result, String apiName) {
                    JSONObject cameraInfoBean = (JSONObject) result;
                    if (null != bizResponse) {
                        try {
                            // A numeric non-negative error code n becomes -(n + 1000): for example
                            // "5" gives -1005 and "0" gives -1000. A negative code is passed
                            // through unchanged.
                            int errCodeVal = Integer.parseInt(bizResponse.getErrorCode());
                            deliverResult(iThingP2PCallback, errCodeVal >= 0 ? -(errCodeVal + 1000) : errCodeVal);
                            return;
                        } catch (Exception ignore) {

                        }
                    }
                    // A null response, a null error code or a non-numeric error code all land here
                    // and are reported as -1001.
                    deliverResult(iThingP2PCallback, -1001);
                    ThingP2PSdk.getP2PBuilder().getILog().e("ThingP2PManager", "requestCameraInfo onFailure");
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, Object result, String apiName) {
                    JSONObject cameraInfoBean = (JSONObject) result;
                    // The result is cast to JSONObject because the request below asks for
                    // JSONObject.class.
                    handleCameraInfo(uuid, ctId, p2pType, timeout, cameraInfoBean, iThingP2PCallback, devIdConnect);
                }
            };
            ApiParams params = new ApiParams("thing.m.rtc.config.get", "1.0");
            params.putPostData("devId", uuid);
            params.setBizDM("ipc");
            params.setCtId(ctId);
            params.setSessionRequire(true);
            requestBusiness.asyncRequest(params, JSONObject.class, resultListener);
        }
        return ctId;
    }

    /**
     * A plain ArrayList with no synchronization; add skips a callback that is already present,
     * based on its equals.
     */
    public List<IThingP2PSessionStateChangeCallback> sessionStateCallbacks = new ArrayList<>();

    @Override
    public void addSessionStateChangeCallback(IThingP2PSessionStateChangeCallback callback) {
        if (!sessionStateCallbacks.contains(callback)) {
            sessionStateCallbacks.add(callback);
        }
    }

    @Override
    public void removeSessionStateChangeCallback(IThingP2PSessionStateChangeCallback callback) {
        sessionStateCallbacks.remove(callback);
    }

    /**
     * Stays null until one of the init variants creates it.
     */
    public IMqttServiceUtils mqttServiceUtils;

    /**
     * Method references to the static handlers, held in final fields so that every registration
     * passes the same object.
     */
    public final IThingGetBeanCallback<String> mqtt302Callback = P2PManager::onMqtt302Result;
    public final IThingGetBeanCallback<MqttMessageBean> deviceOnlineCallback = P2PManager::onDeviceOnline;

    @Override
    public void enableLogReport(boolean enable) {
        ThingP2PSDK.enableLogReport(enable);
    }

    /**
     * synchronized makes concurrent first constructions load the library only once. The volatile
     * flag lets deInitP2P on another thread see the current state.
     */
    public static synchronized void loadNativeLibrary() {
        if (!libraryLoaded) {
            ThingP2PSdk.getP2PBuilder().getILibLoader().loadLibrary("ThingP2PSDK");
            libraryLoaded = true;
        }
    }

    @Override
    public int startPreConnect(String uuid, String config) {
        // Passed straight to the native SDK; closePreConnect and closeAllSessions below are passed
        // through the same way.
        return ThingP2PSDK.startPreConnect(uuid, config);
    }

    @Override
    public int closePreConnect(String uuid, int p2pType) {
        return ThingP2PSDK.closePreConnect(uuid, p2pType);
    }

    @Override
    public int closeAllSessions() {
        return ThingP2PSDK.closeAllSessions();
    }

    @Override
    public void destroy() {
        // Only calls onDestroy on the last config request and logs. Native sessions and SDK state
        // are left as they are.
        if (business != null) {
            business.onDestroy();
        }
        ThingP2PSdk.getP2PBuilder().getILog().i("ThingP2PManager", " destroy ");
    }
}
