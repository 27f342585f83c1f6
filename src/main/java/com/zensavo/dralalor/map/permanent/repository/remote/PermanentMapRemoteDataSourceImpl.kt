/*
 * Turns each map query into a Single by wrapping one SDK robot command in Single.create: on every
 * subscription the lambda gets the connector from BranerexSDKFactory.getInstance(), builds the
 * command with a callback, and sends it. The callback is the only path back to the subscriber,
 * passing a result to safeOnSuccess or an exception to safeOnError on the emitter. No state is
 * kept between calls, so each subscription sends a new request; the three map-id queries also
 * attach the id as a "map_id" request parameter.
 */
package com.zensavo.dralalor.map.permanent.repository.remote

import cc.branerex.robartsdk2.commands.GetCleaningGridMapRobotCommand
import cc.branerex.robartsdk2.commands.GetRobotPoseRobotCommand
import cc.branerex.robartsdk2.commands.maps.GetAreasRobotCommand
import cc.branerex.robartsdk2.commands.maps.GetCurrentMapIdRobotCommand
import cc.branerex.robartsdk2.commands.maps.GetFeatureMapRobotCommand
import cc.branerex.robartsdk2.commands.maps.GetMapsRobotCommand
import cc.branerex.robartsdk2.commands.maps.GetTileMapRobotCommand
import cc.branerex.robartsdk2.commands.maps.GetTopoMapRobotCommand
import cc.branerex.robartsdk2.datatypes.Areas
import cc.branerex.robartsdk2.datatypes.CleaningGridMap
import cc.branerex.robartsdk2.datatypes.MapInfos
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.datatypes.RobPose
import cc.branerex.robartsdk2.datatypes.TileMap
import cc.branerex.robartsdk2.datatypes.TopoMap
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.internal.RequestParam
import cc.branerex.robartsdk2.internal.data.FeatureMap

import com.zensavo.modcore.extension.rx.safeOnError
import com.zensavo.modcore.extension.rx.safeOnSuccess

import io.reactivex.Single

class PermanentMapRemoteDataSourceImpl : PermanentMapRemoteDataSource {

  /**
   * Sends GetCurrentMapIdRobotCommand with no request parameters and emits the Int from onSuccess
   * unchanged; since nothing is cached, each subscription asks the robot again.
   */
  override fun getCurrentMapId(): Single<Int> {
    // Single.create defers this body until subscription, so calling the method alone sends nothing
    // to the robot.
    return Single.create { emitter ->
      BranerexSDKFactory.getInstance().defaultAICUConnector.sendCommand(
          GetCurrentMapIdRobotCommand(object : RequestCallbackWithResult<Int> {
            override fun onSuccess(currentMapId: Int) {
              emitter.safeOnSuccess(currentMapId)
            }

            // Any Exception from the command is forwarded to the emitter through safeOnError; no
            // fallback id is emitted.
            override fun onError(throwable: Exception) {
              emitter.safeOnError(throwable)
            }
          })
      )
    }
  }

  /**
   * Fetches MapInfos with a single GetMapsRobotCommand and forwards it as received, without
   * filtering or caching.
   */
  override fun getAllMapsInfo(): Single<MapInfos> {
    return Single.create { emitter ->
      BranerexSDKFactory.getInstance().defaultAICUConnector.sendCommand(
          GetMapsRobotCommand(object : RequestCallbackWithResult<MapInfos> {
            override fun onSuccess(mapInfos: MapInfos) {
              emitter.safeOnSuccess(mapInfos)
            }

            override fun onError(throwable: Exception) {
              emitter.safeOnError(throwable)
            }
          })
      )
    }
  }

