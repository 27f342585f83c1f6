/*
 * Sends camera-side cloud requests for one device through the inherited Business.asyncRequest,
 * which parses each reply into a CameraInfoBean or DeviceAbilityBean and hands it to the caller's
 * listener. Every request here is session-required and carries the device id as post data. The
 * camera-info and session-init calls also tag the ipc business domain and a ctId. runRequestTask
 * lets callers run their own work on the static network executor instead of the calling thread.
 */
package com.calverex.smart.camera.ipccamerasdk.business;

import androidx.annotation.Keep;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.ThingApiParams;
import com.calverex.smart.camera.chaos.middleware.Constants;
import com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean;
import com.calverex.smart.camera.ipccamerasdk.bean.DeviceAbilityBean;

@Keep
public class CameraBusiness extends Business implements ICameraBusiness {

    private static final String API_REQUEST_CAMERA_INFO = "thing.m.rtc.config.get";

    private static final String API_REQUEST_SESSION_INIT = "thing.m.rtc.session.init";

    private static final String API_REQUEST_DEV_ABILITY = "thing.m.ipc.device.ability.get";

    @Override
    public void requestCameraInfo(String devId, ResultListener<CameraInfoBean> listener){
        ApiParams apiParams = new ApiParams(API_REQUEST_SESSION_INIT, "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.setBizDM("ipc");
        apiParams.setCtId("ipc sdk");
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, CameraInfoBean.class, listener);
    }

    @Override
    public void requestCameraInfo(String devId, Object ctId, ResultListener<CameraInfoBean> listener){
        ApiParams apiParams = new ApiParams(API_REQUEST_CAMERA_INFO, "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.setBizDM("ipc");
        apiParams.setCtId((String) ctId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, CameraInfoBean.class, listener);
    }

    @Override
    public void destroy(){
        super.onDestroy();
    }

    @Override
    public void getDeviceAbility(String devId,ResultListener<DeviceAbilityBean> listener){
        ThingApiParams apiParams = new ApiParams(API_REQUEST_DEV_ABILITY, "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams
                , DeviceAbilityBean.class, listener);

    }

    @Override
    public void requestCameraSessionInit(String devId, Object ctId, ResultListener<CameraInfoBean> listener)
    {
        ApiParams apiParams = new ApiParams(API_REQUEST_SESSION_INIT, "1.0");
        apiParams.putPostData("devId", devId);
        apiParams.setBizDM("ipc");
        apiParams.setCtId((String) ctId);
        apiParams.setSessionRequire(true);
        asyncRequest(apiParams, CameraInfoBean.class, listener);
    }

    @Override
    public void runRequestTask(Runnable runnable) {
        Constants.sNetExecutors.execute(runnable);
    }
}
