/*
 * Provides the fragment's no-argument actions: kind 0 builds Koin injection parameters, and any
 * other kind sends a delete click to the presenter.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail

import org.koin.core.parameter.parametersOf

/**
 * Fragment actions without arguments; [kind] selects the action.
 */
internal class DetailFragmentInvoker(val fragment: ApplianceSelectionV3ApplianceDetailFragment, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                // Koin parameters are positional, in this order: fragment, user appliance id,
                // force-delete flag.
                parametersOf(fragment, fragment.navArgs.userApplianceId, fragment.navArgs.isForceDelete)
            }
            else -> {
                fragment.presenter?.onDeleteClicked()
                Unit
            }
        }
    }
}
