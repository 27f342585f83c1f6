/*
 * Declares one read-write Boolean debug flag; where it is stored is up to the implementation.
 */
package com.zensavo.dralalor.iot.config.repository.datasource.debug

interface RobotConfigDebugDataSource {
    var isQuickMappingMinFwRequirementBypassed: Boolean
}
