/*
 * Declares a Realm module listing the seven cached map model classes, so a Realm configuration
 * built with this module has only these classes in its schema.
 */
package com.zensavo.dralalor.components.realmmodule

import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapLastFetchInfo
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom
import io.realm.annotations.RealmModule

/**
 * A map model class left out of this list is not part of a Realm opened with only this module, so
 * new map models must be added here.
 */
@RealmModule(classes = [
    CacheGlobalMap::class,
    CacheRoom::class,
    CacheDockingPose::class,
    CachePoint::class,
    CacheLine::class,
    CacheMapStatistics::class,
    CacheMapLastFetchInfo::class,
])
class GlobalMapRealmModule
