// Stand-in for com.calverex.sdk.aistream.audio.StreamPlayManager, a class of the cloud IoT SDK (not published): only the members the
// project's files call, written from those calls. No audio output is rebuilt: received audio is kept in arrival order for
// a player to take.
package com.calverex.sdk.aistream.audio;

import com.calverex.smart.android.aistream.data.StreamAudio;
import java.util.concurrent.ConcurrentLinkedQueue;

public class StreamPlayManager {
    private static final ConcurrentLinkedQueue<StreamAudio> RECEIVED = new ConcurrentLinkedQueue<>();

    public static Thread createThread(Runnable runnable) { return new Thread(runnable, "StreamPlayManager"); }

    public static void handleReceivedAudio(StreamAudio audio) { RECEIVED.add(audio); }
}
