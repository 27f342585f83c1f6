// Stand-in for com.calverex.smart.camera.middleware.weakref.WeakRefHolder, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware.weakref;

public interface WeakRefHolder {
    default void cancelBusiness() {  }
    default void connect(String pid, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PConnect) {  }
    default void requestCameraInfo(String devId, com.calverex.smart.android.network.Business.ResultListener<com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean> listener) {  }
    default void requestCameraInfo(String devId, ICameraConfig cameraConfig) {  }
    default void connect(String pid, int p2pPreType, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PConnect) {  }
    default void connect(String pid, boolean isBoss, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PConnect) {  }
    default void disconnect(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void disconnect(boolean isRelease, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void disconnect(boolean p0, boolean p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
    default void enableAudioAEC(boolean p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    default void enableAudioAGC(boolean p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    default void enableAudioNS(boolean p0, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p1) {  }
    default void generateCameraView(Object p0) {  }
    default Object getCameraTag() { return null; }
    default int getCurrentConnectionType() { return 0; }
    default String getDayKey() { return null; }
    default int getMute() { return 0; }
    default int getMute(com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P.PLAYMODE p0) { return 0; }
    default String getMonthKey() { return null; }
    default double getVideoBitRateKbps() { return 0d; }
    default void getVideoClarity(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default boolean isConnecting() { return false; }
    default void isConnecting(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default boolean isRecording() { return false; }
    default boolean isTalking() { return false; }
    default void pausePlayAlbumFile(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default void pausePlayBack(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void pausePlayBackDownload(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void pauseVideoTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void queryAlbumFileIndex(String indexPath, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void queryEventRecordTimeSliceByDay(int year, int month, int day, int meg, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void queryRecordDaysByMonth(int year, int month, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void queryRecordTimeSliceByDay(int year, int month, int day, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void queryRecordTimeSliceByDayNoEncryption(int year, int month, int day, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void queryRecordTimeSliceByDayV3(int year, int month, int day, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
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
    default void setCameraTag(Object cameraTag) {  }
    default void setDeviceFeatures(String deviceFeatures) {  }
    default void setEnableIVA(boolean enable) {  }
    default void setHttpProxy(com.calverex.smart.camera.ipccamerasdk.http.IHttpProxy iHttpProxy) {  }
    default void setIgnoreAwaking(boolean ignoreAwaking) {  }
    default void setLoudSpeakerStatus(boolean open) {  }
    default void setMute(com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P.PLAYMODE p0, int p1, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2) {  }
    default void setMute(int isMute, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void setPlayBackEncryption(boolean support) {  }
    default void setPlayBackSpeed(int speedMode, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default void setRecordMute(com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P.PLAYMODE playmode) {  }
    default void setSmartRectFeatures(String smartRectFeatures) {  }
    default void setSupportAov(boolean support) {  }
    default void setVideoClarity(int videoClarity, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void snapshot(String filePath, String fileName, android.content.Context context, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void snapshot(String filePath, android.content.Context context, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void snapshot(String filePath, android.content.Context context, com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P.PLAYMODE playmode, int currentRotation, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void snapshot(String filePath, android.content.Context context, com.calverex.smart.camera.ipccamerasdk.p2p.ICameraP2P.PLAYMODE playmode, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void snapshotSilence(String filePath, String imgName) {  }
    default int snapshotSilenceV2(String filePath, String imgName) { return 0; }
    default void snapshotWithConfig(android.content.Context context, com.calverex.smart.android.camera.sdk.bean.IPCSnapshotConfig config, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void startAudioTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void startDownloadAlbumFile(String albumPath, String downloadPath, String fileName, boolean isMute, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback, com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack progressCallBack, com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownLoadProgressCallBack speedCallBack, com.calverex.smart.camera.camerasdk.thingplayer.callback.FileDownloadFinishCallBack finishCallBack) {  }
    default void cancelDownloadAlbumFile(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default void startPlayAlbumFile(int screenRotation, String albumPath, String speaker, boolean isCloudFile, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack finishCallBack, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack playbackCallback) {  }
    default void startPlayBack(int fileType, int album, int deviceId, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack finishCallBack) {  }
    default void startPlayBack(int year, int month, String day, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack finishCallBack) {  }
    default void startPlayBackDownload(int startTime, int stopTime, String folderPath, String fileName, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack, com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack progressCallBack, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack finishCallBack) {  }
    default void startPlayBackDownloadNoEncryption(int startTime, int stopTime, String folderPath, String fileName, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack, com.calverex.smart.camera.camerasdk.thingplayer.callback.ProgressCallBack progressCallBack, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack finishCallBack) {  }
    default boolean startVideoCapture() { return false; }
    default boolean startVideoCapture(int width, int height, int frameRate) { return false; }
    default void startVideoTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default void stopAudioTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void stopPlayAlbumFile(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default void stopPlayBack(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void stopPlayBackDownload(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void stopPreview(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void stopVideoCapture() {  }
    default void stopVideoTalk(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default boolean switchCamera() { return false; }
    default void switchChannel(int index, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void unregisterSpeakerEchoProcessor() {  }
    default void deleteAlbumFile(String albumNames, String indexPath, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack listener) {  }
    default void destroyCameraBusiness() {  }
    default void destroyP2P() {  }
    default void stopRecordLocalMp4(com.calverex.smart.android.camera.sdk.bean.IPCRecordConfig config, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void disconnectDirect(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void startPreview(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void startPreview(int videoClarity, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PCallBack) {  }
    default void startRecordLocalMp4(String filePath, android.content.Context context, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default void connect(String pid, com.calverex.smart.camera.ipccamerasdk.bean.CameraInfoBean cameraInfoBean, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack p2PConnect) {  }
    default void startRecordLocalMp4(String fileName, String filePath, android.content.Context context, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default void startRecordLocalMp4(String filePath, android.content.Context context, int recordType, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback) {  }
    default void stopRecordLocalMp4(com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack operationDelegateCallBack) {  }
    default void addRef(Object ref) {  }
    default void clearReferenceCount() {  }
    default void removeRef(Object ref) {  }
    default void connectPlayback() {  }
    default void connectWithDevId(String devId, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callBack) {  }
    default void deletePlaybackDataByDay(String timeStamp, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack listener) {  }
    default void deletePlaybackDataByFragment(String timeStamp, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack callback, com.calverex.smart.camera.camerasdk.thingplayer.callback.OperationDelegateCallBack listener) {  }
}
