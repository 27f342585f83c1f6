/*
 * Turns the result Intent returned by the selection screen into a ForResultDataType. parseResult
 * reads EXTRA_RESULT_TYPE as a ResultApplianceType name, then picks a case by which extra the
 * intent carries. A null intent or a missing type gives NoResult.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3

import android.content.Intent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.model.ApplianceSelectionV3Appliance
import com.zensavo.modapplianceselection.ui.extension.ResultApplianceType

object ApplianceSelectionV3ActivityForResultHelper {

    sealed class ForResultDataType {
        data class ResultApplianceSelection(val selectedAppliances: List<ApplianceSelectionV3Appliance>) : ForResultDataType()
        data class ResultApplianceIdsSelection(val selectedApplianceIds: List<String>) : ForResultDataType()
        data class ResultNewUserAppliances(val selectedUserAppliancesIds: List<String>) : ForResultDataType()
        data class ResultDeletionAppliance(val deletedAppliance: String) : ForResultDataType()
        data object NoResult : ForResultDataType()
    }

    fun parseResult(intent: Intent?): ForResultDataType {
        return if (intent != null) {
            // ResultApplianceType.valueOf throws IllegalArgumentException when the stored name
            // matches no constant.
            when (intent.getStringExtra("EXTRA_RESULT_TYPE")?.let { ResultApplianceType.valueOf(it) }) {
                // The order of the checks matters: user appliance ids win over appliances, which
                // win over plain ids. For example, an intent carrying both
                // EXTRA_USER_APPLIANCE_IDS and EXTRA_APPLIANCES yields ResultNewUserAppliances. A
                // present extra that holds null becomes an empty list.
                ResultApplianceType.SELECTED_APPLIANCES -> when {
                    intent.hasExtra("EXTRA_USER_APPLIANCE_IDS") ->
                        ForResultDataType.ResultNewUserAppliances(intent.getStringArrayListExtra("EXTRA_USER_APPLIANCE_IDS")?.toList().orEmpty())
                    intent.hasExtra("EXTRA_APPLIANCES") ->
                        ForResultDataType.ResultApplianceSelection(intent.getParcelableArrayListExtra<ApplianceSelectionV3Appliance>("EXTRA_APPLIANCES").orEmpty())
                    intent.hasExtra("EXTRA_APPLIANCE_IDS") ->
                        ForResultDataType.ResultApplianceIdsSelection(intent.getStringArrayListExtra("EXTRA_APPLIANCE_IDS")?.toList().orEmpty())
                    else -> ForResultDataType.NoResult
                }
                ResultApplianceType.DELETED_APPLIANCE -> when {
                    // A present extra that holds null becomes an empty id string rather than
                    // NoResult.
                    intent.hasExtra("EXTRA_USER_APPLIANCE_ID") ->
                        ForResultDataType.ResultDeletionAppliance(intent.getStringExtra("EXTRA_USER_APPLIANCE_ID").orEmpty())
                    else -> ForResultDataType.NoResult
                }
                null -> ForResultDataType.NoResult
            }
        } else {
            ForResultDataType.NoResult
        }
    }
}
