package com.zensavo.moddatatracking.api.data.sender.beans

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

/**
 * Error representation from Kibana.
 */
data class KibanaErrorObject(
    /**
     * Error code.
     */
    @SerializedName("code")
    private val code: Int,

    /**
     * Error short description.
     */
    @SerializedName("message")
    private val message: String,

    /**
     * Error details.
     */
    @SerializedName("kibanaError")
    private val kibanaError: List<KibanaError>,

    /**
     * Json object for error.
     */
    @SerializedName("jsonObject")
    private val jsonObject: JSONObject
) {
    /**
     * Kibana error details.
     */
    data class KibanaError(

        /**
         * Error type.
         */
        @SerializedName("type")
        private val type: String,

        /**
         * Error code.
         */
        @SerializedName("code")
        private val code: Int,

        /**
         * Request parameter.
         */
        @SerializedName("path")
        private val path: String,

        /**
         * Error short description.
         */
        @SerializedName("message")
        private val message: String
    )
}
