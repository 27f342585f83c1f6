package com.zensavo.dralalor.interfaces

/**
 * Marker type with no members; implementers add nothing through it.
 */
interface RobotActivityLogsChangedInterface
