// Stand-in for com.calverex.smart.p2pfiletrans.api.ThingP2pFileTransInterface, an interface of the cloud IoT SDK (not published): only the members the project's files call,
// written from those calls.
package com.calverex.smart.p2pfiletrans.api;

import com.calverex.smart.p2pfiletrans.callback.ThingP2pFileTransListener;

public interface ThingP2pFileTransInterface {
    int appendDownloadFile(String albumName, String jsonfiles);
    int cancelUpDownloadFile();
    int connect(String devId, String p1, String p2, String p3, boolean p4, String p5);
    int createP2pFileTransfer(String devId, ThingP2pFileTransListener listener);
    int deleteAlbumFile(String albumName, String jsonfiles);
    int destroyP2pFileTransfer();
    int disconnect();
    int getSessionId();
    int queryAlbumFile(String albumName);
    int setSessionId(int sessionId);
    int startDownloadFiles(String albumName, String filePath, String jsonfiles);
    int startGetFileStream(String albumName, String jsonfiles);
    int startUploadFiles(String albumName, String folder, String fileName, String extData);
}
