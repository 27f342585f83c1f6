package cc.branerex.robartsdk2.internal;

import cc.branerex.robartsdk2.datatypes.RequestCallbackBase;

/**
 * Callback interface for handlers after executing.
 *
 * @param <T> The return type given to {@link #onSuccess(Object)}
 */
public interface ResponseListener<T> extends RequestCallbackBase {

    /**
     * Called when the request was successful.
     *
     * @param value The result value.
     */
    void onSuccess(Object value);
}
