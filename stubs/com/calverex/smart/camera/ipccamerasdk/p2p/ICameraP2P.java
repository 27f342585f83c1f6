// Stand-in for com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.ipccamerasdk.p2p;

public interface ICameraP2P {
    default void connect2(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void connect(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default void disconnect(boolean isRelease, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void enableAudioAEC(boolean p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    default void enableAudioAGC(boolean p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    default void enableAudioNS(boolean p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    default void generateCameraView(Object p0) {  }
    default int getCurrentConnectionType() { return 0; }
    default String getDayKey() { return null; }
    default int getMute(PLAYMODE p0) { return 0; }
    default String getMonthKey() { return null; }
    default double getVideoBitRateKbps() { return 0d; }
    default void getVideoClarity(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default boolean isConnecting() { return false; }
    default boolean isRecording() { return false; }
    default boolean isTalking() { return false; }
    default Object createDevice(com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsConnectCallBack p0, com.calverex.smart.camera.ipccamerasdk.bean.ConfigCameraBean p1) { return null; }
    default void setEnableIVA(boolean enable) {  }
    default void pausePlayAlbumFile(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default void pausePlayBack(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void pausePlayBackDownload(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void pauseVideoTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void queryAlbumFileIndex(String indexPath, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void queryEventRecordTimeSliceByDay(int year, int month, int day, int meg, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void queryRecordDaysByMonth(int year, int month, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void queryRecordTimeSliceByDay(int year, int month, int day, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void queryRecordTimeSliceByDayV3(int p0, int p1, int p2, boolean p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4) {  }
    default void queryRecordTimeSliceByDay(int year, int month, int day, int meg, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void registerP2PCameraListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener absP2pCameraListener) {  }
    default void registerSlicePlayStartListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack operationDelegateCallBack) {  }
    default void unRegisterSlicePlayStartListener() {  }
    default void registerSpeakerEchoProcessor(com.calverex.smart.camera.camerasdk.thingplayer.callback.ISpeakerEchoProcessor iSpeakerEchoProcessor) {  }
    default void registorOnP2PCameraListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.OnP2PCameraListener onP2PCameraListener) {  }
    default void removeOnP2PCameraListener(com.calverex.smart.camera.camerasdk.thingplayer.callback.AbsP2pCameraListener absP2pCameraListener) {  }
    default void removeOnP2PCameraListener() {  }
    default void resumePlayAlbumFile(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default void resumePlayBack(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void resumePlayBackDownload(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void resumeVideoTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default void sendAudioTalkData(byte[] data, int length) {  }
    default void setAudioEffect(int audioEffect) {  }
    default void setDeviceFeatures(String deviceFeatures) {  }
    default void setSmartRectFeatures(String smartRectFeatures) {  }
    default void setHttpProxy(com.calverex.smart.camera.ipccamerasdk.http.IHttpProxy iHttpProxy) {  }
    default void setLoudSpeakerStatus(boolean open) {  }
    default void setMute(PLAYMODE p0, int p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
    default void setPlayBackSpeed(int speedMode, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default void setRecordMute(PLAYMODE playmode) {  }
    default void setSupportAov(boolean support) {  }
    default void setVideoClarity(int videoClarity, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void snapshot(String filePath, String fileName, android.content.Context context, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void snapshot(String filePath, android.content.Context context, PLAYMODE playmode, int currentRotation, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default int snapshotSilence(String filePath, String imgName) { return 0; }
    default void snapshotWithConfig(android.content.Context context, com.calverex.smart.android.camera.sdk.bean.IPCSnapshotConfig config, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void startAudioTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void startDownloadAlbumFile(String albumPath, String downloadPath, String fileName, boolean isMute, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback, com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack progressCallBack, com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownLoadProgressCallBack speedCallBack, com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownloadFinishCallBack finishCallBack) {  }
    default void cancelDownloadAlbumFile(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default void startPlayAlbumFile(int screenRotation, String albumPath, String speaker, boolean isCloudFile, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack finishCallBack, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack playbackCallback) {  }
    default void startPlayBackWithEncryption(int fileType, int album, int deviceId, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack finishCallBack) {  }
    default void startPlayBack(int fileType, int album, int deviceId, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack finishCallBack) {  }
    default void startPlayBack(int p0, int p1, String p2, boolean p3, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p4, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p5) {  }
    default void startPlayBackDownload(com.calverex.smart.camera.ipccamerasdk.bean.PlayBackDownloadParam downloadParam) {  }
    default int startVideoCapture(int width, int height, int frameRate) { return 0; }
    default void startVideoTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default void stopAudioTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void stopPlayAlbumFile(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default void stopPlayBack(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void stopPlayBackDownload(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void stopPreview(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void stopVideoCapture() {  }
    default void stopVideoTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default int switchCamera() { return 0; }
    default void switchChannel(int index, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void unregisterSpeakerEchoProcessor() {  }
    default void deleteAlbumFile(String albumNames, String indexPath, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack listener) {  }
    default void destroyP2P() {  }
    default void stopRecordLocalMp4(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack operationDelegateCallBack) {  }
    default void startPreview(int videoClarity, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void startRecordWithFilePath(String fileName, String filePath, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default void startRecordLocalMp4(String filePath, String fileName, android.content.Context context, int recordType, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default void connectPlayback() {  }
    default void deletePlaybackDataByDay(String timeStamp, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack listener) {  }
    default void deletePlaybackDataByFragments(String timeStamp, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack listener) {  }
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
