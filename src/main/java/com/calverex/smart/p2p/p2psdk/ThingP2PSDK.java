/*
 * Static bridge between Java code and the native P2P library. It declares the native entry points
 * for session setup, data transfer and logging. It also holds static methods that answer
 * native-side needs: the local IP list, HTTP requests, session state fan-out and log forwarding.
 * An HTTP request is answered later and asynchronously through setHttpResponse, with the api name
 * passed back as the request id. It goes through the installed IHttpProxy if one is set, otherwise
 * through a built-in business request. State lives in static fields, so one proxy, one listener
 * and one log-report flag apply process-wide.
 */
package com.calverex.smart.p2p.p2psdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zensavo.dralalor.LogMessages;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.p2p.ExecutorBusiness;
import com.calverex.smart.p2p.P2PListener;
import com.calverex.smart.p2p.P2PManager;
import com.calverex.smart.p2p.P2PUtils;
import com.calverex.smart.p2p.ThingP2PSdk;
import com.calverex.smart.p2p.ThreadPoolResultListener;
import com.calverex.smart.p2p.api.IHttpProxy;
import com.calverex.smart.p2p.bean.SessionState;
import com.calverex.smart.p2p.callback.IHttpProxyResultCallback;
import com.calverex.smart.p2p.callback.IThingP2PSessionStateChangeCallback;
import com.calverex.smart.p2p.toolkit.api.IStatEvent;
import com.calverex.smart.p2p.utils.P2PMQTTServiceManager;
import com.calverex.smart.sdk.ThingSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@Keep
public class ThingP2PSDK {
    /**
     * Log level values, ordered from most verbose (0) to most severe (5).
     */
    public static int IMM_P2P_LOG_TRACE = 0;
    public static int IMM_P2P_LOG_DEBUG = 1;
    public static int IMM_P2P_LOG_INFO = 2;
    public static int IMM_P2P_LOG_WARN = 3;
    public static int IMM_P2P_LOG_ERROR = 4;
    public static int IMM_P2P_LOG_FATAL = 5;

    /**
     * Result codes: 0 is success and every failure is negative.
     */
    public static int THING_P2P_ERROR_SUCCESSFUL = 0;
    public static int THING_P2P_ERROR_NOT_INITIALIZED = -1;
    public static int THING_P2P_ERROR_ALREADY_INITIALIZED = -2;
    public static int THING_P2P_ERROR_TIME_OUT = -3;
    public static int THING_P2P_ERROR_INVALID_ID = -4;
    public static int THING_P2P_ERROR_INVALID_PARAMETER = -5;
    public static int THING_P2P_ERROR_DEVICE_NOT_ONLINE = -6;
    public static int THING_P2P_ERROR_FAIL_TO_RESOLVE_NAME = -7;
    public static int THING_P2P_ERROR_INVALID_PREFIX = -8;
    public static int THING_P2P_ERROR_ID_OUT_OF_DATE = -9;
    public static int THING_P2P_ERROR_NO_RELAY_SERVER_AVAILABLE = -10;
    public static int THING_P2P_ERROR_INVALID_SESSION_HANDLE = -11;
    public static int THING_P2P_ERROR_SESSION_CLOSED_REMOTE = -12;
    public static int THING_P2P_ERROR_SESSION_CLOSED_TIMEOUT = -13;
    public static int THING_P2P_ERROR_SESSION_CLOSED_CALLED = -14;
    public static int THING_P2P_ERROR_REMOTE_SITE_BUFFER_FULL = -15;
    public static int THING_P2P_ERROR_USER_LISTEN_BREAK = -16;
    public static int THING_P2P_ERROR_MAX_SESSION = -17;
    public static int THING_P2P_ERROR_UDP_PORT_BIND_FAILED = -18;
    public static int THING_P2P_ERROR_USER_CONNECT_BREAK = -19;
    public static int THING_P2P_ERROR_SESSION_CLOSED_INSUFFICIENT_MEMORY = -20;
    public static int THING_P2P_ERROR_INVALID_APILICENSE = -21;
    public static int THING_P2P_ERROR_FAIL_TO_CREATE_THREAD = -22;
    public static int THING_P2P_ErrCode_ParamsInvalid = -20002;

    /**
     * When null, onHttpRequest falls back to its own ExecutorBusiness request instead of
     * delegating.
     */
    private static IHttpProxy mHttpProxy;

    /**
     * Supplies the P2PManager whose session-state callbacks onSessionStateChanged notifies.
     */
    private static P2PListener mListener;

    /**
     * Starts true; while false, onHttpRequest drops any api name containing "m.rtc.log".
     */
    private static boolean isEnableLogReport = true;

