// Stand-in for com.calverex.smart.android.camera.sdk.api.IThingCameraMessage, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.api;

public interface IThingCameraMessage {
    void deleteMotionMessageList(java.util.List<String> p0, com.calverex.smart.home.sdk.callback.IThingResultCallback<Boolean> p1);
    void destroy();
    void getAlarmDetectionMessageList(String p0, int p1, int p2, String[] p3, int p4, int p5, int p6, boolean p7, com.calverex.smart.home.sdk.callback.IThingResultCallback<java.util.List<com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean>> p8);
    void getLatestMessageImage(String p0, com.calverex.smart.home.sdk.callback.IThingResultCallback<String> p1);
    void getMessageAITags(String p0, com.calverex.smart.home.sdk.callback.IThingResultCallback<java.util.List<com.calverex.smart.ipc.messagecenter.bean.AITagBean>> p1);
    void getVideoCheckServiceUrl(com.calverex.smart.android.network.Business.ResultListener<com.alibaba.fastjson.JSONObject> p0);
    void queryAlarmDetectionClassify(String p0, com.calverex.smart.home.sdk.callback.IThingResultCallback<java.util.List<com.calverex.smart.ipc.messagecenter.bean.CameraMessageClassifyBean>> p1);
    void queryMotionDaysByMonth(String p0, int p1, int p2, String p3, String p4, com.calverex.smart.home.sdk.callback.IThingResultCallback<java.util.List<String>> p5);
    void getAlarmDetectionMessageList(String p0, int p1, int p2, String[] p3, String[] p4, int p5, int p6, com.calverex.smart.home.sdk.callback.IThingResultCallback<java.util.List<com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean>> p7);
    void queryMotionDaysByMonth(String p0, int p1, int p2, com.calverex.smart.home.sdk.callback.IThingResultCallback<java.util.List<String>> p3);
    void getAlarmDetectionMessageList(String p0, int p1, int p2, String[] p3, int p4, int p5, com.calverex.smart.home.sdk.callback.IThingResultCallback<java.util.List<com.calverex.smart.ipc.messagecenter.bean.CameraMessageBean>> p6);
    void queryMotionDaysByMonth(String p0, int p1, int p2, String p3, com.calverex.smart.home.sdk.callback.IThingResultCallback<java.util.List<String>> p4);
}
