/*
 * Decides whether a firmware version meets an optional minimum; implementers supply only the
 * minimum and share this default comparison.
 */
package com.zensavo.modiottuya.appliancecapabilities.model.shared

interface ApplianceCapabilityFirmwareCompatibility {

    val minFirmwareVersion: String?

    // Compares the dot-separated numeric parts one by one; no minimum version means compatible
    fun isFirmwareCompatible(firmwareVersion: String): Boolean {
        val minParsedVersion = minFirmwareVersion?.parseVersion() ?: return true
        val currentParsedVersion = firmwareVersion.parseVersion()

        currentParsedVersion.zip(minParsedVersion).forEach {
            if (it.first > it.second) return true
            if (it.first < it.second) return false
        }

        // If all shared parts are equal, the longer version passes: 1.2.0 against a minimum of 1.2
        // passes, and 1.2 against 1.2.0 fails.
        return currentParsedVersion.size >= minParsedVersion.size
    }

    /**
     * Non-numeric parts are dropped, so later parts shift left.
     */
    private fun String.parseVersion() = split(".").mapNotNull { it.toIntOrNull() }
}
