/*
 * The three outcomes of parsing map data: a parsed TuyaMap, no map present, or a failure.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap

sealed class TuyaMapParsingResult {
    data class Map(val tuyaMap: TuyaMap) : TuyaMapParsingResult()
    data object NoMap : TuyaMapParsingResult()
    data object Error : TuyaMapParsingResult()
}
