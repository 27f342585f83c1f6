/*
 * Stores IoT appliance product-id matchings in the local data source and reads them back, with the
 * disk work on RxJava's IO scheduler. The base helper reads each item's age through getTimestamp.
 * Both saving and loading stamp the list passed in with the current time, but only after the local
 * call succeeds. Saving an empty list completes at once without touching the local source.
 */
package com.zensavo.modapplianceselection.api.data.remote.appliance.datasource

import com.zensavo.modapplianceselection.api.data.core.AbsDataSourceCacheHelper
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.IotApplianceProductIdMatching
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

internal class IotApplianceProductIdMatchingCacheHelper(private val localDataSource: ApplianceLocalDataSource) : AbsDataSourceCacheHelper<IotApplianceProductIdMatching>() {

    /**
     * Gives the listed matchings the time they were last stored.
     */
    private fun updateTimestamp(dataList: List<IotApplianceProductIdMatching>) {
        val now = System.currentTimeMillis()
        dataList.forEach { it.setTimestamp(now) }
    }

    /**
     * The base helper reads an item's age from the time stamped on it by updateTimestamp.
     */
    override fun getTimestamp(data: IotApplianceProductIdMatching): Long {
        return data.getTimestamp()
    }

    /**
     * Nothing runs until subscription. If saveIotAppliances throws, doOnComplete is skipped, so
     * the old timestamps stay.
     */
    override fun saveToCache(dataList: List<IotApplianceProductIdMatching>) =
        if (dataList.isEmpty()) Completable.complete()
        else Completable.fromAction { localDataSource.saveIotAppliances(dataList) }
            .doOnComplete { updateTimestamp(dataList) }
            .subscribeOn(Schedulers.io())

    /**
     * The stamps go on the argument list, not on whatever loadIotAppliances returns, and only when
     * that call returns without throwing.
     */
    override fun loadFromCache(dataList: List<IotApplianceProductIdMatching>) =
        Single.fromCallable { localDataSource.loadIotAppliances(dataList) }
            .doOnSuccess { updateTimestamp(dataList) }
            .subscribeOn(Schedulers.io())
}
