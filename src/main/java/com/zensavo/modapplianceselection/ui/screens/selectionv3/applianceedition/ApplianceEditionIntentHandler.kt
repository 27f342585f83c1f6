package com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition

import android.view.View
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.userintent.ApplianceEditionUserIntent

// Forwards view callbacks to the presenter; type selects which user intent is sent.
internal class ApplianceEditionIntentHandler(
    @JvmField val fragment: ApplianceSelectionV3ApplianceEditionFragment,
    @JvmField val type: Int
) : Function1<Any, Unit> {

    /**
     * input's runtime type must match type: a View for 0, a String for 1, a Boolean otherwise; a
     * mismatch throws ClassCastException here.
     */
    override fun invoke(input: Any) {
        when (type) {
            0 -> {
                // The cast only checks that a View was passed; the view itself is not used.
                input as View
                fragment.presenter.dispatchIntent(ApplianceEditionUserIntent.CancelAddProductClick)
            }
            1 -> {
                val nickname = input as String
                fragment.presenter.dispatchIntent(ApplianceEditionUserIntent.UpdateApplianceNickname(nickname))
            }
            else -> {
                // Every type other than 0 and 1 lands here, so an unknown type sends
                // EditApplianceNickname.
                val isFocused = input as Boolean
                fragment.presenter.dispatchIntent(ApplianceEditionUserIntent.EditApplianceNickname(isFocused))
            }
        }
    }
}
