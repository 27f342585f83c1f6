package com.zensavo.dralalor.iot.config.resourcesprovider

import com.zensavo.dralalor.iot.config.RobotShape

/**
 * Single entry point per shape: the three providers are built once at construction, all bound to
 * the same robotShape, so they can never disagree about which shape they describe.
 */
class RobotShapeResourcesProvider(robotShape: RobotShape) : AbsRobotShapeResourcesProvider(robotShape){
    /**
     * Gives access to the shape string resources
     */
    val strings : RobotShapeStringResourcesProvider = RobotShapeStringResourcesProvider(robotShape)

    /**
     * Gives access to the shape drawable resources
     */
    val drawables : RobotShapeDrawableResourcesProvider = RobotShapeDrawableResourcesProvider(robotShape)

    /**
     * Gives access to the shape raw resources
     */
    val raws : RobotShapeRawResourcesProvider = RobotShapeRawResourcesProvider(robotShape)
}
