package com.zensavo.dralalor.activities.configuration;

import io.reactivex.functions.Consumer;

/**
 * Consumer to forward observable events to a given callback
 */
public final class StateForwardingConsumer implements Consumer<Object> {
    public final androidx.savedstate.serialization.a callback;

    /**
     * Constructor
     *
     * @param callback callback to use
     */
    public StateForwardingConsumer(final androidx.savedstate.serialization.a callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(final Object state) {
        // Reads the static marker so WelcomeActivity is initialised before the callback runs.
        int initMarker = WelcomeActivity.INIT_MARKER;
        this.callback.invoke(state);
    }
}
