/*
 * Limits the configuration Realm's schema to these four classes, so that file holds only
 * configuration and domain data.
 */
package com.zensavo.dralalor.appconfig.local.realm

import com.zensavo.dralalor.appconfig.local.model.realm.configuration.ConfigurationRealm
import com.zensavo.dralalor.appconfig.local.model.realm.domain.DomainRealm
import com.zensavo.dralalor.appconfig.local.model.realm.domain.DomainRootRealm
import com.zensavo.dralalor.appconfig.local.model.realm.domain.EnvironmentRealm
import io.realm.annotations.RealmModule

@RealmModule(
    classes = [
        DomainRealm::class,
        DomainRootRealm::class,
        EnvironmentRealm::class,
        ConfigurationRealm::class
    ]
)
class LocalConfigurationRealmModule
