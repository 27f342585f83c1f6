/*
 * Links the appliance edition screen with its presenter: the view feeds user intents to
 * dispatchIntent and renders the states it reads from stateSubject, while the presenter, which is
 * handed the view through Param, drives navigation, the kitchenware catalogue and the manual
 * through the View methods.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition

import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.state.ApplianceEditionState
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.userintent.ApplianceEditionUserIntent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import io.reactivex.subjects.BehaviorSubject

interface ApplianceSelectionV3ApplianceEditionContract {

    /**
     * What the edition screen hands its presenter: its nav args and itself.
     */
    class Param(val args: ApplianceSelectionV3ApplianceEditionFragmentArgs, val view: View)

    interface Presenter {
        /**
         * Being a BehaviorSubject, it hands its latest state to each new subscriber, so a
         * recreated view can render at once.
         */
        val stateSubject: BehaviorSubject<ApplianceEditionState>
        fun dispatchIntent(intent: ApplianceEditionUserIntent)
    }

    interface View {
        fun isAttached(): Boolean
        fun goToKitchenwareCatalogue(applianceId: String, currentlySelectedKitchenwareKeys: List<String>)
        fun navigate(packet: ApplianceSelectionV3NavigationPacket.Action)

        /**
         * Opens the appliance's manual.
         */
        fun showError(applianceId: String)
    }
}
