// Stand-in for com.calverex.smart.camera.ffmpeg.toolkit.api.ILog, a interface of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.ffmpeg.toolkit.api;

public interface ILog {
    default void i(String tag, String msg) {  }
    default void e(String tag, String msg) {  }
}
