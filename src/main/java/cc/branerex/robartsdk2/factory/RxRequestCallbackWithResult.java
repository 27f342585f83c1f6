package cc.branerex.robartsdk2.factory;

import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult;

import io.reactivex.SingleEmitter;

/**
 * Hands a command's result or error to an RxJava Single.
 */
public class RxRequestCallbackWithResult<T> implements RequestCallbackWithResult<T> {

    private final SingleEmitter<T> emitter;

    public RxRequestCallbackWithResult(SingleEmitter<T> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSuccess(T response) {
        emitter.onSuccess(response);
    }

    @Override
    public void onError(Exception e) {
        emitter.tryOnError(e);
    }
}
