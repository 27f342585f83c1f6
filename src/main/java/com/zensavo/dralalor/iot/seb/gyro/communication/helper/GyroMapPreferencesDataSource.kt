/*
 * Declares how a per-appliance gyro map compatibility flag is stored and read.
 */
package com.zensavo.dralalor.iot.seb.gyro.communication.helper

interface GyroMapPreferencesDataSource {
    fun setCompatible(iotApplianceId: String)
    fun isCompatible(iotApplianceId: String?): Boolean
}
