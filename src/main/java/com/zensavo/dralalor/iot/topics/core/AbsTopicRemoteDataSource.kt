package com.zensavo.dralalor.iot.topics.core

import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.appliance.AspiTopic
import com.zensavo.dralalor.iot.utils.buildApplianceTopic
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.modiotseb.communication.iot.SebIotDataSource
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * Describe managers that handle the publications and subscriptions of a specific topic.
 *
 * Each inheritor must at least choose the managed topic ([topic]) and handles map the incoming
 * message into an object ([messageType]).
 *
 * Internally each data source keeps processors in cache, for each appliance.
 * This will allow any caller to access the published data
 */
abstract class AbsTopicRemoteDataSource<T : Any>(protected val sebIotDataSource: SebIotDataSource,
                                           private val iotAppliancesManager: IotAppliancesManager,
                                           protected val gson: Gson) : TopicDataSource<T> {
    /**
     * One processor per appliance id, so every observer of the same appliance shares a single MQTT
     * subscription and sees the last value.
     */
    private val processors: LinkedHashMap<String, BehaviorProcessor<Any>> = LinkedHashMap()

    /**
     * The upstream MQTT subscription feeding each processor, by appliance id.
     */
    private val subscriptions: LinkedHashMap<String, Disposable> = LinkedHashMap()

    /**
     * Publish an empty request on the publication topic of the current appliance
     */
    override fun subscribe(): Completable =
            (iotAppliancesManager.getCurrentAppliance()?.let { Single.just(it) }
                    ?: Single.error<AspiIotAppliance>(IllegalStateException("Appliance not found")))
                    .flatMapCompletable { iotAppliance ->
                        sebIotDataSource.publish(iotAppliance.buildApplianceTopic(topic.getPublicationTopic().topicName), "{}", AWSIotMqttQos.QOS0)
                    }

    /**
     * Observe the subscription topic of the current appliance.
     *
     * Once subscribed, the request is published after a delay of 1 second.
     *
     * @return a Flowable emitting an object each time a new Message is received from the
     * subscription topic.
     */
    override fun observeTopic(iotApplianceId: String): Flowable<*> {
        // Reuse the processor of the appliance while it is not terminated
        return if (processors.containsKey(iotApplianceId) &&
                !processors.getValue(iotApplianceId).hasComplete() &&
                !processors.getValue(iotApplianceId).hasThrowable()) {
            // A processor still waiting for its first value is reused as well, so its pending
            // subscription is shared.
            processors.getValue(iotApplianceId)
        } else {
            (iotAppliancesManager.getCurrentAppliance()?.let { Single.just(it) }
                    ?: Single.error<AspiIotAppliance>(IllegalStateException("Appliance not found")))
                    .flatMapPublisher { iotAppliance ->
                        val cc = processors.createIfMissing(iotApplianceId)
                        // The filter drops messages whose topic path does not end with this
                        // subscription name, in case the data source delivers other topics.
                        val flowable = sebIotDataSource.subData(iotAppliance.buildApplianceTopic(topic.getSubscriptionTopic().topicName))
                                .filter { message -> message.topic.split("/").lastOrNull() == topic.getSubscriptionTopic().topicName }
                                .map { message ->
                                    Timber.d("New message : (topic, message) = (%s, %s))", message.topic, message.message)
                                    // Each message is parsed into messageType; a parse error ends
                                    // the processor with an error, after which it is replaced on
                                    // the next call.
                                    gson.fromJson(message.message, TypeToken.get(messageType))
                                }
                                .doOnSubscribe { subscribeRequestMessage() }
                        // The processor subscribes to the source, which triggers the delayed
                        // request once the MQTT subscription starts.
                        if (subscriptions[iotApplianceId]?.isDisposed != false) {
                            subscriptions[iotApplianceId] = flowable.subscribe({ cc.onNext(it) }, { cc.onError(it) }, { cc.onComplete() })
                        }
                        return@flatMapPublisher cc
                    }
        }
    }

    /**
     * Publish the request one second later.
     */
    private fun subscribeRequestMessage() {
        // The one second wait gives the subscription time to be in place before the request is
        // published, so the reply is not missed.
        Observable.timer(1, TimeUnit.SECONDS)
                .flatMapCompletable { subscribe() }
                .subscribeBy(onError = Timber::e,
                        onComplete = { Timber.d("Request published on %s", topic.getPublicationTopic().topicName) })
    }

    /**
     * Create or fetch the processor of the appliance.
     *
     * @param iotApplianceId the id of the appliance user in this app.
     * @return an empty or existing [BehaviorProcessor].
     * Note: A terminated processor is replaced by a new one.
     */
    @Suppress("NOTHING_TO_INLINE")
    private inline fun LinkedHashMap<String, BehaviorProcessor<Any>>.createIfMissing(iotApplianceId: String): BehaviorProcessor<Any> {
        // A processor that completed or failed cannot emit again, so it is swapped for a new one
        // under the same id.
        var cc: BehaviorProcessor<Any>
        if (containsKey(iotApplianceId)) {
            cc = getValue(iotApplianceId)
            if (cc.hasComplete() || cc.hasThrowable()) {
                cc = BehaviorProcessor.create()
                put(iotApplianceId, cc)
            }
        } else {
            cc = BehaviorProcessor.create()
            put(iotApplianceId, cc)
        }
        return cc
    }

    /**
     * Dropping the processors also cancels their upstream subscriptions; new calls simply start
     * fresh ones.
     */
    override fun clear() {
        subscriptions.values.forEach { it.dispose() }
        subscriptions.clear()
        processors.clear()
    }

    /**
     * The managed topic
     */
    abstract val topic: AspiTopic

    /**
     * The class into which the incoming messages are parsed
     */
    abstract val messageType: Class<T>

}
