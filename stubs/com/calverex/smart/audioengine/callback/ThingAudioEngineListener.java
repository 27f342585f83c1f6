// Stand-in for the cloud IoT SDK's native audio engine (not published): the engine's error listener.
package com.calverex.smart.audioengine.callback;

public abstract class ThingAudioEngineListener {
    public void onError(int error) { }
}
