/*
 * Upstream-wrapping Flowable operator whose ScanSeedSubscriber records terminal state and routes
 * work through drain. The subscriber extends AtomicInteger and uses it as a work-in-progress
 * counter: onComplete and onError go through drain, and drain and cancel increment it, so only the
 * caller that finds it at zero goes on past the check. done is volatile so a terminal signal set
 * on one thread is seen by others, and error is written before done so a reader that sees done
 * also sees error.
 */
package io.reactivex.internal.operators.flowable;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscription;

public final class FlowableScanSeed<T, R> extends AbstractFlowableWithUpstream<T, R> {

    public static final class ScanSeedSubscriber<T, R> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {
        public volatile boolean done;
        public Throwable error;
        public Subscription upstream;

        @Override // org.reactivestreams.Subscription
        public final void cancel() {
            this.upstream.cancel();
            if (getAndIncrement() == 0) {
                throw null;
            }
        }

        @Override // org.reactivestreams.Subscriber
        public final void onComplete() {
            if (this.done) {
                return;
            }
            this.done = true;
            drain();
        }

        @Override // org.reactivestreams.Subscriber
        public final void onError(Throwable th) {
            // A second terminal signal is not stored; its error goes to RxJavaPlugins.b, so the
            // first outcome stays the reported one.
            if (this.done) {
                RxJavaPlugins.b(th);
                return;
            }
            this.error = th;
            this.done = true;
            drain();
        }

        @Override // org.reactivestreams.Subscriber
        public final void onNext(T t) {
            // Items arriving after a terminal signal are ignored.
            if (this.done) {
                return;
            }
            try {
                throw null;
            } catch (Throwable th) {
                // A failure while handling an item cancels upstream first so no further items
                // arrive, then ends the stream through onError.
                Exceptions.a(th);
                this.upstream.cancel();
                onError(th);
            }
        }

        @Override // io.reactivex.FlowableSubscriber, org.reactivestreams.Subscriber
        public final void onSubscribe(Subscription subscription) {
            // validate accepts only the first subscription; a later one is cancelled by the helper
            // and upstream keeps its first value.
            if (SubscriptionHelper.validate(this.upstream, subscription)) {
                this.upstream = subscription;
                throw null;
            }
        }

        @Override // org.reactivestreams.Subscription
        public final void request(long j) {
            // validate lets through only positive request amounts; zero or negative values stop
            // here.
            if (SubscriptionHelper.validate(j)) {
                BackpressureHelper.a(null, j);
                throw null;
            }
        }

        public final void drain() {
            if (getAndIncrement() == 0) {
                throw null;
            }
        }
    }

    protected FlowableScanSeed() {
        super(null);
    }

    @Override // io.reactivex.Flowable
    public final void s(FlowableSubscriber flowableSubscriber) {
        try {
            throw null;
        } catch (Throwable th) {
            // EmptySubscription.error gives the subscriber a no-op subscription and then the
            // error, so a failure during subscription still reaches it through onError.
            Exceptions.a(th);
            EmptySubscription.error(th, flowableSubscriber);
        }
    }
}
