/*
 * Reads and writes cached appliances in their own Realm file. Each operation opens its own Realm
 * instance and closes it through use; writes are wrapped in Completables, so nothing is written
 * until subscribed, and the work runs on the subscribing thread. Schema version 2 with
 * deleteRealmIfMigrationNeeded means a schema change wipes the cache instead of migrating it.
 */
package com.zensavo.dralalor.iot.appliance

import io.reactivex.Completable
import io.realm.Realm
import io.realm.RealmConfiguration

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

    /** The stored appliances, detached from the database. */
    fun getAppliances(): List<CacheIotAppliance> = Realm.getInstance(realmConfiguration).use { realm ->
        realm.copyFromRealm(realm.where(CacheIotAppliance::class.java).findAll())
    }

    /** Stores the appliance; one of the same asset id is replaced. */
    fun saveAppliance(appliance: AspiIotAppliance): Completable = Completable.fromAction {
        // Opened inside the action so the instance belongs to the subscribing thread, as Realm
        // instances must not cross threads.
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction { it.copyToRealmOrUpdate(CacheIotAppliance(appliance)) }
        }
    }

    /** Forgets the given appliances, found by their asset ids. */
    fun deleteAppliances(appliances: List<AspiIotAppliance>): Completable = Completable.fromAction {
        Realm.getInstance(realmConfiguration).use { realm ->
            realm.executeTransaction {
                it.where(CacheIotAppliance::class.java)
                    .`in`("assetId", appliances.map { appliance -> appliance.assetId }.toTypedArray())
                    .findAll()
                    .deleteAllFromRealm()
            }
        }
    }

    /** Forgets every stored appliance. */
    fun reset(): Completable = Completable.fromAction {
        // deleteAll clears every object type in this Realm's modules, not only appliance rows.
        Realm.getInstance(realmConfiguration).use { realm -> realm.executeTransaction { it.deleteAll() } }
    }
}
