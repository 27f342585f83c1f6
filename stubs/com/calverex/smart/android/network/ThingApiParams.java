// Stand-in for com.calverex.smart.android.network.ThingApiParams, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.network;

public class ThingApiParams {
    public void putPostData(String p0, int p1) {  }
    public void setGid(long p0) {  }
    public void putPostData(String p0, long p1) {  }
    public void putPostData(String p0, String p1) {  }
    public void setSessionRequire(boolean p0) {  }
    public void putPostData(String p0, boolean p1) {  }
    public void putPostData(String p0, Boolean p1) {  }
    public void putPostData(String p0, Long p1) {  }
}
