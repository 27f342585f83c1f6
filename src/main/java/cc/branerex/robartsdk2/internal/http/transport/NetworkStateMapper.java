/*
 * Turns each wifi connection flag into a stream of exactly one network sentinel.
 */
package cc.branerex.robartsdk2.internal.http.transport;

import io.reactivex.Flowable;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleDefer;

import java.util.concurrent.Callable;

public final class NetworkStateMapper implements Function<Boolean, Flowable> {
    public final NetworkTransportManagerImpl manager;

    public NetworkStateMapper(final NetworkTransportManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public final Flowable apply(final Boolean connected) {
        if (connected) {
            // Deferred so that a fresh network request starts at subscription, which concatMap
            // does once per true flag, with success and error passed to the trace consumers.
            final Callable<SingleSource<NetworkSentinel>> network = new NetworkRequestCallable(this.manager);
            return new SingleDefer<NetworkSentinel>(network).doOnSuccess(new DebugLogConsumer(0)).doOnError(new DebugLogConsumer(1)).toFlowable();
        } else {
            // A disconnected state needs no request, so the empty sentinel is emitted at once.
            return Flowable.just(NetworkSentinel.EMPTY);
        }
    }
}
