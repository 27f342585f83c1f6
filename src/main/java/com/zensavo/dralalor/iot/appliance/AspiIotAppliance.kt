/*
 * Models a robot appliance as an IoT appliance: the parent gets thingType-assetId as its
 * identifier, so thingType "robot" with assetId "A1" gives "robot-A1", and one subscription path
 * per topic. The robot configuration is rebuilt on every read: when preferences force a stub, the
 * stub model looked up by appliance name supplies it, otherwise a RobotConfigImpl wrapping this
 * appliance. The companion builds instances from catalogue appliance data with an empty topic
 * list, so those carry no subscription paths, and falls back to the catalogue name when no
 * nickname is given.
 */
package com.zensavo.dralalor.iot.appliance

import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.mapper.mapToRobotClassifications
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.config.RobotConfigImpl
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.iot.utils.buildTopicPath
import com.zensavo.modcore.model.iot.IotAppliance

import java.util.TimeZone

class AspiIotAppliance(
        val applianceId: String,
        val applianceName: String,
        val productId: String,
        val applianceGroupId: String,
        assetId: String,
        thingType: String,
        topics: List<AspiTopic>,
        val nickName: String,
        val creationTime: Long,
        val classifications: List<RobotClassification>
) : IotAppliance(
        assetId,
        thingType,
        "$thingType-$assetId",
        topics.map { topic -> buildTopicPath(thingType, assetId, topic.getSubscriptionTopic().topicName) }.toTypedArray(),
        TimeZone.getDefault()
) {

    // Read through robotConfig, so each access builds a new config object first.
    val robotTechnology: RobotTechnology
        get() = robotConfig.technology

    val robotConfig: RobotConfig
        get() {
            if (GSApplicationPrefHelper.isStubForced()) {
                // Keyed by applianceName; when that stub model has no config, the real
                // implementation below is used instead.
                val stubRobotConfigImpl = StubRobotModel.fromApplianceId(applianceName).stubRobotConfigImpl
                return stubRobotConfigImpl ?: RobotConfigImpl(this)
            }

            return RobotConfigImpl(this)
        }


    companion object {
        /**
         * The appliance of a user's product: the catalogue appliance's identity, type and
         * classifications, with the product's id, IoT asset id and nickname.
         */
        fun fromKitchenWareDetails(appliance: Appliance, productId: String, assetId: String, nickname: String?, creationTime: Long) =
            AspiIotAppliance(
                applianceId = appliance.id.orEmpty(),
                applianceName = appliance.name.orEmpty(),
                productId = productId,
                applianceGroupId = appliance.applianceGroup?.getId().orEmpty(),
                assetId = assetId,
                thingType = appliance.thingType.orEmpty(),
                topics = emptyList(),
                nickName = nickname ?: appliance.name.orEmpty(),
                creationTime = creationTime,
                classifications = appliance.classifications?.mapToRobotClassifications().orEmpty()
            )
    }
}
