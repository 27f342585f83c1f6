/*
 * Gives subclasses Realm instances on the file schemaName plus ".realm". The configuration is
 * built once, lazily, and deletes the file whenever the schema needs a migration.
 */
package com.zensavo.modrxcache.integration.data.local

import io.realm.Realm
import io.realm.RealmConfiguration

abstract class AbsRealmCacheSystem(schemaName: String) {

    private val configuration = lazy {
        RealmConfiguration.Builder()
            .name("$schemaName.realm")
            .deleteRealmIfMigrationNeeded()
            .build()
    }

    val realm: Realm
        get() = Realm.getInstance(configuration.value)

}
