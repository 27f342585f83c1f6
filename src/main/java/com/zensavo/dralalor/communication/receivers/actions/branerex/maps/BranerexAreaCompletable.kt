/*
 * Adds or modifies one area on the robot, built from a stored room, when the completable is
 * subscribed. subscribe converts the room with toBranerexArea and picks a command by mode: ADD
 * sends an AddAreaRobotCommand, and any other value sends a ModifyAreaRobotCommand. The request
 * params go in a fixed order: map id, then each optional attribute that is set, then numbered
 * point coordinates, then strategy mode. The emitter is handed to the command's callback, and
 * subscribe never signals it directly, so the callback decides whether the completable completes
 * or fails.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex.maps

import cc.branerex.robartsdk2.commands.AddAreaRobotCommand
import cc.branerex.robartsdk2.commands.schedule.ModifyAreaRobotCommand
import cc.branerex.robartsdk2.datatypes.AreaState
import cc.branerex.robartsdk2.datatypes.AreaType
import cc.branerex.robartsdk2.datatypes.FloorType
import cc.branerex.robartsdk2.datatypes.RoomType
import cc.branerex.robartsdk2.datatypes.StrategyMode
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.internal.RequestParam
import cc.branerex.robartsdk2.utils.SDKUtils
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toBranerexArea
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import java.util.Locale

/**
 * Sends the area built from [room] to the robot.
 * The area is added when [mode] is [ADD], otherwise the existing area is modified.
 */
class BranerexAreaCompletable(val mapId: Int,
                            val room: Room,
                            val mode: Int) : CompletableOnSubscribe {

    /**
     * Each subscription converts the room again and sends a new command, so subscribing twice
     * sends the command to the robot twice.
     */
    override fun subscribe(e: CompletableEmitter) {
        when (mode) {
            ADD -> {
                // Build and run the command
                val connector = BranerexSDKFactory.getInstance().defaultAICUConnector
                val area = room.toBranerexArea()
                val problemLengthPerimeterCommand = AddAreaRobotCommand(BranerexAddAreaCallback(e))
                // In this branch the map id is passed as the Int itself, while the modify branch
                // converts it to a String first.
                problemLengthPerimeterCommand.requestParams.add(RequestParam("map_id", mapId))

                // An attribute that is null on the area gets no param at all, so the robot
                // receives only the attributes the room actually carries.
                if (area.metaData != null) {
                    problemLengthPerimeterCommand.requestParams.add(RequestParam("area_meta_data", area.metaData))
                }

                if (area.areaType != null) {
                    problemLengthPerimeterCommand.requestParams.add(RequestParam("area_type", area.areaType!!.toString().lowercase(Locale.ENGLISH)))
                }

                if (area.cleaningParameterSet != null) {
                    problemLengthPerimeterCommand.requestParams.add(RequestParam("cleaning_parameter_set", area.cleaningParameterSet!!.cleaningParam))
                }

                if (area.areaState != null) {
                    problemLengthPerimeterCommand.requestParams.add(RequestParam("area_state", AreaState.areaStateToString(area.areaState!!)))
                }

                if (area.floorType != null) {
                    problemLengthPerimeterCommand.requestParams.add(RequestParam("floor_type", FloorType.floorTypeToString(area.floorType!!)))
                }

                if (area.roomType != null) {
                    problemLengthPerimeterCommand.requestParams.add(RequestParam("room_type", RoomType.roomTypeToString(area.roomType!!)))
                }

                // Coordinates are numbered from 1 and each point gives one x and one y param, so a
                // three-point outline adds x1, y1, x2, y2, x3, y3; a null point list or a null
                // coordinate throws NullPointerException before anything is sent.
                var i = 1
                for (point in area.points!!) {
                    problemLengthPerimeterCommand.requestParams.add(RequestParam(
                            "x$i",
                            SDKUtils.b(point.x!!, 2.toShort())))
                    problemLengthPerimeterCommand.requestParams.add(RequestParam(
                            "y$i",
                            SDKUtils.b(point.y!!, 2.toShort())))
                    i++
                }

                // strategy_mode is added after the coordinates, so it is always the last param
                // when present.
                if (area.strategyMode != null) {
                    problemLengthPerimeterCommand.requestParams.add(RequestParam("strategy_mode", StrategyMode.strategyModeToString(area.strategyMode)))
                }

                // The reply goes to BranerexAddAreaCallback, which holds the emitter.
                connector.sendCommand(problemLengthPerimeterCommand)
            }
            else -> {
                // Build and run the command
                val connector = BranerexSDKFactory.getInstance().defaultAICUConnector
                val area = room.toBranerexArea()
                val problemLengthPerimeterCommand = ModifyAreaRobotCommand(BranerexUpdateRoomCallback(e))
                problemLengthPerimeterCommand.requestParams.add(RequestParam("map_id", mapId.toString()))
                // A modify call has to name the existing area, so a room without an id throws here
                // before the command is sent.
                problemLengthPerimeterCommand.requestParams.add(RequestParam("area_id", area.areaId!!.toString()))
                if (area.metaData != null) {
                    problemLengthPerimeterCommand.requestParams.add(RequestParam("area_meta_data", area.metaData))
                }

                if (area.areaType != null) {
                    // Unlike the add branch, the area type is converted with
                    // AreaType.areaTypeToString rather than by lowercasing its name.
                    problemLengthPerimeterCommand.requestParams.add(RequestParam("area_type", AreaType.areaTypeToString(area.areaType!!)))
                }

                if (area.cleaningParameterSet != null) {
                    problemLengthPerimeterCommand.requestParams.add(RequestParam("cleaning_parameter_set", area.cleaningParameterSet!!.cleaningParam))
                }

                if (area.areaState != null) {
                    problemLengthPerimeterCommand.requestParams.add(RequestParam("area_state", AreaState.areaStateToString(area.areaState!!)))
                }

                if (area.floorType != null) {
                    problemLengthPerimeterCommand.requestParams.add(RequestParam("floor_type", FloorType.floorTypeToString(area.floorType!!)))
                }

                if (area.roomType != null) {
                    problemLengthPerimeterCommand.requestParams.add(RequestParam("room_type", RoomType.roomTypeToString(area.roomType!!)))
                }

                // Room outlines are not sent again when modifying
                if (area.areaType != AreaType.ROOM) {
                    // The condition is true whenever the area type is not ROOM, including when it
                    // is null, and the points are then numbered from 1 as in the add branch.
                    var i = 1
                    for (point in area.points!!) {
                        problemLengthPerimeterCommand.requestParams.add(RequestParam(
                                "x$i",
                                SDKUtils.b(point.x!!, 2.toShort())))
                        problemLengthPerimeterCommand.requestParams.add(RequestParam(
                                "y$i",
                                SDKUtils.b(point.y!!, 2.toShort())))
                        i++
                    }
                }

                if (area.strategyMode != null) {
                    problemLengthPerimeterCommand.requestParams.add(RequestParam("strategy_mode", StrategyMode.strategyModeToString(area.strategyMode)))
                }

                // The reply goes to BranerexUpdateRoomCallback, which holds the emitter.
                connector.sendCommand(problemLengthPerimeterCommand)
            }
        }
    }

    companion object {
        /**
         * Callers pass 0 to add a new area; every other mode value takes the modify branch.
         */
        private const val ADD = 0
    }
}
