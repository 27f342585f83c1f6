package com.calverex.smart.camera.camerasdk.thingplayer.callback;

import androidx.annotation.Keep;

import com.calverex.smart.camera.camerasdk.bean.ThingAudioFrameInfo;
import com.calverex.smart.camera.camerasdk.bean.ThingVideoFrameInfo;

import java.nio.ByteBuffer;

/**
 * IOT-P2P camera, the callback data source. Include video frame data and audio frame data and session status
 */
@Keep
public interface IRegistorIOTCListener {
    /**
     * Decoded PCM audio for a session, with its timing carried in the frame info.
     */
    void receivePCMData(int sessionId, ByteBuffer pcm, ThingAudioFrameInfo audioFrameInfo, Object camera);

    /**
     * video frame data
     */
    void receiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, ThingVideoFrameInfo videoFrameInfo, Object camera);

    /**
     * The session status callback of camera
     */
    void onSessionStatusChanged(Object camera, int sessionId, int errorCode);

    /**
     * Receive the frame data of local video
     */
    default void receiveLocalVideoFrame(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int w, int h) {
    }
}
