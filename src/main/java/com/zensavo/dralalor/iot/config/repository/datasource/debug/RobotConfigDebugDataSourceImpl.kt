/*
 * Backs the debug flag with the app preference store through GSGenericPrefHelper. Each get and set
 * goes straight to preferences, so the value survives restarts and nothing is cached here.
 */
package com.zensavo.dralalor.iot.config.repository.datasource.debug

import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper

class RobotConfigDebugDataSourceImpl : RobotConfigDebugDataSource {

    override var isQuickMappingMinFwRequirementBypassed: Boolean
        get() = GSGenericPrefHelper.prefs.getBoolean(KEY_BYPASS_QUICK_MAPPING_MIN_FW_REQUIREMENT, false)
        set(value) = GSGenericPrefHelper.writeToPref(value, KEY_BYPASS_QUICK_MAPPING_MIN_FW_REQUIREMENT)

    private companion object {
        // Renaming this key makes any value already saved under the old name unreachable.
        const val KEY_BYPASS_QUICK_MAPPING_MIN_FW_REQUIREMENT = "is_quick_mapping_min_fw_requirement_bypassed"
    }
}
