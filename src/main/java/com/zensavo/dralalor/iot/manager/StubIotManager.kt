/*
 * Supplies a DralalorIotManager for stub mode, where starting an appliance only builds the stub
 * action receivers. Initialization and disconnection do nothing.
 */
package com.zensavo.dralalor.iot.manager

import android.content.Context

import com.zensavo.dralalor.communication.actiondispatcher.ZeroConfActionsDispatcher
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.stub.StubIotActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.stub.StubMaintenanceActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.stub.StubMapsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.stub.StubPairingActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.stub.StubRobotInfosActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.stub.StubScheduleActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.stub.StubZeroConfActionsReceiver
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.singleton.IotAppliancesManager

import io.reactivex.Completable
import io.reactivex.Single

/**
 * Offline implementation of DralalorIotManager: nothing is connected, and every call succeeds at
 * once.
 */
class StubIotManager(
        val context: Context,
        val iotAppliancesManager: IotAppliancesManager
) : DralalorIotManager {

    /**
     * The appliance argument is not read; each call creates a new set of seven receivers, two of
     * which share the injected IotAppliancesManager.
     */
    override fun startAppliance(iotAppliance: AspiIotAppliance): Single<MutableList<AbsActionsReceiver>> {
        val stubPairingActionsReceiver = StubPairingActionsReceiver(context)
        // Only the pairing receiver gets a dispatcher, a ZeroConfActionsDispatcher built on the
        // same context, before it is listed.
        stubPairingActionsReceiver.dispatcher = ZeroConfActionsDispatcher(context)
        // Single.just builds the list when this method is called, before anyone subscribes, and
        // emits that same list to every subscriber.
        return Single.just(mutableListOf(
                stubPairingActionsReceiver,
                StubZeroConfActionsReceiver(context),
                StubRobotInfosActionsReceiver(context, iotAppliancesManager),
                StubScheduleActionsReceiver(context),
                StubIotActionsReceiver(context),
                StubMaintenanceActionsReceiver(context),
                StubMapsActionsReceiver(context, iotAppliancesManager)
        ))
    }

    /**
     * Left empty, since stub mode has no connection to set up before startAppliance.
     */
    override fun initializeIot() {
    }

    /**
     * Completes at once with no side effects.
     */
    override fun disconnect(): Completable = Completable.complete()
}
