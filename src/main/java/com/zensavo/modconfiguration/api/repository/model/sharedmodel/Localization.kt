package com.zensavo.modconfiguration.api.repository.model.sharedmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * [Localization] used to identify some data according to the system localization.
 */
data class Localization(
        @SerializedName("country") val country: String,
        @SerializedName("lang") val lang: String,
        @SerializedName("rcuLang") val rcuLang: String?
) : Serializable
