/*
 * Declares the per-appliance reads of capabilities and of firmware compatibility, each as an
 * RxJava Single that emits one result or an error.
 */
package com.zensavo.modiottuya.appliancecapabilities.repository

import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapability
import com.zensavo.modiottuya.appliancecapabilities.model.shared.SharedApplianceCapabilityCompatibility
import io.reactivex.Single

interface ApplianceCapabilitiesRepository {

    fun getCapabilities(applianceId: String): Single<List<SharedApplianceCapability>>

    fun getCompatibilities(applianceId: String): Single<SharedApplianceCapabilityCompatibility>
}
