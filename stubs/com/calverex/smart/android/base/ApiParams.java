// Stand-in for com.calverex.smart.android.base.ApiParams, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.base;

public class ApiParams extends com.calverex.smart.android.network.ThingApiParams {
    public ApiParams(String p0, String p1) {}
    public ApiParams() {}
    public void putPostData(String p0, long p1) {  }
    public void putPostData(String p0, String p1) {  }
    public void putPostData(String p0, Long p1) {  }
    public void setSessionRequire(boolean p0) {  }
    public void putPostData(String p0, com.calverex.smart.home.sdk.bean.scene.SceneBean p1) {  }
    public void setGid(long p0) {  }
    public void putPostData(String p0, java.util.List<String> p1) {  }
    public void setBizDM(String p0) {  }
    public void setCtId(String p0) {  }
    public void putPostData(String p0, int p1) {  }
}
