package com.salesforce.marketingcloud.push

/**
 * Thrown when the payload cannot be parsed as a JSONObject.
 */
class InvalidJsonException(message: String) : f(f.a.INVALID_JSON, "Invalid json: $message")