    public static void setHttpProxy(final IHttpProxy proxy) {
        mHttpProxy = proxy;
    }

    public static void setListener(final P2PListener listener) {
        mListener = listener;
    }

    public native static int getVersion();

    public native static String getP2PSessionList();

    public native static void freeP2PSessionList(final String sessionList);

    public native static int uploadLog(int sessionHandle, String channel);

    public native static int init(String initString, String domain, String path);

    public native static int deInit();

    public native static int connect(String uid, String token, String szAppId, int timeout, int local_tcp_port);

    public native static int connectBreak(String sessionId);

    public native static int setRemoteOnline(String sessionId);

    public native static int setSignaling(String sessionId, int enable);

    public native static int setSignalingSendResult(String sessionId, int send_channel, int mtu_set_resut);

    public native static int connectV3(String uid, String token, String szAppId, String region, String szThreadIP, int timeout, int local_tcp_port, int CompatibleONVIF);

    public native static int closePreConnect(String sessionId, int auth);

    public native static int startPreConnect(String sessionId, String region);

    public native static int startPreConnectV2(String sessionId, String region, String accessInfo);

    public native static int disConnect(int natHandle, boolean local);

    public native static int sendData(int natHandle, int channel, byte[] data, int len, int type);

    public native static int sendAuthorizationInfo(int sessionHandle, int authResult, int channel, String nonce, String expectedResponse, int extendedTimeout);

    public native static int recvData(int natHandle, int channel, byte[] data, int data_nSize, int waitMs);

    public native static int activeCheck(int natHandle);

    public native static int closeAllSessions();

    public native static int initLogModule();

    public native static String getP2pVersion();

    public native static int setHttpResponse(String requestId, int errCode, String jsonResponse);

    /**
     * Returns the active network's addresses as a JSON array string, with "[]" as the fallback.
     * The fallback is used when there is no connectivity manager or no address, or when an
     * exception is thrown while reading the link properties.
     */
    public static String onGetDeviceIPAddress() {
        ConnectivityManager connMgr = (ConnectivityManager) ThingSdk.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        String address = "[]";
        if (connMgr != null) {
            try {
                LinkProperties linkProperties = connMgr.getLinkProperties(connMgr.getActiveNetwork());
                List<LinkAddress> linkAddressList = linkProperties.getLinkAddresses();
                List<String> list = new ArrayList<String>();
                for (LinkAddress linkAddress : linkAddressList) {
                    String linkAddressStr = linkAddress.getAddress().toString();
                    if (linkAddressStr.contains("/")) {
                        linkAddressStr = linkAddressStr.replaceAll("/", "");
                    }
                    list.add(linkAddressStr);
                }

                if (list.size() > 0) {
                    address = com.alibaba.fastjson.JSON.toJSON(list).toString();
                }
            } catch (Exception e) {
                // fall back to an empty address list
            }
        }
        LogMessages.logWithPrefix("getLocalAddress：", address, "ThingP2PSDK");
        return address;
    }

