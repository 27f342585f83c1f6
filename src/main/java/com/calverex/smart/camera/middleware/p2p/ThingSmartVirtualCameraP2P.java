/*
 * Plays a virtual camera whose stream comes from a URL returned by a server API rather than from a
 * P2P device. connect asks the API for the play URL and secret key and, on success, builds a
 * ConfigCameraBean and calls createDevice on mCameraP2P. Alongside that, connect and
 * requestCameraInfo write fixed capability values and a built-in camera configuration into the SDK
 * preferences. requestCameraInfo answers from that built-in configuration without a network
 * request. createCameraP2P and startPreview call setDeviceFeatures before using mCameraP2P, and
 * destroyCameraBusiness releases the request held in business.
 */
package com.calverex.smart.camera.middleware.p2p;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.sdk.aistream.AiStreamLogger;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack;
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.calverex.smart.camera.ipccamerasdk.bean.ConfigCameraBean;
import com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.calverex.smart.camera.middleware.LogAppender;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.camera.utils.chaos.SDKSharePreferencesUtil;

public final class ThingSmartVirtualCameraP2P extends ThingSmartCameraP2P {
    /**
     * Holds the request made by the latest connect so destroyCameraBusiness can call onDestroy on
     * it; each connect replaces it with a new instance.
     */
    public Business business;

    public ThingSmartVirtualCameraP2P(int i, String str) {
        super(i, str);
    }

