// Stand-in for com.calverex.smart.p2p.callback.IThingP2PCallback, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.p2p.callback;

public interface IThingP2PCallback {
    void onResult(int handle);
}
