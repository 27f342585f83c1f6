/*
 * Bridges the robot SDK's callback-based commands to RxJava sources. Each method wraps a command
 * in a SingleCreate or CompletableCreate, so nothing is sent until someone subscribes. On
 * subscribe, the command goes to the SDK's default connector, and its callback passes onSuccess or
 * onError into the emitter. Queries with a fixed result type each get their own callback here.
 * Operations keyed by a map id are handed to MapCommandOnSubscribe with an integer operation code,
 * and its results return through the Any-typed callbacks at the bottom.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import cc.branerex.robartsdk2.commands.GetCleaningGridMapRobotCommand
import cc.branerex.robartsdk2.commands.GetRobotPoseRobotCommand
import cc.branerex.robartsdk2.commands.maps.GetCurrentMapIdRobotCommand
import cc.branerex.robartsdk2.commands.maps.GetFeatureMapRobotCommand
import cc.branerex.robartsdk2.commands.maps.GetMapsRobotCommand
import cc.branerex.robartsdk2.datatypes.Areas
import cc.branerex.robartsdk2.datatypes.CleaningGridMap
import cc.branerex.robartsdk2.datatypes.MapInfos
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.datatypes.RobPose
import cc.branerex.robartsdk2.datatypes.TileMap
import cc.branerex.robartsdk2.datatypes.TopoMap
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.internal.data.FeatureMap
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import io.reactivex.SingleEmitter
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.single.SingleCreate

class BranerexMapRemoteDataSourceImpl : BranerexMapRemoteDataSource {
    override fun getCleaningGrid(): SingleCreate<CleaningGridMap> {
        // The callback holds the emitter, so the Single finishes only when the SDK calls back; if
        // it never answers, the Single never terminates.
        return SingleCreate { emitter -> connector().sendCommand(GetCleaningGridMapRobotCommand(CleaningGridCallback(emitter))) }
    }

    override fun getFeatureMap(): SingleCreate<FeatureMap> {
        return SingleCreate { emitter -> connector().sendCommand(GetFeatureMapRobotCommand(FeatureMapCallback(emitter))) }
    }

    override fun computeSuggestedNoGoZones(mapId: Int): CompletableCreate {
        // Code 3 has no branch of its own in the Completable subscribe of MapCommandOnSubscribe;
        // it reaches ProposeNoGoAreasRobotCommand through the else branch.
        return CompletableCreate(MapCommandOnSubscribe(mapId, 3))
    }

    override fun getCurrentMapId(): SingleCreate<Int> {
        // Emits the Int id the robot reports, which is the same kind of Int that the map-id
        // methods below take.
        return SingleCreate { emitter -> connector().sendCommand(GetCurrentMapIdRobotCommand(CurrentMapIdCallback(emitter))) }
    }

    override fun getAreasFromMapId(mapId: Int): SingleCreate<*> {
        // Code 5 likewise falls to the Single else branch, which sends GetAreasRobotCommand, so
        // any code other than 1 or 4 would also fetch areas.
        return SingleCreate(MapCommandOnSubscribe(mapId, 5))
    }

    override fun getTopoMapFromMapId(mapId: Int): SingleCreate<*> {
        // Code 1 here is the topo map query.
        return SingleCreate(MapCommandOnSubscribe(mapId, 1))
    }

    override fun getTileMapFromMapId(mapId: Int): SingleCreate<*> {
        // Code 4 matches the tile map branch; the result comes back typed as Any, hence the star
        // projection.
        return SingleCreate(MapCommandOnSubscribe(mapId, 4))
    }

    override fun getRobotPosition(): SingleCreate<RobPose> {
        return SingleCreate { emitter -> connector().sendCommand(GetRobotPoseRobotCommand(RobotPositionCallback(emitter))) }
    }

    override fun saveTemporaryMap(mapId: Int): CompletableCreate {
        // Code 0 selects SaveMapRobotCommand; completion only reflects that a command id came back
        // through MapCallback.
        return CompletableCreate(MapCommandOnSubscribe(mapId, 0))
    }

    override fun deleteMap(mapId: Int): CompletableCreate {
        // Code 2 selects DeleteMapRobotCommand, which completes on the command id in the same way.
        return CompletableCreate(MapCommandOnSubscribe(mapId, 2))
    }

    override fun getAllMapsInfo(): SingleCreate<MapInfos> {
        return SingleCreate { emitter -> connector().sendCommand(GetMapsRobotCommand(AllMapsInfoCallback(emitter))) }
    }

    /** The SDK's connector, fetched on every subscription, so each resubscribe sends a new command. */
    private fun connector() = BranerexSDKFactory.getInstance().defaultAICUConnector

    /**
     * Each typed callback forwards the SDK result or exception to its emitter through the modcore
     * IfActive helpers; one instance serves one subscription.
     */
    class CleaningGridCallback(val emitter: SingleEmitter<CleaningGridMap>) : RequestCallbackWithResult<CleaningGridMap> {
        override fun onSuccess(cleaningGridMap: CleaningGridMap) {
            emitter.successSingleIfActive(cleaningGridMap)
        }

        override fun onError(throwable: Exception) {
            emitter.errorSingleIfActive(throwable)
        }
    }

    class FeatureMapCallback(val emitter: SingleEmitter<FeatureMap>) : RequestCallbackWithResult<FeatureMap> {
        override fun onSuccess(featureMap: FeatureMap) {
            emitter.successSingleIfActive(featureMap)
        }

        override fun onError(throwable: Exception) {
            emitter.errorSingleIfActive(throwable)
        }
    }

    class CurrentMapIdCallback(val emitter: SingleEmitter<Int>) : RequestCallbackWithResult<Int> {
        override fun onSuccess(currentMapId: Int) {
            emitter.successSingleIfActive(currentMapId)
        }

        override fun onError(throwable: Exception) {
            emitter.errorSingleIfActive(throwable)
        }
    }

    class RobotPositionCallback(val emitter: SingleEmitter<RobPose>) : RequestCallbackWithResult<RobPose> {
        override fun onSuccess(robPose: RobPose) {
            emitter.successSingleIfActive(robPose)
        }

        override fun onError(throwable: Exception) {
            emitter.errorSingleIfActive(throwable)
        }
    }

    class AllMapsInfoCallback(val emitter: SingleEmitter<MapInfos>) : RequestCallbackWithResult<MapInfos> {
        override fun onSuccess(mapInfos: MapInfos) {
            emitter.successSingleIfActive(mapInfos)
        }

        override fun onError(throwable: Exception) {
            emitter.errorSingleIfActive(throwable)
        }
    }

    /**
     * The emitter is SingleEmitter<Any> because MapCommandOnSubscribe implements
     * SingleOnSubscribe<Any>, so the TopoMap is emitted upcast and callers must cast it back.
     */
    class TopoMapCallback(val emitter: SingleEmitter<Any>) : RequestCallbackWithResult<TopoMap> {
        override fun onSuccess(topoMap: TopoMap) {
            emitter.successSingleIfActive(topoMap)
        }

        override fun onError(throwable: Exception) {
            emitter.errorSingleIfActive(throwable)
        }
    }

    /**
     * Created for code 5, and for any other Single code outside 1 and 4.
     */
    class AreasCallback(val emitter: SingleEmitter<Any>) : RequestCallbackWithResult<Areas> {
        override fun onSuccess(areas: Areas) {
            emitter.successSingleIfActive(areas)
        }

        override fun onError(throwable: Exception) {
            emitter.errorSingleIfActive(throwable)
        }
    }

    /**
     * Created only for code 4.
     */
    class TileMapCallback(val emitter: SingleEmitter<Any>) : RequestCallbackWithResult<TileMap> {
        override fun onSuccess(tileMap: TileMap) {
            emitter.successSingleIfActive(tileMap)
        }

        override fun onError(throwable: Exception) {
            emitter.errorSingleIfActive(throwable)
        }
    }
}