  /**
   * Like getCurrentMapId but parameterized: for getAreasFromMapId(3) the command gets
   * RequestParam("map_id", 3) added to its requestParams before it is sent.
   */
  override fun getAreasFromMapId(mapId: Int): Single<Areas> {
    // The apply block runs on the newly built command inside sendCommand's argument, so the
    // parameter is already in place when the connector receives the command.
    return Single.create { emitter ->
      BranerexSDKFactory.getInstance().defaultAICUConnector.sendCommand(
          GetAreasRobotCommand(
              object : RequestCallbackWithResult<Areas> {
                override fun onSuccess(areas: Areas) {
                  emitter.safeOnSuccess(areas)
                }

                override fun onError(throwable: Exception) {
                  emitter.safeOnError(throwable)
                }
              }
          ).apply { requestParams.add(RequestParam("map_id", mapId)) }
      )
    }
  }

  /**
   * Takes no map id, unlike the areas, tile and topo queries, so this command is sent with no
   * request parameters.
   */
  override fun getCleaningGrid(): Single<CleaningGridMap> {
    return Single.create { emitter ->
      BranerexSDKFactory.getInstance().defaultAICUConnector.
          sendCommand(
              GetCleaningGridMapRobotCommand(object : RequestCallbackWithResult<CleaningGridMap> {
                override fun onSuccess(cleaningGridMap: CleaningGridMap) {
                  emitter.safeOnSuccess(cleaningGridMap)
                }

                override fun onError(throwable: Exception) {
                  emitter.safeOnError(throwable)
                }
              })
          )
    }
  }

  /**
   * Uses the same "map_id" key as the areas and topo queries; the Int is added as given, with no
   * check here that such a map exists.
   */
  override fun getTileMapFromMapId(mapId: Int): Single<TileMap> {
    return Single.create { emitter ->
      BranerexSDKFactory.getInstance().defaultAICUConnector.
          sendCommand(
              GetTileMapRobotCommand(
                  object : RequestCallbackWithResult<TileMap> {
                    override fun onSuccess(tileMap: TileMap) {
                      emitter.safeOnSuccess(tileMap)
                    }

                    override fun onError(throwable: Exception) {
                      emitter.safeOnError(throwable)
                    }
                  }).apply { requestParams.add(RequestParam("map_id", mapId)) }
          )
    }
  }

  /**
   * Mirrors getTileMapFromMapId with GetTopoMapRobotCommand, so both can be called with one id to
   * request the tile and topo data for the same map id.
   */
  override fun getTopoMapFromMapId(mapId: Int): Single<TopoMap> {
    return Single.create { emitter ->
      BranerexSDKFactory.getInstance().defaultAICUConnector.
          sendCommand(
              GetTopoMapRobotCommand(
                  object : RequestCallbackWithResult<TopoMap> {
                    override fun onSuccess(topoMap: TopoMap) {
                      emitter.safeOnSuccess(topoMap)
                    }

                    override fun onError(throwable: Exception) {
                      emitter.safeOnError(throwable)
                    }
                  }).apply { requestParams.add(RequestParam("map_id", mapId)) }
          )
    }
  }

  /**
   * Sends GetFeatureMapRobotCommand with no parameters and forwards the FeatureMap result as is.
   */
  override fun getFeatureMap(): Single<FeatureMap> {
    return Single.create { emitter ->
      BranerexSDKFactory.getInstance().defaultAICUConnector.
          sendCommand(
              GetFeatureMapRobotCommand(object : RequestCallbackWithResult<FeatureMap> {
                override fun onSuccess(featureMap: FeatureMap) {
                  emitter.safeOnSuccess(featureMap)
                }

                override fun onError(throwable: Exception) {
                  emitter.safeOnError(throwable)
                }
              })
          )
    }
  }

  /**
   * Reads the robot's pose with no parameters; the callbacks are declared error-first here, which
   * changes nothing, since overrides are matched by name, not by order.
   */
  override fun getRobotPosition(): Single<RobPose> {
    return Single.create { emitter ->
      BranerexSDKFactory.getInstance().defaultAICUConnector.
          sendCommand(
              GetRobotPoseRobotCommand(object : RequestCallbackWithResult<RobPose> {

                override fun onError(throwable: Exception) {
                  emitter.safeOnError(throwable)
                }

                override fun onSuccess(robPose: RobPose) {
                  emitter.safeOnSuccess(robPose)
                }
              })
          )
    }
  }
}
