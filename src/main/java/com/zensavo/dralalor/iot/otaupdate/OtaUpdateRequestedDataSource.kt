/*
 * Contract for storing, reading and clearing the date an OTA update was requested for an IoT
 * appliance id.
 */
package com.zensavo.dralalor.iot.otaupdate

import io.reactivex.Completable
import io.reactivex.Maybe
import org.joda.time.DateTime

interface OtaUpdateRequestedDataSource {
    fun requestOtaUpdate(iotApplianceId: String, date: DateTime): Completable
    fun getRequestedOtaUpdate(iotApplianceId: String): Maybe<DateTime>
    fun clearRequestedOtaUpdate(iotApplianceId: String): Completable
}
