package com.zensavo.moduser.api.user.repository.model.dcpmodel

import com.google.gson.annotations.SerializedName

/**
 * Kotlin representation for form data of a [DcpProfile].
 */
data class DcpProfileFormData(
    @SerializedName("firstName")
    val firstName: String? = null,
    @SerializedName("lastName")
    val lastName: String? = null,
    @SerializedName("nickname")
    val nickname: String? = null,
    @SerializedName("birthdate")
    val birthdate: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("householdMembers")
    val householdMembers: Int? = null
)
