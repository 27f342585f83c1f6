package com.salesforce.marketingcloud.push

/**
 * Thrown when a message is received that is missing a required field.
 *
 */
class MissingFieldException(fieldName: String) : f(f.a.MISSING_FIELD, "Missing required field: $fieldName")
