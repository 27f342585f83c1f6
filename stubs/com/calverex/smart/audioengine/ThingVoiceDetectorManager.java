// Stand-in for the cloud IoT SDK's native audio engine (not published): hands out the voice detector, which the native engine provides;
// without it there is none.
package com.calverex.smart.audioengine;

import com.calverex.smart.audioengine.api.ThingVoiceDetectorInterface;

public class ThingVoiceDetectorManager {
    public static ThingVoiceDetectorInterface getVoiceDetector() { return null; }
}
