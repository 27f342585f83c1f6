package com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.model.SummaryAppliance
import com.zensavo.modcore.ui.TextResource
import io.reactivex.subjects.PublishSubject

/**
 * This contract defines the interactions between the ApplianceSelectionOrchestratorV3 view and the ApplianceSelectionOrchestratorV3 presenter.
 */
interface ApplianceSelectionV3OrchestratorContract {

    interface View

    interface Presenter {

        sealed class Action {
            object Loading : Action()

            /**
             * Nothing is a real action value that can be emitted like any other; in this scope the
             * name shadows Kotlin's Nothing type.
             */
            object Nothing : Action()

            object Finish : Action()

            /**
             * Action to perform when the Appliance Selection Feature finishes with an error
             */
            data class Error(val logMessage: String, val isFatal: Boolean) : Action()

            data class GoToContact(val url: String) : Action()

            /**
             * Action to perform in order to go on the Domain Selection Screen.
             */
            data class GoToDomainSelection(val domains: ArrayList<Domain>) : Action() {
                data class Domain(val id: String, val name: TextResource, val iconResourceId: Int?)
            }

            /**
             * Action to perform in order to go on the Family Selection Screen.
             */
            data class GoToFamilySelection(val families: List<Family>, val selectedDomainKey: String) : Action() {
                data class Family(val id: String, val name: String)
            }

            /**
             * Action to perform in order to go on the Appliance Selection Screen.
             */
            data class GoToApplianceSelection(val appliances: ArrayList<Appliance>, val selectedDomainKey: String) : Action() {
                data class Appliance(
                    val id: String,
                    val name: String,
                    val order: Int,
                    val capacities: List<ApplianceCapacity>,
                    val imageUrl: String?,
                    val marketDescription: String?
                )

                /**
                 * This nested ApplianceCapacity shadows the imported api model inside
                 * GoToApplianceSelection, so Appliance.capacities uses this value/unit pair, while
                 * GoToApplianceEdition outside this scope uses the imported api type.
                 */
                data class ApplianceCapacity(val value: Float, val unit: String)
            }

            data class GoToApplianceEdition(
                val applianceId: String,
                val applianceName: TextResource,
                val applianceCapacity: ApplianceCapacity?,
                val domainNameResourceId: Int,
                val applianceUrl: String?,
                val applianceView: android.view.View?,
                val applianceImageHeight: Int?,
                val shouldShowDetailInformationDuringEdition: Boolean,
                val shouldShowRemoveButton: Boolean,
                val preselectedKitchenwareKeys: List<String>?
            ) : Action()

            /**
             * Action to be performed in order to go to Appliance detail
             */
            data class GoToApplianceDetail(val userApplianceId: String, val forceDelete: Boolean) : Action()

            /**
             * Action to perform in order to go on the Summary Screen.
             */
            data class GoToSummary(
                val appliances: ArrayList<SummaryAppliance>,
                val section: String?
            ) : Action()

            /**
             * Action to perform in order to go on the product (family or appliance) selection of a domain.
             */
            data class GoToProductSelection(
                val type: ApplianceSelectionV3OrchestratorFragment.DataType,
                val domain: String?,
                val family: String?
            ) : Action()
        }

        /**
         * A PublishSubject does not replay, so any action emitted before the view subscribes is
         * lost; this is why the view calls start only once it is ready.
         */
        val actions: PublishSubject<Action>

        /**
         * [start] needs to be called by the view when it is ready to receive actions ([actions]).
         */
        fun start()

        /**
         * Call stop when the view can no longer handle actions, as the counterpart of start.
         */
        fun stop()
    }
}
