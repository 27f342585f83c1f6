/*
 * Robot live component for permanent maps whose only change from MapRobotLiveComponent is to set
 * the total robot position animation duration to 2000 ms; all other behaviour is inherited.
 */
package com.zensavo.dralalor.map.permanent.component

import android.content.Context

import com.zensavo.dralalor.iot.config.RobotAssetSuffix
import com.zensavo.dralalor.map.common.component.MapRobotLiveComponent
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap

class PermanentMapRobotLiveComponent(context: Context, robotAssetSuffix: RobotAssetSuffix) : MapRobotLiveComponent<PermanentGlobalMap>(context, robotAssetSuffix) {

    override var animRobotPositionTotalDuration = ANIM_ROBOT_POSITION_TOTAL_DURATION

    companion object {
        private const val ANIM_ROBOT_POSITION_TOTAL_DURATION = 2000L
    }
}
