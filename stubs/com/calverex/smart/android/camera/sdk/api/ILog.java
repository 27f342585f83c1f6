// Stand-in for com.calverex.smart.android.camera.sdk.api.ILog, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.api;

public interface ILog {
    void e(String tag, String msg);
    void e(String p0, String p1, Throwable p2);
    void d(String tag, String msg);
    void i(String tag, String msg);
    void setLogEnabled(boolean enabled);
    void v(String tag, String msg);
    void w(String tag, String msg);
}
