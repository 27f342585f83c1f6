// Stand-in for com.calverex.sdk.aistream.audio.StreamPlayManager, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls; values are plain defaults.
package com.calverex.sdk.aistream.audio;

public class StreamPlayManager {
    public static Thread createThread(Runnable p0) { return null; }
}
