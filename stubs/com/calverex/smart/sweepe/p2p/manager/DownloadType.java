// Stand-in for com.calverex.smart.sweepe.p2p.manager.DownloadType, an enum of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.sweepe.p2p.manager;

/** What a P2P pull fetches: 0 the files other than streams. */
public enum DownloadType {
    P2PDownloadTypeOnce(0);

    public final int type;

    DownloadType(int type) { this.type = type; }
}
