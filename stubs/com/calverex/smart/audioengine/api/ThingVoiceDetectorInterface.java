// Stand-in for the cloud IoT SDK's native audio engine (not published): the voice activity detector, with the members AudioDetectManager calls.
package com.calverex.smart.audioengine.api;

import com.calverex.smart.audioengine.callback.ThingVoiceDetectorListener;

public interface ThingVoiceDetectorInterface {
    void create();
    int initialize(int sampleRate, int channels, int format, int mode, int minVoiceMillis, int endSilenceMillis);
    int enableAudioArichmetic(String config);
    void start(ThingVoiceDetectorListener listener);
    int stop();
    void destroy();
}
