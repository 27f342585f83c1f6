/*
 * Builds slash-separated topic paths: thingType "robot", asset "A1" and topic "state" give
 * "robot/A1/state". The appliance overload takes both leading parts from the appliance itself.
 */
package com.zensavo.dralalor.iot.utils

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

internal fun AspiIotAppliance.buildApplianceTopic(topicName: String) =
    buildTopicPath(thingType = thingType, applianceAssetId = assetId, topicName = topicName)

internal fun buildTopicPath(thingType: String, applianceAssetId: String, topicName: String) =
    "$thingType" + "/" + "$applianceAssetId" + "/" + topicName
