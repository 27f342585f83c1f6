/*
 * Map format versions keyed by integer. fromVersion returns the matching entry and falls back to
 * NormalVersion for any unknown number, such as 5.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

internal enum class TuyaMapVersion(val version: Int) {
    NormalVersion(0),
    PartitionVersion(1),
    FloorMaterialVersion(2);

    companion object {
        fun fromVersion(version: Int): TuyaMapVersion {
            return entries.find {
                it.version == version
            } ?: run {
                NormalVersion
            }
        }
    }
}
