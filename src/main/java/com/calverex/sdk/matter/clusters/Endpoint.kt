package com.calverex.sdk.matter.clusters

import androidx.annotation.Keep

/**
 * 各子设备具体到端点的组成信息
 */
@Keep
data class Endpoint(
    var id:Long = 0,
    var rootNode:Boolean = false,
    var bridgedNode:Boolean = false,
    var aggregator:Boolean = false,
    var basicInfo:BasicInfo? = null,
    var powerSource: Boolean = false,
    var partsList:List<Int>?= null,
    var deviceType:Int?= null,
    var deviceTypes:List<Int>?= null,
    var networkType:Int?= null,
    var actions:Actions?= null,
    var clusters:List<Cluster>?= null,
    var tagList:List<Tag>?= null
)
