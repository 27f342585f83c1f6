@file:JvmName("SsidKt")

package com.zensavo.modcore.iot.pairing.overwifi.model

/**
 * Strips a leading quote and a trailing quote from a String.
 * Returns null if the String is null.
 */
internal fun String?.stripQuotes(): String? {
    // Only one quote is removed at each end, and a string of just one quote becomes empty. For
    // example, "\"Home\"" becomes "Home"; a name with no quotes is returned unchanged.
    return this?.removePrefix("\"")?.removeSuffix("\"")
}

/**
 * Checks whether [anotherSsidName] matches this [Ssid] instance, quotes around are ignored.
 *
 * @param anotherSsidName the other SSID name to test.
 * @return true if [anotherSsidName] matches this [Ssid] instance.
 */
internal fun Ssid.matchesSsid(anotherSsidName: String): Boolean = when (this) {
    is Ssid.Known -> this.name == anotherSsidName.stripQuotes()
    is Ssid.Partial -> anotherSsidName.stripQuotes()?.startsWith(this.prefix) ?: false
}
