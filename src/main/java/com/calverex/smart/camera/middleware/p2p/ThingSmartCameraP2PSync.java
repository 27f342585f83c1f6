/*
 * Wraps one ICameraP2P engine per device and decides how to connect it. innerConnect chooses
 * between a server config request, a config cached in shared preferences, a LAN skill query for
 * local-only devices, and a CameraInfoBean given by the caller. Within this class the connection
 * runs processCameraInfo, createDeviceIPC, onRealConnect and connectFinal, and a callback whose
 * AbsConnectCallBack reports intercept is failed with -1321 at each of these steps. Server results
 * and the LAN skill reply go to the subclass's execute, and in-flight CameraBusiness requests are
 * tracked so cancelBusiness can destroy them. Most other methods forward to the engine when it
 * exists, and otherwise do nothing or return a default.
 */
package com.calverex.smart.camera.middleware.p2p;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.sdk.core.PluginManager;
import com.calverex.smart.android.base.utils.PreferencesUtil;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.api.ICameraConfigInfo;
import com.calverex.smart.android.camera.sdk.api.IThingIPCCore;
import com.calverex.smart.android.camera.sdk.api.IThingIPCDpHelper;
import com.calverex.smart.android.camera.sdk.bean.IPCRecordConfig;
import com.calverex.smart.android.camera.sdk.bean.IPCSnapshotConfig;
import com.calverex.smart.android.camera.sdk.callback.DefaultImplDeviceChangedListener;
import com.calverex.smart.android.camera.sdk.callback.OnDeviceChangedListener;
import com.calverex.smart.android.device.bean.SchemaBean;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.api.ThingCameraConstants;
import com.calverex.smart.camera.base.log.ThingCameraL;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsConnectCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownLoadProgressCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownloadFinishCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ISpeakerEchoProcessor;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnP2PCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack;
import com.calverex.smart.camera.chaos.middleware.MiddlewareUtils;
import com.calverex.smart.camera.chaos.middleware.StateServiceUtil;
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.calverex.smart.camera.ipccamerasdk.bean.ConfigCameraBean;
import com.calverex.smart.camera.ipccamerasdk.bean.PlayBackDownloadParam;
import com.calverex.smart.camera.ipccamerasdk.business.CameraBusiness;
import com.calverex.smart.camera.ipccamerasdk.business.ICameraBusiness;
import com.calverex.smart.camera.ipccamerasdk.dp.DpHelper;
import com.calverex.smart.camera.ipccamerasdk.dp.DpStaticHelper;
import com.calverex.smart.camera.ipccamerasdk.http.IHttpProxy;
import com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.calverex.smart.camera.ipccamerasdk.utils.CameraConstant;
import com.calverex.smart.camera.middleware.DeviceBeanFinder;
import com.calverex.smart.camera.middleware.DeviceChangedListenerWrapper;
import com.calverex.smart.camera.middleware.DeviceHardwareListenerRegistry;
import com.calverex.smart.camera.middleware.CameraStatusMachine;
import com.calverex.smart.camera.middleware.ConnectParams;
import com.calverex.smart.camera.middleware.CameraP2PCallBack;
import com.calverex.smart.camera.middleware.LogValueHelper;
import com.calverex.smart.camera.middleware.ImageFlipHelper;
import com.calverex.smart.camera.middleware.weakref.WeakRefHolder;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.camera.utils.chaos.MD5Utils;
import com.calverex.smart.camera.utils.chaos.SDKSharePreferencesUtil;
import com.calverex.smart.interior.api.IThingDevicePlugin;
import com.calverex.smart.interior.device.IDeviceHardwareResponseListener;
import com.calverex.smart.interior.enums.FrameTypeEnum;
import com.calverex.smart.p2p.utils.P2PMQTTServiceManager;
import com.calverex.smart.sdk.api.IResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Only execute is abstract; a subclass decides on which thread the posted result tasks run.
 */
@Keep
public abstract class ThingSmartCameraP2PSync implements IThingSmartCameraP2P<Object>, WeakRefHolder {
    /**
     * DP code whose presence in the device schema marks AP mode support; isSupportApMode compares
     * against the same literal.
     */
    public static final String AP_MODE_CODE = "ipc_ap_mode";
    /**
     * DP code that setAPSyncTime publishes with the current time in epoch seconds.
     */
    public static final String AP_SYNC_TIME_CODE = "ipc_ap_sync_time";
    private static final String TAG = "ThingSmartCameraP2P";
    /**
     * Created lazily by getOnDeviceChangedListener; the same instance is added in init and removed
     * in destroyCameraBusiness, so the removal matches the registration.
     */
    private OnDeviceChangedListener deviceChangedListener;
    /**
     * Created in init for this devId; queried for the sd_encryption DP and used to publish the AP
     * sync time.
     */
    public IThingIPCDpHelper dpHelper;
    /**
     * Last value passed to setEnableIVA; in this class it is only read for logging, and destroyP2P
     * resets it to false.
     */
    private boolean enableIVA;
    /**
     * CameraBusiness requests started by this instance; init creates the list in the constructor,
     * and the null checks cover any call made before that.
     */
    private List<ICameraBusiness> mCameraBusinessList;
    /**
     * The engine; null when createCameraP2P failed or after destroyP2P, which is why nearly every
     * forwarding method checks it first.
     */
    protected ICameraP2P mCameraP2P;
    /**
     * Set once a caller supplies device features explicitly; while true, setDeviceFeatures() no
     * longer sends the automatic flip config.
     */
    private boolean openApiSetDeviceFeatures;
    /**
     * Set by setEnableIVA; while true, the automatic IVA value from getEnableIVA is no longer
     * pushed after preview or a clarity change.
     */
    private boolean openApiSetIVA;
    /**
     * Set by setSmartRectFeatures; while true, setDeviceFeatures() no longer builds and sends the
     * automatic smart rect config.
     */
    private boolean openApiSetSmartRectFeatures;
    /**
     * True only after connectWithDevId; it makes connectFinal call connect2 instead of connect.
     * Every other connect entry point resets it to false.
     */
    private boolean refineErrorCode;
    /**
     * Created on first use by getSpUtil and bound to the devId current at that moment.
     */
    private SDKSharePreferencesUtil sharedPreferencesUtil;
    /**
     * First entry of the config's IPC video params; startVideoCapture uses its width and height.
     */
    private CameraInfoBean.MediaParams videoParams;
    /**
     * Holds strong references added through addRef, so those objects stay reachable as long as
     * this instance does.
     */
    private final List<Object> callbackBox = new ArrayList();
    /**
     * Set through setPlayBackEncryption; it is one of the three conditions that
     * isSupportPlaybackEncryption requires.
     */
    private boolean isPlayBackEncryption = false;
    /**
     * Counts the single retry made by the LAN connectIPC path; disconnect and the final failure
     * report reset it to 0.
     */
    protected int connectCount = 0;
    /**
     * The strong reference kept here lets the WeakReference placed in the hardware listener
     * registry stay reachable while a skill reply is awaited.
     */
    private IDeviceHardwareResponseListener listener = null;
    /**
     * Created together with listener on the first AP skill query and reused by later queries;
     * SkillResponseListener removes this same reference from the registry.
     */
    WeakReference<IDeviceHardwareResponseListener> weakReferenceListener = null;
    /**
     * Chooses the engine class through CameraStrategy, and processCameraInfo takes a separate
     * p2pId-only branch when it is 1.
     */
    protected int sdkProvider;
    protected String devId;

    /**
     * Calls init, which creates the engine and the DP helper before any subclass constructor body
     * runs.
     */
    public ThingSmartCameraP2PSync(int provider, String devId) {
        this.sdkProvider = provider;
        this.devId = devId;
        init(devId);
    }

    /**
     * Only an AbsConnectCallBack can veto an operation; any other callback type, including null,
     * is never intercepted.
     */
    private boolean isIntercept(OperationDelegateCallBack p2PCallBack) {
        if (p2PCallBack instanceof AbsConnectCallBack) {
            return ((AbsConnectCallBack) p2PCallBack).isIntercept();
        }
        return false;
    }

    /**
     * Silently drops the business if the list was never created.
     */
    private void addBusiness(ICameraBusiness business) {
        if (this.mCameraBusinessList == null) {
            return;
        }
        this.mCameraBusinessList.add(business);
    }

    final void removeBusiness(ICameraBusiness business) {
        if (this.mCameraBusinessList == null) {
            return;
        }
        this.mCameraBusinessList.remove(business);
    }

    /**
     * Destroys every tracked request and empties the list; destroyCameraBusiness calls this.
     */
    @Override
    public void cancelBusiness() {
        if (this.mCameraBusinessList == null) {
            return;
        }
        for (ICameraBusiness business : this.mCameraBusinessList) {
            business.destroy();
        }
        this.mCameraBusinessList.clear();
    }

    /**
     * Non-LAN connection step reached from onRealConnect: it wraps the callback, checks intercept,
     * then hands over to connectFinal without any retry.
     */
    private void connectIPC(OperationDelegateCallBack callBack) {
        OperationDelegateCallBack operationDelegateCallBack = createCallbackDelegate(callBack, "P2P", "Connect");
        if (isIntercept(operationDelegateCallBack)) {
            operationDelegateCallBack.onFailure(0, 0, -1321);
        } else {
            connectFinal(operationDelegateCallBack);
        }
    }

