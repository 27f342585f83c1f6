/*
 * Chooses the first step of the selection flow from the catalogue appliances, the user's
 * appliances, the available domain ids, the product domains and whether the summary is covered.
 * The cases are tried in order, so a covered summary wins over domain counts. Some branches write
 * the chosen domain into presenter.state before asking the presenter for its first action. The
 * last branch dispatches a navigation packet instead of returning a real action.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorContract.Presenter.Action
import com.zensavo.modcore.ui.TextResource

internal class ActionResolver(val presenter : ApplianceSelectionV3OrchestratorPresenter) :(
            List<Appliance>,
            List<Appliance>,
            List<String>,
            List<*>,
            Boolean
        ) -> Action {
            override fun invoke(
                allAppliances: List<Appliance>,
                userAppliances: List<Appliance>,
                availableDomains: List<String>,
                allProductDomains: List<*>,
                summaryCovered: Boolean
            ) = when{
                // With a domainKey, the matching domain is looked up and stored, and the presenter
                // builds the first action. The !! throws if domainService has no domain with that
                // id. With no domainKey, the flow falls to GoToSummary.
                summaryCovered -> presenter.domainKey?.let {
                    presenter.domainService.getDomains().firstOrNull { d -> d.id == it }!!
                }?.let {
                    presenter.state.domain = it
                    presenter.buildFirstAction(allAppliances)
                }
                    ?: Action.GoToSummary(
                        appliances = presenter.selectedAppliances.toSummaryAppliances(),
                            section = presenter.domainKey
                        )
                // With more than one product domain, a domainKey leads to a domain picker listing
                // every available domain. Without one, the flow goes to the summary.
                allProductDomains.size > 1 -> if (presenter.domainKey != null) {
                    Action.GoToDomainSelection(availableDomains.mapTo(arrayListOf()) { domainId ->
                        // a domain holding exactly one appliance is titled with that appliance's name
                        val name = allAppliances.filter { it.domains?.contains(domainId) == true }
                            .takeIf { it.size == 1 }
                            ?.firstOrNull()
                            ?.name
                        val repository = presenter.domainService
                        // Throws if an available domain id is missing from domainService.
                        val nameRes = repository.getDomains().firstOrNull { it.id == domainId }!!.nameRes
                        // For example, a domain holding only an appliance named "Oven X" is titled
                        // "Oven X". A domain holding two appliances uses its name resource.
                        val title = if (name != null) TextResource.fromString(name) else TextResource.fromResourceId(nameRes, null)
                        // a found domain maps to -1, which is then treated as no icon
                        val icon = repository.getDomains().firstOrNull { it.id == domainId }?.let { -1 }?.takeIf { it != -1 }
                        Action.GoToDomainSelection.Domain(domainId, title, icon)
                    })
                } else {
                    Action.GoToSummary(
                            appliances = presenter.selectedAppliances.toSummaryAppliances(),
                            section = presenter.domainKey
                    )
                }
                // A single available domain is selected directly, skipping the picker.
                availableDomains.size == 1 -> {
                    val singleId = availableDomains.first()
                    presenter.state.domain = presenter.domainService.getDomains().firstOrNull { d -> d.id == singleId }!!
                    presenter.buildFirstAction(allAppliances)
                }
                // No domain could be chosen and the user has no appliances, so the flow stops with
                // an error.
                userAppliances.isEmpty() -> Action.Error("Domain mandatory", true)
                else -> {
                    // The selection is reported as done with an empty list. Nothing is returned,
                    // which the fragment filters out.
                    presenter.navigationPacketViewModel.dispatch(ApplianceSelectionV3NavigationPacket(ApplianceSelectionV3NavigationPacket.Action.SelectionDone(emptyList())))
                    Action.Nothing
                }
            }
        }
