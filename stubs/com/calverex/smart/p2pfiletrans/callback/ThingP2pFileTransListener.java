// Stand-in for com.calverex.smart.p2pfiletrans.callback.ThingP2pFileTransListener, a class of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.p2pfiletrans.callback;

import java.nio.ByteBuffer;

/** The file transfer's events; each does nothing until overridden. */
public abstract class ThingP2pFileTransListener {
    public void onProgress(int event, int progress) { }
    public void onFileProgress(int event, int progress, String filename) { }
    public void onP2pResponse(int event, int errCode, String data) { }
    public void onStreamRecved(int event, int sessionId, int totalfiles, String filename, int fileIndex, int fileLength,
                               ByteBuffer pack, int packageLength, int packageType) { }
    public void onFileFinished(int event, String filename, int index, int errCode) { }
    public void onSessionStatusChanged(int sessionId, int sessionStatus) { }
}
