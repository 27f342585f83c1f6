/*
 * Callbacks through which robot information reaches a listener: status, identity and name,
 * firmware, Wi-Fi, rooms and zones, carpet, mop and dust-emptying settings, and many on/off
 * switches. All but two methods are abstract; onMopWashFrequencySet and onAutoMopDryingDurationSet
 * have empty default bodies, so implementers may leave them out.
 */
package com.zensavo.dralalor.interfaces.results

import com.zensavo.dralalor.beans.LocalAutoDustEmptyingFrequency
import com.zensavo.dralalor.beans.LocalCarpetSettings
import com.zensavo.dralalor.beans.LocalMopDryingDuration
import com.zensavo.dralalor.beans.LocalMopWashFrequency
import com.zensavo.dralalor.beans.LocalRobotFirmwareVersions
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.branerex_local.LocalWifiStatus

interface RobotInfoResultInterface {
    fun onRobotStatusReceived(status: LocalRobotStatus?)
    fun onRobotInfosReceived(infos: LocalRobotInfos?)
    fun onRobotNameReceived(name: String?)
    fun onLedChanged(value: Boolean)
    fun onSoundChanged(value: Boolean)
    fun onVoiceChanged(value: Boolean)
    fun onChildLockChanged(status: Boolean)
    fun onMapDisplayChanged(status: Boolean)
    fun onNightModeChanged(status: Boolean)
    fun onAutoModeChanged(status: Boolean)
    fun onCarpetSettingsReceived(settings: LocalCarpetSettings?)
    fun onFirmwareVersionsReceived(versions: LocalRobotFirmwareVersions?)
    /**
     * Zones and rooms both arrive as untyped nullable lists, so listeners cast each element
     * themselves.
     */
    fun onZoneListReceived(zones: ArrayList<*>?)
    fun onRoomListReceived(roomList : ArrayList<*>?)
    fun onMopModeChanged(state: Boolean)
    fun onWifiStatusReceived(wifiStatus: LocalWifiStatus?)
    fun onFirmwareNameReceived(name: String?)
    fun onCarpetBoostChanged(status: Boolean)
    /**
     * The frequency and duration settings arrive as nullable beans; the Set variants carry only
     * whether the change succeeded.
     */
    fun onAutoDustEmptyingFrequencyChanged(value: LocalAutoDustEmptyingFrequency?)
    fun onMopWashFrequencyChanged(value: LocalMopWashFrequency?)
    fun onMopWashFrequencySet(success: Boolean) {}
    fun onMopDryingDurationChanged(value: LocalMopDryingDuration?)
    fun onAutoMopDryingDurationSet(success: Boolean) {}
    fun onInfoRequestDone()
    /**
     * A nullable Boolean, so listeners handle null as well as true and false.
     */
    fun onOptionalFlagReceived(value: Boolean?)
    fun onDoNotDisturbChanged(state: Boolean)
    fun onPetModeChanged(state: Boolean)
}
