/*
 * Component factory that builds a DefaultHeartBeatController from container lookups: the Context,
 * FirebaseApp's d() value, HeartBeatConsumer and UserAgentPublisher lookups, and an Executor
 * fetched with the held Qualified key.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.concurrent.Executor;

public final class b implements ComponentFactory {
    /**
     * Qualifier passed to e(...) to pick which Executor is injected.
     */
    public final Qualified d;

    public b(Qualified qualified) {
        this.d = qualified;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        return new DefaultHeartBeatController((Context)componentContainer.a(Context.class), ((FirebaseApp)componentContainer.a(FirebaseApp.class)).d(), componentContainer.f(HeartBeatConsumer.class), componentContainer.g(UserAgentPublisher.class), (Executor)componentContainer.e(d));
    }
}
