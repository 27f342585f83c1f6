// Stand-in for com.calverex.smart.p2pfiletrans.toolkit.api.ILog, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.p2pfiletrans.toolkit.api;

public interface ILog {
    void d(String tag, String message);
    void i(String tag, String message);
    void e(String tag, String message);
}
