// Stand-in for com.calverex.smart.camera.utils.chaos.CRC32, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.utils.chaos;

public class CRC32 {
    public static Object getChecksum(byte[] p0) { return null; }
}
