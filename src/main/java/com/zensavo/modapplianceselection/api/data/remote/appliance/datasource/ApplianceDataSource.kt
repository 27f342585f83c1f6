/*
 * Contract shared by the local, remote and stub sources: all appliances, one appliance by id, and
 * the IoT product id matchings, each as a Single.
 */
package com.zensavo.modapplianceselection.api.data.remote.appliance.datasource

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.IotApplianceProductIdMatching
import io.reactivex.Single

interface ApplianceDataSource {

    val allAppliances: Single<List<Appliance>>

    fun getAppliance(applianceId: String): Single<Appliance>

    val iotProductIds: Single<List<IotApplianceProductIdMatching>>
}
