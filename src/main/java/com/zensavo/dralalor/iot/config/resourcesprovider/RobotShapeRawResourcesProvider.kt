/*
 * Carries the shape from the base class and declares no lookups of its own.
 */
package com.zensavo.dralalor.iot.config.resourcesprovider

import com.zensavo.dralalor.iot.config.RobotShape

class RobotShapeRawResourcesProvider(robotShape: RobotShape) : AbsRobotShapeResourcesProvider(robotShape) {


}
