package com.zensavo.dralalor.utils

import java.util.Locale

object FormUtils {

    /**
     * The text with its first letter in upper case (the robot's name as a row title).
     */
    fun capitalizeText(text: String): String =
        text.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
}
