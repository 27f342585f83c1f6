package com.zensavo.dralalor.singleton

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.internal.operators.observable.ObservableDistinctUntilChanged

/**
 * Holds the recorded appliances and the current selection; selection changes are pushed to
 * subscribers of observeAvailability.
 */
interface IotAppliancesManager {

    fun getAppliances(): List<AspiIotAppliance>

    fun recordProduct(product: Product): Completable

    fun recordProducts(products: List<Product>): Completable

    fun selectAppliance(iotApplianceId: String)

    fun getCurrentAppliance(): AspiIotAppliance?

    fun observeAvailability(): ObservableDistinctUntilChanged<AspiIotApplianceAvailability, *>

    fun getRobotConfig(): RobotConfig?

    fun deleteAppliances(appliancesToDelete: ArrayList<AspiIotAppliance>): Completable

    fun reset(): Completable

    /**
     * The most recently paired of the recorded appliances (the latest creation time), read when
     * subscribed; completes empty when none is recorded.
     */
    val lastPairedIotAppliance: Observable<AspiIotAppliance>
        get() = Observable.defer { Observable.fromIterable(listOfNotNull(getAppliances().maxByOrNull { it.creationTime })) }

}
