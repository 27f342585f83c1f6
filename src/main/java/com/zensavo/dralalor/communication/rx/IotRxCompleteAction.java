/*
 * Tells the IotRxActionsDispatcher's actionTracker that an action has finished, as an RxJava
 * Action. Every caseIndex runs the same onActionFinished call, so the index does not change
 * behaviour. IotRxSubscribeFunction is the counterpart and calls onActionStarted on the same
 * tracker.
 */
package com.zensavo.dralalor.communication.rx;

import io.reactivex.functions.Action;

public final class IotRxCompleteAction implements Action {
    public final int caseIndex;
    public final IotRxActionsDispatcher dispatcher;

    public IotRxCompleteAction(IotRxActionsDispatcher iotRxActionsDispatcher, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dispatcher = iotRxActionsDispatcher;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        switch (this.caseIndex) {
            case 0:
                this.dispatcher.actionTracker.onActionFinished();
                return;
            case 1:
                this.dispatcher.actionTracker.onActionFinished();
                return;
            case 2:
                this.dispatcher.actionTracker.onActionFinished();
                return;
            default:
                this.dispatcher.actionTracker.onActionFinished();
                return;
        }
    }
}
