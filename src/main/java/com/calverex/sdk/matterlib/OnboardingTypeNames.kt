/*
 * Holds string labels for value kinds, from numbers and booleans through bytes, strings,
 * structures, arrays and null, with "?" for unknown.
 */
package com.calverex.sdk.matterlib

object OnboardingTypeNames {
    const val TYPE_INT = "INT"
    const val TYPE_UINT = "UINT"
    const val TYPE_BOOL = "BOOL"
    const val TYPE_FLOAT = "FLOAT"
    const val TYPE_DOUBLE = "DOUBLE"
    const val TYPE_BYTES = "BYTES"
    const val TYPE_STRING = "STRING"
    const val TYPE_STRUCT = "STRUCT"
    const val TYPE_ARRAY = "ARRAY"
    const val TYPE_NULL = "NULL"
    const val TYPE_UNKNOWN = "?"
}
