/*
 * No-argument Kotlin function that logs the topic name of the given remote data source and returns
 * Unit; the name is read at call time.
 */
package com.zensavo.dralalor.iot.topics.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class TopicRequestSentLogger implements Function0<Object> {
    public final AbsTopicRemoteDataSource remoteDataSource;

    public TopicRequestSentLogger(AbsTopicRemoteDataSource remoteDataSource) {
        this.remoteDataSource = remoteDataSource;
    }

    @Override
    public Object invoke() {
        Timber.Forest.b("Request message sent for topic %s", remoteDataSource.getTopic().getName());
        return Unit.INSTANCE;
    }
}
