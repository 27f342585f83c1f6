/*
 * Supplies Koin injection parameters built from the activity: the activity itself, then its
 * navigation packet view model, read afresh on each call.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ApplianceSelectionV3ParamsFactory(
    val activity: ApplianceSelectionV3Activity
) : Function0<ParametersHolder> {
    override fun invoke(): ParametersHolder {
        val navigationPacketViewModel = activity.navigationPacketViewModel
        // Koin resolves these parameters by position, so this order must match the order the
        // consuming definition expects.
        return parametersOf(activity, navigationPacketViewModel)
    }
}
