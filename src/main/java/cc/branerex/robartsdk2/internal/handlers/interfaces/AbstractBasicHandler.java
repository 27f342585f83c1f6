package cc.branerex.robartsdk2.internal.handlers.interfaces;

import cc.branerex.robartsdk2.internal.ResponseListener;

/**
 * Basic handler that ignores the result of the response.
 */
public abstract class AbstractBasicHandler implements BasicHandler, ResponseListener {
    /**
     * Final so subclasses cannot react to the result; they only act on the other listener
     * callbacks.
     */
    @Override
    public final void onSuccess(final Object data) {
        // The result is intentionally ignored
    }
}
