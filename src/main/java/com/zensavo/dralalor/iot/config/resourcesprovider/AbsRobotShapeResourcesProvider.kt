/*
 * Holds the robot shape that subclasses map to resource ids.
 */
package com.zensavo.dralalor.iot.config.resourcesprovider

import com.zensavo.dralalor.iot.config.RobotShape

abstract class AbsRobotShapeResourcesProvider(val robotShape: RobotShape) {

    class ShapeResourceNotImplementedException(message: String) : Exception(message)

    /**
     * Returns Nothing, so a when branch can call it where the other branches yield ids.
     */
    fun throwResourceNotImplemented(resourceName: String): Nothing {
        throw ShapeResourceNotImplementedException("The resource $resourceName for robotShape $robotShape is not implemented!");
    }

}
