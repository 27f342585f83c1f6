/*
 * Converts the Gson/Realm-backed DcpConfiguration into the plain shared Configurations model,
 * keeping every market. Top-level scalars pass through unchanged. Each DcpMarket becomes a Market
 * whose nested Realm lists are mapped element by element into shared types. The raw-string
 * specificFields, at both market and top level, are parsed into Gson JsonObjects.
 */
package com.zensavo.modconfiguration.api.repository.model.mapper

import com.google.gson.JsonParser
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Capacity
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configurations
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.DefaultAppliance
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Domains
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Fallback
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Localization
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Market

import java.io.StringReader

/*
* Mapping methods to transform DcpConfiguration into Configurations (all markets)
*/
internal fun DcpConfiguration.toSharedModel(): Configurations {
    // Fallback.valueOf throws IllegalArgumentException unless the stored fallback string exactly
    // matches an enum constant name. A null top-level specificFields stays null instead of being
    // parsed.
    return Configurations(clientId, availableDomains, availableMarkets, mustUpgrade,
            shouldUpgrade,
            markets.map {
                // Nulls are handled differently per field: isAccountMandatory becomes false and
                // domains becomes an empty list, but a null defaultAppliances list stays null, and
                // an appliance's capacity stays null when it is absent.
                Market(
                        it.name,
                        it.profilePerimeter,
                        it.rcuBaseUrl,
                        it.rcuMarket,
                        it.rcuBrand,
                        it.isAccountMandatory ?: false,
                        it.locales.map { localization ->
                            Localization(localization.country,
                                    localization.lang,
                                    localization.rcuLang)
                        },
                        it.defaultAppliances?.map { defaultAppliance ->
                            DefaultAppliance(defaultAppliance.domain,
                                    defaultAppliance.applianceId,
                                    defaultAppliance.capacity?.let { capacity ->
                                        Capacity(capacity.quantity,
                                                capacity.unit)
                                    })
                        },
                        it.domains?.map { domain ->
                            Domains(domain.domainKey,
                                    domain.order,
                                    domain.defaultApplianceId,
                                    domain.personalizedAdaptationEnabled,
                                    domain.ugcEnabled)
                        } ?: emptyList()
                ).apply {
                    // specificFields is assigned after construction, so a market without it keeps
                    // whatever default Market declares. The stored string must hold a JSON object,
                    // since asJsonObject throws IllegalStateException for any other JSON kind.
                    if (it.specificFields != null) {
                        specificFields = JsonParser.parseReader(
                                StringReader(it.specificFields!!.value)
                        ).asJsonObject
                    }
                }
            }.let { ArrayList(it) },
            Fallback.valueOf(fallback),
            specificFields?.let { JsonParser.parseReader(
                    StringReader(it.value)
            ).asJsonObject },
            apimUrl,
            apimSubscriptionKey
    )
}
