// Stand-in for com.calverex.smart.avlogger.ThingAvLoggerManager, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.avlogger;

public class ThingAvLoggerManager {
    public static void init() {  }
    public static WifiScanManager getInstance() { return null; }
}
