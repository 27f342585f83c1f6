// Stand-in for com.calverex.smart.android.camera.sdk.api.ILog, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.api;

public interface ILog {
    void e(String p0, String p1);
    void e(String p0, String p1, Throwable p2);
    void d(String p0, String p1);
    void i(String p0, String p1);
    void setLogEnabled(boolean p0);
    void v(String p0, String p1);
    void w(String p0, String p1);
}
