package com.zensavo.dralalor.map.common.component

/**
 * The robot marker's gate on pushed positions: a position is let through only while the robot is
 * cleaning, as [MapRobotLiveComponent] filters them.
 */
class RobotLiveHandler(private val component: MapRobotLiveComponent<*>) : (Any?) -> Boolean {

    override fun invoke(position: Any?): Boolean =
        component.status == MapRobotLiveComponent.RobotPositionStatus.CLEANING
}
