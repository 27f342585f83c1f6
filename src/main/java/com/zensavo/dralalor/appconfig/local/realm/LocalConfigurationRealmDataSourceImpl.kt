package com.zensavo.dralalor.appconfig.local.realm

import com.zensavo.dralalor.appconfig.local.model.realm.configuration.ConfigurationRealm
import com.zensavo.dralalor.appconfig.local.model.shared.localconfiguration.LocalConfiguration
import io.realm.Realm
import io.realm.RealmConfiguration

class LocalConfigurationRealmDataSourceImpl : LocalConfigurationRealmDataSource {

    companion object {
        private const val DATABASE_VERSION: Long = 9
        private const val DATABASE_NAME = "configuration.realm"
    }

    /**
     * The version must rise whenever the classes in LocalConfigurationRealmModule change shape,
     * otherwise opening an existing file fails.
     */
    private val realmConfiguration: RealmConfiguration = RealmConfiguration.Builder().apply {
        d(DATABASE_NAME)
        e(DATABASE_VERSION)
        c(LocalConfigurationRealmModule())
        f_2 = true
    }.b()

    /**
     * Returns null when no ConfigurationRealm row is stored yet.
     */
    fun getLocalConfiguration(): LocalConfiguration? {
        with(getRealm()) {
            return this.h0(ConfigurationRealm::class.java).n()?.let {
                // Copies the fields out so the result stays usable after the Realm instance is
                // gone.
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
     * Each call gets a Realm instance for this configuration on the calling thread.
     */
    private fun getRealm(): Realm = Realm.getInstance(realmConfiguration)
}
