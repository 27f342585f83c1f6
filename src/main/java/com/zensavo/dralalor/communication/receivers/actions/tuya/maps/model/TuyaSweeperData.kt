/*
 * Pairs a sweeper payload string with its kind: map (0), route (1) or unknown (-1).
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model

data class TuyaSweeperData(
    val type: TuyaSweeperDataType,
    val data: String
) {
    enum class TuyaSweeperDataType(val typeId: Int) {
        Map(0),
        Route(1),
        Unknown(-1);

        companion object
    }
}
