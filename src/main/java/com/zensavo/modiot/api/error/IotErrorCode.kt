package com.zensavo.modiot.api.error

/**
 * List of error codes that can be returned by the IoT module on each error.
 */
enum class IotErrorCode(val code: Int) {

    /**
     * Generic error code for unknown errors
     */
    UNKNOWN_ERROR(-1),

    /**
     * This error refers to an error that occurs when the application tries to publish an appliance
     * to AWS and an error occurs while it attempts to do so.
     */
    APPLIANCE_PUBLISH(99999),

    /**
     * This error refers to data sent to the band callback during AWS IoT connection operation,
     * and is returned when the connection is unexpectedly refused (e.g.: wrong endpoint, expired
     * credentials, etc.).
     */
    CONNECTION_REFUSED(1010),

    /**
     * This error refers to data sent to the band callback during AWS IoT connection operation,
     * and is returned when an error occurs during the connection to the AWS IoT service (e.g.:
     * broker crashed, WiFi off, etc.).
     */
    CONNECTION_ERROR(1011),

    /**
     * The token used for the connection to the AWS IoT service has expired.
     */
    CONNECTION_TOKEN_EXPIRED(99999),

    /**
     * This error refers to data sent to the band callback during AWS IoT shadow refresh operation,
     * and is returned when an error occurs during the refresh shadow to the AWS IoT service.
     */
    SHADOW_REQUEST(1114),

    /**
     * Shadow document has invalid JSON syntax.
     */
    SHADOW_INVALID_JSON(1120),

    /**
     * Desired and reported state stored in AWS is null. Occurs when AWS data required to parse JSON is null.
     */
    SHADOW_REPORTED_STATE_UNAVAILABLE(1121),

    /**
     * This error refers to an error that occurs when the application has to update the reported
     * state in AWS for the shadow document and an error occurs while it attempts to do so.
     */
    SHADOW_UPDATE(99999),

    /**
     * Pairing process failed
     */
    PAIRING_FAILED(9999);

    /**
     * Renders the constant name followed by its numeric code, such as "SHADOW_REQUEST(1114)".
     */
    override fun toString(): String {
        // Several constants share the code 99999, so the name is needed to tell them apart.
        return name + "(" + code + ")"
    }
}
