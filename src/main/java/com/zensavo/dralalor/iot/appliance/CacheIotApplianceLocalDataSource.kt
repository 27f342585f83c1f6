package com.zensavo.dralalor.iot.appliance

import io.realm.RealmConfiguration

/**
 * Holds the Realm settings for the appliance cache.
 */
class CacheIotApplianceLocalDataSource {
    val realmConfiguration: RealmConfiguration

    init {
        this.realmConfiguration = RealmConfiguration.Builder()
                .name("iotAppliance.realm")
                .modules(CacheAspiIotApplianceRealmModule())
                .schemaVersion(2)
                .deleteRealmIfMigrationNeeded()
                .build()
    }
}
