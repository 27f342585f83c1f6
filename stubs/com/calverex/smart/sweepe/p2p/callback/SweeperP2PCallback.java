// Stand-in for com.calverex.smart.sweepe.p2p.callback.SweeperP2PCallback, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.sweepe.p2p.callback;

public interface SweeperP2PCallback {
    void onSuccess();
    void onFailure(int code);
}
