// Stand-in for com.calverex.smart.p2pfiletrans.api.ThingP2pFileTransInterface, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.p2pfiletrans.api;

public class ThingP2pFileTransInterface {
    public int appendDownloadFile(String p0, String p1) { return 0; }
    public int cancelUpDownloadFile() { return 0; }
    public int connect(String p0, String p1, String p2, String p3, boolean p4, String p5) { return 0; }
    public int createP2pFileTransfer(String p0, com.calverex.smart.p2pfiletrans.callback.ThingP2pFileTransListener p1) { return 0; }
    public int deleteAlbumFile(String p0, String p1) { return 0; }
    public int destroyP2pFileTransfer() { return 0; }
    public int disconnect() { return 0; }
    public int getSessionId() { return 0; }
    public int queryAlbumFile(String p0) { return 0; }
    public int setSessionId(int p0) { return 0; }
    public int startDownloadFiles(String p0, String p1, String p2) { return 0; }
    public int startGetFileStream(String p0, String p1) { return 0; }
    public int startUploadFiles(String p0, String p1, String p2, String p3) { return 0; }
}
