// Stand-in for com.calverex.smart.android.camera.sdk.bean.IPCRecordConfig, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.android.camera.sdk.bean;

public class IPCRecordConfig {
    public boolean saveToAlbum;
    public void setSaveToAlbum(boolean saveToAlbum) { this.saveToAlbum = saveToAlbum; }
}
