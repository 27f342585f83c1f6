// Stand-in for the SDK's async library (com.calverex.smart.asynclib, not published): a promise's work run on one
// scheduler and its result handed to an observer on another, the chain its callers build
// (action(promise).actionOn(env).nextOn(env).finish(observer)).
package com.calverex.smart.asynclib;

import com.calverex.smart.asynclib.rx.Attaches;
import com.calverex.smart.asynclib.rx.Observer;
import com.calverex.smart.asynclib.schedulers.ThreadEnv;

import java.util.concurrent.Executor;

public final class Async<T> {
    private final Attaches.Promise<T> promise;
    private Executor actionOn = Runnable::run;
    private Executor nextOn = Runnable::run;

    private Async(Attaches.Promise<T> promise) {
        this.promise = promise;
    }

    public static <T> Async<T> action(Attaches.Promise<T> promise) {
        return new Async<>(promise);
    }

    public Async<T> actionOn(ThreadEnv env) {
        actionOn = env;
        return this;
    }

    public Async<T> nextOn(ThreadEnv env) {
        nextOn = env;
        return this;
    }

    public void finish(Observer<T> observer) {
        actionOn.execute(() -> promise.call(value -> nextOn.execute(() -> observer.push(value))));
    }
}
