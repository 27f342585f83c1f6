/*
 * Converts a stored DomainRootRealm tree into plain DomainRoot, Domain and Environment objects,
 * building a new instance at every level and copying fields one by one. Because each level uses
 * map, the output keeps the source order of domains and of each domain's environments.
 */
package com.zensavo.dralalor.appconfig.local.model.mapper

import com.zensavo.dralalor.appconfig.local.model.realm.domain.DomainRootRealm
import com.zensavo.dralalor.appconfig.local.model.shared.domain.Domain
import com.zensavo.dralalor.appconfig.local.model.shared.domain.DomainRoot
import com.zensavo.dralalor.appconfig.local.model.shared.domain.Environment

fun DomainRootRealm.toDomainRoot(): DomainRoot =
    DomainRoot().also { root ->
        root.domains = domains.map { domainRealm ->
            Domain().also { domain ->
                domain.name = domainRealm.name
                // Each environment becomes its own new Environment, so a domain with an empty
                // environments list maps to an empty list.
                domain.environments = domainRealm.environments.map { environmentRealm ->
                    Environment().also { environment ->
                        environment.name = environmentRealm.name
                        environment.url = environmentRealm.url
                        environment.api_key = environmentRealm.api_key
                        environment.url_iot = environmentRealm.url_iot
                        environment.url_legal = environmentRealm.url_legal
                    }
                }
            }
        }
    }
