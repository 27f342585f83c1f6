package com.zensavo.dralalor.communication.receivers.actions.branerex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

/**
 * Completion callback that only logs the robot ready result.
 */
public final class BranerexReadyLogAction implements Function0 {
    @Override
    public final Object invoke() {
        Timber.Forest.b("handleRobotIsReady OK");
        return Unit.INSTANCE;
    }
}
