/*
 * Wraps a native file-transfer session by keeping the opaque handle that the JNI layer returns and
 * passing it to each call. createP2pFileTransfer must run first: it stores the transfer id and the
 * handle, and a zero handle means creation failed. Several operations return -1 without calling
 * native code while the handle is zero. destroyP2pFileTransfer ends the session and sets the
 * handle back to zero.
 */
package com.calverex.smart.p2pfiletrans;

import android.annotation.SuppressLint;
import android.util.Log;

import com.calverex.smart.p2pfiletrans.api.ThingP2pFileTransInterface;
import com.calverex.smart.p2pfiletrans.callback.ThingP2pFileTransListener;
import com.calverex.smart.p2pfiletrans.jni.ThingP2pFileTransSDKJni;

@SuppressLint("ThingLogUse")
public class ThingP2pFileTransImpl implements ThingP2pFileTransInterface {
    /**
     * 0 means no session: before creation, after a failed creation, or after destroy. The field is
     * public, so code outside this class can read or overwrite it.
     */
    public long nativeHandle;
    /**
     * Set from createP2pFileTransfer's first argument; destroy does not clear it.
     */
    public String transferId = null;

    @Override
    public int appendDownloadFile(String s, String s1) {
        Log.d("ThingP2pFileTransImpl", "startGetFileStream .." + this);
        // -1 here means no native session exists; any other value comes from the native layer.
        if (nativeHandle == 0) {
            return -1;
        }
        return ThingP2pFileTransSDKJni.appendDownloadFile(nativeHandle, s, s1);
    }

    @Override
    public int cancelUpDownloadFile() {
        Log.d("ThingP2pFileTransImpl", "cancelUpDownloadFile .." + this);
        if (nativeHandle == 0) {
            return -1;
        }
        return ThingP2pFileTransSDKJni.cancelUpDownloadFile(nativeHandle);
    }

    @Override
    public int connect(String s, String s1, String s2, String s3, boolean b, String s4) {
        Log.d("ThingP2pFileTransImpl", "connect .." + this);
        if (nativeHandle == 0) {
            return -1;
        }
        return ThingP2pFileTransSDKJni.connect(nativeHandle, s, s1, s2, s3, b, s4);
    }

    @Override
    public int createP2pFileTransfer(String s, ThingP2pFileTransListener thingP2pFileTransListener) {
        Log.d("ThingP2pFileTransImpl", "createP2pFileTransfer .." + this);
        // The id is stored before the native call, so it stays set even when creation fails.
        transferId = s;
        // A second call overwrites nativeHandle without destroying the earlier session, so
        // destroyP2pFileTransfer has to come first when re-creating.
        nativeHandle = ThingP2pFileTransSDKJni.createP2pFileTransfer(s, thingP2pFileTransListener);
        if (nativeHandle == 0) {
            return -1;
        }
        ThingP2pFileTransSdkConfig.getILog().d("p2pfiletrans", "create p2pfiletrans .native handle=" + nativeHandle);
        Log.d("ThingP2pFileTransImpl", "createP2pFileTransfer succeeded handle=" + nativeHandle);
        return 0;
    }

    @Override
    public int deleteAlbumFile(String s, String s1) {
        Log.d("ThingP2pFileTransImpl", "deleteAlbumFile .." + this);
        // Unlike the guarded methods, this method, queryAlbumFile, getSessionId and setSessionId
        // pass the handle to native code even when it is 0.
        return ThingP2pFileTransSDKJni.deleteAlbumFile(nativeHandle, s, s1);
    }

    @Override
    public int destroyP2pFileTransfer() {
        Log.d("ThingP2pFileTransImpl", "destroyP2pFileTransfer .." + this);
        int ret = ThingP2pFileTransSDKJni.destroyP2pFileTransfer(nativeHandle);
        // The handle is reset whatever the native return code, so afterwards the guarded methods
        // return -1.
        nativeHandle = 0;
        return ret;
    }

    @Override
    public int disconnect() {
        Log.d("ThingP2pFileTransImpl", "disconnect .." + this);
        if (nativeHandle == 0) {
            return -1;
        }
        return ThingP2pFileTransSDKJni.disconnect(nativeHandle);
    }

    @Override
    public int getSessionId() {
        Log.d("ThingP2pFileTransImpl", "getSessionId .." + this);
        return ThingP2pFileTransSDKJni.getSessionId(nativeHandle);
    }

    @Override
    public int queryAlbumFile(String s) {
        Log.d("ThingP2pFileTransImpl", "queryAlbumFile .." + this);
        return ThingP2pFileTransSDKJni.queryAlbumFile(nativeHandle, s);
    }

    @Override
    public int setSessionId(int sessionId) {
        Log.d("ThingP2pFileTransImpl", "setSessionId .." + this);
        return ThingP2pFileTransSDKJni.setSessionId(nativeHandle, sessionId);
    }

    @Override
    public int startDownloadFiles(String s, String s1, String s2) {
        Log.d("ThingP2pFileTransImpl", "startDownloadFiles .." + this);
        if (nativeHandle == 0) {
            return -1;
        }
        return ThingP2pFileTransSDKJni.startDownloadFiles(nativeHandle, s, s1, s2);
    }

    @Override
    public int startGetFileStream(String s, String s1) {
        Log.d("ThingP2pFileTransImpl", "startGetFileStream .." + this);
        if (nativeHandle == 0) {
            return -1;
        }
        return ThingP2pFileTransSDKJni.startGetFilesStream(nativeHandle, s, s1);
    }

    @Override
    public int startUploadFiles(String s, String s1, String s2, String s3) {
        Log.d("ThingP2pFileTransImpl", "startUploadFiles .." + this);
        if (nativeHandle == 0) {
            return -1;
        }
        return ThingP2pFileTransSDKJni.startUploadFiles(nativeHandle, s, s1, s2, s3);
    }
}
