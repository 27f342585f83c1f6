// Stand-in for com.calverex.smart.camera.utils.chaos.MD5Utils, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.utils.chaos;

public class MD5Utils {
    public static Object md5AsBase64(String p0) { return null; }
}