    @SuppressLint("ThingCheckDestroy")
    public static void onHttpRequest(String apiName, String method, String data) {
        // The log gate is checked before anything else, so a suppressed log upload gets no
        // setHttpResponse call at all.
        if (!isEnableLogReport && apiName != null && apiName.contains("m.rtc.log")) {
            // log uploads are skipped while log reporting is disabled
            return;
        }
        LogMessages.logWithPrefix("com.calverex.smart.p2p send onHttpRequest :" , method, "ThingP2PSDK");
        if (mHttpProxy == null) {
            ExecutorBusiness mBusiness = new ExecutorBusiness();
            // Both outcomes must end in setHttpResponse with the same apiName, because that value
            // is the request id the response is matched by.
            Business.ResultListener<JSONObject> mThingReleaseResultListener = new Business.ResultListener<JSONObject>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, JSONObject jsonObject, String requestApi) {
                    if (bizResponse == null) {
                        setHttpResponse(apiName, -1, "");
                    } else {
                        int errorCode = -1;
                        // A missing or non-numeric business error code leaves errorCode at -1
                        // instead of failing the response.
                        try {
                            errorCode = Integer.parseInt(bizResponse.getErrorCode());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        setHttpResponse(apiName, errorCode, bizResponse.getErrorMsg());
                    }
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, JSONObject jsonObject, String requestApi) {
                    if (bizResponse != null) {
                        L.i("ThingP2PSDK", "com.calverex.smart.p2p send onHttpRequest onSuccess");
                        setHttpResponse(apiName, 0, bizResponse.getResult());
                    } else {
                        setHttpResponse(apiName, -1, "");
                    }

                }
            };
            ThingApiParams apiParams;
            // Splits at the last underscore into api name and version. For example "a.b.c_2.0"
            // becomes api "a.b.c" with version "2.0", and a name with no underscore gets an empty
            // version.
            if (apiName.contains("_")) {
                String apiString = apiName.substring(0,apiName.lastIndexOf("_"));
                String versionString = apiName.substring(apiName.lastIndexOf("_") + 1);
                apiParams = new ApiParams(apiString, versionString);
            } else {
                apiParams = new ApiParams(apiName, "");
            }

            // The request body is expected to be a JSON object string, parsed with fastjson.
            apiParams.setPostData(JSON.parseObject(data));

            Executor threadPool = ThingP2PSdk.getP2PBuilder().getThreadPool();
            Business.ResultListener<JSONObject> result;
            // With a configured executor, the listener is wrapped in a ThreadPoolResultListener
            // together with the business and executor. Otherwise results reach
            // mThingReleaseResultListener directly.
            if (threadPool != null) {
                result = new ThreadPoolResultListener(mBusiness, threadPool, mThingReleaseResultListener);
            } else {
                result = mThingReleaseResultListener;
            }
            mBusiness.asyncRequest(apiParams, JSONObject.class, result);
        } else {
            // Delegates transport to the proxy but keeps the response contract: errors pass
            // through unchanged, and a null success result is reported as -1 with an empty body.
            mHttpProxy.onHttpRequest(apiName, method, data, new IHttpProxyResultCallback() {
                @Override
                public void onError(final int errorCode, final String errorMsg) {
                    setHttpResponse(apiName, errorCode, errorMsg);
                }

                @Override
                public void onSuccess(final String result) {
                    if (result != null) {
                        setHttpResponse(apiName, 0, result);
                    } else {
                        setHttpResponse(apiName, -1, "");
                    }
                }
            });
        }
    }

    public static IHttpProxy getHttpProxy() {
        return mHttpProxy;
    }

    /**
     * Does nothing unless a listener with a non-null manager is installed. It then casts that
     * manager to P2PManager and delivers one shared SessionState object to each registered
     * callback in list order.
     */
    public static void onSessionStateChanged(String sesstionName, int sessionHandle, int remoteVersion, int onLine, int playbackMagicCode, int volumeLevel) {
        if (mListener != null && mListener.manager != null) {
            P2PManager manager = (P2PManager)mListener.manager;
            ThingP2PSdk.getP2PBuilder().getILog().i("ThingP2PManager", " onSessionStateChanged " + onLine);
            if (!manager.sessionStateCallbacks.isEmpty()) {
                SessionState sessionState = new SessionState(sesstionName, sessionHandle, remoteVersion, onLine, playbackMagicCode, volumeLevel);
                for (IThingP2PSessionStateChangeCallback cb : manager.sessionStateCallbacks) {
                    cb.onSessionStateChanged(sessionState);
                }
            }
        }
    }

    /**
     * Like the other send*Log methods, this forwards to the IStatEvent from P2PUtils and silently
     * drops the log when none is available.
     */
    public static void sendFullLinkLog(String traceId, String key, String tag, String accessName, String subDevId, long nowTime) {
        IStatEvent statEvent = P2PUtils.getStatEvent();
        if (null != statEvent) {
            statEvent.sendFullLinkLog(traceId, key, tag, accessName, subDevId, nowTime);
        }
    }

    public static void sendApmLog(String serialNumber, String jsonString) {
        IStatEvent statEvent = P2PUtils.getStatEvent();
        if (null != statEvent) {
            statEvent.sendAPMLog(serialNumber, jsonString);
        }
    }

    public static void sendNativeLog(String jsonStr) {
        IStatEvent statEvent = P2PUtils.getStatEvent();
        if (null != statEvent) {
            statEvent.sendNativeLog(jsonStr);
        }
    }

    /**
     * Toggles the gate checked at the top of onHttpRequest. The new value is also logged.
     */
    public static void enableLogReport(boolean enable) {
        isEnableLogReport = enable;
        AiStreamLogger.logFlag("enableLogReport,enable=", "ThingP2PSDK", enable);
    }

    /**
     * Passes the device id and JSON payload straight to P2PMQTTServiceManager, along with isDps to
     * select its data-point variant.
     */
    public static void sendMessageThroughMqtt(boolean isDps, String devId, String jsonString) {
        P2PMQTTServiceManager.newInstance().send302MessageThroughMqtt(isDps, devId, jsonString);
    }
}
