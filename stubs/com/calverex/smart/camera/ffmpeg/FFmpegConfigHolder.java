// Stand-in for com.calverex.smart.camera.ffmpeg.FFmpegConfigHolder of the cloud IoT SDK (not published): the FFmpeg module's
// configuration (the last built FFmpegManager.Builder) and its library loader: the builder's, else the system loader,
// whose failure to find a library (the native FFmpeg libraries are not shipped) is reported as an exception.
package com.calverex.smart.camera.ffmpeg;

import com.calverex.smart.camera.ffmpeg.toolkit.api.ILibLoader;

public class FFmpegConfigHolder {
    public static FFmpegManager.Builder builder;

    public static ILibLoader getLibLoader() {
        ILibLoader loader = builder == null ? null : builder.getILibLoader();
        if (loader != null) return loader;
        return name -> {
            try {
                System.loadLibrary(name);
            } catch (UnsatisfiedLinkError e) {
                throw new IllegalStateException("native library " + name + " not found", e);
            }
        };
    }
}
