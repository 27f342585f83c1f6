/*
 * Dispatches a small job by the integer task id given at construction, casts the untyped payload
 * to the type that job needs, and returns whatever that job produces: a flag, a value, a config or
 * an Rx source. Most branches return early from call, and an id with no branch hands the payload
 * back unchanged. The two private helpers are reached only through ids 9 and 10 and read the same
 * payload again. No state is shared between calls, so one instance can run its job as often as it
 * is called.
 */
package app.lambdas

import android.bluetooth.BluetoothGatt
import android.text.TextUtils

import cc.branerex.robartsdk2.configuration.BaseRobotConfiguration
import cc.branerex.robartsdk2.configuration.RobotIpV6Configuration
import cc.branerex.robartsdk2.datatypes.NetworkStatus
import cc.branerex.robartsdk2.exceptions.RequestException
import cc.branerex.robartsdk2.retrofit.request.IotLongTermSessionKeyRequest
import cc.branerex.robartsdk2.utils.ConnectionValidationUtils

import com.google.firebase.remoteconfig.RemoteConfigComponent
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigStorageClient
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.dependencyloader.LocalizedDependencyLoader
import com.zensavo.dralalor.favorite.repository.local.FavoriteLocalDataSourceImpl
import com.zensavo.dralalor.favorite.repository.model.mapper.toFavorite
import com.zensavo.dralalor.favorite.repository.model.realmmodel.CacheFavorite
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.multiproduct.usecase.GetLastPairedIotApplianceUseCaseImpl
import com.zensavo.dralalor.notificationcenter.repository.local.NotificationCenterLocalDataSourceImpl
import com.zensavo.dralalor.notificationcenter.repository.model.mapper.toNotificationEvent
import com.zensavo.dralalor.notificationcenter.repository.model.realmmodel.CacheNotificationEvent
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.map.permanent.activity.LambdaDispatcher
import com.zensavo.dralalor.user.datasource.DelegatingFunction
import com.zensavo.modapplianceselection.api.data.core.AbsDataSourceCacheHelper
import com.zensavo.modapplianceselection.api.data.selection.userappliance.datasource.UserApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.datasource.UserKitchenwareLocalDataSource
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryViewModel
import com.zensavo.modcore.extension.realm.copyResultsFromRealm
import com.zensavo.modcore.service.internet.InternetConnectivityReceiver
import com.zensavo.modcore.service.internet.defaultIntervalMillis
import com.zensavo.modiotseb.communication.serviceavailability.IotServiceAvailability
import com.zensavo.modiotseb.pairing.applianceconnection.service.beans.SubscribeStatusTopicResponse
import com.zensavo.modiotseb.pairing.ble.SebBleProductConnectionService
import com.zensavo.modiotseb.scheduling.SwitchingFunction
import com.zensavo.modrxcache.api.operator.CachedByMaybe
import com.zensavo.modrxcache.api.operator.MaybeCacheFunction
import app.actions2.ActionTask
import com.polidea.rxandroidble2.RxBleDeviceServices
import com.uber.autodispose.OutsideScopeException
import com.uber.autodispose.ScopeProvider

import io.reactivex.Completable
import io.reactivex.Single

import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.net.Inet6Address
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.Callable

import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Runs one of several small tasks on [payload], selected by [taskId].
 */
