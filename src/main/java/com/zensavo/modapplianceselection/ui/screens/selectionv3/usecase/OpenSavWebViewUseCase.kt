/*
 * Defines a contract that takes a URL and the contact activity to act on. Its DefaultImpl ignores
 * both arguments and simply returns Unit.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase

import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.ApplianceSelectionV3ContactActivity

interface OpenSavWebViewUseCase {
    fun open(url: String, activity: ApplianceSelectionV3ContactActivity)

    object DefaultImpl : OpenSavWebViewUseCase {
        override fun open(url: String, activity: ApplianceSelectionV3ContactActivity) = Unit
    }
}
