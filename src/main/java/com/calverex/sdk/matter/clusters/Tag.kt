package com.calverex.sdk.matter.clusters

import androidx.annotation.Keep

/**
 * 端点的标签信息
 */
@Keep
data class Tag(
    var mfgCode:Int = 0,
    var namespaceId: Int = 0,
    var tag:String = "",
    var label:String = "",
)
