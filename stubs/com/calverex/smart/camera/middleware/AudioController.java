// Stand-in for com.calverex.smart.camera.middleware.AudioController, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.middleware;

public class AudioController {
    public static void enable(int p0) {  }
    public static void disable() {  }
}