    /**
     * With no engine nothing happens and the callback is never invoked; the refineErrorCode flag
     * chooses between the two engine connect calls.
     */
    private void connectFinal(OperationDelegateCallBack callBack) {
        if (this.mCameraP2P != null) {
            if (this.refineErrorCode) {
                this.mCameraP2P.connect2(callBack);
                return;
            }
            this.mCameraP2P.connect(callBack);
        }
    }

    /**
     * The string argument is ignored; default ConnectParams let innerConnect choose the path from
     * the device state.
     */
    @Override
    public void connect(String s, final OperationDelegateCallBack p2PCallBack) {
        this.refineErrorCode = false;
        innerConnect(new ConnectParams(), p2PCallBack);
    }

    @Deprecated
    public void requestCameraSessionInit(String devId, final AbsConnectCallBack connectCallBack) {
        if (connectCallBack != null && connectCallBack.isIntercept()) {
            connectCallBack.onFailure(0, 0, -1321);
            return;
        }
        CameraBusiness cameraBusiness = new CameraBusiness();
        addBusiness(cameraBusiness);
        cameraBusiness.requestCameraSessionInit(devId, "", new Business.ResultListener<CameraInfoBean>() {
            @Override
            public void onSuccess(BusinessResponse bizResponse, CameraInfoBean datas, String errorMessage) {
                ThingSmartCameraP2PSync.this.execute(new SessionInitSuccessTask(this, bizResponse, datas));
            }

            @Override
            public void onFailure(BusinessResponse bizResponse, CameraInfoBean datas, String errorMessage) {
                ThingSmartCameraP2PSync.this.execute(new SessionInitFailureTask(this, bizResponse));
            }
        });
    }

