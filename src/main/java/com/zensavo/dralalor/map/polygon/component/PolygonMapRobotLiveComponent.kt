package com.zensavo.dralalor.map.polygon.component

import android.content.Context
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.map.common.component.MapRobotLiveComponent
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

/**
 * The robot's live marker on a polygon map, in the robot's shape; its position is pushed by the
 * screen that follows the robot.
 */
class PolygonMapRobotLiveComponent(
    context: Context,
    robotShapeResourcesProvider: RobotShapeResourcesProvider
) : MapRobotLiveComponent<PolygonGlobalMap>(context, robotShapeResourcesProvider)