    @Override
    public void connect(String str, OperationDelegateCallBack operationDelegateCallBack) {
        this.business = new Business();
        // Requests the virtual video info for device str; the preference writes below run whatever
        // the outcome of this request.
        this.business.asyncRequest(AiStreamLogger.createApiParams("thing.m.ipc.virtual.video.get", "1.0", "devId", str), new Business.ResultListener<JSONObject>() {

            @Override
            public void onSuccess(BusinessResponse businessResponse, JSONObject jSONObject, String str2) {
                try {
                    String playUrl = jSONObject.getString("url");
                    String encryptKey = jSONObject.getString("secretKey");
                    // Both url and secretKey are needed to create the device; if either is missing
                    // or empty, nothing is created.
                    if (TextUtils.isEmpty(playUrl) || TextUtils.isEmpty(encryptKey)) {
                        L.i("ThingSmartVirtualCameraP2P", "playUrl or encryptKey is null");
                        return;
                    }
                    // No device is created without a camera instance from createCameraP2P or
                    // without a device id.
                    if (ThingSmartVirtualCameraP2P.this.mCameraP2P == null || str == null) {
                        return;
                    }
                    ConfigCameraBean configCameraBean = new ConfigCameraBean();
                    configCameraBean.setVirtualCameraUrl(playUrl);
                    configCameraBean.setVirtualCameraEncryptKey(encryptKey);
                    configCameraBean.setDevId(str);
                    // The creation result is reported through VirtualCameraCreateCallback, which
                    // is built from this listener.
                    ThingSmartVirtualCameraP2P.this.mCameraP2P.createDevice(new VirtualCameraCreateCallback(this), configCameraBean);
                } catch (Exception unused) {
                }
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, JSONObject jSONObject, String str2) {
                // A failed request is reported as error code -10001, with both other arguments set
                // to 0.
                OperationDelegateCallBack callBack = operationDelegateCallBack;
                if (callBack != null) {
                    callBack.onFailure(0, 0, -10001);
                }
            }
        });
        // These keys receive the same fixed values as in requestCameraInfo, so what they hold does
        // not depend on which method ran last.
        getSpUtil().putIntValue("hardwareCapability", 4);
        getSpUtil().putIntValue("hardwareCapability_count", 2);
        getSpUtil().putIntValue("callmode", 1);
        getSpUtil().putIntValue("callmode_count", 2);
        getSpUtil().putIntValue("camera_video_clarity", 4);
        getSpUtil().putIntValue("video_num", 2);
        SDKSharePreferencesUtil spUtil = getSpUtil();
        CameraInfoBean cameraInfoBean = new CameraInfoBean();
        // If parsing fails, the fresh CameraInfoBean is kept, so the clarity is still set and a
        // config string is still stored.
        try {
            cameraInfoBean = (CameraInfoBean) JSON.parseObject("{\"maxZoomInTimes\":12,\"vedioClarity\":4,\"id\":\"6c3a42121c0e631ff7hum3\",\"skill\":\"{\\\"cloudGW\\\":1,\\\"videos\\\":[{\\\"streamType\\\":2,\\\"codecType\\\":4,\\\"sampleRate\\\":90000,\\\"profileId\\\":\\\"\\\",\\\"width\\\":1920,\\\"height\\\":1080},{\\\"streamType\\\":4,\\\"codecType\\\":4,\\\"width\\\":640,\\\"height\\\":360}],\\\"audios\\\":[{\\\"codecType\\\":101,\\\"sampleRate\\\":8000,\\\"dataBit\\\":16,\\\"channels\\\":1}],\\\"p2p\\\":3,\\\"cloudStorage\\\":1,\\\"doorbellStorage\\\":1,\\\"aiDetect\\\":1,\\\"localStorage\\\":16777217,\\\"cascade\\\":1,\\\"sdk_version\\\":\\\"5.0.1\\\",\\\"cloudStorage\\\":1,\\\"webrtc\\\":3,\\\"video_num\\\": 2}\",\"upgradeRelay\":true,\"p2pSpecifiedType\":4,\"password\":\"YOUR_PASSWORD\",\"p2pPolicy\":0,\"p2pId\":\"6c3a42121c0e631ff7hum3\",\"p2pType\":4,\"isLowPower\":false,\"timeZoneId\":\"Asia\\/Shanghai\",\"audioAttributes\":{\"hardwareCapability\":[1,2],\"callMode\":[1,2]}}", CameraInfoBean.class);
        } catch (Exception unused) {
            L.e("ThingSmartVirtualCameraP2P", "config JSON parseObject error");
        }
        cameraInfoBean.setVedioClarity(4);
        // The config is stored under camera_config_info as the parsed bean serialized back to
        // JSON, not as the raw string.
        spUtil.putStringValue("camera_config_info", JSON.toJSONString(cameraInfoBean));
        // requestCameraInfo is overridden below and calls the listener before it returns, so the
        // device config is stored synchronously inside connect.
        requestCameraInfo(str, new Business.ResultListener<CameraInfoBean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, CameraInfoBean cameraInfoBean2, String str2) {
                // The stored device config is the raw result string of the response built in
                // requestCameraInfo.
                if (TextUtils.isEmpty(str) || businessResponse == null) {
                    return;
                }
                ThingSmartVirtualCameraP2P.this.getSpUtil().setConfigInfoByDevice(str, businessResponse.getResult());
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, CameraInfoBean cameraInfoBean2, String str2) {
            }
        });
    }

    @Override
    public void connectWithDevId(String str, OperationDelegateCallBack operationDelegateCallBack) {
        // Connecting by device id is the same as connect here.
        connect(str, operationDelegateCallBack);
    }

    @Override
    public void createCameraP2P(String str) {
        // The camera implementation is chosen by sdkProvider through CameraStrategy and built with
        // its no-argument constructor by reflection; any failure leaves mCameraP2P unchanged and
        // is only logged.
        try {
            setDeviceFeatures();
            this.mCameraP2P = (ICameraP2P) CameraStrategy.getCamera(this.sdkProvider).getConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            e.printStackTrace();
            LogAppender.appendAndLog(new StringBuilder("generateCamera failed, provider: "), this.sdkProvider, "ThingSmartVirtualCameraP2P");
        }
    }

    @Override
    public void destroyCameraBusiness() {
        // The parent teardown runs first, then the pending request is released.
        super.destroyCameraBusiness();
        Business business = this.business;
        if (business != null) {
            business.onDestroy();
        }
    }

    @Override
    public void requestCameraInfo(String str, Business.ResultListener<CameraInfoBean> resultListener) {
        // With no listener, only the preference values are written.
        if (resultListener != null) {
            // The listener receives the raw configuration string as the response result and the
            // same string parsed into a CameraInfoBean.
            BusinessResponse businessResponse = new BusinessResponse();
            businessResponse.setResult("{\"maxZoomInTimes\":12,\"vedioClarity\":4,\"id\":\"6c3a42121c0e631ff7hum3\",\"skill\":\"{\\\"cloudGW\\\":1,\\\"videos\\\":[{\\\"streamType\\\":2,\\\"codecType\\\":4,\\\"sampleRate\\\":90000,\\\"profileId\\\":\\\"\\\",\\\"width\\\":1920,\\\"height\\\":1080},{\\\"streamType\\\":4,\\\"codecType\\\":4,\\\"width\\\":640,\\\"height\\\":360}],\\\"audios\\\":[{\\\"codecType\\\":101,\\\"sampleRate\\\":8000,\\\"dataBit\\\":16,\\\"channels\\\":1}],\\\"p2p\\\":3,\\\"cloudStorage\\\":1,\\\"doorbellStorage\\\":1,\\\"aiDetect\\\":1,\\\"localStorage\\\":16777217,\\\"cascade\\\":1,\\\"sdk_version\\\":\\\"5.0.1\\\",\\\"cloudStorage\\\":1,\\\"webrtc\\\":3,\\\"video_num\\\": 2}\",\"upgradeRelay\":true,\"p2pSpecifiedType\":4,\"password\":\"YOUR_PASSWORD\",\"p2pPolicy\":0,\"p2pId\":\"6c3a42121c0e631ff7hum3\",\"p2pType\":4,\"isLowPower\":false,\"timeZoneId\":\"Asia\\/Shanghai\",\"audioAttributes\":{\"hardwareCapability\":[1,2],\"callMode\":[1,2]}}");
            CameraInfoBean cameraInfoBean = new CameraInfoBean();
            try {
                cameraInfoBean = (CameraInfoBean) JSON.parseObject("{\"maxZoomInTimes\":12,\"vedioClarity\":4,\"id\":\"6c3a42121c0e631ff7hum3\",\"skill\":\"{\\\"cloudGW\\\":1,\\\"videos\\\":[{\\\"streamType\\\":2,\\\"codecType\\\":4,\\\"sampleRate\\\":90000,\\\"profileId\\\":\\\"\\\",\\\"width\\\":1920,\\\"height\\\":1080},{\\\"streamType\\\":4,\\\"codecType\\\":4,\\\"width\\\":640,\\\"height\\\":360}],\\\"audios\\\":[{\\\"codecType\\\":101,\\\"sampleRate\\\":8000,\\\"dataBit\\\":16,\\\"channels\\\":1}],\\\"p2p\\\":3,\\\"cloudStorage\\\":1,\\\"doorbellStorage\\\":1,\\\"aiDetect\\\":1,\\\"localStorage\\\":16777217,\\\"cascade\\\":1,\\\"sdk_version\\\":\\\"5.0.1\\\",\\\"cloudStorage\\\":1,\\\"webrtc\\\":3,\\\"video_num\\\": 2}\",\"upgradeRelay\":true,\"p2pSpecifiedType\":4,\"password\":\"YOUR_PASSWORD\",\"p2pPolicy\":0,\"p2pId\":\"6c3a42121c0e631ff7hum3\",\"p2pType\":4,\"isLowPower\":false,\"timeZoneId\":\"Asia\\/Shanghai\",\"audioAttributes\":{\"hardwareCapability\":[1,2],\"callMode\":[1,2]}}", CameraInfoBean.class);
            } catch (Exception unused) {
                L.e("ThingSmartVirtualCameraP2P", "config JSON parseObject error");
            }
            // The clarity is forced to 4 whether or not parsing succeeded.
            cameraInfoBean.setVedioClarity(4);
            resultListener.onSuccess(businessResponse, cameraInfoBean, "");
        }
        getSpUtil().putIntValue("hardwareCapability", 4);
        getSpUtil().putIntValue("hardwareCapability_count", 2);
        getSpUtil().putIntValue("callmode", 1);
        getSpUtil().putIntValue("callmode_count", 2);
        getSpUtil().putIntValue("camera_video_clarity", 4);
        getSpUtil().putIntValue("video_num", 2);
    }

    @Override
    public void startPreview(int i, OperationDelegateCallBack operationDelegateCallBack) {
        // Device features are set again on every preview, and the preview is skipped when no
        // camera instance exists.
        setDeviceFeatures();
        ICameraP2P iCameraP2P = this.mCameraP2P;
        if (iCameraP2P != null) {
            iCameraP2P.startPreview(i, operationDelegateCallBack);
        }
    }
}
