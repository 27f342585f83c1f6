/*
 * Reads appliances and IoT product id matchings from a realm opened from the shared configuration,
 * and writes the matchings back. The appliance list is filtered by the latest market and
 * kitchenware flag taken from the gateway, so its content follows the same selection the remote
 * source uses. Every read copies the realm results into plain objects before the realm is closed
 * by use, which lets the lists outlive the realm instance. Reads run on the io scheduler, while
 * the matching save and load methods run on the calling thread.
 */
package com.zensavo.modapplianceselection.api.data.remote.appliance.datasource

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceStatus
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.IotApplianceProductIdMatching
import com.zensavo.modapplianceselection.api.data.remote.configuration
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modcore.extension.realm.copyResultsFromRealm
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.Sort

/**
 * Sorted by connectable and then id, both descending, so connectable appliances come first,
 * highest id first within each group.
 */
private val SORT_FIELDS = arrayOf("connectable", "id")
private val SORT_ORDERS = arrayOf(Sort.DESCENDING, Sort.DESCENDING)

internal class ApplianceLocalDataSource(private val gateway: ApplianceSelectionGateway) : ApplianceDataSource {

    // combineLatest emits only after both gateway streams have emitted, and firstOrError keeps
    // just the first pair, so later market or kitchenware changes need a new subscription. If a
    // stream completes without emitting, the Single errors.
    override val allAppliances: Single<List<Appliance>>
        get() = Observable.combineLatest(
                gateway.observeSelectedAppliances(),
                gateway.kitchenwareSubject,
                BiFunction { applianceMarket: String, kitchenware: Boolean ->
                    openRealm().use {
                        // The status technical value is split on commas, so one status can match
                        // several stored values through the in filter.
                        it.where(Appliance::class.java)
                                .equalTo("status.market", applianceMarket)
                                .`in`("status.status", (if (kitchenware)
                                    ApplianceStatus.Status.DRAFT
                                else
                                    ApplianceStatus.Status.PUBLISHED).technicalValue.split(",").toTypedArray())
                                .sort(SORT_FIELDS, SORT_ORDERS)
                                .findAll()
                                .copyResultsFromRealm(it)
                    }
                })
                .firstOrError()
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())

    // The !! throws NullPointerException inside fromCallable when no row has the id, which the
    // Single emits as an error.
    override fun getAppliance(applianceId: String): Single<Appliance> {
        return Single.fromCallable {
            openRealm().use {
                it.copyFromRealm(it.where(Appliance::class.java)
                        .equalTo("id", applianceId)
                        .findFirst()!!)
            }
        }.subscribeOn(Schedulers.io())
    }

    // Reads the realm on the io scheduler each time the Single is subscribed.
    override val iotProductIds: Single<List<IotApplianceProductIdMatching>>
        get() = Single.fromCallable {
                openRealm().use {
                    it.where(IotApplianceProductIdMatching::class.java)
                            .findAll()
                            .copyResultsFromRealm(it)
                }
        }.subscribeOn(Schedulers.io())

    /**
     * Writes the IoT product id matchings, stamped with the time they were saved.
     */
    fun saveIotAppliances(dataList: List<IotApplianceProductIdMatching>) {
        // One timestamp for the whole batch, set on the caller's objects before the write.
        val now = System.currentTimeMillis()
        dataList.forEach { it.setTimestamp(now) }
        // copyToRealmOrUpdate overwrites stored rows that share a primary key rather than adding
        // duplicates.
        openRealm().use { realm -> realm.executeTransaction { it.copyToRealmOrUpdate(dataList) } }
    }

    /**
     * Reads back every stored IoT product id matching.
     */
    fun loadIotAppliances(dataList: List<IotApplianceProductIdMatching>): List<IotApplianceProductIdMatching> =
        openRealm().use { it.where(IotApplianceProductIdMatching::class.java).findAll().copyResultsFromRealm(it) }

    companion object {

        /**
         * Each call returns a realm instance the caller must close; every caller here wraps it in
         * use.
         */
        fun openRealm(): Realm = Realm.getInstance(configuration)
    }
}
