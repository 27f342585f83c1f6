/*
 * Runs many small callbacks through one class that implements about a dozen callback interfaces
 * from Android, Google Play services Tasks, Firebase, RxJava, AWS IoT and other SDKs. The
 * constructor captures an integer kind and three untyped values, and each override casts those
 * values to the types its case expects. Only the two subscribe overloads, then and onResult branch
 * on kind. The other overrides ignore kind and use one fixed set of casts. Passing values whose
 * runtime types do not fit the case that runs fails with a ClassCastException when the callback
 * fires, not when the object is built.
 */
package app.dispatch

import android.net.wifi.WifiConfiguration
import android.os.Bundle
import android.util.Log
import androidx.core.os.CancellationSignal
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.d_2
import androidx.transition.Transition
import app.actions2.TaskCallable
import app.callbacks.DispatchingCallback
import app.ui.compose.MultiFunction2
import cc.branerex.robartsdk2.commands.ConnectToWifiRobotCommand
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.installations.InstallationTokenResult
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.google.gson.reflect.TypeToken
import com.zensavo.dralalor.iot.otaupdate.OtaUpdateRequestedLocalDataSource
import com.zensavo.dralalor.pairingoverwifi.branerex.ConnectToWifiRobotCallback
import com.zensavo.dralalor.pairingoverwifi.branerex.HotspotBranerexCommunicationService
import com.zensavo.dralalor.splashscreen.LocaleLanguageNotAvailableCallback
import com.zensavo.dralalor.splashscreen.SplashScreenFragment
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource.KitchenwareLocalDataSource
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.datasource.KitchenwareStubDataSource
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.exception.ElementNotFoundException
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Localization
import com.zensavo.modcore.extension.realm.copyModelFromRealm
import com.zensavo.modcore.extension.rx.completeCompletableIfActive
import com.zensavo.modcore.extension.rx.errorCompletableIfActive
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modcore.extension.rx.successSingleIfActive
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modiot.api.error.IotConnectionError
import com.zensavo.modiot.api.error.IotConnectionRefused
import com.zensavo.modiot.api.error.IotError
import com.zensavo.modiot.api.rx.CompletionResultHandler
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiot.api.rx.exception.UnpairApplianceException
import com.zensavo.modiot.internal.entity.UnpairingErrorResponse
import com.zensavo.modiot.internal.entity.UnpairingRequest
import com.zensavo.modiot.internal.mqtt.MqttWrapper
import com.zensavo.modiot.util.Result
import com.zensavo.modlanguageselector.ui.dialog.LanguageDialogLanguageCountryNotSupported
import com.zensavo.modpairingiotcore.utils.DeviceUtils
import com.zensavo.modpairingiotoverwifi.wifi.datasource.ConnectToWifiListener
import com.zensavo.modpairingiotoverwifi.wifi.datasource.PairingIotWifiLegacyDataSource
import com.kochava.core.job.internal.JobParameters
import com.kochava.core.job.job.internal.Job
import com.kochava.core.job.job.internal.JobResultApi
import com.kochava.core.job.job.internal.JobState
import com.kochava.core.task.action.internal.TaskAction
import com.kochava.core.task.action.internal.TaskActionWithResultListener
import com.kochava.core.task.internal.TaskCompletedListener
import com.orhanobut.hawk.Hawk
import com.calverex.filetransfersession.ThingP2PSessionImpl
import com.calverex.sdk.aistream.EventStartCallback
import com.calverex.sdk.aistream.ThingAiStream
import com.calverex.smart.android.aistream.ThingStreamManager
import com.calverex.smart.p2p.callback.IThingP2PCallback
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import org.joda.time.DateTime
import rollouts.RolloutsStateNotifier
import timber.log.Timber

