/*
 * Delivers one RolloutsState to one RolloutsStateSubscriber when run, as a Runnable that can be
 * handed to an executor or handler; both modes make the same call.
 */
package rollouts;

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

public final class RolloutsStateNotifier implements Runnable
{
    public final int mode;
    public final RolloutsState state;
    public final RolloutsStateSubscriber subscriber;

    public RolloutsStateNotifier(RolloutsStateSubscriber rolloutsStateSubscriber, RolloutsState rolloutsState, int mode) {
        this.mode = mode;
        this.subscriber = rolloutsStateSubscriber;
        this.state = rolloutsState;
    }

    @Override
    public final void run() {
        // State and subscriber are fixed at construction, so the subscriber receives the state
        // captured then, even if run() executes later on another thread.
        int i = this.mode;
        RolloutsStateSubscriber rolloutsStateSubscriber = this.subscriber;
        RolloutsState rolloutsState = this.state;
        switch (i) {
            case 0:
                rolloutsStateSubscriber.onRolloutsStateChanged(rolloutsState);
                return;
            default:
                rolloutsStateSubscriber.onRolloutsStateChanged(rolloutsState);
                return;
        }
    }
}
