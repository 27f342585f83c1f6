// Stand-in for com.calverex.smart.ipc.messagecenter.business.ResultListener, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.ipc.messagecenter.business;

public interface ResultListener {
}
