package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.alibaba.fastjson.JSON;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.middleware.cloud.bean.CloudUrlBean;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

import java.util.ArrayList;

/** Hands the cloud storage domains that the cloud answers, as JSON text, or its error, to the callback. */
public final class CloudStorageUrlListener implements Business.ResultListener<ArrayList<CloudUrlBean>> {
    private final IThingResultCallback<String> callback;
    private final String devId;
    private final long time;

    public CloudStorageUrlListener(IThingResultCallback<String> callback, String devId, long time) {
        this.callback = callback;
        this.devId = devId;
        this.time = time;
    }

    @Override
    public void onSuccess(BusinessResponse response, ArrayList<CloudUrlBean> urls, String apiName) {
        callback.onSuccess(JSON.toJSONString(urls));
    }

    @Override
    public void onFailure(BusinessResponse response, ArrayList<CloudUrlBean> urls, String apiName) {
        callback.onError(response != null ? response.getErrorCode() : "-1301", "getCloudStorageUrl error");
    }
}
