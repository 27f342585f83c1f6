/*
 * Stores configurations in a dedicated Realm database, opening a new Realm instance for each
 * operation and closing it through use. Saving and lookup do nothing until subscribed, and then
 * run on the io scheduler. clearAll runs at once on the caller's thread. A save deletes any row
 * with the id and then writes the new one, both inside one transaction.
 */
package com.zensavo.modconfiguration.api.repository.local

import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration

import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableSubscribeOn
import io.reactivex.internal.operators.maybe.MaybeCreate
import io.reactivex.internal.operators.maybe.MaybeSubscribeOn
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmConfiguration

class ConfigurationLocalDataSourceImpl : ConfigurationLocalDataSource {

    /**
     * Built once, on the first openRealm call. If the schema needs a migration, Realm deletes the
     * whole file instead of migrating, so every stored configuration is lost.
     */
    private val realmConfiguration by lazy {
        RealmConfiguration.Builder()
            .name("mod.configuration.realm")
            .schemaVersion(7L)
            .modules(ConfigurationRealmModule())
            .deleteRealmIfMigrationNeeded()
            .build()
    }

    override fun saveConfiguration(id: Long, configuration: DcpConfiguration): CompletableSubscribeOn {
        return CompletableFromAction {
            openRealm().use { realm ->
                realm.executeTransaction {
                    // The delete and the write share one transaction, so an exception cancels both
                    // and the old row stays.
                    realm.where(DcpConfiguration::class.java).equalTo(DcpConfiguration.ID, id).findAll().deleteAllFromRealm()
                    // This sets the primary key on the caller's own object before the copy, so the
                    // passed configuration is changed too.
                    configuration.id = id
                    realm.copyToRealmOrUpdate(configuration)
                }
            }
        }.subscribeOn(Schedulers.io()) as CompletableSubscribeOn
    }

    override fun findConfiguration(id: Long): MaybeSubscribeOn<DcpConfiguration> {
        return MaybeCreate<DcpConfiguration> { emitter ->
            openRealm().use({ realm ->
                val result = queryConfiguration(realm, id).findFirst()
                // Detached copy, so the value stays usable after the Realm is closed by use; none
                // stored completes empty.
                if (result != null) emitter.onSuccess(realm.copyFromRealm(result)) else emitter.onComplete()
            })
        }.subscribeOn(Schedulers.io()) as MaybeSubscribeOn<DcpConfiguration>
    }

    /**
     * Deletes every stored configuration.
     */
    fun clearAll() {
        // Unlike save and lookup, this blocks the calling thread until the transaction commits.
        openRealm().use { realm -> realm.executeTransaction { it.deleteAll() } }
    }

    fun openRealm(): Realm =
            Realm.getInstance(realmConfiguration)
}
