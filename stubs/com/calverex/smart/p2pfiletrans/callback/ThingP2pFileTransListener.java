// Stand-in for com.calverex.smart.p2pfiletrans.callback.ThingP2pFileTransListener, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.p2pfiletrans.callback;

import java.nio.ByteBuffer;

/** The file transfer's events; each defaults to doing nothing. */
public interface ThingP2pFileTransListener {
    default void onProgress(int event, int progress) { }
    default void onFileProgress(int event, int progress, String filename) { }
    default void onP2pResponse(int event, int errCode, String data) { }
    default void onStreamRecved(int event, int sessionId, int totalfiles, String filename, int fileIndex, int fileLength,
                                ByteBuffer pack, int packageLength, int packageType) { }
    default void onFileFinished(int event, String filename, int index, int errCode) { }
    default void onSessionStatusChanged(int sessionId, int sessionStatus) { }
}
