package cc.branerex.robartsdk2.internal;

import android.content.Context;

import cc.branerex.robartsdk2.application.BranerexSDKApplication;

import java.util.Objects;

/**
 * Response listener that does nothing with the result or the error.
 *
 * @param <T> The return type given to {@link #onSuccess(Object)}
 */
public class NullResponseListener<T> implements ResponseListener<T> {

    /**
     * Discards the error; the message and context are read but never used, so nothing is logged or
     * shown.
     */
    @Override
    public final void onError(Exception error) {
        error.getMessage();
        Context context = BranerexSDKApplication.context;
    }

    @Override
    public final void onSuccess(Object value) {
        Objects.toString(value);
        Context context = BranerexSDKApplication.context;
    }
}
