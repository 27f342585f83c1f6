package com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition

import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.model.ApplianceSelectionCapacityModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.userintent.ApplianceEditionUserIntent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import io.reactivex.subjects.BehaviorSubject

interface ApplianceSelectionV3ApplianceEditionContract {

    interface Presenter {
        /**
         * Star-projected, so a view subscribing here must cast each emitted state itself.
         */
        val stateSubject: BehaviorSubject<*>
        fun dispatchIntent(intent: ApplianceEditionUserIntent)
    }

    interface View {
        /**
         * Check before calling other View methods, since results can arrive after the view is
         * detached.
         */
        fun isAttached(): Boolean
        fun showCapacities(applianceName: String, capacities: List<ApplianceSelectionCapacityModel>)
        fun navigate(packet: ApplianceSelectionV3NavigationPacket.Action)
        /**
         * message may be null when no text is available.
         */
        fun showError(message: String?)
    }
}
