/*
 * Stores the compatibility flag as a boolean preference keyed by the appliance id.
 */
package com.zensavo.dralalor.iot.seb.gyro.communication.helper

import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper

class GyroMapPreferencesDataSourceImpl : GyroMapPreferencesDataSource {
    override fun setCompatible(iotApplianceId: String) {
        val key = "is_robot_gyro_map_compatible_$iotApplianceId"
        GSGenericPrefHelper.writeToPref(true, key)
    }

    override fun isCompatible(iotApplianceId: String?): Boolean {
        // A null id, or an id never set, reads as false; the flag is only written as true.
        return iotApplianceId?.let {
            GSGenericPrefHelper.prefs.getBoolean("is_robot_gyro_map_compatible_$it", false)
        } ?: false
    }
}
