/*
 * Stores the app's local configuration and domain tree in a dedicated Realm file. Each operation
 * opens its own Realm from one shared configuration and closes it through use when it finishes, so
 * no instance outlives a call. Reads map the first ConfigurationRealm row to a LocalConfiguration.
 * Writes run inside a transaction and upsert the mapped Realm object.
 */
package com.zensavo.dralalor.appconfig.local.realm

import com.zensavo.dralalor.appconfig.local.model.realm.configuration.ConfigurationRealm
import com.zensavo.dralalor.appconfig.local.model.shared.localconfiguration.LocalConfiguration
import com.zensavo.dralalor.appconfig.local.model.realm.domain.DomainRealm
import com.zensavo.dralalor.appconfig.local.model.realm.domain.DomainRootRealm
import com.zensavo.dralalor.appconfig.local.model.realm.domain.EnvironmentRealm
import com.zensavo.dralalor.appconfig.local.model.shared.domain.DomainRoot
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmConfiguration

class LocalConfigurationRealmDataSourceImpl : LocalConfigurationRealmDataSource {

    companion object {
        /**
         * Raising this number without a migration makes Realm see the stored file as outdated,
         * which with the setting below wipes it.
         */
        private const val DATABASE_VERSION: Long = 9
        private const val DATABASE_NAME = "configuration.realm"
    }

    private val realmConfiguration: RealmConfiguration = RealmConfiguration.Builder().apply {
        name(DATABASE_NAME)
        schemaVersion(DATABASE_VERSION)
        modules(LocalConfigurationRealmModule())
        // No migration is defined, so any schema mismatch deletes the stored configuration and
        // domains instead of failing to open.
        deleteRealmIfMigrationNeeded()
    }.build()

    fun getLocalConfiguration(): LocalConfiguration? {
        // Returns null when no row exists; the plain copy is built before use closes the Realm,
        // since managed objects cannot be read after closing.
        getRealm().use { realm ->
            return realm.where(ConfigurationRealm::class.java).findFirst()?.let {
                LocalConfiguration(
                    id = it.id,
                    domain = it.domain,
                    brand = it.brand,
                    environment = it.environment,
                    isCdnEnabled = it.cdnEnable
                )
            }
        }
    }

    /**
     * The caller owns the returned instance and must close it, as the other methods do through
     * use.
     */
    fun getRealm(): Realm = Realm.getInstance(realmConfiguration)

    /**
     * copyToRealmOrUpdate upserts on the Realm class's primary key, so saving again overwrites the
     * row instead of adding a second one.
     */
    fun saveLocalConfiguration(configuration: LocalConfiguration) = getRealm().use { instance -> instance.executeTransaction { realm ->
        realm.copyToRealmOrUpdate(ConfigurationRealm(configuration.id, configuration.domain, configuration.environment, configuration.brand, configuration.isCdnEnabled))
    } }

    // The domain tree is copied into Realm objects, environments nested under each domain, both in source order.
    fun saveDomainRoot(domainRoot: DomainRoot) = getRealm().use { instance -> instance.executeTransaction { realm ->
        realm.copyToRealmOrUpdate(DomainRootRealm().also { root ->
            root.domains = RealmList(*domainRoot.domains.map {
                DomainRealm().also { domain ->
                    domain.name = it.name
                    domain.environments = RealmList(*it.environments.map {
                        EnvironmentRealm().also { environment ->
                            environment.name = it.name
                            environment.url = it.url
                            environment.api_key = it.api_key
                            environment.url_iot = it.url_iot
                            environment.url_legal = it.url_legal
                        }
                    }.toTypedArray())
                }
            }.toTypedArray())
        })
    } }
}
