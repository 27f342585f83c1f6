// Stand-in for com.calverex.smart.p2p.P2PListener of the cloud IoT SDK (not published): the receiver of the native P2P
// library's callbacks, which ThingP2PSDK reaches through the P2PManager it is given.
package com.calverex.smart.p2p;

public class P2PListener {
    public Object manager;

    public void setP2PManager(P2PManager manager) { this.manager = manager; }
}
