/*
 * Declares an empty marker interface for gyro results, with no members.
 */
package com.zensavo.dralalor.iot.seb.gyro.communication

interface GyroResultInterface
