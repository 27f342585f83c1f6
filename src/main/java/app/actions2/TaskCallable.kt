/*
 * Packs many unrelated deferred jobs into one Callable. The constructor stores an integer kind, a
 * source object and a payload, and call() switches on the kind, casts source and payload to the
 * types that branch expects, and does the work. Some branches act at once, such as Realm reads and
 * writes, a file write, Wi-Fi changes, RSA encryption and analytics. Others only build RxJava
 * Completable or Single values that do nothing until subscribed. Callers must pair kind, source
 * and payload correctly, because a mismatch only shows up as a ClassCastException inside call().
 */
package app.actions2

import android.bluetooth.BluetoothGatt
import android.content.Context
import android.net.wifi.WifiManager

import app.pairing.PairingCallbackDispatcher
import app.transactions.TransactionTask

import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration
import cc.branerex.robartsdk2.datatypes.NetworkStatus
import cc.branerex.robartsdk2.retrofit.client.IotManagerImpl
import cc.branerex.robartsdk2.retrofit.request.PairingInfoRequest

import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.zensavo.dralalor.communication.repository.IotConfigurationRepository
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.notificationcenter.repository.local.NotificationCenterLocalDataSourceImpl
import com.zensavo.dralalor.notificationcenter.repository.model.sharedmodel.NotificationEvent
import com.zensavo.modapplianceselection.api.ApplianceSelectionIntegrityWatchdog
import com.zensavo.modapplianceselection.api.data.remote.appliance.datasource.ApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.selection.CacheMetadata
import com.zensavo.modapplianceselection.api.data.selection.userappliance.datasource.UserApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.exception.ElementNotFoundException
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.analytics.ContactAnalyticsCustomEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.analytics.toGsEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryViewModel
import com.zensavo.modconfiguration.api.extension.executeInTransaction
import com.zensavo.modcore.extension.realm.copyModelFromRealm
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiotseb.communication.appliance.SebIotApplianceCommunicationManagerImpl
import com.zensavo.modiotseb.pairing.ble.deviceapi.models.BlePublicKey
import com.zensavo.modpairingiotcore.utils.DeviceUtils
import com.zensavo.modpairingiotoverwifi.wifi.datasource.PairingIotWifiLegacyDataSource
import com.zensavo.moduser.ui.information.ResultMapper
import com.polidea.rxandroidble2.exceptions.BleGattCallbackTimeoutException
import com.polidea.rxandroidble2.exceptions.BleGattOperationType

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.internal.functions.ObjectHelper
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleTimer
import io.reactivex.schedulers.Schedulers

import iot.appliance.CacheFlatMapFunction

import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.concurrent.Callable
import java.util.concurrent.TimeUnit

import javax.crypto.Cipher

import timber.log.Timber

