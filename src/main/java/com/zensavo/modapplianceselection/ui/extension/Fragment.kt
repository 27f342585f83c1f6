/*
 * Sets the action bar title only when hosted by an ApplianceSelectionActivity having an action
 * bar.
 */
package com.zensavo.modapplianceselection.ui.extension

import androidx.fragment.app.Fragment
import com.zensavo.modapplianceselection.ui.ApplianceSelectionActivity

internal fun Fragment.setActionBarTitle(title: String) {
    (activity as? ApplianceSelectionActivity)?.supportActionBar?.title = title
}