@Suppress("DEPRECATION")
class TaskCallable(
    private val payload: Any?,
    private val taskId: Int
) : Callable<Any?> {

    /**
     * Each branch casts the payload to its own type, so a payload of another type fails with a
     * cast exception here instead of producing a value; checked exceptions from a branch propagate
     * to the caller.
     */
    @Throws(Exception::class)
    override fun call(): Any? {
        when (taskId) {
            21 -> {
                val request = payload as IotLongTermSessionKeyRequest
                // Both fields must be non-empty for true; a null or empty token or login gives
                // false.
                return !TextUtils.isEmpty(request.stskToken) && !TextUtils.isEmpty(request.userLogin)
            }
            7 -> {
                val cfg = payload as NetworkStatus
                val builder = RobotIpV6Configuration.Builder()
                // A null address list is treated as empty, so the loop is skipped and the builder
                // keeps its unset address.
                for (na in cfg.networkAddresses.orEmpty()) {
                    // Only entries whose type text contains "v6" are parsed; entries with a null
                    // type are skipped.
                    if (na.addressType?.contains("v6") == true) {
                        val inetAddr = InetAddress.getByName(na.ipAddress)

                        var keepLookingForValidAddress = true
                        if (inetAddr is Inet6Address) {
                            // Only Inet6Address results are judged, so a v6-labelled entry that
                            // parses to an IPv4 address is passed over.
                            if (inetAddr.isLinkLocalAddress) {
                                // link local addresses are ignored
                            } else if (ConnectionValidationUtils.isUniqueLocalAddress(inetAddr)) {
                                // this address can be used both for inet and the local communication.
                                keepLookingForValidAddress = false
                            } else {
                                // Global addresses are accepted on the same terms as unique local
                                // ones; only link-local addresses keep the search going.
                                keepLookingForValidAddress = false
                            }

                            // The first accepted v6 address is stored in the builder and ends the
                            // loop.
                            if (!keepLookingForValidAddress) {
                                // The address text is parsed again and written in the platform's
                                // normalized IPv6 form.
                                builder.ipAddress = (InetAddress.getByName(na.ipAddress) as Inet6Address).hostAddress
                                break
                            }
                        }
                    }
                }
                // If no entry was accepted, the configuration is built from whatever address the
                // fresh builder holds.
                val ipv6Cfg: RobotIpV6Configuration = RobotIpV6Configuration(builder.ipAddress)
                return ipv6Cfg
            }
            19 -> {
                val receiver = payload as InternetConnectivityReceiver
                // The shared interval is narrowed to Int because Socket.connect takes its timeout
                // in milliseconds as an Int.
                val TIMEOUT = defaultIntervalMillis.toInt()

                var result: Boolean

                val sock = Socket()
                val hostName = receiver.urlToPing.removePrefix("https://").removeSuffix("/")
                try {
                    /* throws if the connection does not succeed within the timeout */
                    sock.connect(InetSocketAddress(hostName, 443), TIMEOUT)
                    // The socket only proves reachability and is closed at once; no data is sent.
                    sock.close()
                    Timber.d("Internet is Ready")
                    result = true
                } catch (e: IOException) {
                    // Timeouts and unresolved hosts both reach this catch as IOException
                    // subclasses, so each failure reports false instead of throwing.
                    sock.close()
                    result = false
                    Timber.d("Internet is NOT Ready %s", e.message)
                }
                return result
            }
            20 -> {
                // A null payload is rejected with RequestException rather than wrapped; a non-null
                // config is emitted unchanged.
                val config = payload as BaseRobotConfiguration<*, *>? ?: throw RequestException("configuration cannot be null")
                return Single.just(config)
            }
            1 -> {
                // The realm is closed by use when the block returns, so the copy below is made
                // while it is still open.
                return UserApplianceLocalDataSource.openRealm().use { realm ->
                    val userAppliances =
                        realm.where(UserAppliance::class.java).findAll()

                    userAppliances.copyResultsFromRealm(realm)
                }
            }
            // Same pattern as id 1, for kitchenware records from their own data source.
            2 -> {
                return UserKitchenwareLocalDataSource.openRealm().use { realm ->
                    val userKitchenwares =
                        realm.where(UserKitchenware::class.java).findAll()

                    userKitchenwares.copyResultsFromRealm(realm)
                }
            }
            3 -> {
                // Mapping happens inside use, so every event is converted while the realm that
                // owns it is open.
                return (payload as NotificationCenterLocalDataSourceImpl).openRealm().use { realm ->
                    realm.where(CacheNotificationEvent::class.java).findAll().map {
                        it.toNotificationEvent()
                    }
                }
            }
            17 -> {
                // The GATT service list is wrapped as-is in the RxAndroidBle services holder.
                return RxBleDeviceServices((payload as BluetoothGatt).services)
            }
            18 -> {
                val scopeProvider = payload as ScopeProvider
                // An out-of-scope failure is returned as an error Completable instead of being
                // thrown from call, so subscribers see it as an error event.
                return try {
                    scopeProvider.requestScope()
                } catch (e: OutsideScopeException) {
                    Completable.error(e)
                }
            }
            8 -> {
                // Returns the component's instance for the "firebase" namespace name.
                return (payload as RemoteConfigComponent).get("firebase")
            }
            0 -> {
                return payload as String
            }
            5 -> {
                // copyFromRealm detaches each record before mapping, so the favorites stay
                // readable after use closes the realm.
                val result = (payload as FavoriteLocalDataSourceImpl).getRealm().use { realm ->
                    realm.where(CacheFavorite::class.java).findAll().map {
                        realm.copyFromRealm(it).toFavorite()
                    }
                }

                return result
            }
            4 -> {
                // The user fetch starts only after the action task completes; its mapped value is
                // dropped, so the result only signals completion or error.
                return (payload as LocalizedDependencyLoader).initHelper.let { initHelper ->
                    Completable.fromAction(ActionTask(initHelper, 21)).andThen(
                        initHelper.userApi.fetchUser()
                            .map(DelegatingFunction(9, LambdaDispatcher(initHelper, 9)))
                            .ignoreElement()
                    )
                }
            }
            16 -> {
                val cachedByMaybe = payload as CachedByMaybe
                val cacheFunction = MaybeCacheFunction(cachedByMaybe, 3)
                val switchingFunction = SwitchingFunction(25, cacheFunction)
                // Each item of the source is flat-mapped through the switching function, which
                // wraps the cache function built from the same payload.
                return cachedByMaybe.source.flatMap(switchingFunction).r()
            }
            10 -> {
                // The payload itself is ignored here; the helper reads it again.
                return (payload as GetLastPairedIotApplianceUseCaseImpl)
                    .let { getLastPairedIotAppliance() }
            }
            9 -> {
                payload as ConfigStorageClient
                // Locking on the storage client serializes reads that share it.
                synchronized(payload) {
                    var inputStream: FileInputStream? = null
                    try {
                        inputStream = payload.a.openFileInput(payload.b)
                        // The whole file is read into one buffer sized from available().
                        val available = inputStream.available()
                        val bytes = ByteArray(available)
                        inputStream.read(bytes, 0, available)
                        // The return inside try still runs the finally block, so the stream is
                        // closed on success too.
                        return fromJson(String(bytes, Charsets.UTF_8))
                    } catch (e: JSONException) {
                        // a malformed file yields no container
                    } catch (e: FileNotFoundException) {
                        // a missing file yields no container
                    } finally {
                        // The stream is null when openFileInput itself failed, so there is nothing
                        // to close.
                        if (inputStream != null) {
                            inputStream.close()
                        }
                    }
                    // Reached only after one of the two caught exceptions; other IOExceptions
                    // escape to the caller.
                    return null
                }
            }
            15 -> {
                payload as SebBleProductConnectionService
                throw NullPointerException()
            }
            14 -> {
                return payload as SubscribeStatusTopicResponse
            }

            13 -> {
                // Returns the MQTT client held by the service's manager chain.
                var service =
                    (payload as IotServiceAvailability).rxManager.rxMqttManager.client
                return service
            }
            11 -> {
                return payload as LocalRobotInfos
            }
            12 -> {
                (payload as ApplianceSelectionV3SummaryViewModel).config.getAppInfo()
                // The call above is made for its side effects; the launcher icon resource id is
                // returned whatever it yields.
                return R.mipmap.ic_launcher
            }
            6 -> {
                // The address check runs now, inside call, and its result is wrapped in a Single.
                return Single.just(ConnectionValidationUtils.isUniqueLocalAddress(payload as InetAddress))
            }
        }
        AbsDataSourceCacheHelper.cacheVersion
        // Any task id without a branch falls through and returns the payload unchanged.
        return payload
    }


    @Throws(JSONException::class)
    private fun fromJson(configData: String): ConfigContainer {
        // Malformed text throws JSONException, which the id 9 branch turns into a null result.
        val jsonObject = JSONObject(configData)
        return ConfigContainer.a(jsonObject)
    }

    private fun getLastPairedIotAppliance(): Single<AspiIotAppliance> {
        // Holds the newest appliance seen so far; null until the first element is taken.
        var lastPairedAppliance: AspiIotAppliance? = null
        val curatedAppliances = (payload as GetLastPairedIotApplianceUseCaseImpl).iotAppliancesManager.getAppliances()

        for (curatedAppliance in curatedAppliances) {
            // The first appliance is taken without comparison, so a single-element list returns
            // that element.
            if (lastPairedAppliance === null) {
                lastPairedAppliance = curatedAppliance
                continue
            }
            val lCreationTime = (curatedAppliance as AspiIotAppliance).creationTime
            val eCreationTime = (lastPairedAppliance as AspiIotAppliance).creationTime
            // Only a strictly later creation time replaces the current pick, so ties keep the
            // earlier entry; for times 5, 9, 9 the second appliance wins.
            if (eCreationTime < lCreationTime) {
                lastPairedAppliance = curatedAppliance
            }
        }
        // An empty appliance list leaves the pick null, and the manager's fallback appliance is
        // emitted instead.
        return if (lastPairedAppliance !== null) Single.just(lastPairedAppliance)
        else Single.just((payload as GetLastPairedIotApplianceUseCaseImpl).iotAppliancesManager.getFallbackAppliance())
    }

}
