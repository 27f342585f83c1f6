/*
 * Finish the host activity with RESULT_OK and a result intent whose EXTRA_RESULT_TYPE string,
 * matching a ResultApplianceType name, tells the caller which extra holds the ids.
 */
package com.zensavo.modapplianceselection.ui.extension

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity

internal fun FragmentActivity.finishWithDeletedAppliance(userApplianceId: String) {
    val resultIntent = Intent()
    resultIntent.putExtra("EXTRA_RESULT_TYPE", "DELETED_APPLIANCE")
    resultIntent.putExtra("EXTRA_USER_APPLIANCE_ID", userApplianceId)
    setResult(Activity.RESULT_OK, resultIntent)
    finish()
}

internal fun FragmentActivity.finishWithSelectedAppliances(vararg selectedApplianceIds: String) {
    val resultIntent = Intent()
    resultIntent.putExtra("EXTRA_RESULT_TYPE", "SELECTED_APPLIANCES")
    // The vararg is stored as a string array extra; calling with no ids stores an empty array.
    resultIntent.putExtra("EXTRA_APPLIANCE_IDS", selectedApplianceIds)
    setResult(Activity.RESULT_OK, resultIntent)
    finish()
}
