/*
 * Lists the auto dust emptying frequency levels, declared from LIGHT to MAX.
 */
package com.zensavo.dralalor.beans

enum class LocalAutoDustEmptyingFrequency {
    LIGHT,
    BALANCED,
    HIGH,
    MAX,
}
