/*
 * Three-part version ordered component by component, which migration steps use to declare their
 * target version.
 */
package com.zensavo.dralalor.migration.versioncode

data class VersionCode(val major: Int, val medium: Int, val minor: Int) : Comparable<VersionCode> {
    override fun compareTo(other: VersionCode): Int {
        return when {
            // The first differing component decides, so 7.3.0 sorts above 7.1.9.
            major.isNot(other.major) -> major.compare(other.major)
            medium.isNot(other.medium) -> medium.compare(other.medium)
            minor.isNot(other.minor) -> minor.compare(other.minor)
            else -> 0 // All components are the same
        }
    }

    fun format(): String {
        // For example, 8.3.8 prints as "8.3.8", and a -1 component prints as "-1".
        return listOf(major, medium, minor).joinToString(separator = ".")
    }

    private infix fun Int.isNot(otherValue: Int): Boolean {
        return this != otherValue
    }

    // A component of -1 sorts above every other value
    private fun Int.compare(otherValue: Int): Int {
        // Here the values always differ, so -1 beats any real number, e.g. 7.-1.0 is greater than
        // 7.3.0.
        return when {
            this == -1 -> when (otherValue) {
                -1 -> 0
                else -> 1
            }
            otherValue == -1 -> -1
            else -> this.compareTo(otherValue)
        }
    }
}
