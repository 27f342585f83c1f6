// Stand-in for com.calverex.smart.camera.ffmpeg.FFmpegConfigHolder, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.ffmpeg;

public class FFmpegConfigHolder {
    public static Object builder;
    public static Object getLibLoader() { return null; }
    public static class builder {
        public com.calverex.smart.camera.ffmpeg.toolkit.api.ILog getILog() { return null; }
    }
}
