// Stand-in for com.calverex.smart.sweepe.p2p.callback.SweeperP2PDataCallback, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.sweepe.p2p.callback;

import com.calverex.smart.sweepe.p2p.bean.SweeperP2PBean;

public interface SweeperP2PDataCallback {
    void receiveData(int typeId, SweeperP2PBean bean);
    void onFailure(int code);
}
