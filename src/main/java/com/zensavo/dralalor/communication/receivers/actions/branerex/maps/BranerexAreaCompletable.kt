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
import com.zensavo.dralalor.map.permanent.repository.model.mapper.roomToArea
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import strings.StringConcat
import java.util.Locale

/**
 * Sends the area built from [room] to the robot.
 * The area is added when [mode] is [ADD], otherwise the existing area is modified.
 */
class BranerexAreaCompletable(val mapId: Int,
                            val room: Room,
                            val mode: Int) : CompletableOnSubscribe {

    /**
     * Any mode other than ADD (0) modifies an existing area, so an unknown mode value never fails;
     * it builds a modify command.
     */
    override fun subscribe(e: CompletableEmitter) {
        when (mode) {
            ADD -> {
                // Build and run the command
                val connector = BranerexSDKFactory.d().c()
                val area = roomToArea(room)
                // The emitter goes to the callback, so the Completable finishes only when that
                // callback signals it, not when this method returns.
                val problemLengthPerimeterCommand = AddAreaRobotCommand(RobotAddAreaActionCallback(e))
                problemLengthPerimeterCommand.a.add(RequestParam("map_id", mapId))

                if (area.e != null) {
                    problemLengthPerimeterCommand.a.add(RequestParam("area_meta_data", area.e))
                }

                if (area.f != null) {
                    problemLengthPerimeterCommand.a.add(RequestParam("area_type", area.f!!.toString().toLowerCase(Locale.ENGLISH)))
                }

                if (area.g != null) {
                    problemLengthPerimeterCommand.a.add(RequestParam("cleaning_parameter_set", area.g!!.cleaningParam))
                }

                if (area.h != null) {
                    problemLengthPerimeterCommand.a.add(RequestParam("area_state", AreaState.areaStateToString(area.h!!)))
                }

                if (area.i != null) {
                    problemLengthPerimeterCommand.a.add(RequestParam("floor_type", FloorType.floorTypeToString(area.i!!)))
                }

                if (area.l != null) {
                    problemLengthPerimeterCommand.a.add(RequestParam("room_type", RoomType.roomTypeToString(area.l!!)))
                }

                // Each outline point adds one x and one y parameter keyed by its 1-based position,
                // so a three-point outline adds six parameters. An empty outline adds none.
                var i = 1
                for (point in area.m) {
                    problemLengthPerimeterCommand.a.add(RequestParam(
                            StringConcat.appendIntToString(i, "x"),
                            SDKUtils.b(point.d, 2.toShort())))
                    problemLengthPerimeterCommand.a.add(RequestParam(
                            StringConcat.appendIntToString(i, "y"),
                            SDKUtils.b(point.e, 2.toShort())))
                    i++
                }

                if (area.o != null) {
                    problemLengthPerimeterCommand.a.add(RequestParam("strategy_mode", StrategyMode.strategyModeToString(area.o)))
                }

                // Send only after every parameter has been added; anything added later would not
                // be part of this request.
                connector.a(problemLengthPerimeterCommand)
            }
            else -> {
                // Build and run the command
                val connector = BranerexSDKFactory.d().c()
                val area = roomToArea(room)
                val problemLengthPerimeterCommand = ModifyAreaRobotCommand(RobotUpdateRoomActionCallback(e))
                // Unlike the add branch, map_id is sent as a string here.
                problemLengthPerimeterCommand.a.add(RequestParam("map_id", mapId.toString()))
                // area.d is truncated to an Int before becoming text, so a value of 12.0 is sent
                // as "12".
                problemLengthPerimeterCommand.a.add(RequestParam("area_id", area.d.toInt().toString()))
                if (area.e != null) {
                    problemLengthPerimeterCommand.a.add(RequestParam("area_meta_data", area.e))
                }

                if (area.f != null) {
                    problemLengthPerimeterCommand.a.add(RequestParam("area_type", AreaType.areaTypeToString(area.f!!)))
                }

                if (area.g != null) {
                    problemLengthPerimeterCommand.a.add(RequestParam("cleaning_parameter_set", area.g!!.cleaningParam))
                }

                if (area.h != null) {
                    problemLengthPerimeterCommand.a.add(RequestParam("area_state", AreaState.areaStateToString(area.h!!)))
                }

                if (area.i != null) {
                    problemLengthPerimeterCommand.a.add(RequestParam("floor_type", FloorType.floorTypeToString(area.i!!)))
                }

                if (area.l != null) {
                    problemLengthPerimeterCommand.a.add(RequestParam("room_type", RoomType.roomTypeToString(area.l!!)))
                }

                // Room outlines are not sent again when modifying
                if (area.f != AreaType.ROOM) {
                    // Numbering restarts at 1 for this command, following the same x and y scheme
                    // as the add branch.
                    var i = 1
                    for (point in area.m) {
                        problemLengthPerimeterCommand.a.add(RequestParam(
                                StringConcat.appendIntToString(i, "x"),
                                SDKUtils.b(point.d, 2.toShort())))
                        problemLengthPerimeterCommand.a.add(RequestParam(
                                StringConcat.appendIntToString(i, "y"),
                                SDKUtils.b(point.e, 2.toShort())))
                        i++
                    }
                }

                if (area.o != null) {
                    problemLengthPerimeterCommand.a.add(RequestParam("strategy_mode", StrategyMode.strategyModeToString(area.o)))
                }

                connector.a(problemLengthPerimeterCommand)
            }
        }
    }

    companion object {
        private const val ADD = 0
    }
}
