// Stand-in for com.calverex.smart.camera.middleware.cloud.ICloudCacheManagerCallback, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware.cloud;

public interface ICloudCacheManagerCallback {
    default void onError(int p0) {  }
    default void getTimePieceInfoByTimeSlice(java.util.ArrayList p0) {  }
    default void getMotionDetectionByTimeSlice(java.util.List p0) {  }
    default void getCloudDayList(java.util.List p0) {  }
    default void getCloudSecret(String p0) {  }
    default void getAuthorityGet(String p0) {  }
    default void getCloudStatusSuccess(int p0) {  }
}
