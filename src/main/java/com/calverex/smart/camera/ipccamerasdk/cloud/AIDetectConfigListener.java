/*
 * Receives the result of the AI detect configuration request that
 * ThingCloudCamera.queryAIDetectConfig sends through CloudBusiness, and hands it to the caller's
 * IThingResultCallback on the main thread via camera.runOnMainThread. On success the JSON object
 * is parsed into an AIDetectConfigBean before posting. On failure, a CloudCallbackDispatcher built
 * from the response, the callback and the value 2 is posted instead.
 */
package com.calverex.smart.camera.ipccamerasdk.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;
import com.calverex.smart.camera.middleware.cloud.bean.AIDetectConfigBean;
import com.calverex.smart.camera.utils.chaos.L;
import com.calverex.smart.home.sdk.callback.IThingResultCallback;

public final class AIDetectConfigListener implements Business.ResultListener {
    public final ThingCloudCamera camera;
    public final IThingResultCallback callback;

    public final void handleSuccess(JSONObject object) {
        // Parsing happens on the thread the network layer calls back on, so only the finished bean
        // crosses to the main thread. The JSON is serialised and reparsed by fastjson to map it
        // onto the bean.
        AIDetectConfigBean bean = JSON.parseObject(object.toJSONString(), AIDetectConfigBean.class);
        L.d("ThingCloudCamera", "o  aiDetectConfigBean +++++ " + object);
        camera.runOnMainThread(() -> postSuccess(callback, bean));
    }

    public final void handleFailure(BusinessResponse response) {
        L.e("ThingCloudCamera", "queryAITagList error");
        camera.runOnMainThread(new CloudCallbackDispatcher(response, callback, 2));
    }

    public static void postError(BusinessResponse response, IThingResultCallback callback) {
        // A null response yields the code "-1301"; the message is fixed whatever the failure.
        callback.onError(response != null ? response.getErrorCode() : "-1301", "queryAITagList error");
    }

    public static void postSuccess(IThingResultCallback callback, AIDetectConfigBean bean) {
        callback.onSuccess(bean);
    }

    public AIDetectConfigListener(ThingCloudCamera camera, IThingResultCallback callback) {
        this.camera = camera;
        this.callback = callback;
    }

    @Override
    public final void onFailure(BusinessResponse response, Object o, String s) {
        handleFailure(response);
    }

    @Override
    public final void onSuccess(BusinessResponse response, Object o, String s) {
        // The network layer's result object is cast to JSONObject; any other type throws
        // ClassCastException here.
        handleSuccess((JSONObject) o);
    }
}
