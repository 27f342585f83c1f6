/*
 * Converts single values met in the appliance detail flows. It logs errors, reads activity
 * results, picks the delete warning text by pairing state, wraps redirections in a deletion
 * success and extracts an appliance's name. It keeps no state, so one instance can be reused
 * across streams. Types 1, 2, 6 and 7 log the given Throwable and return Unit.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail

import android.app.Activity

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.ui.screens.selectionv3.ApplianceSelectionV3ActivityForResultHelper
import com.zensavo.modapplianceselection.ui.service.ApplianceSelectionEditionInterface
import com.zensavo.modnavigation.bean.GoToActivityResult

import timber.log.Timber

/**
 * Stateless lambdas of the appliance detail screen; [type] selects which one [invoke] runs.
 */
class ApplianceDetailMapper(val type: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        return when (type) {
            // Only NONE maps to false, so CHANGE and DELETE both count as an available edition.
            0 -> (input as EditionType) != EditionType.NONE
            1 -> {
                Timber.d(input as Throwable, "Fail to get resource ID for DELETE/CHANGE alert dialog")
                Unit
            }
            2 -> {
                Timber.e(input as Throwable)
                Unit
            }
            // True only when the activity reported RESULT_OK; any other result code gives false.
            3 -> (input as GoToActivityResult).resultCode == Activity.RESULT_OK
            4 -> ApplianceSelectionV3ActivityForResultHelper.parseResult((input as GoToActivityResult).data)
            5 -> {
                val isProcessing = input as Boolean
                isProcessing
            }
            6 -> {
                Timber.e(input as Throwable)
                Unit
            }
            7 -> {
                Timber.e(input as Throwable)
                Unit
            }
            8 -> {
                val isAppliancePaired = input as Boolean
                // A paired appliance gets the IoT variant of the delete warning; the value
                // returned is a string resource id, not the text itself.
                if (isAppliancePaired) {
                    com.zensavo.aspitefal.R.string.applianceselection_detail_delete_product_warning_iot
                } else {
                    com.zensavo.aspitefal.R.string.applianceselection_detail_delete_product_warning
                }
            }
            9 -> ApplianceDetailViewModel.EditionAction.DeleteAction.DeletionSuccess(
                input as ApplianceSelectionEditionInterface.ProductChangePostRedirection
            )
            else -> (input as Appliance).name
        }
    }
}
