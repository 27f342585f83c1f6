/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so a handler can be passed to
 * RxJava calls that take a Consumer. The kind, fixed at construction, picks which concrete class
 * the stored function is cast to before its invoke runs. The emitted value is passed on unchanged,
 * and whatever invoke returns is dropped. Every branch makes the same invoke call and differs only
 * in its cast. A kind that does not match the stored function's class therefore throws
 * ClassCastException before the handler runs.
 */
package com.zensavo.dralalor.maintenance;

import app.callbacks2.DispatchCallback;

import com.zensavo.dralalor.activitylogs.ActivityLogsLambda;
import com.zensavo.dralalor.maintenance.rxreceiver.AccessoryTimeSetter;
import com.zensavo.dralalor.map.common.component.RobotLiveHandler;
import com.zensavo.dralalor.map.permanent.activity.LambdaDispatcher;
import com.zensavo.dralalor.map.permanent.repository.PermanentMapResultMapper;
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionSaveHandler;
import com.zensavo.dralalor.pairingoverwifi.branerex.ApplianceConnectionErrorHandler;
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexPairingErrorAction;
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexPairingStepFunction;
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexWifiErrorFunction;
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexWifiResultMapper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Instances hold no mutable state, so one consumer can serve many emissions. A null function
 * passes the cast and then fails with NullPointerException at invoke.
 */
public final class FunctionConsumer implements Consumer {
    /**
     * Chooses the cast in accept. Values 0 to 28 have named cases, and any other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * Must be an instance of the class that kind's branch casts to. For example, kind 4 or 5 needs
     * an ActivityLogsLambda, and kind 10 needs a RobotLiveHandler.
     */
    public final Function1 function;

    public FunctionConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // Example: kind 11 with a PermanentMapResultMapper casts it, calls invoke(value) and
        // returns. The same mapper class also serves kinds 16, 17 and 18.
        switch (kind) {
            // Kinds 0 to 3 all expect a MaintenanceActionHandler, so they behave identically.
            case 0:
                ((MaintenanceActionHandler) function).invoke(value);
                return;
            case 1:
                ((MaintenanceActionHandler) function).invoke(value);
                return;
            case 2:
                ((MaintenanceActionHandler) function).invoke(value);
                return;
            case 3:
                ((MaintenanceActionHandler) function).invoke(value);
                return;
            // Kinds 4 and 5 share ActivityLogsLambda, in the same way that 6 and 7 share
            // AccessoryTimeSetter.
            case 4:
                ((ActivityLogsLambda) function).invoke(value);
                return;
            case 5:
                ((ActivityLogsLambda) function).invoke(value);
                return;
            case 6:
                ((AccessoryTimeSetter) function).invoke(value);
                return;
            case 7:
                ((AccessoryTimeSetter) function).invoke(value);
                return;
            // Kinds 8 and 9 both expect a MaintenanceCallbacks instance.
            case 8:
                ((MaintenanceCallbacks) function).invoke(value);
                return;
            case 9:
                ((MaintenanceCallbacks) function).invoke(value);
                return;
            case 10:
                ((RobotLiveHandler) function).invoke(value);
                return;
            case 11:
                ((PermanentMapResultMapper) function).invoke(value);
                return;
            case 12:
                ((DispatchCallback) function).invoke(value);
                return;
            case 13:
                ((PermanentMapRoomEditionSaveHandler) function).invoke(value);
                return;
            case 14:
                ((PermanentMapRoomEditionSaveHandler) function).invoke(value);
                return;
            // LambdaDispatcher is reached from two kinds that are not adjacent, 15 and 26.
            case 15:
                ((LambdaDispatcher) function).invoke(value);
                return;
            case 16:
                ((PermanentMapResultMapper) function).invoke(value);
                return;
            case 17:
                ((PermanentMapResultMapper) function).invoke(value);
                return;
            case 18:
                ((PermanentMapResultMapper) function).invoke(value);
                return;
            // The pairing kinds 19 to 28 use five classes. BranerexPairingStepFunction serves 19,
            // 22 and 23. ApplianceConnectionErrorHandler serves 20 and 21, and
            // BranerexWifiErrorFunction serves 24 and 25.
            case 19:
                ((BranerexPairingStepFunction) function).invoke(value);
                return;
            case 20:
                ((ApplianceConnectionErrorHandler) function).invoke(value);
                return;
            case 21:
                ((ApplianceConnectionErrorHandler) function).invoke(value);
                return;
            case 22:
                ((BranerexPairingStepFunction) function).invoke(value);
                return;
            case 23:
                ((BranerexPairingStepFunction) function).invoke(value);
                return;
            case 24:
                ((BranerexWifiErrorFunction) function).invoke(value);
                return;
            case 25:
                ((BranerexWifiErrorFunction) function).invoke(value);
                return;
            case 26:
                ((LambdaDispatcher) function).invoke(value);
                return;
            case 27:
                ((BranerexWifiResultMapper) function).invoke(value);
                return;
            case 28:
                ((BranerexPairingErrorAction) function).invoke(value);
                return;
            // Kind 28 and any other value cast to BranerexPairingErrorAction.
            default:
                ((BranerexPairingErrorAction) function).invoke(value);
                return;
        }
    }
}
