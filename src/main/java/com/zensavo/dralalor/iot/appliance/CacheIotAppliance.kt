/*
 * Realm-stored copy of an AspiIotAppliance, keyed by asset id. The copy constructor keeps
 * classifications as their string values, and toAspiIotAppliance maps them back through
 * RobotClassification.fromValue; topics are not stored, so restored appliances always have an
 * empty topic list.
 */
package com.zensavo.dralalor.iot.appliance

import com.zensavo.dralalor.iot.config.RobotClassification
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CacheIotAppliance : RealmObject {

    var applianceId: String? = null

    var thingType: String? = null

    /**
     * As primary key, copyToRealmOrUpdate replaces any stored row with the same asset id.
     */
    @PrimaryKey
    var assetId: String? = null

    var applianceName: String? = null

    var productId: String? = null

    var applianceGroupId: String? = null

    var nickname: String? = null

    /**
     * Nullable; toAspiIotAppliance reads a missing value as 0.
     */
    var creationTime: Long? = null

    var classifications: RealmList<String> = RealmList()

    /**
     * Realm requires a no-argument constructor to create and load objects.
     */
    constructor() {}

    constructor(aspiIotAppliance: AspiIotAppliance) : this() {
        this.applianceId = aspiIotAppliance.applianceId
        this.thingType = aspiIotAppliance.thingType
        this.assetId = aspiIotAppliance.assetId
        this.productId = aspiIotAppliance.productId
        this.applianceGroupId = aspiIotAppliance.applianceGroupId
        this.nickname = aspiIotAppliance.nickName
        this.creationTime = aspiIotAppliance.creationTime
        this.applianceName = aspiIotAppliance.applianceName
        // Stored as strings because the list holds plain values; addAll appends to the freshly
        // created empty list.
        this.classifications.addAll(aspiIotAppliance.classifications.map { it.value })
    }

    /**
     * The appliance back from its stored copy; a row missing an identifier fails, so the caller can
     * drop it.
     */
    fun toAspiIotAppliance(): AspiIotAppliance = AspiIotAppliance(
        applianceId = applianceId!!,
        applianceName = applianceName.orEmpty(),
        productId = productId.orEmpty(),
        applianceGroupId = applianceGroupId.orEmpty(),
        assetId = assetId!!,
        thingType = thingType.orEmpty(),
        topics = emptyList(),
        nickName = nickname.orEmpty(),
        creationTime = creationTime ?: 0L,
        classifications = classifications.map { RobotClassification.fromValue(it) }
    )

}
