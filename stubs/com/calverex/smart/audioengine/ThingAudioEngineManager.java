// Stand-in for the cloud IoT SDK's native audio engine (not published): the engine and its builder. The native engine is not shipped,
// so the engine reports no state; AudioDetectManager's reflective builder lookup fails and init reports it.
package com.calverex.smart.audioengine;

import android.content.Context;
import com.calverex.smart.audioengine.callback.ThingAudioEngineListener;

public class ThingAudioEngineManager {
    private static final ThingAudioEngineManager INSTANCE = new ThingAudioEngineManager();

    public static void init(Context context) { }

    public static ThingAudioEngineManager getInstance() { return INSTANCE; }

    public void initAudioEngine(ThingAudioEngineListener listener) { }

    public static class Builder {
        public ThingAudioEngineManager build() { return INSTANCE; }
    }
}
