/*
 * Wraps an ApplianceDetailFragment as a KitchenwareView.AddKitchenwareClickListener and adds no
 * members of its own.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail

import com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.KitchenwareView

class KitchenwareClickListener(private val fragment: ApplianceDetailFragment) : KitchenwareView.AddKitchenwareClickListener {
}
