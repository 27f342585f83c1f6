// Stand-in for com.calverex.smart.camera.middleware.weakref.WeakRefHolder, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware.weakref;

public class WeakRefHolder {
    public void cancelBusiness() {  }
    public void connect(String p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    public void requestCameraInfo(String p0, com.calverex.smart.android.network.Business.ResultListener p1) {  }
    public void requestCameraInfo(String p0, ICameraConfig p1) {  }
    public void connect(String p0, int p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
    public void connect(String p0, boolean p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
    public void disconnect(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void disconnect(boolean p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    public void disconnect(boolean p0, boolean p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
    public void enableAudioAEC(boolean p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    public void enableAudioAGC(boolean p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    public void enableAudioNS(boolean p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    public void generateCameraView(Object p0) {  }
    public Object getCameraTag() { return null; }
    public int getCurrentConnectionType() { return 0; }
    public String getDayKey() { return null; }
    public int getMute() { return 0; }
    public int getMute(com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P.PLAYMODE p0) { return 0; }
    public String getMonthKey() { return null; }
    public double getVideoBitRateKbps() { return 0d; }
    public void getVideoClarity(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public boolean isConnecting() { return false; }
    public void isConnecting(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public boolean isRecording() { return false; }
    public boolean isTalking() { return false; }
    public void pausePlayAlbumFile(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void pausePlayBack(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void pausePlayBackDownload(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void pauseVideoTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void queryAlbumFileIndex(String p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    public void queryEventRecordTimeSliceByDay(int p0, int p1, int p2, int p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4) {  }
    public void queryRecordDaysByMonth(int p0, int p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
    public void queryRecordTimeSliceByDay(int p0, int p1, int p2, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p3) {  }
    public void queryRecordTimeSliceByDayNoEncryption(int p0, int p1, int p2, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p3) {  }
    public void queryRecordTimeSliceByDayV3(int p0, int p1, int p2, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p3) {  }
    public void queryRecordTimeSliceByDay(int p0, int p1, int p2, int p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4) {  }
    public void registerP2PCameraListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener p0) {  }
    public void registerSlicePlayStartListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void unRegisterSlicePlayStartListener() {  }
    public void registerSpeakerEchoProcessor(com.calverex.smart.camera.camerasdk.thingplayer.callback.ISpeakerEchoProcessor p0) {  }
    public void registorOnP2PCameraListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.OnP2PCameraListener p0) {  }
    public void removeOnP2PCameraListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener p0) {  }
    public void removeOnP2PCameraListener() {  }
    public void resumePlayAlbumFile(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void resumePlayBack(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void resumePlayBackDownload(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void resumeVideoTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void sendAudioTalkData(byte[] p0, int p1) {  }
    public void setAudioEffect(int p0) {  }
    public void setCameraTag(Object p0) {  }
    public void setDeviceFeatures(String p0) {  }
    public void setEnableIVA(boolean p0) {  }
    public void setHttpProxy(com.calverex.smart.camera.ipccamerasdk.http.IHttpProxy p0) {  }
    public void setIgnoreAwaking(boolean p0) {  }
    public void setLoudSpeakerStatus(boolean p0) {  }
    public void setMute(com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P.PLAYMODE p0, int p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
    public void setMute(int p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    public void setPlayBackEncryption(boolean p0) {  }
    public void setPlayBackSpeed(int p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    public void setRecordMute(com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P.PLAYMODE p0) {  }
    public void setSmartRectFeatures(String p0) {  }
    public void setSupportAov(boolean p0) {  }
    public void setVideoClarity(int p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    public void snapshot(String p0, String p1, android.content.Context p2, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p3) {  }
    public void snapshot(String p0, android.content.Context p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
    public void snapshot(String p0, android.content.Context p1, com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P.PLAYMODE p2, int p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4) {  }
    public void snapshot(String p0, android.content.Context p1, com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P.PLAYMODE p2, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p3) {  }
    public void snapshotSilence(String p0, String p1) {  }
    public int snapshotSilenceV2(String p0, String p1) { return 0; }
    public void snapshotWithConfig(android.content.Context p0, com.calverex.smart.android.camera.sdk.bean.IPCSnapshotConfig p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
    public void startAudioTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void startDownloadAlbumFile(String p0, String p1, String p2, boolean p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4, com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack p5, com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownLoadProgressCallBack p6, com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownloadFinishCallBack p7) {  }
    public void cancelDownloadAlbumFile(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void startPlayAlbumFile(int p0, String p1, String p2, boolean p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p5) {  }
    public void startPlayBack(int p0, int p1, int p2, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4) {  }
    public void startPlayBack(int p0, int p1, String p2, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4) {  }
    public void startPlayBackDownload(int p0, int p1, String p2, String p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4, com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack p5, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p6) {  }
    public void startPlayBackDownloadNoEncryption(int p0, int p1, String p2, String p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4, com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack p5, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p6) {  }
    public boolean startVideoCapture() { return false; }
    public boolean startVideoCapture(int p0, int p1, int p2) { return false; }
    public void startVideoTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void stopAudioTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void stopPlayAlbumFile(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void stopPlayBack(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void stopPlayBackDownload(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void stopPreview(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void stopVideoCapture() {  }
    public void stopVideoTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public boolean switchCamera() { return false; }
    public void switchChannel(int p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    public void unregisterSpeakerEchoProcessor() {  }
    public void deleteAlbumFile(String p0, String p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p3) {  }
    public void destroyCameraBusiness() {  }
    public void destroyP2P() {  }
    public void stopRecordLocalMp4(com.calverex.smart.android.camera.sdk.bean.IPCRecordConfig p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    public void disconnectDirect(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void startPreview(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void startPreview(int p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    public void startRecordLocalMp4(String p0, android.content.Context p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
    public void connect(String p0, com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
    public void startRecordLocalMp4(String p0, String p1, android.content.Context p2, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p3) {  }
    public void startRecordLocalMp4(String p0, android.content.Context p1, int p2, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p3) {  }
    public void stopRecordLocalMp4(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    public void addRef(Object p0) {  }
    public void clearReferenceCount() {  }
    public void removeRef(Object p0) {  }
    public void connectPlayback() {  }
    public void connectWithDevId(String p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    public void deletePlaybackDataByDay(String p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
    public void deletePlaybackDataByFragment(String p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
}
