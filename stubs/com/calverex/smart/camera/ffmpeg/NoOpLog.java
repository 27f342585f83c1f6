// Stand-in for com.calverex.smart.camera.ffmpeg.NoOpLog of the cloud IoT SDK (not published): the FFmpeg module's logger
// when none is set; it drops what it is given.
package com.calverex.smart.camera.ffmpeg;

import com.calverex.smart.camera.ffmpeg.toolkit.api.ILog;

public class NoOpLog implements ILog {
}
