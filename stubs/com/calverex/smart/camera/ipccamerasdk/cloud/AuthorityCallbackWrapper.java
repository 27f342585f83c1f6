// Stand-in for com.calverex.smart.camera.ipccamerasdk.cloud.AuthorityCallbackWrapper, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.ipccamerasdk.cloud;

public class AuthorityCallbackWrapper {
    public AuthorityCallbackWrapper(com.calverex.smart.home.sdk.callback.IThingResultCallback<com.alibaba.fastjson.JSONObject> p0) {}
    public AuthorityCallbackWrapper() {}
}
