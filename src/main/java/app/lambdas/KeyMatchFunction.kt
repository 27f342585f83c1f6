/*
 * Bundles many small operations that compare a value with, or attach it to, one stored optional
 * string. Each instance holds a key and an integer kind, and invoke casts its argument to the type
 * that kind expects before using the key. Most kinds fall into a few groups: equality predicates
 * for filters, Realm lookups that delete records whose field equals the key, builders that pair or
 * attach the key to a value, and loggers that print the key with an error. Kinds 22 and 27 reuse
 * the class by creating inner instances of kinds 20 and 28. Instances hold no mutable state, but
 * an argument of the wrong type throws ClassCastException.
 */
package app.lambdas

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import cc.branerex.robartsdk2.configuration.RobotIotConfiguration
import cc.branerex.robartsdk2.retrofit.client.IotManager
import com.zensavo.dralalor.favorite.repository.model.realmmodel.CacheFavorite
import com.zensavo.dralalor.iot.seb.gyro.repository.model.dcpmodel.DcpGyroMap
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.analyticsdictionary.UnlinkSkillException
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.toUserKitchenware
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import com.zensavo.modapplianceselection.api.exception.ElementNotFoundException
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.scheduling.SchedulingIntegrationProduct
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modrxcache.integration.data.local.CacheMetaData
import com.zensavo.modscheduling.model.SchedulingProduct
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.realm.Realm
import io.realm.RealmObject
import java.util.Date
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * key may be null. Kinds 0 and 12 cast it to String and kind 25 applies !!, so a null key throws
 * in those branches. The equality kinds simply compare against null.
 */
class KeyMatchFunction(key: String?, kind: Int) : Function1<Any?, Any?> {
    private val key: String?
    private val kind: Int

