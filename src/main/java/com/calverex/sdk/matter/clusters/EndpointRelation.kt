package com.calverex.sdk.matter.clusters

import androidx.annotation.Keep

/**
 * Matter 设备端点树形关系的数据类
 */
@Keep
data class EndpointRelation(
    /**
     * 例如
     * {"64":[3,325,327,331],"65":[319,320,321,322,323,324,326],"0":[1,2]
     */
    var root: Map<String, List<Int>> = mutableMapOf(),

    var aggregators: Map<String, List<Int>> = mutableMapOf(),

    var bridgedNodes: Map<String, List<Int>> = mutableMapOf(),

    var endpointMap: MutableMap<String,Endpoint> = mutableMapOf(),

)
