// Stand-in for the cloud IoT SDK's native audio engine (not published): what the voice detector reports.
package com.calverex.smart.audioengine.callback;

public interface ThingVoiceDetectorListener {
    void onVoiceDetected();
    void onVoiceData(byte[] voice, int voiceLength, int pcmType);
    void onVoiceEnd();
    void onErrorHappened(int error);
}
