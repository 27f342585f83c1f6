/*
 * The two result kinds, named like the EXTRA_RESULT_TYPE values.
 */
package com.zensavo.modapplianceselection.ui.extension

internal enum class ResultApplianceType {
    SELECTED_APPLIANCES,
    DELETED_APPLIANCE
}
