package com.zensavo.dralalor.iot.otaupdate

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

/**
 * The date an OTA update was last requested for an appliance, one record per appliance
 * (written and read by OtaUpdateRequestedLocalDataSource).
 */
open class RealmOtaUpdateRequested(
    @PrimaryKey var iotApplianceId: String = "",
    var date: Date? = null
) : RealmObject()
