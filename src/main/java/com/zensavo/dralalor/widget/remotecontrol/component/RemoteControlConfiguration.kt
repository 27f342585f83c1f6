/*
 * Bundles what a remote control needs: its blocks, the robot status and activity-log streams, and
 * the robot name.
 */
package com.zensavo.dralalor.widget.remotecontrol.component

import com.zensavo.dralalor.beans.ActivityLog
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.widget.remotecontrol.component.block.RemoteControlBlock
import io.reactivex.Observable

/**
 * The constructor is internal, so only code in this module can build a configuration.
 */
data class RemoteControlConfiguration internal constructor(
        val blocks: List<RemoteControlBlock>,

        // Observables
        val robotStatusObservable: Observable<LocalRobotStatus>,
        val robotActivityLogsObservable: Observable<Array<List<ActivityLog>>>,

        // Others
        val robotName: String
)
