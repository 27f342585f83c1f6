/*
 * Hands the outcome of a call to a Callback as a Runnable, with type choosing between a response
 * and a failure.
 */
package retrofit2;

import java.io.IOException;

/**
 * Delivers a call result to a {@link Callback}; {@code type} 0 delivers a response, any other value a failure.
 */
public final class ExecutorCallbackRunnable implements Runnable {

    public final int type;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
    public final Callback callback;
    /**
     * Holds a Response for type 0 and a Throwable for other types; a mismatch fails the cast in
     * run.
     */
    public final Object response;

    public ExecutorCallbackRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Object response, int type) {
        this.type = type;
        this.call = call;
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                DefaultCallAdapterFactory.ExecutorCallbackCall executorCallbackCall = call.e;
                // When executorCallbackCall.e.w() returns true, the response is dropped and the
                // callback receives onFailure with an IOException whose message is Canceled.
                if (executorCallbackCall.e.w()) {
                    callback.onFailure(executorCallbackCall, new IOException("Canceled"));
                } else {
                    callback.onResponse(executorCallbackCall, (Response) response);
                }
                break;
            }
            default: {
                DefaultCallAdapterFactory.ExecutorCallbackCall executorCallbackCall = call.e;
                // The stored Throwable is passed on as it is, against the same wrapping call
                // object that responses use.
                callback.onFailure(executorCallbackCall, (Throwable) response);
                break;
            }
        }
    }
}
