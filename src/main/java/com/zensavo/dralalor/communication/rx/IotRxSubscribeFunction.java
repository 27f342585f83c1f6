/*
 * Calls onActionStarted on the IotRxActionsDispatcher's actionTracker as a Kotlin one-argument
 * function, and every caseIndex takes the same path. IotRxCompleteAction calls onActionFinished on
 * the same tracker, so the two mark where an action starts and where it ends.
 */
package com.zensavo.dralalor.communication.rx;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IotRxSubscribeFunction implements Function1 {
    public final int caseIndex;
    public final IotRxActionsDispatcher dispatcher;

    public IotRxSubscribeFunction(IotRxActionsDispatcher iotRxActionsDispatcher, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dispatcher = iotRxActionsDispatcher;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object disposable) {
        switch (this.caseIndex) {
            case 0:
                this.dispatcher.actionTracker.onActionStarted();
                return Unit.INSTANCE;
            case 1:
                this.dispatcher.actionTracker.onActionStarted();
                return Unit.INSTANCE;
            case 2:
                this.dispatcher.actionTracker.onActionStarted();
                return Unit.INSTANCE;
            default:
                this.dispatcher.actionTracker.onActionStarted();
                return Unit.INSTANCE;
        }
    }
}