// Shared implementation of several callback interfaces: `kind` selects the behaviour,
// `target`, `arg1` and `arg2` carry the captured values.
class CallbackDispatcher(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?
) : SynchronizationGuard.CriticalSection<Any?>, OnSuccessListener<Any?>, TaskActionWithResultListener,
    TaskCompletedListener, CancellationSignal.OnCancelListener, Continuation<Any, Any>,
    CompletableOnSubscribe, SingleOnSubscribe<Any>, AWSIotMqttClientStatusCallback, IThingP2PCallback,
    ThingStreamManager.Completion {

    /**
     * Runs inside the scheduler's synchronization guard. It casts target to DefaultScheduler, arg1
     * to TransportContext and arg2 to EventInternal, then makes two calls on the scheduler's
     * members in a fixed order; the second call passes the context with the number 1.
     */
    override fun execute(): Any? {
        (target as DefaultScheduler).run {
            (arg2 as EventInternal).also { event ->
                d.u1(arg1 as TransportContext, event)
                a.a(arg1 as TransportContext, 1)
            }
        }

        // The critical section has no value to hand back to the guard.
        return null
    }

    /**
     * Finishes a job action. Target is the Job, arg1 the completed TaskAction and arg2 the
     * JobParameters; nothing at all happens unless s() on the job returns true.
     */
    override fun a() {
        (target as Job).run {
            (arg1 as TaskAction).let { action ->
                (arg2 as JobParameters).also {
                    // A null c on the action leaves the method through the elvis return, so
                    // neither the action's result nor any queued update is applied.
                    if (s()) {
                        ((action.c as JobResultApi?)
                            ?: return)
                            .let { result ->
                                i(it, result, true)

                                // The lock on Job.q guards p, a pair of result and state queued
                                // while the action ran. Because it is checked and cleared under
                                // the same lock, only one caller can apply it.
                                synchronized(Job.q) {
                                    if (p != null) {
                                        f.e("Updating state from update queued during doAction")
                                        p!!.run {
                                            // The queued pair is applied after the action's own
                                            // result was passed to i, so the queued result and
                                            // state are the last ones handed to k.
                                            k(first as JobResultApi, second as JobState)
                                        }
                                        // Clearing p makes the queued update apply once; a later
                                        // call finds null and skips this block.
                                        p = null
                                    }
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Cancellation hook. When target holds a d_2, run() is called on it. When target is null, the
     * Transition in arg1 is cancelled first and then the Runnable in arg2 runs, so that runnable
     * sees an already cancelled transition.
     */
    override fun onCancel() {
        (target as d_2?)
            ?.run() ?: run {
            (arg1 as Transition).cancel()

            (arg2 as Runnable).run()
        }
    }

    /**
     * Receives MQTT connection status changes. Target is the MqttWrapper, arg1 a two-argument
     * function told of every status and arg2 a CountDownLatch counted down on Connected or
     * ConnectionLost.
     */
    override fun onStatusChanged(status: AWSIotMqttClientStatus?, error: Throwable?) {
        // Every status is logged, including null. The status!! passed to arg1 below then throws
        // NullPointerException for a null status, so the lock and latch steps are skipped in that
        // case.
        Timber.d(
            "IoT Acme # MQTT # Connecting to MQTT status: $status, error: $error"
        )
        val mqttWrapper = target as MqttWrapper
        // The error is classified with the login flag as it stood before this status. An error
        // while already logged in becomes IotConnectionError, one with no prior login becomes
        // IotConnectionRefused, and a null error gives a null IotError.
        val iotError: IotError? =
            error?.let {
                if (mqttWrapper.loggedIn) {
                    IotConnectionError(it)
                } else {
                    IotConnectionRefused(it)
                }
            }

        // This is set only after classification; moving it above would turn the loss of an
        // established connection into a refusal. Any status other than Connected, such as
        // ConnectionLost or Connecting, marks the wrapper as logged out.
        mqttWrapper.loggedIn =
            status === AWSIotMqttClientStatus.Connected

        (arg1 as MultiFunction2).invoke(status!!, iotError)

        // Only Connected and ConnectionLost unblock waiters; every other status falls into the
        // empty else branch.
        when (status) {
            AWSIotMqttClientStatus.Connected,
            AWSIotMqttClientStatus.ConnectionLost -> {
                mqttWrapper.connectLock.run {
                    // The permit is released only when none is available, so repeated Connected or
                    // ConnectionLost callbacks never raise the available permits above one through
                    // this path.
                    if (availablePermits() <= 0) {
                        release()

                        Timber.d(
                            "IoT Acme # MQTT # Lock released because of status $status"
                        )
                    }
                }

                (arg2 as CountDownLatch).countDown()
            }
            else -> {}
        }
    }

    /**
     * Body of a Completable. Kind picks the work, and the emitter is either finished here or
     * handed to a callback, listener or handler that finishes it later.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        when (kind) {
            // Kind 8 builds a robot Wi-Fi connect command from the two strings in target and arg1
            // and sends it through the SDK factory. The emitter is wrapped in
            // ConnectToWifiRobotCallback together with the communication service in arg2, so
            // completion is left to that callback.
            8 -> {
                BranerexSDKFactory
                    .d()
                    .c()
                    .a(
                        ConnectToWifiRobotCommand(
                            target as String,
                            arg1 as String,
                            ConnectToWifiRobotCallback(
                                emitter,
                                arg2 as HotspotBranerexCommunicationService
                            )
                        )
                    )
            }
            // Kind 12 unpairs an appliance over HTTP. Target is the IotRxManager, arg1 the thing
            // type and arg2 the asset id; both go into the unpair call together with the fixed
            // version "v1" and a request body built from requestValueProvider.
            12 -> {
                with(target as IotRxManager) {
                    val thingType = arg1 as String
                    val assetId = arg2 as String

                    service.unpairingService.run {
                        // The call is executed and its response read inside this method, before
                        // the emitter is touched, so the subscribing thread waits for the server.
                        val response = unpairingApi
                            .unpair("v1", thingType, assetId, UnpairingRequest(requestValueProvider.get()))
                            .execute()

                        // A successful response maps to Result.Success. Any other response has its
                        // error body read as UTF-8 and parsed with Gson into an
                        // UnpairingErrorResponse, which is wrapped in Result.Fail.
                        if (response.isSuccessful) {
                            Result.Success(Unit)
                        } else {
                            Result.Fail(
                                InputStreamReader(response.errorBody()?.byteStream(), Charsets.UTF_8).use { reader ->
                                    gson.fromJson(
                                        reader,
                                        object : TypeToken<UnpairingErrorResponse>() {}
                                    )
                                }
                            )
                        }
                    }.also { result ->
                        when (result) {
                            is Result.Success -> {
                                Timber.d("Appliance unpaired")
                                emitter.onComplete()
                            }
                            is Result.Fail -> {
                                (result.value as UnpairingErrorResponse).run {
                                    "Failed to unpair the appliance, caused by " +
                                        "httpStatusCode: $httpStatusCode, message: $message"
                                }.also {
                                    // The failure text is built from the parsed httpStatusCode and
                                    // message. It is both logged and carried by the
                                    // UnpairApplianceException, so subscribers see the server's
                                    // reason.
                                    Timber.e(it)
                                    emitter.onError(UnpairApplianceException(it))
                                }
                            }
                        }
                    }
                }
            }
            // Kind 13 publishes a device shadow. Arg1 is the IotAppliance and arg2 the shadow
            // text, sent with QoS 1; CompletionResultHandler ties the outcome to the emitter.
            13 -> {
                with(target as IotRxManager) {
                    service.run {
                        // The handler is both the callback given to updateShadow and the function
                        // invoked directly on failure, so both paths report through the same
                        // emitter.
                        CompletionResultHandler(this@with, emitter, 0)
                            .run {
                                val appliance = arg1 as IotAppliance
                                val shadow = arg2 as String

                                // This check runs before any connection attempt. Whatever it
                                // throws leaves subscribe, and RxJava's create operator turns a
                                // thrown exception into an onError on this Completable.
                                checkInitialized()

                                if (ensureConnected()) {
                                    shadowService.updateShadow(
                                        appliance,
                                        shadow,
                                        AWSIotMqttQos.QOS1,
                                        this
                                    )
                                } else {
                                    // When ensureConnected returns false, nothing is sent; the
                                    // handler instead receives a failed kotlin.Result holding an
                                    // IllegalStateException.
                                    invoke(
                                        kotlin.Result.failure(
                                            IllegalStateException(
                                                "Something wrong happened while " +
                                                    "trying to send a message"
                                            )
                                        )
                                    )
                                }
                            }
                    }
                }
            }
            // Kind 15 joins a Wi-Fi network with the legacy WifiManager API. Target is the data
            // source, arg1 the SSID and arg2 the password: null means no password was supplied,
            // and an empty string means an open network.
            15 -> {
                with(target as PairingIotWifiLegacyDataSource) {
                    if (wifiManager == null) {
                        emitter.errorCompletableIfActive(
                            IllegalStateException("WifiManager is null!")
                        )
                    } else if (connectedSsid == arg1 as String) {
                        // Already on the requested SSID: the network callback is still registered
                        // before completing, as it is after a fresh connection.
                        registerNetworkCallback(emitter)
                        emitter.completeCompletableIfActive()
                    } else {
                        // Saved configurations are matched against this quoted form, not the raw
                        // arg1, and the same quoting is used for the SSID of a new configuration.
                        val quotedSsid = PairingIotWifiLegacyDataSource.quote(arg1)
                        // A saved configuration with the same quoted SSID is reused as it is, even
                        // when a password is given. A new configuration is created only when none
                        // is saved and arg2 is not null.
                        wifiManager?.let { manager ->
                            // Try to find saved network id.
                            (configuredNetworks
                                .firstOrNull { it.SSID == quotedSsid }
                                ?.networkId
                                ?: if (arg2 == null) {
                                    // No password given.
                                    -1
                                } else {
                                    // Create new wifiConfig.
                                    WifiConfiguration().apply {
                                        SSID = PairingIotWifiLegacyDataSource.quote(arg1)
                                        status = WifiConfiguration.Status.ENABLED
                                        // An empty password configures an open network with key
                                        // management NONE. A non-empty one sets a quoted
                                        // pre-shared key with WPA-PSK, TKIP and CCMP ciphers and
                                        // the RSN protocol.
                                        if ((arg2 as String).isEmpty()) { // No password.
                                            allowedKeyManagement.set(
                                                WifiConfiguration.KeyMgmt.NONE
                                            )
                                        } else { // Password is nonnull.
                                            preSharedKey = PairingIotWifiLegacyDataSource.quote(arg2 as String)
                                            allowedGroupCiphers.set(
                                                WifiConfiguration.GroupCipher.TKIP
                                            )
                                            allowedGroupCiphers.set(
                                                WifiConfiguration.GroupCipher.CCMP
                                            )
                                            allowedKeyManagement.set(
                                                WifiConfiguration.KeyMgmt.WPA_PSK
                                            )
                                            allowedPairwiseCiphers.set(
                                                WifiConfiguration.PairwiseCipher.TKIP
                                            )
                                            allowedPairwiseCiphers.set(
                                                WifiConfiguration.PairwiseCipher.CCMP
                                            )
                                            allowedProtocols.set(
                                                WifiConfiguration.Protocol.RSN
                                            )
                                        }
                                    }.let { manager.addNetwork(it) }
                                })
                                .also {
                                    // -1 covers two cases: a null password with no saved network,
                                    // and addNetwork reporting failure, which it does with -1.
                                    // Either case errors the emitter, and the takeIf below skips
                                    // all connection steps.
                                    if (it == -1) {
                                        emitter.errorCompletableIfActive(
                                            IllegalStateException(
                                                "An error occurred during the " +
                                                    "WifiConfiguration creation."
                                            )
                                        )
                                    }
                                }
                                .takeIf { it != -1 }
                                ?.let { networkId ->
                                    manager.disconnect()

                                    // Except on MIUI, every configured network is disabled, the
                                    // chosen one included, before enableNetwork below turns the
                                    // chosen one back on.
                                    if (!DeviceUtils.isMiui()) {
                                        configuredNetworks
                                            .forEach { manager.disableNetwork(it.networkId) }
                                    }

                                    // The network callback and the receiver listener are both
                                    // registered before enableNetwork is called. This branch never
                                    // completes the emitter itself; that is left to the objects
                                    // that received it.
                                    registerNetworkCallback(emitter)

                                    // Register the ConnectToWifiListener for the receiver.
                                    ConnectToWifiListener(
                                        quotedSsid, this@with, emitter
                                    ).also {
                                        wifiConnectivityReceiver.run {
                                            Timber.d("register")

                                            // The listener is added to the receiver's list here
                                            // and is not removed in this method.
                                            listeners.add(it)
                                        }
                                    }

                                    Timber.d(
                                        "Computed networkId : %d (ssid = %s)",
                                        networkId,
                                        arg1
                                    )

                                    // Enabling networkId and initiating connection.
                                    manager.enableNetwork(networkId, true)
                                    // enableNetwork with attemptConnect set, followed by
                                    // reconnect, starts the switch. The outcome arrives later
                                    // through the callback and listener registered above.
                                    manager.reconnect()
                                }
                        }
                    }
                }
            }
            else -> {
                (target as OtaUpdateRequestedLocalDataSource).run {
                    // Any other kind stores the last request time of an optional OTA update. Arg1
                    // is the appliance id, and arg2 is a DateTime saved as its epoch millis.
                    val applianceId = arg1 as String
                    with(arg2 as DateTime) {
                        "OTA_OPTIONAL_UPDATE_LAST_REQUESTED_DATE$applianceId".run {
                            // The key is the fixed prefix followed directly by the id with no
                            // separator; for example, id "42" gives
                            // "OTA_OPTIONAL_UPDATE_LAST_REQUESTED_DATE42". A true result from
                            // Hawk.a.a completes the emitter, and false errors it with the date
                            // and id in the message.
                            if (Hawk.a.a(millis, this)) {
                                Timber.d(
                                    "OtaUpdate = Save for iotApplianceId $applianceId the millis $millis"
                                )
                                emitter.completeCompletableIfActive()
                            } else {
                                emitter.errorCompletableIfActive(
                                    Throwable("Could not save the ota optional update date ${this@with} for applianceId $applianceId")
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Body of a Single. Kinds 9 and 10 have their own branches, and every other kind searches the
     * stub kitchenware list.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (kind) {
            // Kind 9 shows the language-not-supported dialog on the activity in target and
            // resolves the emitter from that dialog. Arg1 is the splash screen fragment that keeps
            // the dialog, and arg2 the default Localization handed to it.
            9 -> {
                val supportFragmentManager = (target as FragmentActivity).supportFragmentManager
                val splashScreenFragment = arg1 as SplashScreenFragment

                with(splashScreenFragment) {
                    languageDialog.also {
                        // The dialog is created once and stored on the fragment, so later
                        // subscriptions reuse it. A stored dialog that is already added is not
                        // shown a second time.
                        if (it == null) {
                            LanguageDialogLanguageCountryNotSupported()
                                .apply {
                                    Bundle().run {
                                        putSerializable(
                                            "EXTRA_DEFAULT_LOCALIZATION",
                                            arg2 as Localization
                                        )

                                        // Arguments are set before show, so the Bundle already
                                        // holds EXTRA_DEFAULT_LOCALIZATION when the dialog is
                                        // attached.
                                        arguments = this
                                    }
                                }
                                .also { dialog ->
                                    languageDialog = dialog

                                    dialog.show(
                                        supportFragmentManager,
                                        "LanguageCountryNotSupportedDialog"
                                    )
                                }
                        } else if (!it.isAdded) {
                            languageDialog?.show(
                                supportFragmentManager,
                                "LanguageCountryNotSupportedDialog"
                            )
                        }
                    }

                    // The host is set after every branch, including when the dialog was already
                    // showing, so a reused dialog reports to this subscription's emitter. The
                    // Single stays pending until LocaleLanguageNotAvailableCallback signals it.
                    languageDialog?.setDialogHost(LocaleLanguageNotAvailableCallback(emitter))
                }
            }
            // Kind 10 loads one Kitchenware from Realm by two values. Arg1 is the appliance group
            // id, matched through the nested availabilities.compatibilities.applianceGroup path,
            // and arg2 is the key.
            10 -> {
                val applianceGroupId = arg1 as String
                val kitchenwareKey = arg2 as String
                (target as KitchenwareLocalDataSource).run {
                    // use closes the Realm when the block ends, whether it returns or throws.
                    // copyModelFromRealm is applied to the found object inside the block, before
                    // the close.
                    KitchenwareLocalDataSource.getRealm().use { realm ->
                        realm.where(Kitchenware::class.java)
                            .also { realmQuery ->
                                realmQuery.k(
                                    "availabilities.compatibilities.applianceGroup",
                                    applianceGroupId
                                )
                                realmQuery.k("key", kitchenwareKey)
                            }
                            .run { n() }
                            ?.copyModelFromRealm(realm)
                            .also { kitchenware ->
                                if (kitchenware == null) {
                                    // No match, or a null after the copy step, ends the Single
                                    // with ElementNotFoundException naming both the key and the
                                    // group id.
                                    ElementNotFoundException(
                                        "Kitchenware KEY = $kitchenwareKey (appliance group Id = $applianceGroupId) not found!"
                                    ).run {
                                        emitter.errorSingleIfActive(this)
                                    }
                                } else {
                                    emitter.successSingleIfActive(kitchenware)
                                }
                            }
                    }
                }
            }
            else -> {
                (target as KitchenwareStubDataSource).kitchenwareList.find {
                    // Unlike kind 10, arg1 is the key here and arg2 the group id. The first stub
                    // entry matching both wins, and no match fails the emitter with
                    // IllegalStateException.
                    it.key == arg1 as String && it.applianceGroupId == arg2 as String
                }.let {
                    if (it != null) {
                        emitter.onSuccess(it)
                    } else {
                        val key = arg1 as String
                        val appGroupId = arg2 as String
                        emitter.onError(IllegalStateException("No kitchenware with id $key and applianceGroup $appGroupId found"))
                    }
                }
            }
        }
    }

    /**
     * Continuation run when a task completes. Kind 5 forwards the task's outcome, kind 6 decides
     * whether fetched remote config is new, and other kinds open the realtime config connection.
     */
    override fun then(task: Task<Any>): Any {
        return when (kind) {
            5 -> {
                // Kind 5 copies the task's outcome into the TaskCompletionSource in target; the
                // try variants do not throw when the source is already complete. A task with
                // neither success nor exception was cancelled. The token source in arg2 is
                // cancelled only if the flag in arg1 was already true, so the first cancelled task
                // only sets the flag and a second one cancels.
                if (task.isSuccessful) {
                    (target as TaskCompletionSource<Any?>).trySetResult(task.result)
                } else if (task.exception != null) {
                    (target as TaskCompletionSource<Any?>).trySetException(task.exception!!)
                } else if ((arg1 as AtomicBoolean).getAndSet(true)) {
                    (arg2 as CancellationTokenSource).cancel()
                }

                // The continuation returns a completed null task whatever the outcome was.
                Tasks.forResult<Any?>(null)
            }
            // Kind 6: arg1 is the task holding the freshly fetched ConfigContainer, and arg2 the
            // task holding the container currently in place. The false results mark the paths that
            // change nothing.
            6 -> {
                val config = target as FirebaseRemoteConfig
                config
                    .run {
                        (arg1 as Task<*>)
                            .run {
                                // A failed fetch task or a null result skips every step and
                                // reaches the final Tasks.forResult(false).
                                if (isSuccessful && result != null) {
                                    (result as ConfigContainer)
                                        .also { newConfigContainer ->
                                            (arg2 as Task<*>)
                                                .also { task2 ->
                                                    if (task2.isSuccessful) {
                                                        // When a current container exists and its c equals
                                                        // the fetched one, nothing is written. A failed
                                                        // current-container task is treated as having no
                                                        // existing container.
                                                        val existingFetchConfigContainer = task2.result as ConfigContainer?

                                                        if ((existingFetchConfigContainer != null) && newConfigContainer.c.equals(
                                                                existingFetchConfigContainer.c
                                                            )
                                                        ) {
                                                            // These returns leave then itself, not just the
                                                            // enclosing lambda, because run, also and let are
                                                            // inline.
                                                            return Tasks.forResult(false)
                                                        }
                                                    }

                                                    // The new container goes through two steps on the
                                                    // cache client's executor: TaskCallable kind 3 and
                                                    // then DispatchingCallback kind 9, each given the
                                                    // cache client and the container. The final
                                                    // continuation runs on config.b.
                                                    val cacheClient = config.d
                                                    val executor = cacheClient.a
                                                    return Tasks
                                                        .call(
                                                            executor,
                                                            TaskCallable(3, cacheClient, newConfigContainer)
                                                        )
                                                        .onSuccessTask(
                                                            executor,
                                                            DispatchingCallback(9, cacheClient, newConfigContainer)
                                                        )
                                                        .continueWith(
                                                            config.b,
                                                            com.google.firebase.remoteconfig.a(
                                                                config
                                                            )
                                                        )
                                                }
                                        }
                                }

                                Tasks.forResult(false)
                            }
                    }
            }
            else -> {
                // Other kinds build the realtime update connection. Target is the
                // ConfigRealtimeHttpClient, arg1 the installation auth token task and arg2 the
                // installation ID task.
                val s = ConfigRealtimeHttpClient.s

                (target as ConfigRealtimeHttpClient)
                    .run {
                        (arg1 as Task<*>)
                            .run {
                                // The token task is checked first, so when both tasks failed, the
                                // error names the token.
                                return if (!isSuccessful) {
                                    Tasks.forException<HttpURLConnection>(
                                        FirebaseRemoteConfigClientException(
                                            "Firebase Installations failed to get installation auth token for config update listener connection.",
                                            exception
                                        )
                                    )
                                } else {
                                    (arg2 as Task<*>)
                                        .run {
                                            if (!isSuccessful) {
                                                Tasks.forException<HttpURLConnection>(
                                                    FirebaseRemoteConfigClientException(
                                                        "Firebase Installations failed to get installation ID for config update listener connection.",
                                                        exception
                                                    )
                                                )
                                            } else {
                                                // Both tasks succeeded. The URL is built from c(n);
                                                // a malformed URL is only logged, and url stays
                                                // null.
                                                try {
                                                    var url: URL? = null

                                                    try {
                                                        url = URL(c(n))
                                                    } catch (ignored: MalformedURLException) {
                                                        Log.e(
                                                            "FirebaseRemoteConfig",
                                                            "URL is malformed"
                                                        )
                                                    }

                                                    (url!!.openConnection() as HttpURLConnection)
                                                        .apply {
                                                            // The connection is prepared through i with the
                                                            // installation ID from arg2 and the token from arg1
                                                            // before it is wrapped in a completed task.
                                                            i(
                                                                this,
                                                                result as String,
                                                                ((arg1 as Task<*>).result as InstallationTokenResult)
                                                                    .token
                                                            )
                                                        }
                                                        .let { Tasks.forResult(it) }
                                                } catch (e: IOException) {
                                                    // An IOException thrown anywhere in the try becomes
                                                    // a failed task carrying
                                                    // FirebaseRemoteConfigClientException, the same type
                                                    // used for the two failed-task cases above.
                                                    Tasks.forException<HttpURLConnection>(
                                                        FirebaseRemoteConfigClientException(
                                                            "Failed to open HTTP stream connection",
                                                            e
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                }
                            }
                    }
            }
        }
    }

    /**
     * Success listener that pushes new rollout state. The container parameter is not used: the
     * ConfigContainer is read from the task in arg1, and arg2 is the subscriber to notify.
     */
    override fun onSuccess(container: Any?) {
        // A null result notifies nobody. Otherwise the result of b.a for the container goes into a
        // RolloutsStateNotifier, which is handed to executor c.
        try {
            (target as RolloutsStateSubscriptionsHandler)
                .run {
                    (arg1 as Task<*>)
                        .run {
                            // Notify the subscriber of the task's result.
                            (result as ConfigContainer?)
                                ?.let { newConfigs ->
                                    (arg2 as RolloutsStateSubscriber)
                                        .also { subscriber ->
                                            c.execute(
                                                RolloutsStateNotifier(
                                                    subscriber,
                                                    b.a(newConfigs),
                                                    1
                                                )
                                            )
                                        }
                                }
                        }
                }
        } catch (e: FirebaseRemoteConfigException) {
            // A FirebaseRemoteConfigException thrown in this method is logged and swallowed, so
            // the listener stays registered for later updates.
            Log.w(
                "FirebaseRemoteConfig",
                "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.",
                e
            )
        }
    }

    /**
     * Forwards a stream or session result code. Kind 16 passes it to ThingP2PSessionImpl.a with
     * the session, a two-argument function and a no-argument function. Every other kind passes it
     * to ThingAiStream.w with the stream, an EventStartCallback and a string.
     */
    override fun onResult(event: Int) {
        if (kind != 16)  ThingAiStream.w(target as ThingAiStream, arg1 as EventStartCallback, arg2 as String, event)
        else ThingP2PSessionImpl.a(target as ThingP2PSessionImpl, arg1 as Function2<*, *, *>, arg2 as Function0<*>, event)
    }
}
