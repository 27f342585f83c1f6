/*
 * Mutable record of one cluster: id (default -1), feature map, attribute values keyed by string,
 * and supported id lists.
 */
package com.calverex.sdk.matter.clusters

import androidx.annotation.Keep

@Keep
data class Cluster(
    var id: Long = -1,
    var featureMap: Long = 0,
    var attributeValueMap: Map<String, Any> = emptyMap<String, Any>(),
    var acceptedCommandList: List<Int> = emptyList<Int>(),
    var eventList: List<Int> = emptyList<Int>(),
    var attributeList: List<Long> = emptyList<Long>()
)
