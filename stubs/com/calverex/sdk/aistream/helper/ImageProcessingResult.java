// Stand-in for com.calverex.sdk.aistream.helper.ImageProcessingResult, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.aistream.helper;

public class ImageProcessingResult {
    public ImageProcessingResult(byte[] p0, int p1, int p2, String p3) {}
    public ImageProcessingResult() {}
}
