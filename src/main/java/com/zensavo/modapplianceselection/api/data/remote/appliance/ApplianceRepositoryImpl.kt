/*
 * Puts a cache layer in front of the appliance data sources by extending the generic cache helper
 * for Appliance and supplying its timestamp, load and save hooks over the realm. Appliance lists
 * are resolved through the inherited cachedOrRemote, given the local query and the remote stream.
 * IoT product id matchings go through a separate cache helper built over the same local data
 * source. Single-appliance and product-id lookups filter those resolved lists, and clearing
 * deletes the stored Appliance rows directly.
 */
package com.zensavo.modapplianceselection.api.data.remote.appliance

import com.zensavo.modapplianceselection.api.data.core.AbsDataSourceCacheHelper
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.ApplianceDataSource
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.ApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.IotApplianceProductIdMatchingCacheHelper
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.IotApplianceProductIdMatching
import com.zensavo.modcore.extension.realm.copyResultsFromRealm
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Serves appliances from the local cache or from the remote data source, and the IoT product id
 * matchings through their own cache helper.
 */
internal class ApplianceRepositoryImpl(
        internal val localDataSource: ApplianceLocalDataSource,
        internal val remoteDataSource: ApplianceDataSource) : AbsDataSourceCacheHelper<Appliance>(), ApplianceRepository {

    /**
     * Built once, so the same remote Single is handed to cachedOrRemote on every read of
     * allAppliances.
     */
    private val remoteAppliances by lazy {
        remoteDataSource.allAppliances
    }

    /**
     * A separate helper, because this class's own cache hooks handle only Appliance.
     */
    private val iotCacheHelper by lazy {
        IotApplianceProductIdMatchingCacheHelper(localDataSource)
    }

    override val allAppliances: Single<List<Appliance>>
        get() = cachedOrRemote(localDataSource.allAppliances, remoteAppliances)

    /**
     * The id is looked up in the resolved list first; if it is absent, a direct realm lookup runs,
     * which errors when no stored row has that id.
     */
    override fun getAppliance(applianceId: String): Single<Appliance> = allAppliances.flatMap { appliances ->
        Appliance.findApplianceById(appliances, applianceId)?.let { Single.just(it) }
                ?: localDataSource.getAppliance(applianceId)
    }

    override val iotProductIds: Single<List<IotApplianceProductIdMatching>>
        get() = iotCacheHelper.cachedOrRemote(localDataSource.iotProductIds, remoteDataSource.iotProductIds)

    override fun getApplianceByIotProductId(iotApplianceProductId: String): Single<IotApplianceProductIdMatching> {
        // first throws NoSuchElementException when no matching has this product id, so the Single
        // fails instead of emitting null.
        return iotProductIds.map { iotProductIdMatchings -> iotProductIdMatchings.first { it.getProductId() == iotApplianceProductId } }
    }

    override fun clearAppliances(): Completable {
        // Only Appliance rows are deleted; stored IoT product id matchings stay. use closes the
        // realm even if the transaction throws.
        return Completable.fromCallable {
            ApplianceLocalDataSource.openRealm().use { realm ->
                realm.executeTransaction { it.delete(Appliance::class.java) }
            }
        }
    }

    override fun getTimestamp(appliance: Appliance): Long = appliance.timestamp

    /**
     * The Single emits every stored appliance, not values; values is only updated. For example, if
     * values holds id A and the realm has A stamped 1000, that entry gets timestamp 1000 and cache
     * true, while ids not stored keep their own timestamps.
     */
    override fun loadFromCache(values: List<Appliance>): Single<List<Appliance>> {
        return Single.fromCallable {
            ApplianceLocalDataSource.openRealm().use { realm ->
                realm.where(Appliance::class.java)
                        .findAll()
                        .copyResultsFromRealm(realm)
            }
        }.doOnSuccess { allAppliances ->

            //update timestamps
            values.forEach {
                Appliance.findApplianceById(allAppliances, it.id)?.run {
                    it.timestamp = this.timestamp
                    it.cache = true
                }
            }

        }.subscribeOn(Schedulers.io())
    }

    override fun saveToCache(values: List<Appliance>): Completable {
        // An empty list completes at once without opening the realm.
        if (values.isEmpty()) {
            return Completable.complete()
        }
        // Stamped with the time they are stored, which the catalogue's one-day freshness check reads
        val now = System.currentTimeMillis()
        // The caller's objects are stamped when this method is called, before the write runs, so
        // they carry the new time even if the write later fails.
        values.forEach { it.timestamp = now }
        return Completable.fromAction {
            ApplianceLocalDataSource.openRealm().use { realm ->
                realm.executeTransaction { it.copyToRealmOrUpdate(values) }
            }
        }.doOnComplete {
            // The cache flag is set only after the transaction succeeds.
            values.forEach { it.cache = true }
        }.subscribeOn(Schedulers.io())
    }

    companion object {
        const val cacheVersion = 0
    }
}
