package com.zensavo.modapplianceselection.api.usecase

import domainfilter.AvailableDomainsFilter

import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modcore.service.core.domain.GSDomainService

import io.reactivex.Single

class GetAvailableDomainsToSelectApplianceUseCaseImpl(
    val applianceSelectionApi: ApplianceSelectionApi,
    val gateway: ApplianceSelectionGateway,
    val domainService: GSDomainService
) : GetAvailableDomainsToSelectApplianceUseCase {

    /**
     * Load the available domains to select an appliance from
     * @param excludedDomainKeys is a list of domains keys that should excluded from the
     * available domains list
     * @param currentDomain is the current selected domain key
     */
    override fun getAvailableDomainsToSelect(
        excludedDomainKeys: ArrayList<String>,
        currentDomain: String?
    ): Single<ApplianceSelectionDomains> {
        // Waits for all three sources to emit once before the filter runs; if any of them errors,
        // the returned Single fails too.
        return Single.zip(
            applianceSelectionApi.getAllAppliances(),
            applianceSelectionApi.getUserAppliancesAppliances(),
            gateway.selectionStateSubject.first(false),
            AvailableDomainsFilter(
                this,
                currentDomain,
                excludedDomainKeys
            )
        )
    }
}