    /**
     * Requests the camera config with an empty trace id; both results are posted through execute
     * as ConfigRequest tasks. callBack is only used here for the intercept check. innerConnect
     * also calls this with a null callback after it has connected from the cache.
     */
    private void requestCameraConfig(String devId, OperationDelegateCallBack callBack) {
        OperationDelegateCallBack delegate = createCallbackDelegate(callBack, "P2P", "Connect");
        if (isIntercept(delegate)) {
            delegate.onFailure(0, 0, -1321);
            return;
        }
        CameraBusiness cameraBusiness = new CameraBusiness();
        addBusiness(cameraBusiness);
        cameraBusiness.requestCameraInfo(devId, "", new Business.ResultListener<CameraInfoBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, CameraInfoBean datas, String errorMessage) {
                ThingSmartCameraP2PSync.this.execute(new ConfigRequestFailureTask(this, bizResponse));
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, CameraInfoBean datas, String errorMessage) {
                ThingSmartCameraP2PSync.this.execute(new ConfigRequestSuccessTask(this, bizResponse, datas));
            }
        });
    }

    /**
     * Uses the client trace id from StateServiceUtil, takes the business out of the list before
     * forwarding either result, and tolerates a null listener.
     */
    @Override
    public void requestCameraInfo(String devId, final Business.ResultListener<CameraInfoBean> resultListener) {
        final CameraBusiness cameraBusiness = new CameraBusiness();
        addBusiness(cameraBusiness);
        cameraBusiness.requestCameraInfo(devId, StateServiceUtil.getClientTraceId(devId), new Business.ResultListener<CameraInfoBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, CameraInfoBean datas, String errorMessage) {
                ThingSmartCameraP2PSync.this.removeBusiness(cameraBusiness);
                if (resultListener != null) {
                    resultListener.onFailure(bizResponse, datas, errorMessage);
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, CameraInfoBean datas, String errorMessage) {
                ThingSmartCameraP2PSync.this.removeBusiness(cameraBusiness);
                if (resultListener != null) {
                    resultListener.onSuccess(bizResponse, datas, errorMessage);
                }
            }
        });
    }

    @Override
    public void requestCameraInfo(final String devId, final ICameraConfig cameraConfig) {
        if (!TextUtils.isEmpty(devId) && cameraConfig != null) {
            final CameraBusiness cameraBusiness = new CameraBusiness();
            addBusiness(cameraBusiness);
            cameraBusiness.requestCameraInfo(devId, new Business.ResultListener<CameraInfoBean>() {
                @Override
                public void onFailure(BusinessResponse bizResponse, CameraInfoBean datas, String errorMessage) {
                    ThingSmartCameraP2PSync.this.removeBusiness(cameraBusiness);
                    cameraConfig.onFailure(bizResponse, null, errorMessage);
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, CameraInfoBean datas, String errorMessage) {
                    ThingSmartCameraP2PSync.this.removeBusiness(cameraBusiness);
                    ConfigCameraBean configCameraBean = new ConfigCameraBean();
                    int p2pType = datas.getP2pSpecifiedType();
                    configCameraBean.setP2pType(p2pType);
                    // Type 2 keeps only the first comma-separated p2pId, for example "a,b" becomes
                    // "a", and joins the init string and the key string with ":".
                    if (2 == p2pType) {
                        if (datas.getP2pId() != null) {
                            configCameraBean.setP2pId(datas.getP2pId().split(",")[0]);
                        }
                        configCameraBean.setInitString(datas.getP2PConfigInitStr() + ":" + datas.getP2PConfigKeyStr());
                    } else if (4 == p2pType) {
                        configCameraBean.setP2pId(datas.getId());
                        if (datas.getP2PConfigStr() != null) {
                            configCameraBean.setToken(datas.getP2PConfigStr());
                        }
                    } else if (1 == p2pType) {
                        if (datas.getP2pId() != null) {
                            configCameraBean.setP2pId(datas.getP2pId());
                        }
                        configCameraBean.setLan(false);
                    }
                    // When the device is unknown locally the method returns here, without calling
                    // cameraConfig.
                    DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(devId);
                    if (deviceBean == null) {
                        return;
                    }
                    configCameraBean.setDevId(devId);
                    configCameraBean.setLocalKey(deviceBean.getLocalKey());
                    if (ThingIPCSdk.getHomeProxy().getUserInstance().getUser() != null) {
                        configCameraBean.setLocalId(ThingIPCSdk.getHomeProxy().getUserInstance().getUser().getUid());
                    }
                    configCameraBean.setPassword(datas.getPassword());
                    cameraConfig.onSuccess(bizResponse, configCameraBean, errorMessage);
                }
            });
            return;
        }
        L.e(TAG, "invalid param error:-1310");
    }

    /**
     * LAN connection step: success passes straight through, and a failure either reports or
     * refetches the config once per instance. For example, a first failure raises connectCount
     * from 0 to 1 and calls requestCameraConfig; a second failure sees 1, resets it to 0 and
     * reports errCode.
     */
    private void connectIPC(final OperationDelegateCallBack callBack, String devId) {
        final String str = devId;
        final OperationDelegateCallBack delegate = createCallbackDelegate(callBack, "P2P", "Connect");
        if (isIntercept(delegate)) {
            delegate.onFailure(0, 0, -1321);
        } else {
            connectFinal(new AbsConnectCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    delegate.onSuccess(sessionId, requestId, data);
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(str);
                    // A local device without skills fails at once, with no retry, and the counter
                    // is cleared for the next attempt.
                    if (deviceBean != null && deviceBean.getSkills() == null && deviceBean.isLocalDevice()) {
                        ThingSmartCameraP2PSync.this.connectCount = 0;
                        delegate.onFailure(sessionId, requestId, errCode);
                    } else if (ThingSmartCameraP2PSync.this.connectCount < 1) {
                        // retry once with a freshly requested config
                        ThingSmartCameraP2PSync.this.connectCount++;
                        // The original callBack is passed, and requestCameraConfig wraps it again
                        // only if it is not already a CameraP2PCallBack.
                        ThingSmartCameraP2PSync.this.requestCameraConfig(str, callBack);
                    } else {
                        ThingSmartCameraP2PSync.this.connectCount = 0;
                        delegate.onFailure(sessionId, requestId, errCode);
                    }
                }
            });
        }
    }

    /**
     * Type 2 forces local mode and type 1 always requests the server config; innerConnect handles
     * both.
     */
    @Override
    public void connect(String s, int type, OperationDelegateCallBack p2PCallBack) {
        this.refineErrorCode = false;
        ConnectParams connectParams = new ConnectParams();
        connectParams.connectType = type;
        innerConnect(connectParams, p2PCallBack);
    }

    /**
     * Sets localMode to an explicit 0 or 1, so the AP-mode detection in innerConnect, which runs
     * only for -1, is skipped.
     */
    @Override
    public void connect(String s, boolean isLocal, OperationDelegateCallBack p2PCallBack) {
        this.refineErrorCode = false;
        ConnectParams connectParams = new ConnectParams();
        connectParams.localMode = isLocal ? 1 : 0;
        innerConnect(connectParams, p2PCallBack);
    }

    /**
     * Runs the result tasks built from server replies and from the LAN skill reply; the subclass
     * decides where they run.
     */
    public abstract void execute(Runnable run);

    /**
     * Instantiates, through its no-argument constructor, the class that CameraStrategy maps the
     * provider to. Any reflection failure is logged and returns null; devId is only logged.
     */
    public Object createCameraP2P(int provider, String devId) {
        L.i(TAG, "createCameraP2P, provider: " + provider + ", devId: " + devId);
        try {
            return CameraStrategy.getCamera(provider).getConstructor().newInstance();
        } catch (Exception ex) {
            ex.printStackTrace();
            L.i(TAG, "createCameraP2P failed, provider: " + provider + " errorCode :-1361");
            return null;
        }
    }

    /**
     * If the created object is not an ICameraP2P, mCameraP2P keeps its previous value, which may
     * be null.
     */
    public void createCameraP2P(String devId) {
        this.devId = devId;
        Object obj = createCameraP2P(this.sdkProvider, devId);
        if (obj instanceof ICameraP2P) {
            this.mCameraP2P = (ICameraP2P) obj;
        }
    }

    @Override
    public void disconnect(OperationDelegateCallBack callBack) {
        disconnect(false, callBack);
    }

    /**
     * connectCount is reset even when there is no engine to disconnect.
     */
    @Override
    public void disconnect(boolean isRelease, final OperationDelegateCallBack p2PCallBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.disconnect(isRelease, createCallbackDelegate(p2PCallBack, "P2P", "Disconnected"));
        }
        this.connectCount = 0;
    }

    /**
     * The second boolean is ignored.
     */
    @Override
    public void disconnect(boolean isRelease, boolean z, OperationDelegateCallBack p2PCallBack) {
        disconnect(isRelease, p2PCallBack);
    }

    /**
     * The three audio switches go to the engine with the raw callback and are skipped when there
     * is no engine.
     */
    @Override
    public void enableAudioAEC(boolean z, OperationDelegateCallBack callBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.enableAudioAEC(z, callBack);
        }
    }

    @Override
    public void enableAudioAGC(boolean z, OperationDelegateCallBack callBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.enableAudioAGC(z, callBack);
        }
    }

    @Override
    public void enableAudioNS(boolean z, OperationDelegateCallBack callBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.enableAudioNS(z, callBack);
        }
    }

    @Override
    public void generateCameraView(Object o) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.generateCameraView(o);
        }
    }

    /**
     * ICameraP2P.tag is reached through the interface, so this tag is shared by every instance
     * rather than stored per device.
     */
    @Override
    public Object getCameraTag() {
        return ICameraP2P.tag.tag;
    }

    /**
     * Only engine values 1 and 2 are passed through; any other value, for example 3 or -1, is
     * reported as 0, as is a missing engine.
     */
    @Override
    public int getCurrentConnectionType() {
        if (this.mCameraP2P != null) {
            int connType = this.mCameraP2P.getCurrentConnectionType();
            LogValueHelper.logWithValue("camera getCurrentConnectionType=", connType, TAG);
            if (connType == 1 || connType == 2) {
                return connType;
            }
            return 0;
        }
        return 0;
    }

    @Override
    public String getDayKey() {
        // Day and month keys fall back to an empty string when there is no engine.
        return this.mCameraP2P != null ? this.mCameraP2P.getDayKey() : "";
    }

    public IThingIPCDpHelper getDpHelper() {
        return this.dpHelper;
    }

    @Override
    public int getMute() {
        return getMute(ICameraP2P.PLAYMODE.LIVE);
    }

    @Override
    public int getMute(ICameraP2P.PLAYMODE p) {
        // Without an engine the mute state is reported as 1.
        return this.mCameraP2P != null ? this.mCameraP2P.getMute(p) : 1;
    }

    @Override
    public String getMonthKey() {
        return this.mCameraP2P != null ? this.mCameraP2P.getMonthKey() : "";
    }

    @Keep
    public SDKSharePreferencesUtil getSpUtil() {
        if (this.sharedPreferencesUtil == null) {
            this.sharedPreferencesUtil = new SDKSharePreferencesUtil(MiddlewareUtils.getContext(), this.devId);
        }
        return this.sharedPreferencesUtil;
    }

    @Override
    public double getVideoBitRateKbps() {
        // Bitrate is 0.0 when there is no engine.
        if (this.mCameraP2P != null) {
            return this.mCameraP2P.getVideoBitRateKbps();
        }
        return 0.0d;
    }

    @Override
    public void getVideoClarity(OperationDelegateCallBack callBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.getVideoClarity(callBack);
        }
    }

    /**
     * The order matters: devId must be set before the engine and the DP helper are created for it.
     * The device listener is added last, so later flip DP updates re-apply the device features.
     */
    public void init(String devId) {
        this.mCameraBusinessList = new LinkedList();
        this.devId = devId;
        createCameraP2P(devId);
        this.dpHelper = new DpHelper(devId);
        this.dpHelper.addDevListener(getOnDeviceChangedListener());
    }

    /**
     * Chooses how to connect. With no CameraInfoBean it follows connectType, AP mode, the device's
     * skills and the cache freshness, and may end in a server config request or a LAN skill query.
     * With a CameraInfoBean it caches it and connects directly.
     */
    public void innerConnect(ConnectParams connectParams, OperationDelegateCallBack callBack) {
        L.i(TAG, "CameraP2P innerConnect ");
        final CameraInfoBean cameraInfo = connectParams.cameraInfoBean;
        final OperationDelegateCallBack operationDelegateCallBack = createCallbackDelegate(callBack, "P2P", "Connect");
        boolean intercept = isIntercept(operationDelegateCallBack);
        OperationDelegateCallBack callBack2 = callBack;
        if (intercept) {
            L.e(TAG, " connect intercept ");
            operationDelegateCallBack.onFailure(0, 0, -1321);
            return;
        }
        final DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(this.devId);
        // No config was supplied, so one must come from the server, the cache or the device
        // itself.
        if (cameraInfo == null) {
            int i = connectParams.connectType;
            // connectType 2 only forces local mode and continues; connectType 1 always goes to the
            // server config and needs an engine and a devId, otherwise -1310.
            if (i == 2) {
                connectParams.localMode = 1;
            } else if (i == 1) {
                if (this.mCameraP2P != null && this.devId != null) {
                    requestCameraConfig(this.devId, callBack2);
                    return;
                }
                operationDelegateCallBack.onFailure(0, 0, -1310);
                return;
            }
            // -1 means undecided: the AP sync time is published first, then local mode becomes 1
            // only for a locally online device whose schema has the AP mode code.
            if (connectParams.localMode == -1) {
                setAPSyncTime(this.devId);
                connectParams.localMode = isSupportApMode(this.devId) ? 1 : 0;
            }
            L.i(TAG, "CameraP2P is null: " + (this.mCameraP2P == null) + ", devId is empty: " + TextUtils.isEmpty(this.devId));
            // Every path below needs the engine, so a missing engine or devId fails with -1310
            // before any request is made.
            if (this.mCameraP2P == null || this.devId == null) {
                operationDelegateCallBack.onFailure(0, 0, -1310);
                return;
            }
            if (deviceBean != null) {
                int p2PType = CameraConstant.getDeviceP2PType(deviceBean.getSkills());
                // A local device with no skills has no server p2p type, so it is asked for its
                // skills over LAN when it is locally online, and fails with -1390 otherwise.
                if (deviceBean.getSkills() == null && deviceBean.isLocalDevice()) {
                    if (deviceBean.getIsLocalOnline()) {
                        prepareApDirectlyInfo(callBack2);
                        return;
                    } else {
                        operationDelegateCallBack.onFailure(0, 0, -1390);
                        return;
                    }
                } else if (p2PType > 2) {
                    long activeTime = deviceBean.getTime();
                    long tempActiveTime = getSpUtil().getNetworkActiveTime(this.devId);
                    L.i(TAG, "CameraP2P innerConnect active time：" + activeTime);
                    // Compares the device's activation time with the one stored in preferences.
                    // For example, stored 1000 and device 1200 clear the cached config, store 1200
                    // and request a new config. An equal or older time keeps the cache.
                    if (activeTime > tempActiveTime) {
                        // device was re-activated, the cached config is stale
                        getSpUtil().setConfigInfoByDevice(this.devId, "");
                        getSpUtil().setNetworkActiveTime(this.devId, activeTime);
                        requestCameraConfig(this.devId, callBack2);
                        return;
                    }
                    CameraInfoBean cameraInfoBean = null;
                    String ipcConfigInfo = getIPCConfigInfo(this.devId);
                    // An empty or unreadable cache leaves cameraInfoBean null and falls through to
                    // the server request below.
                    try {
                        cameraInfoBean = (CameraInfoBean) JSON.parseObject(ipcConfigInfo, CameraInfoBean.class);
                    } catch (Exception e) {
                        L.e(TAG, "config cache cameraInfoBean parse error: null");
                    }
                    // Connects from the cache first. In local mode that is all; otherwise a
                    // background config request with a null callback follows.
                    if (cameraInfoBean != null) {
                        L.i(TAG, "connect by localCache");
                        checkLanConnect(cameraInfoBean, connectParams.localMode == 1, callBack2);
                        if (connectParams.localMode == 1) {
                            return;
                        }
                        requestCameraConfig(this.devId, null);
                        return;
                    }
                    requestCameraConfig(this.devId, callBack2);
                    return;
                } else {
                    // Devices whose p2p type is 2 or lower always fetch the config from the
                    // server.
                    requestCameraConfig(this.devId, callBack2);
                    return;
                }
            }
            // Reached only when the device bean is missing; the server request is still tried.
            requestCameraConfig(this.devId, callBack2);
        } else if (deviceBean != null) {
            // A config supplied by the caller is cached for later connects, and LAN is used only
            // with p2pPolicy 1 and the device online locally.
            String ipcInfo = JSON.toJSONString(cameraInfo);
            if (!TextUtils.isEmpty(ipcInfo)) {
                saveIPCConfigInfo(this.devId, ipcInfo);
            }
            boolean lanTest = (cameraInfo.getP2pPolicy() == 1) && deviceBean.getIsLocalOnline();
            String clientTid = getClientTid(cameraInfo.getSessionTid());
            processCameraInfo(this.devId, clientTid, cameraInfo, lanTest, callBack2);
        } else {
            // Unlike the other failures, this one is reported on the unwrapped callback.
            L.e(TAG, "connect deviceBean is null");
            if (callBack2 != null) {
                callBack2.onFailure(0, 0, -1350);
            }
        }
    }

    /**
     * Returns whatever string is cached for the device; an empty value means nothing is cached.
     */
    private String getIPCConfigInfo(String devId) {
        return getSpUtil().getConfigInFoByDevice(devId);
    }

    @Keep
    private boolean isLocalP2P(String devId) {
        String ipcConfigInfo = getIPCConfigInfo(devId);
        if (!TextUtils.isEmpty(ipcConfigInfo)) {
            try {
                CameraInfoBean cameraInfoBean = (CameraInfoBean) JSON.parseObject(ipcConfigInfo, CameraInfoBean.class);
                DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(devId);
                if (deviceBean != null && deviceBean.getIsLocalOnline() && cameraInfoBean != null && cameraInfoBean.getP2pPolicy() == 1) {
                    return true;
                }
            } catch (Exception e) {
                // an unreadable cached config counts as not local
            }
        }
        return false;
    }

    /**
     * Requires the device to be online locally, then scans its schema codes for the AP mode code;
     * an offline device is never treated as AP capable.
     */
    private boolean isSupportApMode(String devId) {
        DeviceBean deviceBean = DeviceBeanFinder.getDeviceBean(devId);
        if (deviceBean != null && deviceBean.getIsLocalOnline()) {
            for (SchemaBean schemaBean : deviceBean.getSchemaMap().values()) {
                if (schemaBean != null && schemaBean.code.equals("ipc_ap_mode")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * All three must hold: the flag from setPlayBackEncryption, camera config support and the
     * sd_encryption DP. A missing core instance or DP helper counts as unsupported.
     */
    private boolean isSupportPlaybackEncryption() {
        ICameraConfigInfo cameraConfigInfo = null;
        IThingIPCCore cameraInstance = ThingIPCSdk.getCameraInstance();
        if (cameraInstance != null) {
            cameraConfigInfo = cameraInstance.getCameraConfig(this.devId);
        }
        boolean supportCameraSDK = false;
        boolean supportThingSDK = false;
        if (cameraConfigInfo != null) {
            supportThingSDK = cameraConfigInfo.isSupportPlaybackEncryption();
        }
        if (getDpHelper() != null) {
            supportCameraSDK = getDpHelper().querySupportByDPCode("sd_encryption");
        }
        return this.isPlayBackEncryption && supportThingSDK && supportCameraSDK;
    }

    /**
     * Publishes the phone time only when the device is online locally and MQTT is not connected.
     * Milliseconds are divided by 1000, so 12345678 ms becomes "12345".
     */
    private void setAPSyncTime(String devId) {
        DeviceBean deviceBean = DeviceBeanFinder.getDeviceBean(devId);
        if (deviceBean != null && deviceBean.getIsLocalOnline() && !P2PMQTTServiceManager.newInstance().isMqttConnected()) {
            IThingIPCDpHelper iThingIPCDpHelper = this.dpHelper;
            if (iThingIPCDpHelper != null) {
                iThingIPCDpHelper.publishDps("ipc_ap_sync_time", String.valueOf(System.currentTimeMillis() / 1000), null);
            }
        }
    }

    // Asks the device for its skills over LAN; the reply arrives in SkillResponseListener.
    private void prepareApDirectlyInfo(final OperationDelegateCallBack p2PCallBack) {
        IThingDevicePlugin devicePlugin = (IThingDevicePlugin) PluginManager.service(IThingDevicePlugin.class);
        // Without the device plugin no LAN query can be sent, so it fails with -1320 when there is
        // a callback.
        if (devicePlugin == null) {
            if (p2PCallBack != null) {
                p2PCallBack.onFailure(0, 0, -1320);
                return;
            }
            return;
        }
        JSONObject commandJson = AiStreamLogger.buildJson("reqType", "skill_query", false);
        // The listener and its callback are created only once per instance; later queries reuse
        // them, including the first callback.
        if (this.weakReferenceListener == null) {
            this.listener = new SkillResponseListener(this, p2PCallBack);
            this.weakReferenceListener = new WeakReference<>(this.listener);
        }
        DeviceHardwareListenerRegistry registryImpl = DeviceHardwareListenerRegistry.Holder.INSTANCE;
        FrameTypeEnum frameTypeEnum = FrameTypeEnum.FRM_LAN_EXT_STREAM;
        int type = frameTypeEnum.type;
        WeakReference<IDeviceHardwareResponseListener> weakReferenceListener = this.weakReferenceListener;
        // Registers the registry's shared response listener for this frame type with the device
        // instance, then adds this instance's weak reference to the registry list for the same
        // type.
        PluginManager.service(IThingDevicePlugin.class).getThingSmartDeviceInstance()
                .registerDeviceHardwareResponseListener(type, registryImpl.responseListener);
        registryImpl.getListeners(type).add(weakReferenceListener);
        // A send error unregisters the weak reference and reports -1392. Success only logs,
        // because the skill reply arrives later through SkillResponseListener.
        devicePlugin.getThingSmartDeviceInstance().lanControl(this.devId, commandJson, frameTypeEnum.type, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.e(ThingSmartCameraP2PSync.TAG, "AP directly send lan control error " + error);
                DeviceHardwareListenerRegistry registryImpl2 = DeviceHardwareListenerRegistry.Holder.INSTANCE;
                int i = FrameTypeEnum.FRM_LAN_EXT_STREAM.type;
                WeakReference weakReference = ThingSmartCameraP2PSync.this.weakReferenceListener;
                registryImpl2.getListeners(i).remove(weakReference);
                if (p2PCallBack != null) {
                    p2PCallBack.onFailure(0, 0, -1392);
                }
            }

            @Override
            public void onSuccess() {
                L.i(ThingSmartCameraP2PSync.TAG, "AP directly send lan control success");
            }
        });
    }

    @Override
    public boolean isConnecting() {
        if (this.mCameraP2P != null) {
            return this.mCameraP2P.isConnecting();
        }
        return false;
    }

    @Override
    public void isConnecting(final OperationDelegateCallBack callBack) {
        if (this.mCameraP2P != null) {
            boolean isConnecting = this.mCameraP2P.isConnecting();
            if (callBack != null) {
                callBack.onSuccess(0, 0, "" + isConnecting);
            }
        }
    }

    @Override
    public boolean isRecording() {
        if (this.mCameraP2P != null) {
            return this.mCameraP2P.isRecording();
        }
        return false;
    }

    @Override
    public boolean isTalking() {
        if (this.mCameraP2P != null) {
            return this.mCameraP2P.isTalking();
        }
        return false;
    }

    /**
     * Builds the ConfigCameraBean from a CameraInfoBean and creates the engine device from it.
     * Both failures here, a missing device and a missing p2p id or config string, end the attempt
     * without creating a device.
     */
    final void processCameraInfo(String devId, String string, final CameraInfoBean cameraInfo, boolean lanTest, OperationDelegateCallBack callBack) {
        OperationDelegateCallBack delegate = createCallbackDelegate(callBack, "P2P", "Connect");
        if (isIntercept(delegate)) {
            delegate.onFailure(0, 0, -1321);
            return;
        }
        DeviceBean deviceBean = DeviceBeanFinder.getDeviceBean(devId);
        if (deviceBean == null) {
            L.e(TAG, "deviceBean is null :" + devId);
            if (callBack != null) {
                callBack.onFailure(0, 0, -1350);
                return;
            }
            return;
        }
        // Stores audio and video attributes in preferences before the device is created, so later
        // reads see this config.
        setLocalCallMode(devId, cameraInfo);
        // Provider 1 needs only p2pId, the local key and the password, and is always non-LAN, so
        // the lanTest argument is ignored on this branch.
        if (this.sdkProvider == 1) {
            if (cameraInfo.getP2pId() != null) {
                String p2pId = cameraInfo.getP2pId();
                ConfigCameraBean configCameraBean = new ConfigCameraBean();
                configCameraBean.setP2pId(p2pId);
                configCameraBean.setLocalKey(deviceBean.getLocalKey());
                configCameraBean.setPassword(cameraInfo.getPassword());
                configCameraBean.setP2pType(1);
                configCameraBean.setLan(false);
                createDeviceIPC(callBack, configCameraBean);
                return;
            }
            delegate.onFailure(0, 0, -1303);
            L.e(TAG, "TUTK p2pId is null :-1303");
        } else if (cameraInfo.getP2PConfigStr() == null) {
            delegate.onFailure(0, 0, -1303);
        } else {
            ConfigCameraBean configCameraBean2 = new ConfigCameraBean();
            int p2pType = cameraInfo.getP2pSpecifiedType();
            configCameraBean2.setP2pType(p2pType);
            // Type 4 and type 2 are filled as in requestCameraInfo, with the skill added for type
            // 4; other types get only the common fields set below.
            if (p2pType == 4) {
                configCameraBean2.setP2pId(cameraInfo.getId());
                if (cameraInfo.getP2PConfigStr() != null) {
                    configCameraBean2.setToken(cameraInfo.getP2PConfigStr());
                }
                configCameraBean2.setSkill(cameraInfo.getSkill());
            } else if (p2pType == 2) {
                if (cameraInfo.getP2pId() != null) {
                    String p2pId2 = cameraInfo.getP2pId().split(",")[0];
                    configCameraBean2.setP2pId(p2pId2);
                }
                configCameraBean2.setInitString(cameraInfo.getP2PConfigInitStr() + ":" + cameraInfo.getP2PConfigKeyStr());
            }
            if (ThingIPCSdk.getHomeProxy().getUserInstance().getUser() != null) {
                String uid = ThingIPCSdk.getHomeProxy().getUserInstance().getUser().getUid();
                configCameraBean2.setLocalId(uid);
            }
            configCameraBean2.setLan(lanTest);
            String localKey = deviceBean.getLocalKey();
            configCameraBean2.setLocalKey(localKey);
            String password = cameraInfo.getPassword();
            // Only Base64 MD5 digests of the password and the local key are logged, never the
            // values.
            L.i(TAG, "getP2pConfig P:" + MD5Utils.md5AsBase64(password) + " - localK:" + MD5Utils.md5AsBase64(localKey));
            configCameraBean2.setPassword(password);
            configCameraBean2.setDevId(devId);
            configCameraBean2.setClientTraceId(string);
            configCameraBean2.setConfigJson(JSON.toJSONString(cameraInfo));
            String ipcVideoSplit = "";
            try {
                // The product config meta ipc_video_split is a JSON string whose
                // ipc_split_video_info member becomes the split info; any exception, including a
                // missing meta, is logged and the split info left unset.
                ipcVideoSplit = (String) deviceBean.getProductRefBean().getConfigMetas().get("ipc_video_split");
                if (!TextUtils.isEmpty(ipcVideoSplit)) {
                    JSONObject jsonObj = JSON.parseObject(ipcVideoSplit);
                    configCameraBean2.setSplitVideoInfo(jsonObj.getString("ipc_split_video_info"));
                }
            } catch (Exception e) {
                L.e(TAG, "ipc_video_split_info" + ipcVideoSplit);
                e.printStackTrace();
            }
            log("P2P", "GetConfig", String.valueOf(0));
            createDeviceIPC(callBack, configCameraBean2);
            // Video params are taken only after device creation has started; startVideoCapture
            // uses the first entry.
            List<CameraInfoBean.MediaParams> mediaParamsList = cameraInfo.getIPCVideoParams();
            if (mediaParamsList != null && mediaParamsList.size() > 0) {
                this.videoParams = mediaParamsList.get(0);
            }
        }
    }

    // session tid followed by "_" and the current time
    final String getClientTid(String string) {
        StringBuilder sb = new StringBuilder();
        sb.append(string);
        sb.append("_");
        sb.append(System.currentTimeMillis());
        return sb.toString();
    }

    /**
     * Overwrites the cached config; innerConnect stores an empty string to invalidate it.
     */
    final void saveIPCConfigInfo(String devId, String config) {
        getSpUtil().setConfigInfoByDevice(devId, config);
    }

    /**
     * success is the caller's local-mode flag. LAN is used when policy is 1 or success is true,
     * and only if the device is online locally. For example, policy 0, success true and online
     * gives LAN.
     */
    final void checkLanConnect(CameraInfoBean cameraInfo, boolean success, OperationDelegateCallBack p2PCallBack) {
        DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(this.devId);
        if (deviceBean == null) {
            L.e(TAG, "connect deviceBean is null");
            if (p2PCallBack != null) {
                p2PCallBack.onFailure(0, 0, -1350);
                return;
            }
            return;
        }
        boolean lanTest = (cameraInfo.getP2pPolicy() == 1) || success;
        lanTest = lanTest && deviceBean.getIsLocalOnline();
        String clientTid = getClientTid(cameraInfo.getSessionTid());
        processCameraInfo(this.devId, clientTid, cameraInfo, lanTest, p2PCallBack);
    }

    /**
     * Call mode and hardware capability are stored only while "callmode" is still -1, as the first
     * list element and the list size. For example, callMode [1,2] and capability [1,2] store 1, 2,
     * 1, 2. An empty call mode list stores -1, so the check repeats next time.
     */
    private void setLocalCallMode(String devId, CameraInfoBean cameraInfo) {
        if (cameraInfo == null) {
            return;
        }
        int localMode = -1;
        if (getSpUtil().getIntValue("callmode", -1) == -1
                && cameraInfo.getAudioAttributes() != null
                && cameraInfo.getAudioAttributes().getCallMode() != null) {
            int size = -1;
            if (cameraInfo.getAudioAttributes().getCallMode().size() > 0) {
                localMode = cameraInfo.getAudioAttributes().getCallMode().get(0).intValue();
                size = cameraInfo.getAudioAttributes().getCallMode().size();
            }
            int size1 = -1;
            int capability = -1;
            if (cameraInfo.getAudioAttributes().getHardwareCapability().size() > 0) {
                int capability2 = cameraInfo.getAudioAttributes().getHardwareCapability().get(0).intValue();
                int size2 = cameraInfo.getAudioAttributes().getHardwareCapability().size();
                size1 = size2;
                capability = capability2;
            }
            getSpUtil().putIntValue("callmode", localMode);
            getSpUtil().putIntValue("callmode_count", size);
            getSpUtil().putIntValue("hardwareCapability", capability);
            getSpUtil().putIntValue("hardwareCapability_count", size1);
        }
        // Clarity from the config is stored only once; a later value in preferences is never
        // overwritten here.
        if (getSpUtil().getIntValue("camera_video_clarity", -1) == -1) {
            int videoClarity = cameraInfo.getVedioClarity();
            getSpUtil().putIntValue("camera_video_clarity", videoClarity);
        }
        // Video count, local storage and the full config JSON are overwritten on every call.
        int videoNum = cameraInfo.getVideoNum();
        getSpUtil().putIntValue("video_num", videoNum);
        int localStorage = cameraInfo.getLocalStorage();
        getSpUtil().putIntValue("localStorage", localStorage);
        String infoString = JSON.toJSONString(cameraInfo);
        getSpUtil().putStringValue("camera_config_info", infoString);
    }

    /**
     * Creates the device on the engine; without an engine nothing happens and no callback is
     * called. On success the automatic features are applied before connecting, so they are in
     * place for the stream.
     */
    private void createDeviceIPC(final OperationDelegateCallBack p2PCallBack, final ConfigCameraBean cameraBean) {
        final OperationDelegateCallBack delegate = createCallbackDelegate(p2PCallBack, "P2P", "Connect");
        if (isIntercept(delegate)) {
            delegate.onFailure(0, 0, -1321);
        } else if (this.mCameraP2P != null) {
            this.mCameraP2P.createDevice(new AbsConnectCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    ThingSmartCameraP2PSync.this.setDeviceFeatures();
                    ThingSmartCameraP2PSync.this.onRealConnect(p2PCallBack, cameraBean);
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    delegate.onFailure(sessionId, requestId, errCode);
                    L.e(ThingSmartCameraP2PSync.TAG, "createDeviceIPC failure:" + errCode);
                }
            }, cameraBean);
        }
    }

    /**
     * The LAN flag chooses the connect step that can retry with a fresh config; the non-LAN step
     * never retries.
     */
    public void onRealConnect(OperationDelegateCallBack p2PCallBack, ConfigCameraBean cameraBean) {
        if (cameraBean.isLan()) {
            connectIPC(p2PCallBack, cameraBean.getDevId());
            return;
        }
        connectIPC(p2PCallBack);
    }

    /**
     * IVA is on when the outline DP is true and the motion IVA preference (default true) is on, or
     * when the cross-line preference (default false) is on. For example, outline true with
     * defaults gives true.
     */
    private boolean getEnableIVA() {
        SDKSharePreferencesUtil sharePreferencesUtil = getSpUtil();
        String devId = this.devId;
        boolean isHumanOutline = Boolean.TRUE.equals(DpStaticHelper.getCurrentValue(devId, "ipc_object_outline", Boolean.class));
        boolean isChooseMotionOutline = sharePreferencesUtil.getBooleanValue("ipc_camera_motion_iva", true);
        SDKSharePreferencesUtil sharePreferencesUtil2 = getSpUtil();
        boolean isMotionOutline = (isHumanOutline && isChooseMotionOutline) || sharePreferencesUtil2.getBooleanValue("ipc_camera_motion_cross_line_iva", false);
        return isMotionOutline;
    }

    /**
     * Ignored without an engine, so an IVA value pushed before the engine exists is not kept.
     */
    private void setSdkEnableIVA(boolean enable) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.setEnableIVA(enable);
        }
    }

    @Override
    public void pausePlayAlbumFile(OperationDelegateCallBack callback) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.pausePlayAlbumFile(callback);
        }
    }

    /**
     * Pause, resume and stop of playback are wrapped with a PlayBack action for logging, while the
     * download and talk variants pass the raw callback.
     */
    @Override
    public void pausePlayBack(OperationDelegateCallBack callBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.pausePlayBack(createCallbackDelegate(callBack, "PlayBack", "Pause"));
        }
    }

    @Override
    public void pausePlayBackDownload(OperationDelegateCallBack callBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.pausePlayBackDownload(callBack);
        }
    }

    @Override
    public void pauseVideoTalk(OperationDelegateCallBack callBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.pauseVideoTalk(callBack);
        }
    }

    @Override
    public void queryAlbumFileIndex(String indexPath, OperationDelegateCallBack callBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.queryAlbumFileIndex(indexPath, callBack);
        }
    }

    @Override
    public void queryEventRecordTimeSliceByDay(int year, int month, int day, int meg, OperationDelegateCallBack p2PCallBack) {
        // The meg variants pass the caller's callback unwrapped, unlike the plain day and month
        // queries.
        if (this.mCameraP2P != null) {
            this.mCameraP2P.queryEventRecordTimeSliceByDay(year, month, day, meg, p2PCallBack);
        }
    }

    @Override
    public void queryRecordDaysByMonth(int year, int month, OperationDelegateCallBack p2PCallBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.queryRecordDaysByMonth(year, month, createCallbackDelegate(p2PCallBack, "PlayBack", "LoadDate"));
        }
    }

    @Override
    public void queryRecordTimeSliceByDay(int year, int month, int day, OperationDelegateCallBack p2PCallBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.queryRecordTimeSliceByDay(year, month, day, createCallbackDelegate(p2PCallBack, "PlayBack", "LoadTimeline"));
        }
    }

    @Override
    public void queryRecordTimeSliceByDayNoEncryption(int year, int month, int day, OperationDelegateCallBack p2PCallBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.queryRecordTimeSliceByDay(year, month, day, createCallbackDelegate(p2PCallBack, "PlayBack", "LoadTimeline"));
        }
    }

    @Override
    public void queryRecordTimeSliceByDayV3(int year, int month, int day, OperationDelegateCallBack p2PCallBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.queryRecordTimeSliceByDayV3(year, month, day, isSupportPlaybackEncryption(), createCallbackDelegate(p2PCallBack, "PlayBack", "LoadTimeline"));
        }
    }

    @Override
    public void queryRecordTimeSliceByDay(int year, int month, int day, int meg, OperationDelegateCallBack p2PCallBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.queryRecordTimeSliceByDay(year, month, day, meg, p2PCallBack);
        }
    }

    @Override
    public void registerP2PCameraListener(AbsP2pCameraListener absP2pCameraListener) {
        if (this.mCameraP2P != null && absP2pCameraListener != null) {
            this.mCameraP2P.registerP2PCameraListener(absP2pCameraListener);
        }
    }

    @Override
    public void registerSlicePlayStartListener(OperationDelegateCallBack p2PCallBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.registerSlicePlayStartListener(p2PCallBack);
        }
    }

    @Override
    public void unRegisterSlicePlayStartListener() {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.unRegisterSlicePlayStartListener();
        }
    }

    @Override
    public void registerSpeakerEchoProcessor(ISpeakerEchoProcessor iSpeakerEchoProcessor) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.registerSpeakerEchoProcessor(iSpeakerEchoProcessor);
        }
    }

    @Override
    public void registorOnP2PCameraListener(OnP2PCameraListener onP2PCameraListener) {
        if (this.mCameraP2P != null && onP2PCameraListener != null) {
            this.mCameraP2P.registorOnP2PCameraListener(onP2PCameraListener);
        }
    }

    @Override
    public void removeOnP2PCameraListener(AbsP2pCameraListener absP2pCameraListener) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.removeOnP2PCameraListener(absP2pCameraListener);
        }
    }

    @Override
    public void removeOnP2PCameraListener() {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.removeOnP2PCameraListener();
        }
    }

    @Override
    public void resumePlayAlbumFile(OperationDelegateCallBack callback) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.resumePlayAlbumFile(callback);
        }
    }

    @Override
    public void resumePlayBack(OperationDelegateCallBack callBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.resumePlayBack(createCallbackDelegate(callBack, "PlayBack", "Resume"));
        }
    }

    @Override
    public void resumePlayBackDownload(OperationDelegateCallBack callBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.resumePlayBackDownload(callBack);
        }
    }

    @Override
    public void resumeVideoTalk(OperationDelegateCallBack callback) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.resumeVideoTalk(callback);
        }
    }

    @Override
    public void sendAudioTalkData(byte[] data, int length) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.sendAudioTalkData(data, length);
        }
    }

    @Override
    public void setAudioEffect(int audioEffect) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.setAudioEffect(audioEffect);
        }
    }

    @Override
    public void setCameraTag(Object tag2) {
        ICameraP2P.tag.tag = tag2;
    }

    @Override
    public void setDeviceFeatures(String deviceFeatures) {
        L.i(TAG, "setEnableIVA :" + this.enableIVA + " | setDeviceFeatures :" + deviceFeatures);
        this.openApiSetDeviceFeatures = true;
        if (this.mCameraP2P != null && !TextUtils.isEmpty(deviceFeatures)) {
            this.mCameraP2P.setDeviceFeatures(deviceFeatures);
        }
    }

    /**
     * Applies the automatic configs that callers have not overridden: the flip config from
     * ImageFlipHelper, and a smart rect JSON of the form {"SmartRectFeature":[...]}. The JSON is
     * sent even when the array is empty, because the string itself is never empty.
     */
    public void setDeviceFeatures() {
        if (!this.openApiSetDeviceFeatures) {
            String flipConfig = ImageFlipHelper.buildFlipConfig(this.devId);
            L.i(TAG, "camera setDeviceFeatures: " + flipConfig);
            if (this.mCameraP2P != null && !TextUtils.isEmpty(flipConfig)) {
                this.mCameraP2P.setDeviceFeatures(flipConfig);
            }
        }
        if (!this.openApiSetSmartRectFeatures) {
            SDKSharePreferencesUtil spUtil = getSpUtil();
            String smartRectConfig = "";
            if (spUtil != null) {
                JSONArray smartArray = new JSONArray();
                boolean ipc_object_outline = Boolean.TRUE.equals(DpStaticHelper.getCurrentValue(this.devId, "ipc_object_outline", Boolean.class));
                boolean motionIva = spUtil.getBooleanValue("ipc_camera_motion_iva", true);
                // Adds one human-outline entry. The preference names map to integers, and an
                // unknown name gives a null value: width thin 0, middle 1, wide 2; style full 0,
                // horn 1. The defaults are thin, red, horn and the fps key "not".
                if (ipc_object_outline && motionIva) {
                    String value = spUtil.getStringValue("ipc_camera_motion_iva_width", "thin");
                    Map<String, Integer> lineWidthMap = new HashMap<>();
                    lineWidthMap.put("wide", 2);
                    lineWidthMap.put("middle", 1);
                    lineWidthMap.put("thin", 0);
                    Integer lineWidth = lineWidthMap.get(value);
                    String colorValue = spUtil.getStringValue("ipc_camera_motion_iva_color", "red");
                    Map<String, Integer> lineColorMap = new HashMap<>();
                    lineColorMap.put("blue", 255);
                    lineColorMap.put("red", 16711680);
                    lineColorMap.put("yellow", 16776960);
                    lineColorMap.put("green", 65280);
                    lineColorMap.put("black", 0);
                    lineColorMap.put("white", 16777215);
                    lineColorMap.put("purple", 8388736);
                    Integer lineColor = lineColorMap.get(colorValue);
                    Integer[] fpsValues = (Integer[]) ImageFlipHelper.buildModeMap().get(spUtil.getStringValue("ipc_camera_motion_iva_fps", "not"));
                    String styleValue = spUtil.getStringValue("ipc_camera_motion_iva_style", "horn");
                    Map<String, Integer> showTypeMap = new HashMap<>();
                    showTypeMap.put("full", 0);
                    showTypeMap.put("horn", 1);
                    Integer showType = showTypeMap.get(styleValue);
                    JSONObject hman = ImageFlipHelper.buildDrawParams(0, 0, lineWidth, lineColor, showType, fpsValues);
                    smartArray.add(hman);
                }
                boolean bean = Boolean.TRUE.equals(DpStaticHelper.getCurrentValue(this.devId, "out_off_bounds", Boolean.class));
                boolean show = spUtil.getBooleanValue("ipc_camera_motion_cross_line_iva", false);
                // Adds four cross-line entries with indexes 0 to 3, each coloured by the matching
                // MAGIC_VALUES entry, so that array needs at least four values.
                if (bean && show) {
                    String value2 = spUtil.getStringValue("ipc_camera_motion_cross_line_width", "thin");
                    Map<String, Integer> lineWidthMap2 = new HashMap<>();
                    lineWidthMap2.put("wide", 2);
                    lineWidthMap2.put("middle", 1);
                    lineWidthMap2.put("thin", 0);
                    Integer lineWidth2 = lineWidthMap2.get(value2);
                    Integer[] fpsValues2 = (Integer[]) ImageFlipHelper.buildModeMap().get(spUtil.getStringValue("ipc_camera_motion_cross_line_fps", "not"));
                    for (int i = 0; i < 4; i++) {
                        int[] firIntegers = ImageFlipHelper.MAGIC_VALUES;
                        JSONObject line = ImageFlipHelper.buildDrawParams(1, i, lineWidth2, Integer.valueOf(firIntegers[i]), null, fpsValues2);
                        smartArray.add(line);
                    }
                }
                JSONObject smartFeature = new JSONObject(false);
                smartFeature.put("SmartRectFeature", smartArray);
                smartRectConfig = smartFeature.toJSONString();
            }
            L.i(TAG, "camera setSmartRectFeature: " + smartRectConfig);
            if (this.mCameraP2P != null && !TextUtils.isEmpty(smartRectConfig)) {
                this.mCameraP2P.setSmartRectFeatures(smartRectConfig);
            }
        }
    }

    @Override
    public void setEnableIVA(boolean enable) {
        this.openApiSetIVA = true;
        this.enableIVA = enable;
        L.i(TAG, "setEnableIVA :" + this.enableIVA);
        setSdkEnableIVA(enable);
    }

    @Override
    public void setHttpProxy(IHttpProxy iHttpProxy) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.setHttpProxy(iHttpProxy);
        }
    }

    @Override
    public void setIgnoreAwaking(boolean ignoreAwaking) {
    }

    @Override
    public void setLoudSpeakerStatus(boolean open) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.setLoudSpeakerStatus(open);
        }
    }

    @Override
    public void setMute(ICameraP2P.PLAYMODE p, int isMute, OperationDelegateCallBack p2PCallBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.setMute(p, isMute, createCallbackDelegate(p2PCallBack, "AvFeature", "Mute"));
        }
    }

    @Override
    public void setMute(int isMute, OperationDelegateCallBack p2PCallBack) {
        setMute(ICameraP2P.PLAYMODE.LIVE, isMute, p2PCallBack);
    }

    @Override
    public void setPlayBackEncryption(boolean support) {
        this.isPlayBackEncryption = support;
    }

    @Override
    public void setPlayBackSpeed(int speedMode, OperationDelegateCallBack callback) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.setPlayBackSpeed(speedMode, createCallbackDelegate(callback, "PlayBack", "SetSpeed"));
        }
    }

    @Override
    public void setRecordMute(ICameraP2P.PLAYMODE playmode) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.setRecordMute(playmode);
        }
    }

    @Override
    public void setSmartRectFeatures(String smartRectFeatures) {
        L.i(TAG, "setEnableIVA :" + this.enableIVA + " | setSmartRectFeatures :" + smartRectFeatures);
        this.openApiSetSmartRectFeatures = true;
        if (this.mCameraP2P != null && !TextUtils.isEmpty(smartRectFeatures)) {
            this.mCameraP2P.setSmartRectFeatures(smartRectFeatures);
        }
    }

    @Override
    public void setSupportAov(boolean support) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.setSupportAov(support);
        }
    }

    @Override
    public void setVideoClarity(int videoClarity, OperationDelegateCallBack p2PCallBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.setVideoClarity(videoClarity, p2PCallBack);
        }
        if (!this.openApiSetIVA) {
            setSdkEnableIVA(getEnableIVA());
        }
    }

    @Override
    public void snapshot(String filePath, String fileName, Context context, OperationDelegateCallBack p2PCallBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.snapshot(filePath, fileName, context, createCallbackDelegate(p2PCallBack, "AvFeature", "Screenshot"));
        }
    }

    @Override
    public void snapshot(String filePath, Context context, OperationDelegateCallBack p2PCallBack) {
        snapshot(filePath, context, ICameraP2P.PLAYMODE.LIVE, p2PCallBack);
    }

    @Override
    public void snapshot(String filePath, Context context, ICameraP2P.PLAYMODE playmode, int currentRotation, OperationDelegateCallBack p2PCallBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.snapshot(filePath, context, playmode, currentRotation, createCallbackDelegate(p2PCallBack, "AvFeature", "Screenshot"));
        }
    }

    @Override
    public void snapshot(String filePath, Context context, ICameraP2P.PLAYMODE playmode, OperationDelegateCallBack p2PCallBack) {
        snapshot(filePath, context, playmode, 0, p2PCallBack);
    }

    @Override
    public void snapshotSilence(String filePath, String imgName) {
        snapshotSilenceV2(filePath, imgName);
    }

    @Override
    public int snapshotSilenceV2(String filePath, String imgName) {
        int result = -1;
        if (this.mCameraP2P != null) {
            result = this.mCameraP2P.snapshotSilence(filePath, imgName);
        }
        if (MiddlewareUtils.isDebug()) {
            // debug only: rescale the snapshot to a test ratio at 360 px height
            String fullPath = filePath + imgName;
            float scale = PreferencesUtil.getFloat("ipc_test_snap_ratio");
            File file = new File(fullPath);
            if (file.exists() && scale > 0.0f) {
                Bitmap bitmapImg = BitmapFactory.decodeFile(file.getAbsolutePath());
                int width = (int) (scale * 360);
                Bitmap bitmapResize = Bitmap.createScaledBitmap(bitmapImg, width, 360, true);
                try (FileOutputStream fout = new FileOutputStream(fullPath)) {
                    bitmapResize.compress(Bitmap.CompressFormat.JPEG, 100, fout);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                L.i(TAG, "snapshotSilence resize:" + width + "/360");
            }
        }
        return result;
    }

    @Override
    public void snapshotWithConfig(Context context, IPCSnapshotConfig config, OperationDelegateCallBack p2PCallBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.snapshotWithConfig(context, config, p2PCallBack);
        }
    }

    @Override
    public void startAudioTalk(OperationDelegateCallBack callBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.startAudioTalk(createCallbackDelegate(callBack, "PreView", "Talk"));
        }
    }

    @Override
    public void startDownloadAlbumFile(String albumPath, String downloadPath, String fileName, boolean isMute, OperationDelegateCallBack callback, ProgressCallBack progressCallBack, FileDownLoadProgressCallBack speedCallBack, FileDownloadFinishCallBack finishCallBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.startDownloadAlbumFile(albumPath, downloadPath, fileName, isMute, callback, progressCallBack, speedCallBack, finishCallBack);
        }
    }

    @Override
    public void cancelDownloadAlbumFile(OperationDelegateCallBack callback) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.cancelDownloadAlbumFile(callback);
        }
    }

    @Override
    public void startPlayAlbumFile(int screenRotation, String albumPath, String speaker, boolean isCloudFile, OperationDelegateCallBack finishCallBack, OperationDelegateCallBack playbackCallback) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.startPlayAlbumFile(screenRotation, albumPath, speaker, isCloudFile, finishCallBack, playbackCallback);
        }
    }

    @Override
    public void startPlayBack(int fileType, int album, int deviceId, OperationDelegateCallBack callBack, OperationDelegateCallBack finishCallBack) {
        setDeviceFeatures();
        if (this.mCameraP2P != null) {
            if (isSupportPlaybackEncryption()) {
                this.mCameraP2P.startPlayBackWithEncryption(fileType, album, deviceId, createCallbackDelegate(callBack, "PlayBack", "Play"), finishCallBack);
            } else {
                this.mCameraP2P.startPlayBack(fileType, album, deviceId, createCallbackDelegate(callBack, "PlayBack", "Play"), finishCallBack);
            }
        }
    }

    @Override
    public void startPlayBack(int year, int month, String day, OperationDelegateCallBack callBack, OperationDelegateCallBack finishCallBack) {
        setDeviceFeatures();
        if (this.mCameraP2P != null) {
            this.mCameraP2P.startPlayBack(year, month, day, isSupportPlaybackEncryption(), createCallbackDelegate(callBack, "PlayBack", "Play"), finishCallBack);
        }
    }

    @Override
    public void startPlayBackDownload(int startTime, int stopTime, String folderPath, String fileName, OperationDelegateCallBack callBack, ProgressCallBack progressCallBack, OperationDelegateCallBack finishCallBack) {
        if (this.mCameraP2P != null) {
            PlayBackDownloadParam downloadParam = new PlayBackDownloadParam();
            downloadParam.startTime = startTime;
            downloadParam.stopTime = stopTime;
            downloadParam.folderPath = folderPath;
            downloadParam.fileName = fileName;
            downloadParam.callBack = callBack;
            downloadParam.progressCallBack = progressCallBack;
            downloadParam.finishCallBack = finishCallBack;
            downloadParam.isEncryption = isSupportPlaybackEncryption();
            this.mCameraP2P.startPlayBackDownload(downloadParam);
        }
    }

    @Override
    public void startPlayBackDownloadNoEncryption(int startTime, int stopTime, String folderPath, String fileName, OperationDelegateCallBack callBack, ProgressCallBack progressCallBack, OperationDelegateCallBack finishCallBack) {
        if (this.mCameraP2P != null) {
            PlayBackDownloadParam downloadParam = new PlayBackDownloadParam();
            downloadParam.startTime = startTime;
            downloadParam.stopTime = stopTime;
            downloadParam.folderPath = folderPath;
            downloadParam.fileName = fileName;
            downloadParam.callBack = callBack;
            downloadParam.progressCallBack = progressCallBack;
            downloadParam.finishCallBack = finishCallBack;
            this.mCameraP2P.startPlayBackDownload(downloadParam);
        }
    }

    @Override
    public boolean startVideoCapture() {
        if (this.videoParams == null) {
            String configInFo = getIPCConfigInfo(this.devId);
            CameraInfoBean cameraInfoBean = null;
            try {
                cameraInfoBean = (CameraInfoBean) JSON.parseObject(configInFo, CameraInfoBean.class);
            } catch (Exception e) {
                L.e(TAG, "startVideoCapture config cache cameraInfoBean parse error");
            }
            if (cameraInfoBean != null) {
                List<CameraInfoBean.MediaParams> mediaParamsList = cameraInfoBean.getIPCVideoParams();
                if (mediaParamsList != null && mediaParamsList.size() > 0) {
                    this.videoParams = mediaParamsList.get(0);
                }
            }
        }
        if (this.mCameraP2P != null && this.videoParams != null) {
            int code = this.mCameraP2P.startVideoCapture(this.videoParams.getWidth(), this.videoParams.getHeight(), 10);
            if (code >= 0) {
                return true;
            }
            return false;
        }
        if (this.mCameraP2P == null) {
            return false;
        }
        L.i(TAG, "startVideoCapture with default params");
        int code2 = this.mCameraP2P.startVideoCapture(240, 320, 10);
        if (code2 >= 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean startVideoCapture(int width, int height, int frameRate) {
        return this.mCameraP2P != null && this.mCameraP2P.startVideoCapture(width, height, frameRate) >= 0;
    }

    @Override
    public void startVideoTalk(OperationDelegateCallBack callback) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.startVideoTalk(callback);
        }
    }

    @Override
    public void stopAudioTalk(OperationDelegateCallBack callBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.stopAudioTalk(callBack);
        }
    }

    @Override
    public void stopPlayAlbumFile(OperationDelegateCallBack callback) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.stopPlayAlbumFile(callback);
        }
    }

    @Override
    public void stopPlayBack(OperationDelegateCallBack callBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.stopPlayBack(createCallbackDelegate(callBack, "PlayBack", "Stop"));
        }
    }

    @Override
    public void stopPlayBackDownload(OperationDelegateCallBack callBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.stopPlayBackDownload(callBack);
        }
    }

    @Override
    public void stopPreview(OperationDelegateCallBack callBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.stopPreview(createCallbackDelegate(callBack, "PreView", "Stop"));
        }
    }

    @Override
    public void stopVideoCapture() {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.stopVideoCapture();
        }
    }

    @Override
    public void stopVideoTalk(OperationDelegateCallBack callback) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.stopVideoTalk(callback);
        }
    }

    @Override
    public boolean switchCamera() {
        if (this.mCameraP2P != null) {
            int code = this.mCameraP2P.switchCamera();
            if (code >= 0) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public void switchChannel(int index, OperationDelegateCallBack callBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.switchChannel(index, callBack);
        }
    }

    @Override
    public void unregisterSpeakerEchoProcessor() {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.unregisterSpeakerEchoProcessor();
        }
    }

    @Override
    public void deleteAlbumFile(String albumNames, String indexPath, OperationDelegateCallBack callback, OperationDelegateCallBack listener) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.deleteAlbumFile(albumNames, indexPath, callback, listener);
        }
    }

    private OnDeviceChangedListener getOnDeviceChangedListener() {
        // Only updates to the ipc_player_flip DP re-apply the device features; other DP changes
        // are ignored.
        if (this.deviceChangedListener == null) {
            this.deviceChangedListener = new DeviceChangedListenerWrapper(this, new DefaultImplDeviceChangedListener() {
                @Override
                public void onDeviceDpUpdate(String s) {
                    if (!TextUtils.isEmpty(s) && s.equals("ipc_player_flip")) {
                        ThingSmartCameraP2PSync.this.setDeviceFeatures();
                    }
                }
            });
        }
        return this.deviceChangedListener;
    }

    @Override
    public void destroyCameraBusiness() {
        cancelBusiness();
        if (this.dpHelper != null) {
            this.dpHelper.removeDevListener(getOnDeviceChangedListener());
        }
    }

    @Override
    public void destroyP2P() {
        L.i(TAG, "destroyP2P :" + this.mCameraP2P);
        if (this.mCameraP2P != null) {
            this.mCameraP2P.destroyP2P();
        }
        this.mCameraP2P = null;
        this.openApiSetIVA = false;
        this.enableIVA = false;
        this.openApiSetSmartRectFeatures = false;
        this.openApiSetDeviceFeatures = false;
        this.refineErrorCode = false;
        if (ThingSmartCameraP2PFactory.cachedCameraP2P != null) {
            ThingSmartCameraP2PFactory.cachedCameraP2P.destroyP2P();
            ThingSmartCameraP2PFactory.cachedCameraP2P = null;
        }
        if (this.dpHelper != null) {
            this.dpHelper.onDestroy();
        }
    }

    @Override
    public void stopRecordLocalMp4(final IPCRecordConfig config, final OperationDelegateCallBack callBack) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.stopRecordLocalMp4(new ThingSmartCameraP2PSync$StopRecordCallBack(config, callBack));
        }
    }

    @Override
    public void disconnectDirect(OperationDelegateCallBack callBack) {
        disconnect(callBack);
    }

    @Override
    @Deprecated
    public void startPreview(OperationDelegateCallBack p2PCallBack) {
        innerStartPreview(ThingCameraConstants.VideoClarityMode.THING_CLARITY_HD.value(), p2PCallBack);
    }

    @Override
    public void startPreview(int videoClarity, OperationDelegateCallBack p2PCallBack) {
        innerStartPreview(videoClarity, p2PCallBack);
    }

    /**
     * Features are applied before the preview starts. Without an engine the raw callback receives
     * -1360, and IVA is still re-applied unless a caller set it.
     */
    public void innerStartPreview(int clarity, OperationDelegateCallBack p2PCallBack) {
        setDeviceFeatures();
        if (this.mCameraP2P != null) {
            this.mCameraP2P.startPreview(clarity, createCallbackDelegate(p2PCallBack, "PreView", "Play"));
        } else {
            p2PCallBack.onFailure(0, 0, -1360);
        }
        if (!this.openApiSetIVA) {
            setSdkEnableIVA(getEnableIVA());
        }
    }

    @Override
    public void startRecordLocalMp4(String filePath, Context context, OperationDelegateCallBack callback) {
        startRecordLocalMp4(filePath, context, 0, callback);
    }

    @Override
    public void connect(String clientTraceId, final CameraInfoBean cameraInfo, final OperationDelegateCallBack callBack) {
        this.refineErrorCode = false;
        ConnectParams params = new ConnectParams();
        params.cameraInfoBean = cameraInfo;
        innerConnect(params, callBack);
    }

    @Override
    public void startRecordLocalMp4(String fileName, String filePath, Context context, OperationDelegateCallBack callback) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.startRecordWithFilePath(fileName, filePath, createCallbackDelegate(callback, "AvFeature", "Record"));
        }
    }

    @Override
    public void startRecordLocalMp4(String filePath, Context context, int recordType, OperationDelegateCallBack callback) {
        if (this.mCameraP2P != null) {
            String fileName = String.valueOf(System.currentTimeMillis()) + ((int) (Math.random() * 100.0d));
            this.mCameraP2P.startRecordLocalMp4(filePath, fileName, context, recordType, createCallbackDelegate(callback, "AvFeature", "Record"));
        }
    }

    @Override
    public void stopRecordLocalMp4(OperationDelegateCallBack callback) {
        IPCRecordConfig recordConfig = new IPCRecordConfig();
        recordConfig.setSaveToAlbum(true);
        stopRecordLocalMp4(recordConfig, callback);
    }

    @Override
    public void addRef(Object ref) {
        this.callbackBox.add(ref);
    }

    @Override
    public void clearReferenceCount() {
    }

    /**
     * Prevents double wrapping when a wrapped callback is passed down again; a null delegate is
     * wrapped as well.
     */
    private OperationDelegateCallBack createCallbackDelegate(OperationDelegateCallBack delegate, String protocol, String action) {
        if (delegate instanceof CameraP2PCallBack) {
            return delegate;
        }
        return new CameraP2PCallBack(delegate, protocol, action, this.devId);
    }

    private void log(String p2pType, String protocol, String errorCode) {
        // The device id is added with a devId_ prefix.
        ThingCameraL.i(TAG, p2pType, protocol, errorCode, "devId_" + this.devId);
    }

    @Override
    public void removeRef(Object ref) {
        this.callbackBox.remove(ref);
    }

    @Override
    public void connectPlayback() {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.connectPlayback();
        }
    }

    /** The engine's status machine; with no engine, none. */
    public CameraStatusMachine getStatusMachine() {
        return this.mCameraP2P != null ? this.mCameraP2P.getStatusMachine() : null;
    }

    @Override
    public void connectWithDevId(String deviceId, OperationDelegateCallBack callBack) {
        this.refineErrorCode = true;
        innerConnect(new ConnectParams(), callBack);
    }

    @Override
    public void deletePlaybackDataByDay(String timeStamp, OperationDelegateCallBack callback, final OperationDelegateCallBack listener) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.deletePlaybackDataByDay(timeStamp, callback, listener);
        }
    }

    @Override
    public void deletePlaybackDataByFragment(String timeStamp, OperationDelegateCallBack callback, final OperationDelegateCallBack listener) {
        if (this.mCameraP2P != null) {
            this.mCameraP2P.deletePlaybackDataByFragments(timeStamp, callback, listener);
        }
    }
}