// Runs one of several deferred tasks, selected by taskKind.
class TaskCallable(val taskKind: Int, val source: Any, val payload: Any) :
    Callable<Any?> {

    /**
     * Builds the Wi-Fi network removal task: it fixes taskKind to 8 and swaps the arguments so the
     * data source becomes source and the SSID becomes payload.
     */
    internal constructor(ssid: String, dataSource: PairingIotWifiLegacyDataSource) : this(8, dataSource, ssid)

    /**
     * The return type is Any?, so each caller must cast the result to whatever its branch
     * produces, such as a model, Unit, null, a Boolean, a byte array or an Rx type.
     */
    @Throws(Exception::class)
    override fun call(): Any? {
        // Each value from 0 to 13 has its own branch. Any other value, including negative ones,
        // falls through to the Appliance lookup at the end.
        return when (taskKind) {
            // Looks up a UserAppliance by its string id. The result is built inside use, so the
            // Realm is closed once the block returns. A missing id throws ElementNotFoundException
            // rather than returning null.
            0 -> {
                (source as UserApplianceLocalDataSource).openRealm().use { realm ->
                    val userAppliance =
                        realm.where(UserAppliance::class.java).equalTo("id", payload as String)
                            .findFirst()?.let { copyModelFromRealm(it, realm) }
                            ?: throw ElementNotFoundException("get from id UserAppliance with id $payload not found!")
                    userAppliance
                }
            }
            // Writes the NotificationEvent through the realm's executeInTransaction helper, which
            // receives a TransactionTask of kind 11.
            1 -> {
                (source as NotificationCenterLocalDataSourceImpl).getRealm()
                    .executeInTransaction(TransactionTask(payload as NotificationEvent, 11))
                // Unit is returned so callers get a non-null value once the transaction call has
                // finished.
                Unit
            }
            // disconnect() on the manager is invoked while call() runs, and its result is passed
            // to the Completable built from TaskAction kind 7.
            2 -> {
                (source as IotConfigurationRepository).getManager(payload as RobotTechnology).let { manager ->
                    CompletableFromAction(TaskAction(manager, 7)).g(manager.disconnect())
                }
            }
            // Persists the config container to the storage client's file.
            3 -> with(source as ConfigCacheClient) {
                val data = payload as ConfigContainer
                // Locking on storageClient keeps concurrent writers to the same file from
                // interleaving their output.
                synchronized(storageClient) {
                    // MODE_PRIVATE replaces any earlier contents instead of appending, so the file
                    // holds only the latest container.
                    storageClient.context.openFileOutput(storageClient.fileName, Context.MODE_PRIVATE).use {
                        it.write(data.a.toString().toByteArray(Charsets.UTF_8))
                    }
                }
                // Callers of this branch get null, not Unit.
                null
            }
            // The metadata is saved before this method returns. The empty Completable only lets
            // the caller chain on it.
            4 -> {
                (source as ApplianceSelectionIntegrityWatchdog).prefHelper.saveCacheMetadata(payload as CacheMetadata)
                CompletableEmpty.INSTANCE
            }
            // The analytics event is sent first, then the action's appliance is wrapped unchanged
            // in a GoToAfterSalesContact result.
            5 -> {
                (source as ApplianceSelectionV3SummaryViewModel).analyticsManager.sendEvent(ContactAnalyticsCustomEvent.ButtonTouchedInside.NotFoundProduct.toGsEvent())
                ApplianceSelectionV3SummaryViewModel.ApplianceSelectionV3SummaryActionResult.GoToAfterSalesContact((payload as ApplianceSelectionV3SummaryViewModel.ApplianceSelectionV3SummaryAction.GoToAfterSalesContact).appliance)
            }
            // Reports whether the given appliance's holder is marked connected in the IoT service.
            6 -> {
                val appliance = payload as IotAppliance
                (source as IotRxManager).service.let { service ->
                    Timber.i("Is %s connected to the IoT SDK?", appliance.assetId)
                    // Runs before ensureConnected(), so the service is checked for initialisation
                    // before any connection attempt.
                    service.checkInitialized()
                    // If the service cannot connect, the result is false and the holder store is
                    // never queried.
                    if (service.ensureConnected()) service.getApplianceService().holderStore.getHolder(appliance).connected else false
                }
            }
            // Encrypts the payload string with the device's RSA public key. The key arrives
            // Base64-encoded in X.509 form.
            7 -> {
                val publicKeyBytes = Base64.getDecoder().decode(
                    (source as BlePublicKey).getPublicKey()
                )
                val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKeyBytes))
                // OAEP padding with SHA-256 limits how long the plaintext can be for a given key
                // size. A longer string makes doFinal throw.
                val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                val rsa = payload as String
                val encryptedBytes = cipher.doFinal(rsa.toByteArray(Charsets.UTF_8))
                // Returns the Base64 encoding as a ByteArray, not a String.
                Base64.getEncoder().encode(encryptedBytes)
            }
            // Removes the saved Wi-Fi network whose SSID matches the payload, then reconnects the
            // device.
            8 -> {
                val ssid = payload as String
                Timber.d("removeNetwork (ssid = %s)", ssid)
                val dataSource = source as PairingIotWifiLegacyDataSource
                val wifiManager: WifiManager? = dataSource.wifiManager
                if (wifiManager != null) {
                    // formatSsid turns the plain name into the form stored in each configuration's
                    // SSID field, so the comparison on the next line can match.
                    val quotedSsid = PairingIotWifiLegacyDataSource.formatSsid(ssid)
                    val configuration = dataSource.getConfiguredNetworks().firstOrNull { it.SSID == quotedSsid }
                    if (configuration != null) {
                        // Disconnect and reconnect happen only when a matching configuration
                        // exists. Otherwise the Wi-Fi state is left as it was.
                        wifiManager.disconnect()
                        Timber.d("Remove the network (ssid = %s)", quotedSsid)
                        Timber.d("'remove network' success status : " + wifiManager.removeNetwork(configuration.networkId))
                        if (!DeviceUtils.isAndroidQOrHigher()) {
                            // Re-enable every remaining configured network
                            for (remaining in dataSource.getConfiguredNetworks()) {
                                // The second argument is false, so enabling one network does not
                                // disable the others.
                                dataSource.wifiManager?.enableNetwork(remaining.networkId, false)
                            }
                        }
                        wifiManager.reconnect()
                    }
                }
                // Runs on every path, even when there is no WifiManager or no matching network, so
                // the data source is always told the removal step has ended.
                dataSource.onNetworkRemoved()
                Unit
            }
            9 -> {
                // Produces a Single that holds the known current SSID. If none can be read, it
                // fails with a message naming the payload SSID.
                val currentSsid = (source as PairingIotWifiLegacyDataSource).getCurrentSsid()
                if (currentSsid != null) {
                    Single.just(Ssid.Known(currentSsid))
                } else {
                    Single.error(Throwable("Successfully connected to " + (payload as Ssid) + " but failed to retrieve current SSID!"))
                }
            }
            // Waits before using the GATT connection, but only if services have been discovered.
            10 -> {
                (source as BluetoothGatt).let { gatt ->
                    if (gatt.services.size == 0) {
                        // An empty service list fails at once with a callback timeout exception
                        // whose status is -1.
                        Single.error<Any>(BleGattCallbackTimeoutException(gatt, -1, BleGattOperationType.c))
                    } else {
                        ObjectHelper.requireNonNull(TimeUnit.SECONDS, "unit is null")
                        val scheduler = payload as Scheduler
                        ObjectHelper.requireNonNull(scheduler, "scheduler is null")
                        // A timer of 5 on the given scheduler runs first, and when it fires
                        // ResultMapper kind 4 maps it to the next Single for this gatt.
                        SingleFlatMap(SingleTimer(5L, scheduler), ResultMapper(gatt, 4))
                    }
                }
            }
            // Prepares the appliance and opens its protocol channel, creating the protocol if
            // needed. Both calls run while call() runs, and their results are combined into the
            // returned value.
            11 -> {
                with(source as SebIotApplianceCommunicationManagerImpl) {
                    val appliance = payload as AspiIotAppliance
                    prepareAppliance(appliance).i(getOrCreateProtocol(appliance).channel.open())
                }
            }
            12 -> {
                // The network status check runs on the Schedulers.io() scheduler, and its result then
                // feeds the configuration flat-map.
                val networkCheck = SingleFromCallable(PairingCallbackDispatcher(source as NetworkStatus, 7))
                    .subscribeOn(Schedulers.io())
                // CacheFlatMapFunction kind 10 receives the robot infrastructure configuration.
                SingleFlatMap(networkCheck, CacheFlatMapFunction(payload as RobotInfrastructureConfiguration, 10))
            }
            // Returns a Boolean that is true only when the request's value is present in the
            // manager's collection.
            13 -> {
                (source as IotManagerImpl).a.contains((payload as PairingInfoRequest).d)
            }
            else -> {
                (source as ApplianceLocalDataSource).openRealm().use { realm ->
                    val appliance = copyModelFromRealm(
                        realm.where(Appliance::class.java).equalTo("id", payload as String).findFirst(),
                        realm
                    ) ?: throw ElementNotFoundException("Appliance with id $payload not found!")
                    // Mirrors branch 0 for Appliance. Here the null check comes after
                    // copyModelFromRealm, so a missing id throws ElementNotFoundException.
                    appliance
                }
            }
        }
    }

}
