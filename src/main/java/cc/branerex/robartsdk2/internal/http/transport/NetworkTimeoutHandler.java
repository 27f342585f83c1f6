/*
 * Recovers from a failed or timed-out network request by logging a warning and emitting the empty
 * sentinel, so the caller still gets one value.
 */
package cc.branerex.robartsdk2.internal.http.transport;

import android.util.Log;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

public final class NetworkTimeoutHandler implements Function<Throwable, Flowable<NetworkSentinel>> {

    public NetworkTimeoutHandler() {
    }

    @Override
    public final Flowable<NetworkSentinel> apply(Throwable error) {
        int code = RxNetworkCallback.UNSET;

        Log.w("cc.branerex.robartsdk2.internal.http.transport.RxNetworkCallback",
                "Requesting network timed out");
        return Flowable.just(NetworkSentinel.EMPTY);
    }
}
