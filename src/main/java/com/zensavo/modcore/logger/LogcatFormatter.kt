/*
 * Holds the level letters keyed by Android log priority and the month-day-millisecond timestamp
 * pattern that FileLogger prefixes to each line.
 */
package com.zensavo.modcore.logger

import android.util.Log
import java.text.SimpleDateFormat
import java.util.Locale

internal class LogcatFormatter {
    val levelNames: Map<Int, String> = mapOf(
        Log.VERBOSE to "V",
        Log.DEBUG to "D",
        Log.INFO to "I",
        Log.WARN to "W",
        Log.ERROR to "E",
        Log.ASSERT to "WTF"
    )

    val timeFormat = SimpleDateFormat("MM-dd HH:mm:ss:SSS", Locale.getDefault())
}
