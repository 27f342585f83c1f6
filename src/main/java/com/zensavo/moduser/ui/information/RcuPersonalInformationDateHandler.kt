package com.zensavo.moduser.ui.information

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * Handles date conversions and formatting for RCU Personal Information.
 */
internal object RcuPersonalInformationDateHandler {
    /**
     * Built on first use, so the default locale in effect at that moment is kept for later
     * formatting.
     */
    val lazyFormatter: Lazy<DateFormat> = lazy {
        DateFormat.getDateInstance(
            DateFormat.MEDIUM
        )
    }

    /**
     * Fixed to Locale.US so digits and the yyyy-MM-dd pattern stay the same whatever the device
     * locale.
     */
    val isoDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * The format of the birthdate the profile API gives.
     */
    val apiDateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    /**
     * The date as the API stores it, e.g. "1990-04-21".
     */
    fun getIsoValue(date: LocalDate): String = date.format(DateTimeFormatter.ISO_LOCAL_DATE)
}

private val userDateFormat: DateFormat
    get() = RcuPersonalInformationDateHandler.lazyFormatter.value

fun Date.toString_UserDateFormat(): String = userDateFormat.format(this)

fun Date.toString_IsoDateFormat(): String = RcuPersonalInformationDateHandler.isoDateFormat.format(this)

/**
 * Throws ParseException when the string does not start with a yyyy-MM-dd date.
 */
fun String.parseAsIsoDateFormat(): Date = RcuPersonalInformationDateHandler.isoDateFormat.parse(this)
