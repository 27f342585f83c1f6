/*
 * Holds the body of a token refresh response, with Gson mapping each snake_case JSON key onto a
 * camelCase property through @SerializedName.
 */
package com.zensavo.moduser.api.user.repository.model.sfdcmodel

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these reflectively, so a key missing from the JSON leaves its field null at runtime
 * even though each of the ten fields is typed as non-null String.
 */
data class SfdcRefreshTokenResponseBody (
        @SerializedName("access_token") val accessToken : String,
        @SerializedName("sfdc_community_url") val sfdcCommunityUrl : String,
        @SerializedName("sfdc_community_id") val sfdcCommunityId : String,
        @SerializedName("signature") val signature : String,
        @SerializedName("scope") val scope : String,
        @SerializedName("id_token") val idToken : String,
        @SerializedName("instance_url") val instanceUrl : String,
        @SerializedName("id") val id : String,
        @SerializedName("token_type") val tokenType : String,
        @SerializedName("issued_at") val issuedAt : String
)
