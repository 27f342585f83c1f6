// Stand-in for com.calverex.smart.camera.middleware.CloudCacheManager, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware;

public class CloudCacheManager {
    public String errorCode;
    public static Object cloudDayList;
    public Object cloudService;
    public Object servedStatus;
    public static Object timePieces;
    public Object prefixes;
    public Object mediaApi;
    public Object timeSlice;
    public static java.util.List timeRanges = new java.util.ArrayList();
    public void reportError(String p0, ICloudCacheManagerCallback p1) {  }
    public static String mapErrorCode(CloudCacheManager p0, int p1) { return null; }
    public static Object buildTimeSlice(CloudCacheManager p0, int p1) { return null; }
    public void queryTimeLine(String p0, com.calverex.smart.camera.middleware.cloud.ICloudCacheManagerCallback p1) {  }
    public static class cloudDayList {
        public void clear() {  }
        public Object size() { return null; }
    }
    public static class timePieces {
        public void clear() {  }
        public Object size() { return null; }
        public Object get(int p0) { return null; }
    }
}
