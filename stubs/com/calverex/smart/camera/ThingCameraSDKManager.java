// Stand-in for com.calverex.smart.camera.ThingCameraSDKManager of the cloud IoT SDK (not published): the camera SDK's
// configuration; its logger writes to the Android log.
package com.calverex.smart.camera;

import android.util.Log;
import com.calverex.smart.camera.toolkit.api.ILog;

public class ThingCameraSDKManager {
    private static final Builder BUILDER = new Builder();

    public static Builder Builder() { return BUILDER; }

    public static void init(Object context) {  }

    public static class Builder {
        private final ILog log = new AndroidLog();

        public ILog getILog() { return log; }
    }

    private static class AndroidLog implements ILog {
        private volatile boolean enabled = true;

        @Override public void e(String tag, String msg) { if (enabled) Log.e(tag, String.valueOf(msg)); }
        @Override public void e(String tag, String msg, Throwable tr) { if (enabled) Log.e(tag, String.valueOf(msg), tr); }
        @Override public void d(String tag, String msg) { if (enabled) Log.d(tag, String.valueOf(msg)); }
        @Override public void i(String tag, String msg) { if (enabled) Log.i(tag, String.valueOf(msg)); }
        @Override public void setLogEnabled(boolean enabled) { this.enabled = enabled; }
        @Override public void v(String tag, String msg) { if (enabled) Log.v(tag, String.valueOf(msg)); }
        @Override public void w(String tag, String msg) { if (enabled) Log.w(tag, String.valueOf(msg)); }
    }
}
