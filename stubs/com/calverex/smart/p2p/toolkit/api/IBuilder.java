// Stand-in for com.calverex.smart.p2p.toolkit.api.IBuilder, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.p2p.toolkit.api;

public interface IBuilder {
    default java.util.concurrent.Executor getThreadPool() { return null; }
    default com.calverex.smart.p2p.toolkit.api.ILog getILog() { return null; }
    default com.calverex.smart.p2p.toolkit.api.ILibLoader getILibLoader() { return null; }
    default com.calverex.smart.p2p.toolkit.api.IStatEvent getIStatEvent() { return null; }
}
