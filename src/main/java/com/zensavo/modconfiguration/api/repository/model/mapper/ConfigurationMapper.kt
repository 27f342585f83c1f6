/*
 * Narrows a multi-market Configurations to a single-market Configuration. Every top-level field is
 * copied unchanged, and the first market is wrapped in a BestMarket that keeps only its first
 * locale.
 */
package com.zensavo.modconfiguration.api.repository.model.mapper

import com.zensavo.modconfiguration.api.repository.model.sharedmodel.BestMarket
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configurations

/*
* Mapping methods to transform Configurations(n markets) into Configuration(1 market)
*/
fun Configurations.toBestMatchConfiguration(): Configuration {
    // Index 0 is taken as the best match, so an empty markets list throws, and first() also throws
    // on an empty locales list.
    val market = markets[0]
    return Configuration(rcuClientId, availableDomains, availableMarkets,
            mustUpgrade, shouldUpgrade,
            BestMarket(market.name, market.profilePerimeter,
                    market.rcuBaseUrl, market.rcuMarket, market.rcuBrand,
                    market.isAccountMandatory,
                    market.locales.first(),
                    market.defaultAppliances, market.domains,
                    market.specificFields),
            fallback, specificFields,
            apimUrl, apimSubscriptionKey)
}
