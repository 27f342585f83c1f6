/*
 * Defines the MVI contract for the summary step of appliance selection: the click intents the
 * screen sends, the state it renders and the event it emits. The state is made of four separate
 * sub-states, and each one is either Set with data or Empty, so each section of the screen can be
 * filled or left blank on its own. Navigation requests leave the screen as events, not as state.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.summary

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviState
import com.zensavo.architecture.mvi.model.MviUserIntent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.model.SummaryAppliance

/* MVI Rules for Selection Screen */
internal interface ApplianceSelectionV3SummaryContract {

    /* UserIntent */
    sealed class ApplianceSelectionV3SummaryUserIntent: MviUserIntent {
        data object ValidateButtonClick : ApplianceSelectionV3SummaryUserIntent()
        /**
         * Carries the whole SummaryAppliance, not just a key, so the handler gets the product's
         * data directly from the intent.
         */
        data class ProductClick(val summaryAppliance: SummaryAppliance): ApplianceSelectionV3SummaryUserIntent()
        data class ProductDomainClick(val domainKey: String): ApplianceSelectionV3SummaryUserIntent()
        data class NotFoundProductClick(val url: String): ApplianceSelectionV3SummaryUserIntent()
    }

    /* State */
    data class ApplianceSelectionV3SummaryState(
        val brandState: BrandState,
        val productsState: ProductsState,
        val productsDomainsState: DomainsState,
        val savServiceState: SavServiceState
    ) : MviState {

        sealed class BrandState {
            data class Set(val brandResId: Int) : BrandState()
            data object Empty : BrandState()
        }

        sealed class ProductsState {
            /**
             * Data class equality compares the list contents, so two states holding equal lists
             * are treated as equal.
             */
            data class Set(val selectedAppliances: ArrayList<SummaryAppliance>) : ProductsState()
            data object Empty : ProductsState()
        }

        sealed class DomainsState {
            /**
             * The element type is nested in the ViewModel, so this contract depends on that class.
             */
            data class Set(val productsDomainSummaries: ArrayList<ApplianceSelectionV3SummaryViewModel.SummaryProductDomain>) : DomainsState()
            data object Empty : DomainsState()
        }

        sealed class SavServiceState {
            data class Set(val url: String) : SavServiceState()
            data object Empty : SavServiceState()
        }
    }

    /* Event */
    sealed class ApplianceSelectionV3SummaryEvent: MviEvent {
        /**
         * Sent as a one-time event, so a navigation action is not kept in the state and rendered
         * again.
         */
        data class PublishNavigationAction(val action: ApplianceSelectionV3NavigationPacket.Action): ApplianceSelectionV3SummaryEvent()
    }

}
