// Stand-in for com.calverex.smart.camera.middleware.cloud.ICloudCacheManagerCallback, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware.cloud;

public interface ICloudCacheManagerCallback {
    default void onError(int code) {  }
    default void getTimePieceInfoByTimeSlice(java.util.ArrayList pieces) {  }
    default void getMotionDetectionByTimeSlice(java.util.List timeRanges) {  }
    default void getCloudDayList(java.util.List days) {  }
    default void getCloudSecret(String key) {  }
    default void getAuthorityGet(String authority) {  }
    default void getCloudStatusSuccess(int status) {  }
}
