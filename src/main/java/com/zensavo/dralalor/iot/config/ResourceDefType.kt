/*
 * Resource kinds, each carrying its lowercase string form in value.
 */
package com.zensavo.dralalor.iot.config

enum class ResourceDefType constructor(val value: String) {
    DRAWABLE("drawable"),
    RAW("raw"),
    STRING("string")
}
