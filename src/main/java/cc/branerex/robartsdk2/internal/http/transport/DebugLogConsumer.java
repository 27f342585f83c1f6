/*
 * Inspects the value handed to a stream callback, reading it by the id given at construction.
 */
package cc.branerex.robartsdk2.internal.http.transport;

import io.reactivex.functions.Consumer;

import java.util.Objects;

import org.reactivestreams.Subscription;

/**
 * Consumer that traces stream events; the id selects the kind of event.
 */
public final class DebugLogConsumer implements Consumer {
    public final int callbackId;

    public DebugLogConsumer(int callbackId) {
        this.callbackId = callbackId;
    }

    @Override
    public final void accept(Object value) {
        // Ids in use are 0 for a resolved network sentinel, 1 for an error, 2 for a subscription
        // and 3 for a connection flag; any other id does nothing.
        switch (callbackId) {
            case 0:
                Objects.toString(((NetworkSentinel) value).network);
                break;
            case 1:
                Objects.toString((Throwable) value);
                break;
            case 2:
                ((Subscription) value).toString();
                break;
            case 3:
                ((Boolean) value).toString();
                break;
            default:
                break;
        }
    }
}
