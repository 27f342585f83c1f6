/*
 * Writes one fixed debug log line marking the robot-ready handling as done, and returns Unit with
 * no other effect.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

public final class BranerexReadyLogAction implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        Timber.d("handleRobotIsReady OK");
        return Unit.INSTANCE;
    }
}
