/*
 * Sends one robot-information query through the RobotInfoRxActionsDispatcher's robot infos actions
 * dispatcher, as a Kotlin one-argument function that ignores its argument. caseIndex selects one
 * of twelve queries. Indices 0 to 10 each map to one fixed key, and any other value, including
 * negatives and anything above 10, falls through to the available auto-mop-drying-durations query.
 * Every branch builds an Intent from a RobotInfosDictionary.Actions key alone, with no extras, and
 * passes it with the dispatcher's context to the static AbsActionsDipatcher.sendIntent.
 */
package com.zensavo.dralalor.communication.rx;

import android.content.Intent;

import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher;
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RobotInfoRxQueryFunction implements Function1 {
    public final int caseIndex;
    /**
     * Not cached by invoke: each branch fetches the robot infos actions dispatcher again through
     * getRobotInfosActionsDispatcher.
     */
    public final RobotInfoRxActionsDispatcher dispatcher;

    public RobotInfoRxQueryFunction(RobotInfoRxActionsDispatcher robotInfoRxActionsDispatcher, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dispatcher = robotInfoRxActionsDispatcher;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object disposable) {
        // Index table: 0 mop wash frequency, 1 mops extension state, 2 auto mop drying enabled, 3
        // auto dust emptying frequency, 4 latest carpet settings, 5 child lock enabled, 6 current
        // firmware version, 7 wifi status, 8 robot timezone, 9 auto mop drying duration, 10
        // available mop wash frequencies.
        switch (this.caseIndex) {
            case 0:
                AbsActionsDipatcher absActionsDipatcher = this.dispatcher.getRobotInfosActionsDispatcher();
                Intent intent = new Intent(RobotInfosDictionary.Actions.GET_MOP_WASH_FREQUENCY.getKey());
                AbsActionsDipatcher.sendIntent(absActionsDipatcher.getContext(), intent);
                return Unit.INSTANCE;
            case 1:
                AbsActionsDipatcher absActionsDipatcher2 = this.dispatcher.getRobotInfosActionsDispatcher();
                Intent intent2 = new Intent(RobotInfosDictionary.Actions.GET_MOPS_EXTENSION_STATE.getKey());
                AbsActionsDipatcher.sendIntent(absActionsDipatcher2.getContext(), intent2);
                return Unit.INSTANCE;
            case 2:
                AbsActionsDipatcher absActionsDipatcher3 = this.dispatcher.getRobotInfosActionsDispatcher();
                // Index 2 only asks whether auto mop drying is enabled. The drying duration is a
                // separate query at index 9, and the choices on offer are the default.
                Intent intent3 = new Intent(RobotInfosDictionary.Actions.IS_AUTO_MOP_DRYING_ENABLED.getKey());
                AbsActionsDipatcher.sendIntent(absActionsDipatcher3.getContext(), intent3);
                return Unit.INSTANCE;
            case 3:
                AbsActionsDipatcher absActionsDipatcher4 = this.dispatcher.getRobotInfosActionsDispatcher();
                Intent intent4 = new Intent(RobotInfosDictionary.Actions.GET_AUTO_DUST_EMPTYING_FREQUENCY.getKey());
                AbsActionsDipatcher.sendIntent(absActionsDipatcher4.getContext(), intent4);
                return Unit.INSTANCE;
            case 4:
                AbsActionsDipatcher absActionsDipatcher5 = this.dispatcher.getRobotInfosActionsDispatcher();
                Intent intent5 = new Intent(RobotInfosDictionary.Actions.GET_LATEST_CARPET_SETTINGS.getKey());
                AbsActionsDipatcher.sendIntent(absActionsDipatcher5.getContext(), intent5);
                return Unit.INSTANCE;
            case 5:
                AbsActionsDipatcher absActionsDipatcher6 = this.dispatcher.getRobotInfosActionsDispatcher();
                Intent intent6 = new Intent(RobotInfosDictionary.Actions.IS_CHILD_LOCK_ENABLED.getKey());
                AbsActionsDipatcher.sendIntent(absActionsDipatcher6.getContext(), intent6);
                return Unit.INSTANCE;
            case 6:
                AbsActionsDipatcher absActionsDipatcher7 = this.dispatcher.getRobotInfosActionsDispatcher();
                Intent intent7 = new Intent(RobotInfosDictionary.Actions.GET_CURRENT_FIRMWARE_VERSION.getKey());
                AbsActionsDipatcher.sendIntent(absActionsDipatcher7.getContext(), intent7);
                return Unit.INSTANCE;
            case 7:
                AbsActionsDipatcher absActionsDipatcher8 = this.dispatcher.getRobotInfosActionsDispatcher();
                Intent intent8 = new Intent(RobotInfosDictionary.Actions.GET_WIFI_STATUS.getKey());
                AbsActionsDipatcher.sendIntent(absActionsDipatcher8.getContext(), intent8);
                return Unit.INSTANCE;
            case 8:
                AbsActionsDipatcher absActionsDipatcher9 = this.dispatcher.getRobotInfosActionsDispatcher();
                Intent intent9 = new Intent(RobotInfosDictionary.Actions.GET_ROBOT_TIMEZONE.getKey());
                AbsActionsDipatcher.sendIntent(absActionsDipatcher9.getContext(), intent9);
                return Unit.INSTANCE;
            case 9:
                AbsActionsDipatcher absActionsDipatcher10 = this.dispatcher.getRobotInfosActionsDispatcher();
                Intent intent10 = new Intent(RobotInfosDictionary.Actions.GET_AUTO_MOP_DRYING_DURATION.getKey());
                AbsActionsDipatcher.sendIntent(absActionsDipatcher10.getContext(), intent10);
                return Unit.INSTANCE;
            case 10:
                AbsActionsDipatcher absActionsDipatcher11 = this.dispatcher.getRobotInfosActionsDispatcher();
                // Index 10 asks for the mop wash frequencies on offer, while index 0 asks for the
                // current one.
                Intent intent11 = new Intent(RobotInfosDictionary.Actions.GET_AVAILABLE_MOP_WASH_FREQUENCIES.getKey());
                AbsActionsDipatcher.sendIntent(absActionsDipatcher11.getContext(), intent11);
                return Unit.INSTANCE;
            // A new query needs its own numbered case before default. Making it the default would
            // send index 11 and above to it and drop the current fallback.
            default:
                AbsActionsDipatcher absActionsDipatcher12 = this.dispatcher.getRobotInfosActionsDispatcher();
                // This pairs with index 9: 9 asks for the current auto mop drying duration, and
                // this default asks for the durations on offer. Index 11 and every unused index
                // land here.
                Intent intent12 = new Intent(RobotInfosDictionary.Actions.GET_AVAILABLE_AUTO_MOP_DRYING_DURATIONS.getKey());
                AbsActionsDipatcher.sendIntent(absActionsDipatcher12.getContext(), intent12);
                return Unit.INSTANCE;
        }
    }
}
