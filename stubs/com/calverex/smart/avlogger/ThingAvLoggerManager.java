// Stand-in for com.calverex.smart.avlogger.ThingAvLoggerManager of the cloud IoT SDK (not published): the audio and
// video logger's switches, held here; nothing is reported.
package com.calverex.smart.avlogger;

public class ThingAvLoggerManager {
    private static final ThingAvLoggerManager INSTANCE = new ThingAvLoggerManager();
    private boolean debug;
    private boolean logReport;

    public static void init() {  }
    public static ThingAvLoggerManager getInstance() { return INSTANCE; }

    public void enableDebug(boolean enable) { debug = enable; }
    public void enableLogReport(boolean enable) { logReport = enable; }
}
