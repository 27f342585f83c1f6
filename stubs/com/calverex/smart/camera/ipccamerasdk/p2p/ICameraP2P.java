// Stand-in for com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.ipccamerasdk.p2p;

public interface ICameraP2P {
    default void connect2(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void connect(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void disconnect(boolean p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    default void enableAudioAEC(boolean p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    default void enableAudioAGC(boolean p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    default void enableAudioNS(boolean p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    default void generateCameraView(Object p0) {  }
    default int getCurrentConnectionType() { return 0; }
    default String getDayKey() { return null; }
    default int getMute(PLAYMODE p0) { return 0; }
    default String getMonthKey() { return null; }
    default double getVideoBitRateKbps() { return 0d; }
    default void getVideoClarity(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default boolean isConnecting() { return false; }
    default boolean isRecording() { return false; }
    default boolean isTalking() { return false; }
    default Object createDevice(com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsConnectCallBack p0, com.calverex.smart.camera.ipccamerasdk.bean.ConfigCameraBean p1) { return null; }
    default void setEnableIVA(boolean p0) {  }
    default void pausePlayAlbumFile(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void pausePlayBack(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void pausePlayBackDownload(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void pauseVideoTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void queryAlbumFileIndex(String p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    default void queryEventRecordTimeSliceByDay(int p0, int p1, int p2, int p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4) {  }
    default void queryRecordDaysByMonth(int p0, int p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
    default void queryRecordTimeSliceByDay(int p0, int p1, int p2, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p3) {  }
    default void queryRecordTimeSliceByDayV3(int p0, int p1, int p2, boolean p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4) {  }
    default void queryRecordTimeSliceByDay(int p0, int p1, int p2, int p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4) {  }
    default void registerP2PCameraListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener p0) {  }
    default void registerSlicePlayStartListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void unRegisterSlicePlayStartListener() {  }
    default void registerSpeakerEchoProcessor(com.calverex.smart.camera.camerasdk.thingplayer.callback.ISpeakerEchoProcessor p0) {  }
    default void registorOnP2PCameraListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.OnP2PCameraListener p0) {  }
    default void removeOnP2PCameraListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener p0) {  }
    default void removeOnP2PCameraListener() {  }
    default void resumePlayAlbumFile(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void resumePlayBack(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void resumePlayBackDownload(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void resumeVideoTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void sendAudioTalkData(byte[] p0, int p1) {  }
    default void setAudioEffect(int p0) {  }
    default void setDeviceFeatures(String p0) {  }
    default void setSmartRectFeatures(String p0) {  }
    default void setHttpProxy(com.calverex.smart.camera.ipccamerasdk.http.IHttpProxy p0) {  }
    default void setLoudSpeakerStatus(boolean p0) {  }
    default void setMute(PLAYMODE p0, int p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
    default void setPlayBackSpeed(int p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    default void setRecordMute(PLAYMODE p0) {  }
    default void setSupportAov(boolean p0) {  }
    default void setVideoClarity(int p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    default void snapshot(String p0, String p1, android.content.Context p2, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p3) {  }
    default void snapshot(String p0, android.content.Context p1, PLAYMODE p2, int p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4) {  }
    default int snapshotSilence(String p0, String p1) { return 0; }
    default void snapshotWithConfig(android.content.Context p0, com.calverex.smart.android.camera.sdk.bean.IPCSnapshotConfig p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
    default void startAudioTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void startDownloadAlbumFile(String p0, String p1, String p2, boolean p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4, com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack p5, com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownLoadProgressCallBack p6, com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownloadFinishCallBack p7) {  }
    default void cancelDownloadAlbumFile(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void startPlayAlbumFile(int p0, String p1, String p2, boolean p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p5) {  }
    default void startPlayBackWithEncryption(int p0, int p1, int p2, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4) {  }
    default void startPlayBack(int p0, int p1, int p2, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4) {  }
    default void startPlayBack(int p0, int p1, String p2, boolean p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p5) {  }
    default void startPlayBackDownload(com.calverex.smart.camera.ipccamerasdk.bean.PlayBackDownloadParam p0) {  }
    default int startVideoCapture(int p0, int p1, int p2) { return 0; }
    default void startVideoTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void stopAudioTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void stopPlayAlbumFile(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void stopPlayBack(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void stopPlayBackDownload(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void stopPreview(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void stopVideoCapture() {  }
    default void stopVideoTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default int switchCamera() { return 0; }
    default void switchChannel(int p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    default void unregisterSpeakerEchoProcessor() {  }
    default void deleteAlbumFile(String p0, String p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p3) {  }
    default void destroyP2P() {  }
    default void stopRecordLocalMp4(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p0) {  }
    default void startPreview(int p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    default void startRecordWithFilePath(String p0, String p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
    default void startRecordLocalMp4(String p0, String p1, android.content.Context p2, int p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4) {  }
    default void connectPlayback() {  }
    default void deletePlaybackDataByDay(String p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
    default void deletePlaybackDataByFragments(String p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
    default java.util.concurrent.Executor getExecutor() { return null; }
    default boolean getLinkedToNvr() { return false; }
    default void unLinkToNvr() {  }
    /** The link of an NVR sub-camera through the NVR's session: the engine is not rebuilt, so it reports no connection (-1). */
    default void linkToNvr(String devId, String nvrDid, int index, int sessionId, String password, String localKey, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) { callBack.onFailure(sessionId, 0, -1); }
    /** The engine's connection status machine; the stand-in engine keeps none. */
    default com.calverex.smart.camera.middleware.CameraStatusMachine getStatusMachine() { return null; }
    public static class PLAYMODE {
        public static PLAYMODE LIVE;
    }
    public static class tag {
        public static Object tag;
    }
}
