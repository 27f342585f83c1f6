/*
 * Turns an integer operation code and a map id into one robot map command, sent when an Rx source
 * built on this object is subscribed. The same instance can back a Single (codes 1 and 4,
 * otherwise areas) or a Completable (codes 0 and 2, otherwise a no-go proposal). Which subscribe
 * method runs depends only on the wrapper the caller chooses. Query results go through the
 * Any-typed callbacks of BranerexMapRemoteDataSourceImpl, while commands complete through
 * MapCallback.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import cc.branerex.robartsdk2.commands.BaseCommand
import cc.branerex.robartsdk2.commands.ProposeNoGoAreasRobotCommand
import cc.branerex.robartsdk2.commands.maps.DeleteMapRobotCommand
import cc.branerex.robartsdk2.commands.maps.GetAreasRobotCommand
import cc.branerex.robartsdk2.commands.maps.GetTileMapRobotCommand
import cc.branerex.robartsdk2.commands.maps.GetTopoMapRobotCommand
import cc.branerex.robartsdk2.commands.maps.SaveMapRobotCommand
import cc.branerex.robartsdk2.datatypes.CommandId
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithCommandID
import cc.branerex.robartsdk2.factory.AICUConnector
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.internal.RequestParam
import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

// Sends a map command for mapId to the robot; operationType selects the command, unmatched types use the last branch.
class MapCommandOnSubscribe(val mapId: Int, val operationType: Int) : SingleOnSubscribe<Any>, CompletableOnSubscribe {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        // Looked up on each subscription, like connector() in the data source, so a resubscribe
        // sends another command.
        val connector: AICUConnector = BranerexSDKFactory.getInstance().defaultAICUConnector
        when (operationType) {
            1 -> {
                val command: BaseCommand<*> = GetTopoMapRobotCommand(BranerexMapRemoteDataSourceImpl.TopoMapCallback(emitter))
                // Each command carries the map as a map_id request parameter, added before the
                // command is sent.
                command.requestParams.add(RequestParam("map_id", mapId))
                connector.sendCommand(command)
            }
            4 -> {
                val command: BaseCommand<*> = GetTileMapRobotCommand(BranerexMapRemoteDataSourceImpl.TileMapCallback(emitter))
                command.requestParams.add(RequestParam("map_id", mapId))
                connector.sendCommand(command)
            }
            else -> {
                // A Single built with code 0, 2 or 3 would also land here and fetch areas, because
                // the code is matched only within this method.
                val command: BaseCommand<*> = GetAreasRobotCommand(BranerexMapRemoteDataSourceImpl.AreasCallback(emitter))
                command.requestParams.add(RequestParam("map_id", mapId))
                connector.sendCommand(command)
            }
        }
    }

    override fun subscribe(emitter: CompletableEmitter) {
        val connector: AICUConnector = BranerexSDKFactory.getInstance().defaultAICUConnector
        when (operationType) {
            0 -> {
                val command: BaseCommand<*> = SaveMapRobotCommand(MapCallback(emitter))
                command.requestParams.add(RequestParam("map_id", mapId))
                connector.sendCommand(command)
            }
            2 -> {
                val command: BaseCommand<*> = DeleteMapRobotCommand(MapCallback(emitter))
                command.requestParams.add(RequestParam("map_id", mapId))
                connector.sendCommand(command)
            }
            else -> {
                val command: BaseCommand<*> = ProposeNoGoAreasRobotCommand(MapCallback(emitter))
                // Unlike the other branches, the no-go proposal sends map_id as a String: map 7
                // goes as "7" rather than 7.
                command.requestParams.add(RequestParam("map_id", mapId.toString()))
                connector.sendCommand(command)

            }
        }

    }
}

/**
 * Completes as soon as the SDK reports a command id; no result payload is read, so save, delete
 * and no-go proposals finish at that point.
 */
class MapCallback(val emitter: CompletableEmitter) : RequestCallbackWithCommandID {
    override fun onCommandIdReceived(commandId: CommandId) {
        emitter.completeCompletableIfActive()
    }

    override fun onError(throwable: Exception) {
        emitter.errorCompletableIfActive(throwable)
    }
}
