/*
 * Wraps a natively created cloud-playback camera (thingCamera) and a lazily built CloudBusiness to
 * serve cloud-storage requests. HTTP queries go through getCameraBusiness with one of the listener
 * classes, whose results return to the caller's IThingResultCallback through runOnMainThread.
 * Playback, download, recording, snapshot and mute calls go straight to thingCamera and report
 * through OperationCallBack or OperationDelegateCallBack. createCloudDevice must run first: it
 * builds thingCamera on a pool thread, and until that finishes the camera-bound methods fail with
 * -1360 or -1. Decoded frames arrive through the ThingCameraListener callbacks and are forwarded
 * to the registered view and P2P listeners.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.camera.sdk.ThingIPCSdk;
import com.calverex.smart.android.camera.sdk.bean.CloudStatusBean;
import com.calverex.smart.android.camera.sdk.bean.IPCSnapshotConfig;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.camera.ThingCamera;
import com.calverex.smart.camera.api.ThingCameraConstants;
import com.calverex.smart.camera.api.ThingCameraInterface;
import com.calverex.smart.camera.api.ThingCameraListener;
import com.calverex.smart.camera.base.log.ThingCameraL;
import com.calverex.smart.camera.bean.ThingCameraAudioFrame;
import com.calverex.smart.camera.bean.ThingCameraVideoFrame;
import com.calverex.smart.camera.callback.ThingBaseCallback;
import com.calverex.smart.camera.callback.ThingFinishableCallback;
import com.calverex.smart.camera.camerasdk.bean.ThingAudioFrameInfo;
import com.calverex.smart.camera.camerasdk.bean.ThingVideoFrameInfo;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.IRegistorIOTCListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OnP2PCameraListener;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack;
import com.calverex.smart.camera.chaos.middleware.MiddlewareUtils;
import com.calverex.smart.camera.ipccamerasdk.bean.CloudFrameInfoBean;
import com.calverex.smart.camera.ipccamerasdk.utils.CameraConstant;
import com.calverex.smart.camera.middleware.AudioController;
import com.calverex.smart.camera.middleware.DeviceBeanFinder;
import com.calverex.smart.camera.middleware.DrawFrameInfo;
import com.calverex.smart.camera.middleware.ImageFlipHelper;
import com.calverex.smart.camera.middleware.ImageRotator;
import com.calverex.smart.camera.middleware.LibraryInitializer;
import com.calverex.smart.camera.middleware.LogBuilder;
import com.calverex.sdk.ble.core.blemesh.LogHelper;
import com.calverex.smart.camera.middleware.LogValueHelper;
import com.calverex.smart.camera.middleware.VasLog;
import com.calverex.smart.camera.middleware.cloud.bean.AIDetectConfigBean;
import com.calverex.smart.camera.middleware.cloud.bean.CloudDayBean;
import com.calverex.smart.camera.middleware.cloud.bean.CloudUrlsBean;
import com.calverex.smart.camera.middleware.cloud.bean.TimePieceBean;
import com.calverex.smart.camera.middleware.cloud.bean.TimeRangeBean;
import com.calverex.smart.camera.utils.MediaScannerUtils;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.camera.utils.chaos.TimeZoneUtils;
import com.calverex.smart.camera.utils.chaos.thread.UPThreadPoolManager;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;
import com.calverex.smart.sdk.bean.DeviceBean;

import cc.branerex.robartsdk2.datatypes.DatatypeUtils;
import app.naming.StringMathUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

@Keep
public class ThingCloudCamera implements IThingCloudCamera, ThingCameraListener {
    private static final String TAG = "ThingCloudCamera";
    private ThingAudioFrameInfo audioFrameInfo;
    private DrawFrameInfo drawFrameInfo;
    /**
     * Set by getAudioParams once thingCamera exists; until then each audio frame only retries
     * getAudioParams.
     */
    private boolean initAudioParams;
    /**
     * Created on first use by getCameraBusiness. It is package-visible because TimeLineListener
     * reads it directly. destroy and destroyCloudBusiness call onDestroy on it but keep the
     * reference.
     */
    CloudBusiness mCameraBusiness;
    protected String mDevID;
    private final String mDid = "thing-ipc-cloud";
    /**
     * The last mute value the native camera accepted in setCloudMute; getCloudMute returns it
     * without asking the camera.
     */
    protected int muteState;
    protected OnP2PCameraListener mOnP2PCameraListener;
    private String mPid;
    private boolean mIsRecording;
    private String videoPath;
    private String mThumbPath;
    /**
     * Built with the no-argument Handler constructor, so it posts to the looper of the thread that
     * constructed this object. runOnMainThread reaches the main thread through it only when
     * construction happened there.
     */
    private final Handler mHandler;
    private ThingVideoFrameInfo videoFrameInfo;
    protected IRegistorIOTCListener monitorRegistorIOTCListener;
    /**
     * The authority JSON and key are used by getCloudUrls and by the playback and download
     * overloads that take no explicit credentials. No method of this class assigns them, so code
     * in this package must set them first. An empty mAuthorityJson makes those overloads fail with
     * -2001.
     */
    String mAuthorityJson;
    String mEncryptKey;
    /**
     * Holds the message from the last failed playback response or finish, read through
     * getPlayErrorResponse; a later success does not clear it.
     */
    private String mPlayResponseErrorMessage = "";
    /**
     * Receives fragment-change events during playback; it is set and cleared by the register and
     * unregister slice-play methods.
     */
    private OperationDelegateCallBack mSlicePlayStartCallBack;
    private ThingCameraInterface thingCamera;
    /**
     * Doubles as a first-frame marker and the last forwarded frame timestamp. A value of 0 means
     * the next frame is the first, and playCloudDataWithStartTime resets it to 0.
     */
    protected long curr;

    /**
     * mPid starts empty, so createCamera receives "" when createCloudDevice finds no DeviceBean.
     * LibraryInitializer runs before the handler is created.
     */
    public ThingCloudCamera() {
        this.mPid = "";
        this.curr = 0L;
        LibraryInitializer.initialize();
        this.mHandler = new Handler();
    }

    /**
     * True once createCloudDevice's pool task has stored a camera; the camera-bound methods check
     * it before touching thingCamera.
     */
    private boolean checkCameraExit() {
        return this.thingCamera != null;
    }

    private void audioClose() {
    }

    private void audioOpen() {
    }

    @Override
    public void onAudioFrameRecved(int i2, ByteBuffer byteBuffer, ThingCameraAudioFrame thingCameraAudioFrame) {
        // Frames that arrive before getAudioParams has succeeded are dropped, and each such frame
        // retries it.
        if (!this.initAudioParams) {
            getAudioParams();
            return;
        }
        if (byteBuffer == null) {
            return;
        }
        int capacity = byteBuffer.capacity();
        byteBuffer.get(new byte[capacity], 0, capacity);
    }

    @Override
    public void onAudioRecordReceived(ByteBuffer byteBuffer, int i2, int i3) {
    }

    /**
     * Only sets initAudioParams once thingCamera exists; otherwise it logs, and the next audio
     * frame tries again.
     */
    private void getAudioParams() {
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            return;
        }
        initAudioParams = true;
    }

    @Override
    public void onVideoFrameRecved(int i2, ByteBuffer byteBuffer, ByteBuffer byteBuffer2, ByteBuffer byteBuffer3, ThingCameraVideoFrame thingCameraVideoFrame) {
        if (thingCameraVideoFrame != null) {
            if (this.videoFrameInfo == null) {
                this.videoFrameInfo = new ThingVideoFrameInfo();
            }
            this.videoFrameInfo.setTimeStamp(thingCameraVideoFrame.getTimeStamp());
            this.videoFrameInfo.setFrameRate(thingCameraVideoFrame.getFrameRate());
            this.videoFrameInfo.setIsKeyFrame(thingCameraVideoFrame.getIsKeyFrame());
            this.videoFrameInfo.setCodecId(thingCameraVideoFrame.getCodecId());
            this.videoFrameInfo.setDuration(thingCameraVideoFrame.getDuration());
            this.videoFrameInfo.setWidth(thingCameraVideoFrame.getWidth());
            this.videoFrameInfo.setHeight(thingCameraVideoFrame.getHeight());
            this.videoFrameInfo.setProgress(thingCameraVideoFrame.getProgress());
            this.videoFrameInfo.setSeiInfo(thingCameraVideoFrame.getSeiInfo());
            this.videoFrameInfo.setIndex(thingCameraVideoFrame.getIndex());
            this.videoFrameInfo.setType(thingCameraVideoFrame.getType());
            this.videoFrameInfo.setFragmentId(thingCameraVideoFrame.nFragmentId);
            this.videoFrameInfo.setnRotationSei(thingCameraVideoFrame.nRotationSei);
            // Raising curr to 1 makes the next frame count as not first, even if its timestamp
            // comparison below leaves curr unchanged.
            if (this.curr == 0) {
                L.i(TAG, this.mDevID + " onVideoFrameReceived monitorRegistorIOTCListener =" + (this.monitorRegistorIOTCListener != null) + " mOnP2PCameraListener = " + (this.mOnP2PCameraListener != null));
                this.videoFrameInfo.setFirstFrame(true);
                this.curr++;
            } else {
                this.videoFrameInfo.setFirstFrame(false);
            }
            if (this.videoFrameInfo.isFirstFrame()) {
                VasLog.appendAndLog(new StringBuilder().append(this.mDevID).append(" :nRotationSei::: "), thingCameraVideoFrame.nRotationSei, TAG);
            }
            IRegistorIOTCListener iRegistorIOTCListener = this.monitorRegistorIOTCListener;
            if (iRegistorIOTCListener != null) {
                iRegistorIOTCListener.receiveFrameYUVData(i2, byteBuffer, byteBuffer2, byteBuffer3, this.videoFrameInfo, this);
            }
            if (this.curr != this.videoFrameInfo.getTimeStamp()) {
                this.curr = this.videoFrameInfo.getTimeStamp();
                OnP2PCameraListener onP2PCameraListener = this.mOnP2PCameraListener;
                if (onP2PCameraListener != null) {
                    onP2PCameraListener.onReceiveFrameYUVData(i2, byteBuffer, byteBuffer2, byteBuffer3, this.videoFrameInfo, this);
                }
            }
        }
    }

    @Override
    public void onSessionStatusChanged(int i2, int i3) {
        L.i(TAG, "onSessionStatusChanged ... " + i2 + " sessionStatus: " + i3);
    }

    /**
     * Signs a colon-joined message with HMAC-SHA256, keyed by str's UTF-8 bytes, and returns
     * lowercase hex. The message starts as str2, i2 and i3 joined by ":" and is finished by
     * DatatypeUtils.appendIntAndString with i4 and ":". Each caught exception is thrown before any
     * hex digit is appended, so a failure returns "".
     */
    private String signByHmacsha256(String str, String str2, int i2, int i3, int i4) {
        String strAppendIntAndString = DatatypeUtils.appendIntAndString(new StringBuilder().append(str2).append(":").append(i2).append(":").append(i3), i4, ":");
        String str3 = "";
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(str.getBytes("UTF-8"), "HmacSHA256"));
            for (byte b3 : mac.doFinal(strAppendIntAndString.getBytes("UTF-8"))) {
                // OR-ing with 256 forces a three-digit hex string, so substring(1, 3) keeps a
                // leading zero. Byte 0x0A gives 0x10A, "10a", then "0a"; byte -1 gives 255 | 256 =
                // 511, "1ff", then "ff".
                str3 = str3 + Integer.toHexString(b3 & 255 | 256).substring(1, 3);
            }
            return str3;
        } catch (NoSuchAlgorithmException e3) {
            e3.printStackTrace();
            return str3;
        } catch (InvalidKeyException e4) {
            e4.printStackTrace();
            return str3;
        } catch (UnsupportedEncodingException e5) {
            e5.printStackTrace();
            return str3;
        }
    }

    /**
     * Lazily creates the CloudBusiness shared by all the request methods; later calls reuse that
     * instance.
     */
    final CloudBusiness getCameraBusiness() {
        if (this.mCameraBusiness == null) {
            this.mCameraBusiness = new CloudBusiness();
        }
        return this.mCameraBusiness;
    }

    private boolean isNvrSubDevice(DeviceBean deviceBean) {
        return CameraConstant.isNvrDVRSubDevice(deviceBean);
    }

    /**
     * Writes a structured log line tagged with "devId_" plus the current device id; callers pass
     * the result code as str3.
     */
    final void log(String str, String str2, String str3) {
        ThingCameraL.i(TAG, str, str2, str3, "devId_" + this.mDevID);
    }

    /**
     * Runs the task inline when already on the main thread, so the callback fires before this
     * method returns. Otherwise it posts to mHandler, and destroy's removeCallbacksAndMessages
     * drops any result still queued.
     */
    final void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            runnable.run();
        } else {
            this.mHandler.post(runnable);
        }
    }

    /**
     * Pushes the image-flip configuration that ImageFlipHelper builds for mDevID into the native
     * camera. Nothing is sent when that configuration is empty or the camera does not exist yet.
     * It is called after creation and again before each playback start.
     */
    private void setDeviceFeatures() {
        String strBuildFlipConfig = ImageFlipHelper.buildFlipConfig(this.mDevID);
        if (TextUtils.isEmpty(strBuildFlipConfig) || !checkCameraExit()) {
            return;
        }
        L.i(TAG, "cloud camera setDeviceFeatures: " + strBuildFlipConfig);
        this.thingCamera.setDeviceFeatures(strBuildFlipConfig);
    }

    @Override
    public String configCloudDataTags(String str, OperationDelegateCallBack operationDelegateCallBack) {
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, -1360);
            }
            return "";
        }
        String strConfigCloudDataTagsV2 = this.thingCamera.configCloudDataTagsV2(str);
        if (!TextUtils.isEmpty(strConfigCloudDataTagsV2)) {
            L.i(TAG, "configCloudDataTags onSuccess");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onSuccess(0, 0, strConfigCloudDataTagsV2);
            }
        } else {
            L.i(TAG, "configCloudDataTags onFailure ");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, -2000);
            }
        }
        return strConfigCloudDataTagsV2;
    }

    @Override
    public int configCloudDataTagsV1(String str, OperationDelegateCallBack operationDelegateCallBack) {
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, -1360);
            }
            return -1360;
        }
        int iConfigCloudDataTags = this.thingCamera.configCloudDataTags(str);
        if (iConfigCloudDataTags >= 0) {
            L.i(TAG, "configCloudDataTagsV1 onSuccess");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onSuccess(0, 0, "");
            }
        } else {
            L.i(TAG, "configCloudDataTagsV1 onFailure ");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, iConfigCloudDataTags);
            }
        }
        return iConfigCloudDataTags;
    }

    @Override
    public void createCloudDevice(String str, String str2) {
        L.i(TAG, "createCloudDevice devId =" + str2);
        this.mDevID = str2;
        DeviceBean deviceBean = ThingIPCSdk.getHomeProxy().getDataInstance().getDeviceBean(this.mDevID);
        if (deviceBean != null) {
            this.mPid = deviceBean.getProductId();
        }
        UPThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // mDevID is read when the task runs, and an empty id falls back to the fixed name
                // "thing-ipc-cloud".
                String str3 = ThingCloudCamera.this.mDevID;
                if (TextUtils.isEmpty(str3)) {
                    str3 = "thing-ipc-cloud";
                }
                ThingCloudCamera thingCloudCamera = ThingCloudCamera.this;
                // Passing this registers the instance as the camera's ThingCameraListener for
                // frames and session changes.
                thingCloudCamera.thingCamera = ThingCamera.createCamera(str3, ThingCameraConstants.P2PType.P2P_TYPE_THING, thingCloudCamera.mPid, ThingCloudCamera.this);
                L.i(ThingCloudCamera.TAG, "createCloudDevice ret =" + ThingCloudCamera.this.thingCamera);
                if (!ThingCloudCamera.this.checkCameraExit()) {
                    L.e(ThingCloudCamera.TAG, "createCloudDevice failed");
                } else {
                    ThingCloudCamera.this.setDeviceFeatures();
                }
            }
        });
    }

    @Override
    public void deinitCloudCamera() {
        L.i(TAG, "deinitCloudCamera ... ");
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
        } else {
            this.thingCamera.destroy();
        }
    }

    @Override
    public void destroy() {
        CloudBusiness cloudBusiness = this.mCameraBusiness;
        if (cloudBusiness != null) {
            cloudBusiness.onDestroy();
        }
        Handler handler = this.mHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void destroyCloudBusiness() {
        CloudBusiness cloudBusiness = this.mCameraBusiness;
        if (cloudBusiness != null) {
            cloudBusiness.onDestroy();
        }
    }

    @Override
    public void enableAIDetect(String str, boolean z2, IThingResultCallback<Boolean> iThingResultCallback) {
        if (iThingResultCallback == null) {
            L.e(TAG, "updateAIDetectSwitch callback is null");
        } else {
            getCameraBusiness().updateAIDetectSwitch(str, z2, new AIDetectSwitchListener(this, iThingResultCallback));
        }
    }

    @Override
    public void enableAIDetectEventType(String str, String str2, int i2, IThingResultCallback<Boolean> iThingResultCallback) {
        if (iThingResultCallback == null) {
            L.e(TAG, "updateAIDetectEventSwitch callback is null");
        } else {
            getCameraBusiness().updateAIDetectEventState(str, str2, i2, new AIDetectEventSwitchListener(this, iThingResultCallback));
        }
    }

    @Override
    public void generateCloudCameraView(IRegistorIOTCListener iRegistorIOTCListener) {
        L.i(TAG, "generateCloudCameraView");
        this.monitorRegistorIOTCListener = iRegistorIOTCListener;
    }

    @Override
    public void getCloudFrameDownloadInfo(String str, int i2, int i3, int i4, IThingResultCallback<CloudFrameInfoBean> iThingResultCallback) {
        if (iThingResultCallback != null) {
            iThingResultCallback.onError("-2003", "Missing drawFrameInfo");
        }
    }

    @Override
    public int getCloudMute() {
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            return -1;
        }
        return this.muteState;
    }

    @Override
    public void getCloudSecret(String str, IThingResultCallback<String> iThingResultCallback) {
        getCameraBusiness().getCloudSecret(str, new CloudSecretListener(this, iThingResultCallback));
    }

    @Override
    public void getCloudSecurityUrlConfig(boolean z2, String str, String str2, String str3, String str4, Business.ResultListener<JSONObject> resultListener) {
        getCameraBusiness().getCloudStorageUrlConfig("", "managed_service", z2, str, str2, str3, str4, resultListener);
    }

    @Override
    public void getCloudStorageUrl(long j2, String str, IThingResultCallback<String> iThingResultCallback) {
        if (iThingResultCallback == null) {
            L.e(TAG, "getCloudStorageUrl callback is null");
        } else {
            getCameraBusiness().getCloudStorageUrl(new CloudStorageUrlListener(iThingResultCallback, str, j2));
        }
    }

    @Override
    public void getCloudStorageUrlConfig(boolean z2, String str, String str2, String str3, String str4, Business.ResultListener<JSONObject> resultListener) {
        if (resultListener == null) {
            L.e(TAG, "getCloudStorageUrlConfig callback is null");
        } else {
            getCameraBusiness().getCloudStorageUrlConfig("", "security_cloud_service", z2, str, str2, str3, str4, resultListener);
        }
    }

    @Override
    public void getCloudUrls(String str, long j2, long j3, boolean z2, IThingResultCallback<CloudUrlsBean> iThingResultCallback) {
        if (!checkCameraExit()) {
            if (iThingResultCallback != null) {
                iThingResultCallback.onError("-1360", "cloud camera is null");
            }
            return;
        }
        String cloudUrls = this.thingCamera.getCloudUrls(j2, j3, z2, this.mAuthorityJson, this.mEncryptKey);
        try {
            CloudUrlsBean cloudUrlsBean = (CloudUrlsBean) JSON.parseObject(cloudUrls, CloudUrlsBean.class);
            if (iThingResultCallback != null) {
                iThingResultCallback.onSuccess(cloudUrlsBean);
            }
        } catch (Exception e3) {
            if (iThingResultCallback != null) {
                iThingResultCallback.onError("-2002", e3.toString());
            }
        }
    }

    @Override
    public void getDataRechargeServiceUrlConfig(boolean z2, String str, String str2, String str3, String str4, Business.ResultListener<JSONObject> resultListener) {
        if (resultListener == null) {
            L.e(TAG, "getDataRechargeServiceUrlConfig callback is null");
        } else {
            getCameraBusiness().getDataRechargeServiceUrlConfig(z2, str, str2, str3, str4, resultListener);
        }
    }

    @Override
    public String getPlayErrorResponse() {
        return this.mPlayResponseErrorMessage;
    }

    @Override
    public void getTimeLineInfo(String str, long j2, long j3, IThingResultCallback<List<TimePieceBean>> iThingResultCallback) {
        if (iThingResultCallback == null) {
            L.e(TAG, "getTimeLineInfo callback is null");
        } else {
            getCameraBusiness().getCloudTimeLine(str, String.valueOf(j2), String.valueOf(j3), new TimeLineListener(this, iThingResultCallback, str));
        }
    }

    @Override
    public void getTimeLineInfoWithPrefix(String str, ArrayList<Integer> arrayList, IThingResultCallback<List<TimePieceBean>> iThingResultCallback) {
        if (iThingResultCallback == null) {
            L.e(TAG, "getTimeLineInfo callback is null");
        } else {
            getCameraBusiness().getMediaPrefixs(str, JSON.toJSONString(arrayList), new MediaPrefixListener(this, iThingResultCallback, str));
        }
    }

    @Override
    public void getValueAddServiceUrlConfig(boolean z2, String str, String str2, String str3, String str4, String str5, String str6, Business.ResultListener<JSONObject> resultListener) {
        if (resultListener == null) {
            L.e(TAG, "getValueAddServiceUrlConfig callback is null");
        } else {
            getCameraBusiness().getCloudStorageUrlConfig(str, str2, z2, str3, str4, str5, str6, resultListener);
        }
    }

    @Override
    public void getVideoCheckServiceUrlConfig(boolean z2, String str, String str2, String str3, String str4, Business.ResultListener<JSONObject> resultListener) {
        if (resultListener == null) {
            L.e(TAG, "getVideoCheckServiceUrlConfig callback is null");
        } else {
            getCameraBusiness().getVideoCheckServiceUrlConfig(z2, str, str2, str3, str4, resultListener);
        }
    }

    @Override
    public void getVideoCheckUrlConfig(String str, long j2, boolean z2, String str2, String str3, String str4, String str5, Business.ResultListener<JSONObject> resultListener) {
        if (resultListener == null) {
            L.e(TAG, "getVideoCheckUrlConfig callback is null");
        } else {
            getCameraBusiness().getVideoCheckUrlConfig(str, j2, z2, str2, str3, str4, str5, resultListener);
        }
    }

    @Override
    public boolean isRecording() {
        return this.mIsRecording;
    }

    @Override
    public int pausePlayCloudVideo(OperationDelegateCallBack operationDelegateCallBack) {
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, -1360);
            }
            return -1;
        }
        int iPausePlayCloudData = this.thingCamera.pausePlayCloudData();
        if (iPausePlayCloudData >= 0) {
            L.i(TAG, "pausePlayCloudVideo onSuccess");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onSuccess(0, 0, "");
            }
        } else {
            LogValueHelper.logWithValue("pausePlayCloudVideo onFailure ", iPausePlayCloudData, TAG);
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, iPausePlayCloudData);
            }
        }
        return iPausePlayCloudData;
    }

    @Override
    public void queryAIDetectConfig(String str, IThingResultCallback<AIDetectConfigBean> iThingResultCallback) {
        if (iThingResultCallback == null) {
            L.e(TAG, "queryAITagList callback is null");
        } else {
            getCameraBusiness().getAIDetectConfig(str, new AIDetectConfigListener(this, iThingResultCallback));
        }
    }

    @Override
    public void queryCloudDiskProperty(String str, IThingResultCallback<JSONObject> iThingResultCallback) {
        getCameraBusiness().getCloudDiskProperty(str, new CloudDiskPropertyListener(this, iThingResultCallback));
    }

    @Override
    public void queryCloudServiceStatus(String str, IThingResultCallback<CloudStatusBean> iThingResultCallback) {
        DeviceBean deviceBean;
        if (iThingResultCallback == null) {
            L.e(TAG, "queryCloudServiceStatus callback is null");
            return;
        }
        DeviceBean deviceBeanFindDeviceBean = DeviceBeanFinder.findDeviceBean(str);
        if (deviceBeanFindDeviceBean == null) {
            iThingResultCallback.onError("-1350", "DeviceBean not found");
            return;
        }
        String str2 = str;
        String uuid = deviceBeanFindDeviceBean.getUuid();
        String productId = deviceBeanFindDeviceBean.getProductId();
        // an NVR/DVR sub-device queries the service status of its parent device
        if (isNvrSubDevice(deviceBeanFindDeviceBean) && (deviceBean = DeviceBeanFinder.findDeviceBean(deviceBeanFindDeviceBean.getParentDevId())) != null) {
            uuid = deviceBean.getUuid();
            productId = deviceBean.getProductId();
            str2 = deviceBean.getDevId();
        }
        // The listener still gets the original id str, so a secret fetched for an existing service
        // is requested for that device even when the status came from the parent. If the parent
        // bean is missing, the sub-device's own uuid, product id and id are sent.
        getCameraBusiness().queryCloudStorageServiced(uuid, str2, productId, new CloudServiceStatusListener(this, iThingResultCallback, str));
    }

    @Override
    public void registerP2PCameraListener(AbsP2pCameraListener absP2pCameraListener) {
        registorOnP2PCameraListener(absP2pCameraListener);
    }

    @Override
    public void registerSlicePlayStartListener(OperationDelegateCallBack operationDelegateCallBack) {
        this.mSlicePlayStartCallBack = operationDelegateCallBack;
    }

    @Override
    public void registorOnP2PCameraListener(OnP2PCameraListener onP2PCameraListener) {
        L.i(TAG, "registorOnP2PCameraListener");
        this.mOnP2PCameraListener = onP2PCameraListener;
    }

    @Override
    public void removeOnP2PCameraListener() {
        L.i(TAG, "removeOnP2PCameraListener");
        this.mOnP2PCameraListener = null;
    }

    @Override
    public int resumePlayCloudVideo(OperationDelegateCallBack operationDelegateCallBack) {
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, -1360);
            }
            return -1;
        }
        int iResumePlayCloudData = this.thingCamera.resumePlayCloudData();
        if (iResumePlayCloudData >= 0) {
            L.i(TAG, "resumePlayCloudVideo onSuccess");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onSuccess(0, 0, "");
            }
        } else {
            LogValueHelper.logWithValue("resumePlayCloudVideo onFailure ", iResumePlayCloudData, TAG);
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, iResumePlayCloudData);
            }
        }
        return iResumePlayCloudData;
    }

    @Override
    public void setCloudMute(final int i2, final OperationDelegateCallBack operationDelegateCallBack) {
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, -1360);
            }
            return;
        }
        this.thingCamera.setMute(i2, new ThingBaseCallback() {
            @Override
            public void onResponse(String str, int i3) {
                if (i3 >= 0) {
                    ThingCloudCamera.this.muteState = i2;
                    L.i(ThingCloudCamera.TAG, "setMuteValue success " + i2 + str);
                    if (i2 == 0) {
                        ThingCloudCamera.this.audioOpen();
                        MiddlewareUtils.getContext();
                        AudioController.enable(0);
                    } else {
                        ThingCloudCamera.this.audioClose();
                        MiddlewareUtils.getContext();
                        AudioController.disable();
                    }
                    OperationDelegateCallBack operationDelegateCallBack2 = operationDelegateCallBack;
                    if (operationDelegateCallBack2 != null) {
                        operationDelegateCallBack2.onSuccess(0, 0, String.valueOf(i2));
                    }
                } else {
                    LogValueHelper.logWithValue("setMuteValue onFailure ", i3, ThingCloudCamera.TAG);
                    OperationDelegateCallBack operationDelegateCallBack3 = operationDelegateCallBack;
                    if (operationDelegateCallBack3 != null) {
                        operationDelegateCallBack3.onFailure(0, 0, i3);
                    }
                }
                ThingCloudCamera.this.log("Cloud", "Mute", String.valueOf(i3));
            }
        });
    }

    @Override
    public void setPlayCloudDataSpeed(int i2, OperationCallBack operationCallBack) {
        LogValueHelper.logWithValue("setPlayCloudDataSpeed ... ", i2, TAG);
        if (!checkCameraExit()) {
            if (operationCallBack != null) {
                operationCallBack.onFailure(0, 0, -1360, this);
            }
            return;
        }
        int iPlayCloudDataSpeed = this.thingCamera.setPlayCloudDataSpeed(i2);
        if (operationCallBack != null) {
            String strValueOf = String.valueOf(0);
            if (iPlayCloudDataSpeed == 0) {
                operationCallBack.onSuccess(0, 0, StringMathUtils.INSTANCE.appendIntToString(i2, ""), this);
            } else {
                strValueOf = String.valueOf(iPlayCloudDataSpeed);
                operationCallBack.onFailure(0, 0, iPlayCloudDataSpeed, this);
            }
            log("Cloud", "SetSpeed", strValueOf);
        }
        LogValueHelper.logWithValue("setPlayCloudDataSpeed ret ", iPlayCloudDataSpeed, TAG);
    }

    @Override
    public int snapshot(String str, OperationDelegateCallBack operationDelegateCallBack) {
        IPCSnapshotConfig iPCSnapshotConfig = new IPCSnapshotConfig();
        iPCSnapshotConfig.setDictionary(str);
        iPCSnapshotConfig.setRotateMode(ThingCameraConstants.Rotation.Rotation_0.value());
        iPCSnapshotConfig.setSaveToAlbum(true);
        return snapshotWithConfig(iPCSnapshotConfig, operationDelegateCallBack);
    }

    @Override
    public int snapshotWithConfig(IPCSnapshotConfig iPCSnapshotConfig, OperationDelegateCallBack operationDelegateCallBack) {
        LogHelper.appendAndLog(new StringBuilder(), this.mDevID, " snapshot ", TAG);
        if (!checkCameraExit()) {
            L.e(TAG, "snapshot failed");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, -1360);
            }
            return -1;
        }
        String dictionary = iPCSnapshotConfig.getDictionary();
        String fileName = iPCSnapshotConfig.getFileName();
        if (TextUtils.isEmpty(dictionary) || TextUtils.isEmpty(fileName)) {
            L.e(TAG, "snapshot failed : absoluteFilePath or fileName is null");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, -1310);
            }
            return -1;
        }
        File file = new File(dictionary);
        if (!file.exists() && !file.mkdirs()) {
            L.e(TAG, "recordSnapshotPath create the directory fail, absoluteFilePath is " + dictionary);
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, -1330);
            }
            return -1;
        }
        if (!dictionary.endsWith("/")) {
            dictionary = dictionary + "/";
        }
        String str = dictionary + fileName;
        int rotateMode = iPCSnapshotConfig.getRotateMode();
        ThingCameraConstants.Rotation rotationIntToEnum = ThingCameraConstants.Rotation.intToEnum(rotateMode);
        int iSnapshot = this.thingCamera.snapshot(str, rotationIntToEnum);
        // fall back to rotating the image file when the native snapshot cannot rotate
        if (iSnapshot < 0 && rotateMode > 0 && rotateMode <= 3) {
            iSnapshot = ImageRotator.rotateImageFile(rotateMode, str);
        }
        LogValueHelper.logWithValue("snapshot ", iSnapshot, TAG);
        // When saving to the album, the path reported to the caller is whatever
        // MediaScannerUtils.notifyAlbum returns, which is not necessarily the path written.
        if (iSnapshot >= 0) {
            if (iPCSnapshotConfig.isSaveToAlbum()) {
                str = new MediaScannerUtils(MiddlewareUtils.getContext()).notifyAlbum(str, "image/jpeg");
            }
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onSuccess(0, 0, str);
            }
        } else if (operationDelegateCallBack != null) {
            operationDelegateCallBack.onFailure(0, 0, iSnapshot);
        }
        log("Cloud", "Screenshot", String.valueOf(iSnapshot));
        return iSnapshot;
    }

    @Override
    public int startRecordLocalMp4(String str, String str2, OperationDelegateCallBack operationDelegateCallBack) {
        L.i(TAG, "startRecordLocalMp4 ... ");
        int iStartRecordLocalMp4 = -1;
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, -1360);
            }
            return -1;
        }
        if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str2)) {
            L.e(TAG, "record failed : folderPath or fileName is null");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, -1310);
            }
            log("Cloud", "Record", String.valueOf(-1310));
            return iStartRecordLocalMp4;
        }
        File file = new File(str);
        if (!file.exists() && !file.mkdirs()) {
            L.e(TAG, "recordPath create the directory fail, videoPath is " + this.videoPath);
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, -1330);
            }
            log("Cloud", "Record", String.valueOf(-1330));
            return -1330;
        }
        if (!str2.endsWith(".mp4")) {
            str2 = str2 + ".mp4";
        }
        if (!str.endsWith("/")) {
            str = str + "/";
        }
        String strReplace = str2.replace(".mp4", ".jpg");
        iStartRecordLocalMp4 = this.thingCamera.startRecordLocalMp4(str, str2, strReplace, ThingCameraConstants.Rotation.Rotation_0.value());
        if (iStartRecordLocalMp4 >= 0) {
            L.i(TAG, "startRecordLocalMp4 success");
            this.mIsRecording = true;
            this.mThumbPath = str + strReplace;
            this.videoPath = str + str2;
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onSuccess(0, 0, this.mThumbPath);
            }
        } else {
            LogValueHelper.logWithValue("startRecordLocalMp4 failure ", iStartRecordLocalMp4, TAG);
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, iStartRecordLocalMp4);
            }
        }
        log("Cloud", "Record", String.valueOf(iStartRecordLocalMp4));
        return iStartRecordLocalMp4;
    }

    @Override
    public void startCloudDataDownload(long j2, long j3, String str, String str2, OperationCallBack operationCallBack, ProgressCallBack progressCallBack, OperationCallBack operationCallBack2) {
        if (TextUtils.isEmpty(this.mAuthorityJson)) {
            L.e(TAG, "playCloudDataWithStartTime auth json is null");
            if (operationCallBack != null) {
                operationCallBack.onFailure(0, 0, -2001, this);
            }
            return;
        }
        startCloudDataDownload(j2, j3, this.mAuthorityJson, this.mEncryptKey, str, str2, operationCallBack, progressCallBack, operationCallBack2);
    }

    @Override
    public void stopCloudDataDownload(OperationCallBack operationCallBack) {
        L.i(TAG, "stopCloudDataDownload ... ");
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (operationCallBack != null) {
                operationCallBack.onFailure(0, 0, -1360, this);
            }
            return;
        }
        LogValueHelper.logWithValue("stopCloudDataDownload ret ", this.thingCamera.cancelCloudDataDownload(new StopDownloadCallback(operationCallBack)), TAG);
    }

    @Override
    public int stopPlayCloudVideo(OperationDelegateCallBack operationDelegateCallBack) {
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, -1360);
            }
            return -1;
        }
        int iStopPlayCloudData = this.thingCamera.stopPlayCloudData();
        if (iStopPlayCloudData >= 0) {
            L.i(TAG, "stopPlayCloudVideo onSuccess");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onSuccess(0, 0, "");
            }
        } else {
            LogValueHelper.logWithValue("stopPlayCloudVideo onFailure ", iStopPlayCloudData, TAG);
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, iStopPlayCloudData);
            }
        }
        return iStopPlayCloudData;
    }

    @Override
    public int stopRecordLocalMp4(OperationDelegateCallBack operationDelegateCallBack) {
        L.i(TAG, "stopRecordLocalMp4 ... ");
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, -1360);
            }
            return -1;
        }
        int iStopRecordLocalMp4 = this.thingCamera.stopRecordLocalMp4();
        if (iStopRecordLocalMp4 >= 0) {
            L.i(TAG, "stopRecordLocalMp4 success");
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onSuccess(0, 0, this.videoPath);
            }
        } else {
            LogValueHelper.logWithValue("stopRecordLocalMp4 failure ", iStopRecordLocalMp4, TAG);
            if (operationDelegateCallBack != null) {
                operationDelegateCallBack.onFailure(0, 0, iStopRecordLocalMp4);
            }
        }
        this.mIsRecording = false;
        this.mThumbPath = null;
        return iStopRecordLocalMp4;
    }

    @Override
    public void unRegisterSlicePlayStartListener() {
        // After this, fragment-change events during playback are no longer forwarded.
        this.mSlicePlayStartCallBack = null;
    }

    @Override
    public void deleteCloudVideo(long j2, long j3, String str, IThingResultCallback<String> iThingResultCallback) {
        deleteCloudVideo(this.mDevID, j2, j3, true, str, iThingResultCallback);
    }

    @Override
    public void getCloudDays(String str, IThingResultCallback<List<CloudDayBean>> iThingResultCallback) {
        getCloudDays(str, TimeZone.getDefault().getID(), iThingResultCallback);
    }

    @Override
    public void getCloudDays(String str, String str2, IThingResultCallback<List<CloudDayBean>> iThingResultCallback) {
        if (iThingResultCallback == null) {
            L.e(TAG, "getCloudDays callback is null");
        } else {
            getCameraBusiness().queryCloudMediaCount(str, TimeZoneUtils.getTimezoneGCMById(str2), new CloudDaysListener(this, iThingResultCallback));
        }
    }

    @Override
    public void getMotionDetectionInfo(String str, long j2, long j3, int i2, int i3, IThingResultCallback<List<TimeRangeBean>> iThingResultCallback) {
        if (iThingResultCallback == null) {
            L.e(TAG, "getMotionDetectionInfo callback is null");
        } else {
            getCameraBusiness().getTimeRange(str, String.valueOf(j2), String.valueOf(j3), i2, i3, new MotionDetectionInfoListener(this, iThingResultCallback));
        }
    }

    @Override
    public void getMotionDetectionInfo(String str, String str2, long j2, long j3, int i2, int i3, IThingResultCallback<List<TimeRangeBean>> iThingResultCallback) {
        if (iThingResultCallback == null) {
            L.e(TAG, "getMotionDetectionInfo callback is null");
        } else {
            getCameraBusiness().getTimeRange(str, str2, String.valueOf(j2), String.valueOf(j3), i2, i3, new MotionDetectionWithSourceListener(this, iThingResultCallback));
        }
    }

    @Override
    public void playCloudDataWithStartTime(long j2, long j3, boolean z2, String str, String str2, final OperationCallBack operationCallBack, final OperationCallBack operationCallBack2) {
        L.i(TAG, "playCloudDataWithStartTime --------------" + j2);
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (operationCallBack != null) {
                operationCallBack.onFailure(0, 0, -1360, this);
            }
            return;
        }
        this.curr = 0L;
        setDeviceFeatures();
        int iPlayCloudDataWithStartTime = this.thingCamera.playCloudDataWithStartTime(j2, j3, z2, str, str2, new ThingFinishableCallback() {
            @Override
            public void onEvent(int i2, int i3, int i4, String str3) {
                // Only fragment-change events are forwarded, and only while a slice-play listener
                // is registered. The listener receives JSON such as {"videoType":1}, built from
                // i4.
                if (i2 == ThingCameraConstants.EventType.EVENT_FRAGMENTCHANGED.value() && ThingCloudCamera.this.mSlicePlayStartCallBack != null) {
                    L.i(ThingCloudCamera.TAG, LogBuilder.appendAll(new StringBuilder(), ThingCloudCamera.this.mDevID, " playCloudDataWithStartTime onEvent eventType:", i2, "videoType:").append(i4).toString());
                    JSONObject jSONObject = new JSONObject(false);
                    jSONObject.put("videoType", i4);
                    ThingCloudCamera.this.mSlicePlayStartCallBack.onSuccess(0, 0, jSONObject.toJSONString());
                }
            }

            @Override
            public void onFinished(String str3, int i2) {
                LogValueHelper.logWithValue("playCloudDataWithStartTime onFinished ", i2, ThingCloudCamera.TAG);
                if (operationCallBack2 != null) {
                    if (i2 >= 0) {
                        operationCallBack2.onSuccess(0, 0, "", this);
                    } else {
                        // The message is stored before the failure is reported, so
                        // getPlayErrorResponse called from onFailure already returns it.
                        ThingCloudCamera.this.mPlayResponseErrorMessage = str3;
                        operationCallBack2.onFailure(0, 0, i2, this);
                    }
                }
            }

            @Override
            public void onResponse(String str3, int i2) {
                L.i(ThingCloudCamera.TAG, "playCloudDataWithStartTime result: " + i2 + " msg: " + str3);
                if (i2 >= 0) {
                    if (operationCallBack != null) {
                        operationCallBack.onSuccess(0, 0, str3, this);
                    }
                } else {
                    ThingCloudCamera.this.mPlayResponseErrorMessage = str3;
                    if (operationCallBack != null) {
                        operationCallBack.onFailure(0, 0, i2, this);
                    }
                }
            }
        });
        LogValueHelper.logWithValue("playCloudDataWithStartTime ret ", iPlayCloudDataWithStartTime, TAG);
        // A negative immediate return is reported to operationCallBack at once, separately from
        // anything the native callback later sends.
        if (iPlayCloudDataWithStartTime < 0 && operationCallBack != null) {
            operationCallBack.onFailure(0, 0, iPlayCloudDataWithStartTime, this);
        }
    }

    @Override
    public void playCloudDataWithStartTime(long j2, long j3, boolean z2, OperationCallBack operationCallBack, OperationCallBack operationCallBack2) {
        if (TextUtils.isEmpty(this.mAuthorityJson)) {
            L.e(TAG, "playCloudDataWithStartTime auth json is null");
            if (operationCallBack != null) {
                operationCallBack.onFailure(0, 0, -2001, this);
            }
            return;
        }
        playCloudDataWithStartTime(j2, j3, z2, this.mAuthorityJson, this.mEncryptKey, operationCallBack, operationCallBack2);
    }

    @Override
    public void startCloudDataDownload(long j2, long j3, String str, String str2, String str3, String str4, OperationCallBack operationCallBack, ProgressCallBack progressCallBack, OperationCallBack operationCallBack2) {
        L.i(TAG, "startCloudDataDownload ... ");
        if (!checkCameraExit()) {
            L.e(TAG, "createCloudDevice failed");
            if (operationCallBack != null) {
                operationCallBack.onFailure(0, 0, -1360, this);
            }
            return;
        }
        String strConcatTwoStrings = StringMathUtils.concatTwoStrings(str4, ".jpg");
        String strConcatTwoStrings2 = StringMathUtils.concatTwoStrings(str4, ".mp4");
        int iStartCloudDataDownload = this.thingCamera.startCloudDataDownload(j2, j3, str, str2, str3, strConcatTwoStrings2, strConcatTwoStrings, ThingCameraConstants.Rotation.Rotation_0, new CloudDownloadListener(progressCallBack, operationCallBack2, str3, strConcatTwoStrings2, operationCallBack));
        LogValueHelper.logWithValue("startCloudDataDownload ret ", iStartCloudDataDownload, TAG);
        if (iStartCloudDataDownload < 0 && operationCallBack != null) {
            operationCallBack.onFailure(0, 0, iStartCloudDataDownload, this);
        }
    }

    @Override
    public void deleteCloudVideo(String str, long j2, long j3, boolean z2, String str2, IThingResultCallback<String> iThingResultCallback) {
        DeleteCloudVideoCallback iThingResultCallback2 = new DeleteCloudVideoCallback(this, iThingResultCallback);
        if (z2) {
            getCameraBusiness().deleteCloudDataByDay(str, j2, j3, str2, new DeleteByDayListener(iThingResultCallback2));
            return;
        }
        getCameraBusiness().deleteCloudData(str, j2, j3, str2, new DeleteCloudDataListener(iThingResultCallback2));
    }
}
