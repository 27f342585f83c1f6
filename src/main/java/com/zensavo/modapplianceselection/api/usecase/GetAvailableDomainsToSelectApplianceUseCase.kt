/*
 * Loads, as a Single, the domains an appliance can be selected from, minus excluded keys.
 */
package com.zensavo.modapplianceselection.api.usecase

import io.reactivex.Single

interface GetAvailableDomainsToSelectApplianceUseCase {
    fun getAvailableDomainsToSelect(excludedDomainKeys: ArrayList<String>, currentDomain: String?): Single<ApplianceSelectionDomains>
}
