/*
 * Merges a Tuya map validity state with a room properties validity state, both passed as Any and
 * cast inside apply. Only a Valid map paired with Valid properties yields a new map. In that case
 * each room looks up its settings by room id and takes its work mode, vacuum power, mop
 * humidification, Y-shaped mopping and sweep count from them. Every other combination returns the
 * map state it was given.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoomProperties.MopHumidificationLevel
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoomProperties.MoppingYShaped
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoomProperties.VacuumPower
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoomProperties.WorkMode
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentRoomPropertiesWithWorkModeSubDataSource.CurrentRoomPropertiesWithWorkModeDataValidityState
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaMapSubDataSource.TuyaMapValidityState

import io.reactivex.functions.BiFunction

/**
 * Applies the room properties with work mode to the matching rooms of a valid Tuya map. Rooms
 * without a matching entry keep their properties, and any other map state is returned unchanged.
 */
class TuyaParsedMapCombiner : BiFunction<Any, Any, Any> {
  /**
   * Both arguments are cast without checks, so any other type throws ClassCastException. The order
   * is map state first and properties second.
   */
  override fun apply(mapData: Any, powerAndTimesSetting: Any): Any {
    val powerAndTimesSettingData =
      powerAndTimesSetting as CurrentRoomPropertiesWithWorkModeDataValidityState
    return when (val tuyaMapData = mapData as TuyaMapValidityState) {
      is TuyaMapValidityState.Valid -> {
        when (powerAndTimesSettingData) {
          is CurrentRoomPropertiesWithWorkModeDataValidityState.Valid -> {
            val tuyaMapCopy = tuyaMapData.tuyaMap
            val powerAndTimesSettings = powerAndTimesSettingData.roomsPropertiesWithWorkMode
            val updatedProperties =
              tuyaMapCopy.roomsProperties
                .map { propertiesToBeUpdated ->
                  val workModeSetting =
                    powerAndTimesSettings.firstOrNull {
                      // If several settings share a room id, only the first one is used.
                      it.roomId == propertiesToBeUpdated.roomId
                    } ?: return@map propertiesToBeUpdated
                  // A cleaningMode that matches no WorkMode remoteValue falls back to
                  // SWEEP_AND_MOP instead of failing, so an unknown value still yields a
                  // sweep-and-mop room.
                  val updatedWorkMode =
                    WorkMode.entries.firstOrNull { it.remoteValue == workModeSetting.cleaningMode }
                      ?: WorkMode.SWEEP_AND_MOP
                  val updatedFanLevel = VacuumPower.fromRemoteValue(workModeSetting.fanLevel)
                  val updatedWaterLevel =
                    MopHumidificationLevel.fromRemoteValue(workModeSetting.waterLevel)
                  val updatedYMop = MoppingYShaped.fromRemoteValue(workModeSetting.yMop)
                  propertiesToBeUpdated.copy(
                    workMode = updatedWorkMode,
                    vacuumPower = updatedFanLevel,
                    mopHumidificationLevel = updatedWaterLevel,
                    moppingYShaped = updatedYMop,
                    sweepingTimes = workModeSetting.sweepCount
                  )
                }
            // Only the room list changes, and the rest of the map is carried over as is.
            val tuyaMapUpdated = tuyaMapCopy.copy(roomsProperties = updatedProperties)
            TuyaMapValidityState.Valid(tuyaMapUpdated)
          }
          is CurrentRoomPropertiesWithWorkModeDataValidityState.Invalid -> mapData
        }
      }
      is TuyaMapValidityState.NoMap,
      is TuyaMapValidityState.Invalid,
      is TuyaMapValidityState.WaitingNew -> tuyaMapData
    }
  }
}
