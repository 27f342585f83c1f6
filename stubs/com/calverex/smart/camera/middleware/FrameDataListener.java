// Stand-in for com.calverex.smart.camera.middleware.FrameDataListener, the camera SDK's frame listener contract (not
// published): the session status, decoded YUV video frames and PCM audio a camera session hands on, as its
// implementer (PositioningFrameView) overrides them.
package com.calverex.smart.camera.middleware;

import com.calverex.smart.camera.camerasdk.bean.ThingAudioFrameInfo;
import com.calverex.smart.camera.camerasdk.bean.ThingVideoFrameInfo;

import java.nio.ByteBuffer;

public interface FrameDataListener {
    void onSessionStatusChanged(Object cameraSurfaceView, int sessionId, int sessionStatus);

    void receiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, ThingVideoFrameInfo videoFrameInfo, Object cameraSurfaceView);

    void receivePCMData(int sessionId, ByteBuffer pcmData, ThingAudioFrameInfo audioFrameInfo, Object cameraSurfaceView);
}
