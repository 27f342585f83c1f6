/*
 * Parallel operator whose rail subscribers are built on BaseRunOnSubscriber, which is also a
 * Runnable so the same object can be handed to a worker to run its own body. The base class
 * extends AtomicInteger as a work-in-progress counter: onComplete, onError and request increment
 * it, and only the call that moves it from zero goes on past the check, so concurrent signals do
 * not enter that path twice. cancelled and done are volatile flags read before any state change.
 * The two concrete subclasses add only onSubscribe and run.
 */
package io.reactivex.internal.operators.parallel;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.schedulers.SchedulerMultiWorkerSupport;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.parallel.ParallelFlowable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscription;

public final class ParallelRunOn<T> extends ParallelFlowable<T> {

    public abstract static class BaseRunOnSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T>, Subscription, Runnable {
        public Subscription upstream;
        public volatile boolean done;
        public Throwable error;
        public volatile boolean cancelled;
        public int count;

        @Override // org.reactivestreams.Subscription
        public final void cancel() {
            // Repeated calls return here, so only the first cancel reaches upstream.
            if (this.cancelled) {
                return;
            }
            this.cancelled = true;
            this.upstream.cancel();
            throw null;
        }

        @Override // org.reactivestreams.Subscriber
        public final void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            // Only the signal that moves the counter from zero continues; a concurrent one just
            // leaves its increment as a mark of pending work for the thread already inside.
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override // org.reactivestreams.Subscriber
        public final void onError(Throwable th) {
            // An error after a terminal signal goes to RxJavaPlugins.b instead of overwriting the
            // stored error.
            if (this.done) {
                RxJavaPlugins.b(th);
                return;
            }
            // error is written before the volatile done, so a thread that reads done as true also
            // sees this error.
            this.error = th;
            this.done = true;
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override // org.reactivestreams.Subscriber
        public final void onNext(T t) {
            // Items after a terminal signal are dropped.
            if (this.done) {
                return;
            }
            throw null;
        }

        @Override // org.reactivestreams.Subscription
        public final void request(long j) {
            // Non-positive amounts are rejected by validate before the counter is touched.
            if (SubscriptionHelper.validate(j)) {
                BackpressureHelper.a(null, j);
                if (getAndIncrement() == 0) {
                    throw null;
                }
            }
        }
    }

    public final class MultiWorkerCallback implements SchedulerMultiWorkerSupport.WorkerCallback {
    }

    @Override // io.reactivex.parallel.ParallelFlowable
    public final int a() {
        throw null;
    }

    public static final class RunOnConditionalSubscriber<T> extends BaseRunOnSubscriber<T> {
        @Override // io.reactivex.FlowableSubscriber, org.reactivestreams.Subscriber
        public final void onSubscribe(Subscription subscription) {
            // Accepts only the first subscription; validate cancels any later one, so upstream is
            // assigned once.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                throw null;
            }
        }

        @Override // java.lang.Runnable
        public final void run() {
            throw null;
        }
    }

    public static final class RunOnSubscriber<T> extends BaseRunOnSubscriber<T> {
        @Override // io.reactivex.FlowableSubscriber, org.reactivestreams.Subscriber
        public final void onSubscribe(Subscription subscription) {
            // Same single-subscription rule as the conditional variant: a second subscription is
            // cancelled and upstream is left as it was.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                throw null;
            }
        }

        @Override // java.lang.Runnable
        public final void run() {
            throw null;
        }
    }
}
