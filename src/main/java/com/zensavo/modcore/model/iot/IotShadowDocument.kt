/*
 * Gson model whose "current" key holds a full shadow.
 */
package com.zensavo.modcore.model.iot

import com.google.gson.annotations.SerializedName

data class IotShadowDocument(
    @SerializedName("current")
    val current: IotGenericShadow
)
