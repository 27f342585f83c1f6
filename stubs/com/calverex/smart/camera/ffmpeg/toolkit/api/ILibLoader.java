// Stand-in for com.calverex.smart.camera.ffmpeg.toolkit.api.ILibLoader of the cloud IoT SDK (not published): loads one
// native library by name.
package com.calverex.smart.camera.ffmpeg.toolkit.api;

public interface ILibLoader {
    void loadLibrary(String libName);
}
