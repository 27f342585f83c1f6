// Stand-in for com.calverex.smart.p2pfiletrans.callback.ThingP2pFileTransListener, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.p2pfiletrans.callback;

public interface ThingP2pFileTransListener {
}
