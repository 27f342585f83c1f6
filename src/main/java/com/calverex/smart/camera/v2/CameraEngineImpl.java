/*
 * Wraps the native camera engine behind ThingCameraEngineInterface. Each method except
 * genMp4Thumbnail writes a debug line under the tag ThingCameraEngine through the ILog that
 * ThingCameraSDKManager.Builder() returns. It then forwards to the static method of the same name
 * on ThingCameraEngineNative and returns that result unchanged. genMp4Thumbnail is the only method
 * whose work is done in Java: it takes a frame from a video file with ThumbnailUtils and writes it
 * to disk as a JPEG. The method bodies read no fields, so any call order is decided by the native
 * layer alone.
 */
package com.calverex.smart.camera.v2;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.calverex.smart.camera.ThingCameraSDKManager;
import com.calverex.smart.camera.api.ThingCameraConstants;
import com.calverex.smart.camera.api.ThingCameraEngineInterface;
import com.calverex.smart.camera.nativeapi.ThingCameraEngineNative;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraEngineImpl implements ThingCameraEngineInterface {
    public static ThingCameraEngineInterface instance;

    @Override
    public int deInitP2PModule() {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine","deInitP2PModule() called ");
        return ThingCameraEngineNative.deInitP2PModule();
    }

    @Override
    public int deInitialize() {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine","deInitialize() called ");
        return ThingCameraEngineNative.deInitialize();
    }

    @Override
    public void genMp4Thumbnail(String mp4FilePath, String thumbnailPath) {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine", "genMp4Thumbnail() called with: mp4FilePath = [" + mp4FilePath + "], thumbnailPath = [" + thumbnailPath + "]");
        // If either path is null the method does nothing. It returns void, so the caller never
        // learns whether a thumbnail was written.
        if (mp4FilePath != null && thumbnailPath != null) {
            // MINI_KIND asks for the smaller of the platform's video thumbnail sizes. A null
            // result means no frame could be taken, and the method ends with no file written.
            Bitmap thumbnail = ThumbnailUtils.createVideoThumbnail(mp4FilePath, MediaStore.Video.Thumbnails.MINI_KIND);
            if (thumbnail == null) {
                return;
            }

            File file = new File(thumbnailPath);
            if (!file.exists()) {
                // The parent directories and an empty file are created only when the target does
                // not exist yet. For a bare file name getParentFile() is null, so this step is
                // skipped and FileOutputStream creates the file itself.
                if(file.getParentFile() != null){
                    try {
                        boolean mkdirs = file.getParentFile().mkdirs();
                        boolean newFile = file.createNewFile();
                        // mkdirs also returns false when the directory already exists, so a false
                        // here does not by itself mean failure. Either way the values are only
                        // logged and the stream is opened next.
                        if(!mkdirs || !newFile){
                            ThingCameraSDKManager.Builder().getILog().e("ThingCameraEngine", "genMp4Thumbnail" + " mkdirs is " + mkdirs + ", createNewFile is " + newFile);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            FileOutputStream fileOutputStream = null;
            try {
                // FileOutputStream truncates an existing file, so a previous thumbnail at the same
                // path is replaced. 100 is the highest JPEG quality setting.
                fileOutputStream = new FileOutputStream(file);
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                // The flush and close run in finally, so the file handle is released even when
                // compress fails. Exceptions are printed, not rethrown.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public boolean getCurVideoSoftDecodeStatus() {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine","getCurVideoSoftDecodeStatus() called ");
        return ThingCameraEngineNative.getCurVideoSoftDecodeStatus();
    }

    @Override
    public boolean getSoftDecodeStatus() {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine","getSoftDecodeStatus() called ");
        return ThingCameraEngineNative.getSoftDecodeStatus();
    }

    @Override
    public String getVersion() {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine","getVersion() called ");
        return ThingCameraEngineNative.getVersion();
    }

    @Override
    public int initP2PModule(String p2pConfig) {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine","initP2PModule() called ");
        return ThingCameraEngineNative.initP2PModule(p2pConfig);
    }

    @Override
    public int initialize() {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine","initialize() called ");
        return ThingCameraEngineNative.initialize();
    }

    @Override
    public int setLogPath(String path) {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine","setLogPath() called path=[]");
        return ThingCameraEngineNative.setLogPath(path);
    }

    @Override
    public int setNetWorkType(ThingCameraConstants.NetWorkType netWorkType) {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine","setNetWorkType() called ");
        // value() is called on the enum, so netWorkType must not be null. The native side receives
        // only that int.
        return ThingCameraEngineNative.setNetWorkType(netWorkType.value());
    }

    @Override
    public int setRemoteOnline(String devId) {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine","setRemoteOnline() called ");
        return ThingCameraEngineNative.setRemoteOnline(devId);
    }

    @Override
    public void setSoftDecodeStatus(boolean status) {
        ThingCameraSDKManager.Builder().getILog().d("ThingCameraEngine","setSoftDecodeStatus() called ");
        ThingCameraEngineNative.setSoftDecodeStatus(status);
    }
}
