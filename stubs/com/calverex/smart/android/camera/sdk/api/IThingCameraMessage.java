// Stand-in for com.calverex.smart.android.camera.sdk.api.IThingCameraMessage, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.api;

public interface IThingCameraMessage {
    void deleteMotionMessageList(java.util.List<String> ids, com.calverex.smart.home.sdk.callback.IThingResultCallback<Boolean> callback);
    void destroy();
    void getAlarmDetectionMessageList(String devId, int startTime, int endTime, String[] msgCodes, int offset, int limit, int msgType, boolean keepOrig, com.calverex.smart.home.sdk.callback.IThingResultCallback<java.util.List<com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean>> callback);
    void getLatestMessageImage(String devIds, com.calverex.smart.home.sdk.callback.IThingResultCallback<String> callback);
    void getMessageAITags(String devId, com.calverex.smart.home.sdk.callback.IThingResultCallback<java.util.List<com.calverex.smart.ipc.messagecenter.bean.AITagBean>> callback);
    void getVideoCheckServiceUrl(com.calverex.smart.android.network.Business.ResultListener<com.alibaba.fastjson.JSONObject> listener);
    void queryAlarmDetectionClassify(String devId, com.calverex.smart.home.sdk.callback.IThingResultCallback<java.util.List<com.calverex.smart.ipc.messagecenter.bean.CameraMessageClassifyBean>> callback);
    void queryMotionDaysByMonth(String devId, int year, int month, String timeZone, String msgType, com.calverex.smart.home.sdk.callback.IThingResultCallback<java.util.List<String>> callback);
    void getAlarmDetectionMessageList(String devId, int startTime, int endTime, String[] msgCodes, String[] sourceIds, int offset, int limit, com.calverex.smart.home.sdk.callback.IThingResultCallback<java.util.List<com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean>> callback);
    void queryMotionDaysByMonth(String devId, int year, int month, com.calverex.smart.home.sdk.callback.IThingResultCallback<java.util.List<String>> callback);
    void getAlarmDetectionMessageList(String devId, int startTime, int endTime, String[] msgCodes, int offset, int limit, com.calverex.smart.home.sdk.callback.IThingResultCallback<java.util.List<com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean>> callback);
    void queryMotionDaysByMonth(String devId, int year, int month, String timeZone, com.calverex.smart.home.sdk.callback.IThingResultCallback<java.util.List<String>> callback);
}
