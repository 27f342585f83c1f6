package com.calverex.smart.camera.camerasdk.thingplayer.callback;

import androidx.annotation.Keep;

import com.calverex.smart.camera.camerasdk.bean.ThingAudioFrameInfo;
import com.calverex.smart.camera.camerasdk.bean.ThingVideoFrameInfo;

import java.nio.ByteBuffer;

/**
 * P2P device listeners include session status and decoding data and media codec  callback.
 */
@Keep
public interface OnP2PCameraListener {

    /**
     * P2P device session status
     *
     * @param camera   current camera module
     * @param sessionId   current p2p session id
     * @param errorCode error code
     */
    void onSessionStatusChanged(Object camera, int sessionId, int errorCode);

    /**
     * video frame data and media codec
     */
   void receiveFrameDataForMediaCodec(int sessionId, byte[] frameData, int length, int type, byte[] sps, boolean isKeyFrame, int pts);

    /**
     * YUV video frame data.
     *
     * @param w Width
     * @param h Hight
     */
   void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int w, int h, int fps, int isKeyFrame, long timestamp, long progress, long duration, Object camera);

    /**
     * audio frame data
     */
    void onReceiveAudioBufferData(int sessionId, int bitWidth, int sampleRate, long timestamp, long progress, long duration);

    /**
     * audio frame data with frame info
     */
    void onReceiveAudioBufferData(ThingAudioFrameInfo audioFrameInfo);

    /**
     * speaker echo data
     */
    void onReceiveSpeakerEchoData(ByteBuffer pcm, int sampleRate);

    /**
     * Video decoding data, with frame data
     */
    void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, ThingVideoFrameInfo videoFrameInfo, Object camera);

    /**
     * Receive frame data
     */
    default void onReceiveVideoFrameData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, ThingVideoFrameInfo videoFrameInfo, Object camera) {

    }
    /**
     * Both defaults are empty, so older implementations keep compiling and simply ignore local
     * frames and event info.
     */
    default void onLocalVideoFrameRecved(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int w, int h, boolean isKeyFrame) {

    }
    default void onEventInfoReceived(int sessionId, int msgType, long msgTime, String msg) {

    }
}
