// Stand-in for com.calverex.smart.camera.utils.MediaScannerUtils, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.utils;

public class MediaScannerUtils {
    public MediaScannerUtils(Object p0) {}
    public MediaScannerUtils() {}
    public String notifyAlbum(String p0, String p1) { return null; }
}
