package com.zensavo.dralalor.singleton

/**
 * Marker interface with no members.
 */
interface RobotStateDataSource
