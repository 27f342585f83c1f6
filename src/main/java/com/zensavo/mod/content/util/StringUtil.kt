package com.zensavo.mod.content.util

/**
 * String checks shared by the content screens.
 */
object StringUtil {

    /** True when [value] is null or has no characters. */
    @JvmStatic
    fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()
}
