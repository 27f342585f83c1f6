/*
 * Holds a clock reading split into six optional integer fields from year to second, Parcelable
 * through Parcelize and, unlike the report types, with no raw response. No field is range checked,
 * so any Int, including out-of-range months or hours, is accepted. The nested Builder keeps the
 * same six values and compares and hashes them in order.
 */
package cc.branerex.robartsdk2.datatypes

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Rtc(
    val year: Int?, val month: Int?, val day: Int?, val hour: Int?, val minute: Int?, val second: Int?
) : Parcelable {

    @Deprecated(message = "Builder pattern is deprecated, please use the kotlin data class directly")
    class Builder {
        private var year: Int? = null
        private var month: Int? = null
        private var day: Int? = null
        private var hour: Int? = null
        private var minute: Int? = null
        private var second: Int? = null

        override fun hashCode(): Int {
            // Int?.hashCode() gives 0 for null; with only hour = 1 set, the running result after
            // each step is 0, 0, 0, 1, 31, 961.
            var result = year.hashCode()
            result = 31 * result + month.hashCode()
            result = 31 * result + day.hashCode()
            result = 31 * result + hour.hashCode()
            result = 31 * result + minute.hashCode()
            result = 31 * result + second.hashCode()
            return result
        }

        override fun toString(): String {
            return "Builder(year=$year, month=$month, day=$day, hour=$hour, minute=$minute, second=$second)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Builder) return false

            if (year != other.year) return false
            if (month != other.month) return false
            if (day != other.day) return false
            if (hour != other.hour) return false
            if (minute != other.minute) return false
            if (second != other.second) return false

            return true
        }
    }

    companion object
}
