package com.salesforce.marketingcloud.push

/**
 * Thrown when the payload is compressed and the content could not be read.
 */
class InvalidCompressionException(message: String) : f(f.a.INVALID_COMPRESSION, "Invalid compression: $message")
