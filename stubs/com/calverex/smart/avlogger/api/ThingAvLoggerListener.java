// Stand-in for com.calverex.smart.avlogger.api.ThingAvLoggerListener, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.avlogger.api;

public interface ThingAvLoggerListener {
    void onApmLogSender(String namespace, String content);
    void onFullLinkLogSender(String category, String first, String second, String third, String fourth, long time);
    void onNativeLogSender(String log);
}
