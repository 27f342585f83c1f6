/*
 * Splits an integer version code into a VersionCode by decimal digit groups.
 */
package com.zensavo.dralalor.migration.versioncode

fun fromCode(code: Int): VersionCode {
    val major = code / 1_000_000
    val medium = (code - (major * 1_000_000)) / 10_000
    // For example, 8030800 gives 8, 3, 8; the last two digits are dropped.
    val minor = (code - (major * 1_000_000) - (medium * 10_000)) / 100
    return VersionCode(major = major, medium = medium, minor = minor)
}
