// Stand-in for com.calverex.smart.avlogger.api.ThingAvLoggerListener, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.avlogger.api;

public interface ThingAvLoggerListener {
    void onApmLogSender(String p0, String p1);
    void onFullLinkLogSender(String p0, String p1, String p2, String p3, String p4, long p5);
    void onNativeLogSender(String p0);
}
