/*
 * Shares one running mDNS discovery among any number of subscribers. discover builds the pipeline
 * once: the question and answer sources run in parallel on io threads, and the group is joined on
 * subscription and left when the pipeline ends. Each resolved service is mapped to a configuration
 * and filtered on the Android main thread, then pushed into a ReplayProcessor. Callers subscribe
 * to that processor, so late subscribers also receive every earlier configuration. A subscriber
 * count tears the pipeline down when the last one cancels. createController must run before
 * discover, because the method references bind the controller when the chain is built.
 */
package cc.branerex.discovery.handler;

import android.content.Context;
import android.text.TextUtils;

import cc.branerex.discovery.configuration.RobotDiscoveryConfiguration;
import cc.branerex.discovery.configuration.RobotDiscoveryConfigurationImpl;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.parallel.ParallelFlowable;
import io.reactivex.processors.ReplayProcessor;
import io.reactivex.schedulers.Schedulers;

public class RobotDiscoveryHandlerImpl implements RobotDiscoveryHandler {

    /**
     * Null, completed or failed means no run is live, and discover starts a new one.
     */
    public ReplayProcessor<RobotDiscoveryConfigurationImpl> replayProcessor;
    public int activeCount;
    public LambdaSubscriber<RobotDiscoveryConfigurationImpl> subscriber;
    public MdnsController mdnsController;

    public final void createController(Context context) {
        mdnsController = new MdnsController(context);
    }

    public final Flowable<RobotDiscoveryConfigurationImpl> startDiscovery() {
        return discover(RobotService.RobotAddressType.IPV4);
    }

    public final Flowable<RobotDiscoveryConfigurationImpl> startIPv6Discovery() {
        return discover(RobotService.RobotAddressType.IPV6);
    }

    /**
     * A configuration is handed on only with at least one address, a robot id and a port.
     */
    public final boolean isConfigurationValid(RobotDiscoveryConfiguration configuration) {
        return configuration.getInetAddresses() != null && !configuration.getInetAddresses().isEmpty()
                && !TextUtils.isEmpty(configuration.getRobotId())
                && configuration.getPort() != null && configuration.getPort() > 0;
    }

    public final Flowable<RobotDiscoveryConfigurationImpl> discover(RobotService.RobotAddressType robotAddressType) {
        // While a run is live, a later call returns the same stream, and its address type has no
        // effect.
        if (replayProcessor == null || replayProcessor.hasComplete() || replayProcessor.hasThrowable()) {

            activeCount = 0;
            replayProcessor = ReplayProcessor.create();
            // subscribe with three callbacks returns a LambdaSubscriber. Keeping it lets the last
            // cancel stop the whole pipeline, which also triggers leaveGroup through doFinally.
            subscriber = (LambdaSubscriber<RobotDiscoveryConfigurationImpl>)
                    ParallelFlowable
                            .fromArray(
                                    Flowable.defer(mdnsController::createQuestionSource),
                                    Flowable.defer(mdnsController::createAnswerSource)
                                            .onBackpressureBuffer()
                                            .subscribeOn(Schedulers.io())
                            )
                            .sequential()
                            .doOnSubscribe(mdnsController::joinGroup)
                            .doFinally(mdnsController::leaveGroup)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(new DiscoveryFunction(robotAddressType))
                            .filter(new MdnsAnswerSubscriber(this))
                            .subscribe(
                                    replayProcessor::onNext,
                                    replayProcessor::onError,
                                    replayProcessor::onComplete
                            );
        }

        return replayProcessor
                .doOnSubscribe(subscription ->
                        ++activeCount)
                .doOnCancel(() ->
                        {
                            // Example: two subscribers bring activeCount to 2. The first cancel
                            // leaves 1 and nothing stops. The second reaches 0, cancels the
                            // pipeline, completes the processor and clears both fields, so the
                            // next discover starts afresh.
                            if (--activeCount == 0 && subscriber != null && !subscriber.isDisposed()) {
                                activeCount = 0;
                                subscriber.cancel();
                                replayProcessor.onComplete();
                                subscriber = null;
                                replayProcessor = null;
                            }
                        }
                );
    }
}
