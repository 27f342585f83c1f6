/*
 * Declares the commands the app can send to a robot over Tuya and the queries it can make of it.
 * Actions return Completable, which signals only completion or error. Room configuration sends
 * return either Single<Room> or Completable. Four suspend queries return an untyped Any?, and
 * observeRawResponse yields raw response strings. The interface itself declares no required call
 * order.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaCommandVersion
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface TuyaCommandsSender {
    fun sendRoomCommands(rooms: List<Room>): Completable

    fun sendRoomCommandsWithMode(
        rooms: List<Room>,
        stopAfterEachRoom: Boolean
    ): Completable

    /**
     * This is one of the four suspend queries that return Any?, so callers must cast the result to
     * the type they expect.
     */
    suspend fun getDeviceInfoSuspend(): Any?

    fun startCleaning(): Completable

    /** Starts a cleaning of the whole home, at [power] when one is given. */
    fun startCleaning(power: LocalVacuumPower?): Completable

    fun setCapability(capability: DralaLorCapability): Completable

    suspend fun getMapSuspend(): Any?

    fun setChildLock(enabled: Boolean): Completable

    fun pauseCleaning(): Completable

    fun resetConsumables(): Completable

    fun setVacuumPower(localPower: LocalVacuumPower): Completable

    fun setDefaultVacuumPower(localPower: LocalVacuumPower): Completable

    suspend fun awaitDeviceStatus(): Any?

    fun sendRoomSettings(
        room: Room,
        map: PolygonGlobalMap,
        currentMap: TuyaMap,
        includePower: Boolean,
        includeWorkMode: Boolean
    ): Single<Room>

    fun resumeCleaning(): Completable

    /**
     * Takes the same TuyaCommandVersion and suffix that RobotResponseParser checks a response
     * against, and yields response strings.
     */
    fun observeRawResponse(
        version: TuyaCommandVersion,
        commandId: String,
        suffix: String
    ): Observable<String>

    /**
     * Takes data-point values keyed by String, the same map shape that TuyaDeviceSubscriber
     * serialises to a JSON object before publishing.
     */
    fun publishDps(dps: Map<String, Any>): Completable

    fun setLedEnabled(enabled: Boolean): Completable

    fun stopCleaning(): Completable

    fun returnToDock(): Completable

    fun setSweepCount(count: Int): Completable

    fun setMopHumidification(level: LocalMopHumidificationLevel): Completable

    fun resetMap(): Completable

    fun setNightMode(enabled: Boolean): Completable

    fun setScheduleTime(hour: Int, minute: Int): Completable

    fun setDoNotDisturb(enabled: Boolean): Completable

    suspend fun queryDpsSuspend(): Any?

    fun startRoomsInOrder(rooms: List<Room>): Completable

    fun locateRobot(): Completable

    /**
     * Has the same parameters as sendRoomSettings except includeWorkMode. Both emit a Room through
     * Single, whereas sendRoomCleaningPlan, with these same inputs, only signals completion.
     */
    fun sendRoomConfig(
        room: Room,
        map: PolygonGlobalMap,
        currentMap: TuyaMap,
        includePower: Boolean
    ): Single<Room>

    /**
     * The Int id has the same type as the ids parseScheduleTasks gives each schedule, which are
     * hash codes of their records.
     */
    fun deleteSchedule(id: Int): Completable

    /** Sends the whole schedule list; the robot keeps only what it receives. */
    fun sendSchedules(commands: List<LocalScheduleTask>): Completable

    fun refreshStatus(): Completable

    fun sendRoomCleaningPlan(
        room: Room,
        map: PolygonGlobalMap,
        currentMap: TuyaMap,
        includePower: Boolean
    ): Completable

    fun setVoiceEnabled(enabled: Boolean): Completable

    fun setCleaningRepeat(count: Int): Completable

    /**
     * The wall is one segment between two MapPoints, identified by id, and the current TuyaMap is
     * passed along with it.
     */
    fun sendVirtualWall(
        id: Int,
        segmentStart: MapPoint,
        segmentEnd: MapPoint,
        currentMap: TuyaMap,
    ): Completable

    fun setFanSpeed(speed: Int): Completable

    fun requestMap(): Completable

    fun setCarpetBoost(enabled: Boolean): Completable

    /**
     * Returns a Completable, so it reports only completion or error and never the room itself.
     */
    fun observeRoomUpdate(
        currentMapId: Long,
        roomName: String
    ): Completable
}
