package com.zensavo.modiottuya.appliancecapabilities.repository

import io.reactivex.Single

/**
 * Both calls return untyped maps keyed by String, per appliance id.
 */
interface ApplianceCapabilitiesRepository {

    fun getCapabilities(applianceId: String): Single<Map<String, Any>>

    fun getCompatibilities(applianceId: String): Single<Map<String, Any>>
}
