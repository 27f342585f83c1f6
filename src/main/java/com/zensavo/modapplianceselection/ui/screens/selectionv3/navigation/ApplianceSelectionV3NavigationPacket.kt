/*
 * Defines the one message that selection screens send to ask the host to navigate or to report
 * changed data. A packet wraps one Action from a closed hierarchy, and the gateway logs the
 * packet, then forwards only its Action to subscribers. Equality is hand-written over the action
 * and its source tag.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorFragment

class ApplianceSelectionV3NavigationPacket(val action: Action) {

    /**
     * Every packet gets this same fixed text, so equals and hashCode in effect depend only on
     * action, and the gateway log always shows this text as the source.
     */
    val source: String = "javaClass"

    sealed class Action {
        sealed class NewData() : Action() {
            class Domain(val domainKey: String) : NewData()
            class Family(val familyId: String) : NewData()
            class Appliance(val applianceId: String, val capacity: ApplianceCapacity?) : NewData()
        }
        data class CancelApplianceAdd(val applianceId: String) : Action()

        class GoToApplianceDetail(val parentId: String?, val applianceId: String) : Action()

        class GoToAfterSalesContact(val url: String) : Action()

        /**
         * Asks the host to show the product selection screen of [type] for [domain] and [family].
         */
        data class ViewNavigationRequested(
            val type: ApplianceSelectionV3OrchestratorFragment.DataType,
            val domain: String?,
            val family: String?
        ) : Action()

        object DiscoverAsk : Action()
        data class DiscoverDomainAsk(val domainKey: String) : Action()

        object FinishSummary : Action()
        data class SelectionDone(val selectedAppliances: List<Appliance>) : Action() {

            data class Appliance(
                val id: String,
                val capacity: ApplianceCapacity?,
                val selectedKitchenwareList: List<String>,
                val nickname: String?
            )
        }

        data class ApplianceEditionDone(val applianceId: String, val applianceNickname: String, val selectedKitchenwareList: List<String>) : Action()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ApplianceSelectionV3NavigationPacket) return false

        // Action equality varies by subtype: data classes compare fields, while plain classes such
        // as Domain compare by reference, so packets built from two separate Domain("x") instances
        // are unequal.
        if (action != other.action) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        var result = action.hashCode()
        // Combines the same two fields that equals compares, so packets that are equal also share
        // a hash.
        result = 31 * result + source.hashCode()
        return result
    }

    override fun toString(): String {
        return "ApplianceSelectionV3NavigationPacket(action=$action, source=$source)"
    }
}
