// Stand-in for com.calverex.smart.p2pfiletrans.jni.ThingP2pFileTransSDKJni, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.p2pfiletrans.jni;

public class ThingP2pFileTransSDKJni {
    public static int appendDownloadFile(long p0, String p1, String p2) { return 0; }
    public static int cancelUpDownloadFile(long nativeHandle) { return 0; }
    public static int connect(long p0, String p1, String p2, String p3, String p4, boolean p5, String p6) { return 0; }
    public static long createP2pFileTransfer(String p0, com.calverex.smart.p2pfiletrans.callback.ThingP2pFileTransListener p1) { return 0L; }
    public static int deleteAlbumFile(long p0, String p1, String p2) { return 0; }
    public static int destroyP2pFileTransfer(long nativeHandle) { return 0; }
    public static int disconnect(long p0) { return 0; }
    public static int getSessionId(long nativeHandle) { return 0; }
    public static int queryAlbumFile(long p0, String p1) { return 0; }
    public static int setSessionId(long nativeHandle, int sessionId) { return 0; }
    public static int startDownloadFiles(long p0, String p1, String p2, String p3) { return 0; }
    public static int startGetFilesStream(long p0, String p1, String p2) { return 0; }
    public static int startUploadFiles(long p0, String p1, String p2, String p3, String p4) { return 0; }
}
