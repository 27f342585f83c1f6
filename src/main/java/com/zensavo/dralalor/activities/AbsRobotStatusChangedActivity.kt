/*
 * Base activity that turns robot status callbacks into a stream in statusRelay. onCreate creates
 * the action dispatchers. onResume registers this activity with RobotStateManager, seeds the relay
 * with the current status or a DISCONNECTED placeholder, and asks for a status check. Subclasses
 * such as AbsNavigationActivity subscribe to the relay.
 */
package com.zensavo.dralalor.activities

import android.os.Bundle
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.actiondispatcher.IotActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.RobotInfosActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.ZeroConfActionsDispatcher
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.interfaces.RobotStatusChangedInterface
import com.zensavo.dralalor.singleton.RobotStateManager
import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * Allows to implement some attributes, methods in one place, such as the [RobotInfosActionsDispatcher]
 * instantiation
 */
abstract class AbsRobotStatusChangedActivity : AbsCustomActionBarActivity(), RobotStatusChangedInterface {

    /**
     * Allows to dispatch robot info actions
     */
    lateinit var robotInfoActionsDispatcher: RobotInfosActionsDispatcher

    /**
     * Holds the latest status and replays it to each new subscriber.
     */
    val statusRelay: BehaviorRelay<LocalRobotStatus> = BehaviorRelay.create()

    /**
     * A null status becomes a DISCONNECTED placeholder that carries the stored robot id, or ""
     * when there is none. A non-null status is pushed as is and triggers a robot id request while
     * no id is stored. The menu is rebuilt in both cases.
     */
    override fun onRobotStatusChanged(robotStatus: LocalRobotStatus?) {
        robotStatus?.let {
            statusRelay.accept(it)
            if (GSApplicationPrefHelper.getRobotId() == null) {
                robotInfoActionsDispatcher.launchGetRobotId()
            }
        } ?: statusRelay.accept(LocalRobotStatus(iotApplianceId = GSApplicationPrefHelper.getRobotId() ?: "", mode = RobotStatusMode.DISCONNECTED))
        invalidateOptionsMenu()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before onResume or a status callback, since robotInfoActionsDispatcher is
        // lateinit.
        robotInfoActionsDispatcher = RobotInfosActionsDispatcher(this)
        // These dispatchers are built with this activity, but no reference to them is kept here.
        IotActionsDispatcher(this)
        ZeroConfActionsDispatcher(this)
    }

    override fun onResume() {
        super.onResume()
        // register this activity for robot status callbacks
        RobotStateManager.instance.also {
            it.statusChangedActivity = this
            it.currentStatus?.also { status ->
                statusRelay.accept(status)
            } ?: statusRelay.accept(LocalRobotStatus(iotApplianceId = GSApplicationPrefHelper.getRobotId() ?: "", mode = RobotStatusMode.DISCONNECTED))
        }
        // Runs after the relay has been seeded, so subscribers already hold a status before the
        // check answers.
        robotInfoActionsDispatcher.launchCheckStatus()
        invalidateOptionsMenu()
    }
}
