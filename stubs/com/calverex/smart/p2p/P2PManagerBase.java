// Stand-in for com.calverex.smart.p2p.P2PManagerBase, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.p2p;

public interface P2PManagerBase {
}
