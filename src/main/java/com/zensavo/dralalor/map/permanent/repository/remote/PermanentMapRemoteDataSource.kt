/*
 * Declares the robot map queries as RxJava Singles; an Int map id, such as the one from
 * getCurrentMapId, selects the map for the areas, tile map and topo map queries, while the
 * cleaning grid, feature map and robot pose queries take no id.
 */
package com.zensavo.dralalor.map.permanent.repository.remote

import cc.branerex.robartsdk2.datatypes.Areas
import cc.branerex.robartsdk2.datatypes.CleaningGridMap
import cc.branerex.robartsdk2.datatypes.MapInfos
import cc.branerex.robartsdk2.datatypes.RobPose
import cc.branerex.robartsdk2.datatypes.TileMap
import cc.branerex.robartsdk2.datatypes.TopoMap
import cc.branerex.robartsdk2.internal.data.FeatureMap

import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue

/**
 * Permanent map data source. All requests to the robot to fetch persistent maps.
 */
interface PermanentMapRemoteDataSource {

  @CheckReturnValue
  fun getCurrentMapId(): Single<Int>

  @CheckReturnValue
  fun getAllMapsInfo(): Single<MapInfos>

  @CheckReturnValue
  fun getAreasFromMapId(mapId: Int): Single<Areas>

  @CheckReturnValue
  fun getCleaningGrid(): Single<CleaningGridMap>

  @CheckReturnValue
  fun getTileMapFromMapId(mapId: Int): Single<TileMap>

  @CheckReturnValue
  fun getTopoMapFromMapId(mapId: Int): Single<TopoMap>

  @CheckReturnValue
  fun getFeatureMap(): Single<FeatureMap>

  @CheckReturnValue
  fun getRobotPosition(): Single<RobPose>
}
