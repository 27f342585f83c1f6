/*
 * Gives each abstract OnP2PCameraListener callback an empty body, so a subclass overrides only the
 * callbacks it needs. Two overloads also adapt between forms. The raw audio overload packs its
 * arguments into a ThingAudioFrameInfo and passes it to the frame-info overload. The frame-info
 * YUV overload unpacks ThingVideoFrameInfo into the flat-parameter YUV overload.
 */
package com.calverex.smart.camera.camerasdk.thingplayer.callback;

import androidx.annotation.Keep;

import com.calverex.smart.camera.camerasdk.bean.ThingAudioFrameInfo;
import com.calverex.smart.camera.camerasdk.bean.ThingVideoFrameInfo;

import java.nio.ByteBuffer;

/**
 * @see OnP2PCameraListener
 */
@Keep
public abstract class AbsP2pCameraListener implements OnP2PCameraListener {
    @Override
    public void onSessionStatusChanged(Object camera, int param, int errCode) {

    }

    /**
     * video frame data and media codec
     */
    @Override
    public void receiveFrameDataForMediaCodec(int sessionId, byte[] frameData, int length, int type, byte[] sps, boolean isIFrame, int pts) {

    }

    @Override
    public void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height, int fps, int is_iframe, long timestamp, long progress, long duration, Object camera) {

    }

    @Override
    public void onReceiveAudioBufferData(int player, int sampleRate, int ch, long timestamp, long progress, long duration) {
        // The first four arguments go to the constructor in order. Progress and duration are not
        // constructor arguments, so they are set on the fields afterwards.
        ThingAudioFrameInfo audioInfo = new ThingAudioFrameInfo(player, sampleRate, ch, timestamp);
        audioInfo.progress = progress;
        audioInfo.duration = duration;
        onReceiveAudioBufferData(audioInfo);
    }

    @Override
    public void onReceiveFrameYUVData(int sessionId, ByteBuffer y, ByteBuffer u, ByteBuffer v, ThingVideoFrameInfo videoFrameInfo, Object camera) {
        // A null frame info drops the frame silently, and the flat overload is never reached.
        if (videoFrameInfo != null) {
            onReceiveFrameYUVData(sessionId, y, u, v, videoFrameInfo.getWidth(), videoFrameInfo.getHeight(), videoFrameInfo.getFrameRate()
                    , videoFrameInfo.getIsKeyFrame(), videoFrameInfo.getTimeStamp(), videoFrameInfo.getProgress(), videoFrameInfo.getDuration(), camera);
        }
    }

    @Override
    public void onReceiveAudioBufferData(ThingAudioFrameInfo audioInfo) {

    }

    @Override
    public void onReceiveSpeakerEchoData(ByteBuffer pcm, int sampleRate) {

    }
}
