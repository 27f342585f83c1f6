/*
 * Runnable that carries a boolean and a target and, when run, delivers the boolean along one of
 * three paths chosen by the stored kind. It goes to every activity-monitor listener in a list, to
 * a stream result callback through a ThingAiStream helper, or to a dddddqd target through its
 * static helper.
 */
package app.events;

import com.kochava.core.activity.internal.ActivityMonitorChangedListener;
import com.calverex.sdk.aistream.StreamResultCallback;
import com.calverex.sdk.aistream.ThingAiStream$startAudioRecording$1$onVoiceData$1;
import com.calverex.smart.camera.middleware.dddddqd;

import java.util.ArrayList;

final public class DeferredRunnable implements Runnable {
    /**
     * Despite its name, this only selects the run branch: 0, 1, or any other value.
     */
    public final int isInBackground;
    public final Object target;
    public final boolean value;

    public DeferredRunnable(boolean value, StreamResultCallback callback) {
        super();
        this.isInBackground = 1;
        this.value = value;
        this.target = callback;
    }

    public DeferredRunnable(Object target, boolean value, int kind) {
        super();
        this.isInBackground = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch(this.isInBackground) {
            case 0: {
                // With kind 0, target must be an ArrayList of these listeners or the cast fails.
                for(ActivityMonitorChangedListener listener: (ArrayList<ActivityMonitorChangedListener>)this.target) {
                    listener.a(this.value);
                }

                return;
            }
            case 1: {
                ThingAiStream$startAudioRecording$1$onVoiceData$1.a(this.value, (StreamResultCallback)this.target);
                return;
            }
            default: {
                dddddqd.bdpdqbp(((dddddqd)this.target), this.value);
                return;
            }
        }
    }
}