    init {
        this.key = key
        this.kind = kind
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> return (value as Kitchenware).toUserKitchenware(key as String)
            // A null key returns the map unchanged. Otherwise a new LinkedHashMap keeps only the
            // entry whose key equals key, so the result has at most one entry: {"a"=1, "b"=2} with
            // key "b" gives {"b"=2}.
            1 -> {
                var map = value as Map<*, *>
                if (key != null) {
                    val filtered = LinkedHashMap<Any?, Any?>()
                    for ((entryKey, entryValue) in map) {
                        if (entryKey == key) {
                            filtered[entryKey] = entryValue
                        }
                    }
                    map = filtered
                }
                return map
            }
            // findFirst yields null when no UserAppliance has this id, and that case becomes
            // ElementNotFoundException. Realm only permits this deletion inside a write
            // transaction on the passed Realm.
            2 -> {
                val query = (value as Realm)
                    .where(UserAppliance::class.java)
                query.equalTo("id", key)
                val appliance = query.findFirst() as UserAppliance?
                    ?: throw ElementNotFoundException("remove UserAppliance with id " + key + " not found!")
                appliance.deleteFromRealm()
                return Unit
            }
            3 -> {
                val appliance = value as UserAppliance
                appliance.nickname = key
                return appliance
            }
            4 -> {
                val query = (value as Realm)
                    .where(UserKitchenware::class.java)
                query.equalTo("userApplianceId", key)
                // Deletes every UserKitchenware linked to the appliance id and returns the Boolean
                // from deleteAllFromRealm; an empty match deletes nothing.
                return query.findAll().deleteAllFromRealm()
            }
            5 -> {
                val household = (value as Profile).household
                // The cutoff is now minus 300000 ms. A product last connected four minutes ago
                // passes, and one from six minutes ago does not. A null lastConnectionDate, a null
                // iot or a null household all give false.
                val timeoutDate = Date(
                    System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(
                        5
                    )
                )
                // true when a product of this appliance reported within the last five minutes
                return household != null && household.products.any { product: Product ->
                    product.iot?.functionalId == key && product.lastConnectionDate?.after(timeoutDate) == true
                }
            }
            6 -> return Pair(key, value as CurrentMapState)
            7 -> {
                val throwable = value as Throwable?
                Timber.d("IoT # IotConfigurationRepository # DisconnectAll failed: $key", throwable)
                return Unit
            }
            8 -> {
                val accessToken = value as String
                // An empty token fails with the shared SkillMissingData instance. Any other token
                // is returned as second, with key as first.
                if (accessToken.isEmpty()) {
                    throw UnlinkSkillException.SkillMissingData.instance
                }
                return Pair(key, accessToken)
            }
            9 -> return (value as Pair<*, *>).first == key
            // A null value matches a null key, because Kotlin == treats two nulls as equal.
            10 -> return value as String? == key
            11 -> {
                val realmInstance = value as Realm
                val query = realmInstance.where(CacheFavorite::class.java)
                query.equalTo("id", key)
                val favorite: CacheFavorite? = query.findFirst() as CacheFavorite?
                return if (favorite != null) {
                    RealmObject.deleteFromRealm(favorite)
                    Unit
                } else {
                    null
                }
            }
            12 -> {
                // Marks the Compose node as an image described by key; a null key fails the String
                // cast.
                val receiver = value as SemanticsPropertyReceiver
                receiver.contentDescription = key as String
                receiver.role = Role.Image
                return Unit
            }
            // A product without an identifier gives a null functionalId, which equals only a null
            // key.
            13 -> return (value as Product).identifier?.functionalId == key
            14 -> {
                // mapNotNull drops products whose identifier or functionalId is null, so here a
                // null key never matches, unlike kind 13.
                val iotIds = (value as List<Product>)
                    .mapNotNull { product: Product ->
                        product.identifier?.functionalId
                    }
                return iotIds.contains(key)
            }
            15 -> return (value as IotManager).getPairingStatus(
                key
            )
            16 -> {
                val matchedRobot = (value as List<*>)
                    .firstOrNull { item ->
                        val configuration = item as RobotIotConfiguration
                        // Requires the robot to be online and its id to equal key; the first such
                        // entry wins.
                        configuration.online == true && configuration.robotId == key
                    } as RobotIotConfiguration?
                return matchedRobot ?: throw IllegalStateException("No online Branerex robot found with id: $key")
            }
            17 -> {
                val throwable = value as Throwable
                Timber.e("GyroMap # setClientListening error, body : $key, error: ${throwable.message}")
                return Unit
            }
            18 -> {
                val receiver = value as SemanticsPropertyReceiver
                // key becomes the click label and no action is set.
                receiver.onClick(key, null)
                return Unit
            }
            19 -> return (value as Kitchenware).key == key
            20 -> return (value as Schedule).id == key
            21 -> {
                val iotAppliance = (value as List<*>)
                    .firstOrNull { item ->
                        (item as SchedulingIntegrationProduct).iotId == key
                    } as SchedulingIntegrationProduct?
                return if (iotAppliance != null) Single.just(iotAppliance) else Single.error<SchedulingIntegrationProduct>(
                    IllegalStateException(
                        "Appliance not found"
                    )
                )
            }
            22 -> {
                // Copies the list before removing, so the caller's list is left untouched. Kind 20
                // serves as the predicate, which removes every Schedule whose id equals key: ids
                // [a, b, a] with key a leave [b].
                val schedules = (value as List<Any?>).toMutableList()
                schedules.removeAll(
                    KeyMatchFunction(
                        key,
                        20
                    ) as (Any?) -> Boolean
                )
                return schedules
            }
            23 -> {
                // Only the argument's type is checked and its contents are unused. The result
                // depends on key alone: Maybe.just(key), or an empty Maybe when key is null.
                value as Ssid.Known
                return if (key != null) Maybe.just(key) else MaybeEmpty.INSTANCE
            }
            24 -> {
                val throwable = value as Throwable?
                Timber.e("OverWifiFragmentErrorViewModel # Failed to get step by step for error code $key: $throwable")
                return Unit
            }
            25 -> {
                val gyroMap = value as DcpGyroMap
                // !! throws NullPointerException here when key is null.
                val iotApplianceId = key!!
                val mapId = gyroMap.mapId.toLong()
                val timestamp = gyroMap.timestamp
                // The docking pose is a constant rather than read from the map.
                val robotPose = LocalDockingPose(MapPoint(128f, -128f), 0f, true)
                // x is kept and y is negated, so a point at (10, 4) becomes (10.0, -4.0). Its type
                // is the MapPointType whose typeId equals the raw type, falling back to UNKNOWN
                // when none matches.
                val points = gyroMap.map.map { point ->
                    MapPoint(
                        point.x.toFloat(),
                        point.y * -1f,
                        MapPointType.entries.find { type: MapPointType ->
                            type.typeId == point.type
                        } ?: MapPointType.UNKNOWN,
                        point.index
                    )
                }
                return PixelizedGlobalMap(
                    iotApplianceId,
                    mapId,
                    timestamp,
                    robotPose,
                    points
                )
            }
            26 -> {
                val query = (value as Realm)
                    .where(CacheMetaData::class.java)
                query.equalTo("key", key)
                // Removes every CacheMetaData row stored under key and returns the Boolean from
                // deleteAllFromRealm.
                return query.findAll().deleteAllFromRealm()
            }
            27 -> {
                val schedules = value as List<*>
                // Keeps the schedules whose id equals key, creating a kind 28 instance for each
                // element, and returns a Single of that list instead of a plain list as kind 22
                // does.
                return Observable.fromIterable(schedules).filter { KeyMatchFunction(key, 28).invoke(it) as Boolean }
                    .toList()
            }
            28 -> return (value as Schedule).id == key
            else -> {
                // Reached for any kind outside 0 to 28; it compares a SchedulingProduct's id with
                // key.
                val schedulingProduct = value as SchedulingProduct
                return schedulingProduct.id == key
            }
        }
    }
}
