/*
 * Holds the wifi broadcast receiver together with the last reported connection state, and pushes
 * each change of the connection flag or extra info into a BehaviorProcessor that replays the
 * latest flag to later subscribers.
 */
package cc.branerex.robartsdk2.internal.http.transport;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;

import io.reactivex.processors.BehaviorProcessor;

import java.util.Objects;

@TargetApi(21)
class BranerexWifiStateReceiver {
    public final Context context;
    public final BehaviorProcessor stateProcessor;
    public BroadcastReceiver receiver;
    public boolean registered;
    public boolean connected;
    public String extraInfo;

    public BranerexWifiStateReceiver(final Context context) {
        this.context = context;
        this.stateProcessor = BehaviorProcessor.create();
    }

    /**
     * Emits the connection state if it or the extra info changed
     */
    void setState(final boolean connected, final String extraInfo) {
        // State starts as false and null, so a first report of a disconnected network with no
        // extra info emits nothing, while a new extra info with an unchanged flag, such as true
        // with a different value, emits true again.
        if (connected == this.connected && Objects.equals(extraInfo, this.extraInfo)) {
            return;
        }
        this.connected = connected;
        this.extraInfo = extraInfo;
        stateProcessor.onNext(connected);
    }
}
