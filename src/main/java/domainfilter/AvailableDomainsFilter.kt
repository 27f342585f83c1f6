/*
 * Works out which appliance domains can be offered. It gathers the distinct domains of every
 * appliance that has them, in first-seen order, and drops some by the rules below. It then keeps
 * only ids that the domain service still lists.
 */
package domainfilter

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.usecase.GetAvailableDomainsToSelectApplianceUseCaseImpl

class AvailableDomainsFilter(
    val cloudRepository: GetAvailableDomainsToSelectApplianceUseCaseImpl,
    val currentDomain: String?,
    val alwaysAvailableDomains: ArrayList<String>
) :
    (List<Appliance>, List<Appliance>, Boolean) -> List<String> {
    override fun invoke(
        allAppliances: List<Appliance>,
        userOwnedAppliances: List<Appliance>,
        isOnboarding: Boolean
    ): List<String> {

        val allDomains = cloudRepository.domainService.getDomains().map { it.id }

        val availableDomains = allAppliances.mapNotNull { it.domains?.toList() }
            .flatten().distinct()

        val appliancesDomains = userOwnedAppliances.mapNotNull { it.firstDomainId }

        return availableDomains
            .filterNot {
                // During onboarding, a set currentDomain is the only domain kept; when
                // currentDomain is null, nothing is dropped here.
                if (isOnboarding) {
                    currentDomain != null && it != currentDomain
                } else {
                    // && binds tighter than ||, so an always-available domain is dropped even when
                    // it is the current one. For example, if the user owns B, B is current and C
                    // is always available, then A and B stay and C goes.
                    appliancesDomains.contains(it) && !it.contentEquals(currentDomain) ||
                            alwaysAvailableDomains.contains(it)
                }
            }
            .filter { allDomains.contains(it) }
    }
}
