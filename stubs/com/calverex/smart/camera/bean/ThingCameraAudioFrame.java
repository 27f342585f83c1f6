// Stand-in for com.calverex.smart.camera.bean.ThingCameraAudioFrame, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.smart.camera.bean;

public class ThingCameraAudioFrame {
}
