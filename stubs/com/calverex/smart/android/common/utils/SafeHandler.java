// Stand-in for com.calverex.smart.android.common.utils.SafeHandler, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.common.utils;

public class SafeHandler {
    public SafeHandler(android.os.Looper p0) {}
    public SafeHandler() {}
    public void handleMessage(android.os.Message p0) {  }
    public void sendEmptyMessageDelayed(int p0, long p1) {  }
    public void sendEmptyMessageDelayed(int p0, int p1) {  }
    public void removeMessages(int p0) {  }
}
