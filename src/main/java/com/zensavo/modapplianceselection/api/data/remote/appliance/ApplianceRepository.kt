/*
 * Declares the appliance repository contract: every read is a lazy RxJava Single of appliances or
 * IoT product id matchings, and wiping the stored appliances is returned as a Completable.
 */
package com.zensavo.modapplianceselection.api.data.remote.appliance

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.IotApplianceProductIdMatching
import io.reactivex.Completable
import io.reactivex.Single

interface ApplianceRepository {

    val allAppliances: Single<List<Appliance>>

    fun getAppliance(applianceId: String): Single<Appliance>

    val iotProductIds: Single<List<IotApplianceProductIdMatching>>

    fun clearAppliances() : Completable

    fun getApplianceByIotProductId(iotApplianceProductId: String): Single<IotApplianceProductIdMatching>
}
