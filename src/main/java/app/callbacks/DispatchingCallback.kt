/*
 * Gathers many unrelated callback bodies into one class that implements a long list of Rx
 * subscriber, Realm, Firebase, task, sensor and SDK listener interfaces. The constructor's kind
 * code picks the branch to run wherever one interface serves several call sites. Each branch casts
 * first and second back to the types its own site captured, so a kind paired with the wrong values
 * fails with a ClassCastException only when the callback runs. Most Rx subscribe branches pass the
 * emitter into a listener or callback object, register or send it, and return without signalling
 * themselves. The other methods forward to static helpers, write Realm data or update Remote
 * Config state, and no state is kept beyond the three constructor values.
 */
package app.callbacks

import android.content.Context
import android.content.IntentFilter
import android.hardware.Sensor
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.Trace
import android.util.Log
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog

import cc.branerex.robartsdk2.commands.BaseCommand
import cc.branerex.robartsdk2.commands.GetTaskHistoryRobotCommand
import cc.branerex.robartsdk2.factory.BranerexSDKFactory
import cc.branerex.robartsdk2.internal.RequestParam

import cleanup.CleanupAction

import com.amazonaws.mobileconnectors.iot.AWSIotMqttNewMessageCallback
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.FirebaseRemoteConfigServerException
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient
import com.google.firebase.remoteconfig.internal.ConfigSharedPrefsClient
import com.zensavo.dralalor.beans.ActivityLog
import com.zensavo.dralalor.checkcheckmenu.ShakeDetector
import com.zensavo.dralalor.checkcheckmenu.launcherdetector.`CheckCheckMenuLauncherDetectorImpl$getProximityObservable$1$1`
import com.zensavo.dralalor.checkcheckmenu.launcherdetector.`CheckCheckMenuLauncherDetectorImpl$getShakeDetectorObservable$1$1`
import com.zensavo.dralalor.checkcheckmenu.report.CheckCheckMenuReportRetrofitManager
import com.zensavo.dralalor.checkcheckmenu.report.`CheckCheckMenuReportRetrofitManager$setIotEnvironment$1$1`
import com.zensavo.dralalor.communication.receivers.actions.branerex.DeferredAction
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexCleaningTaskActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.`BranerexCleaningTaskActionsReceiver$requestCleaningTaskFromBranerex$1$1`
import com.zensavo.dralalor.data.model.CacheRobotActivityLog
import com.zensavo.dralalor.favorite.repository.local.FavoriteLocalDataSourceImpl
import com.zensavo.dralalor.favorite.repository.model.mapper.toFavorite
import com.zensavo.dralalor.favorite.repository.model.realmmodel.CacheFavorite
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapActionsRxDispatcher
import com.zensavo.dralalor.iot.seb.gyro.communication.`GyroMapActionsRxDispatcher$waitingForResult$1$1`
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapDictionary
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.`TuyaCloudMapsSubDataSource$getMultiMapBeans$1$1$1`
import com.zensavo.dralalor.singleton.RobotActivityLogsManager
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetSalesforceCodeUseCaseImpl
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.`GetSalesforceCodeUseCaseImpl$getCodeFromSalesforce$1$1`
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.runWithContext
import com.zensavo.modcore.extension.rx.completeEmptySafely
import com.zensavo.modcore.extension.rx.completeSafely
import com.zensavo.modcore.extension.rx.errorSafely
import com.zensavo.modcore.extension.rx.successSafely
import com.zensavo.modcore.iot.pairing.global.ApplianceConnectionException
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowErrorElement
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.model.isSameNetwork
import com.zensavo.modcore.iot.pairing.overwifi.usecase.GetWifiSsidsUseCaseImpl
import com.zensavo.modcore.iot.pairing.overwifi.usecase.`GetWifiSsidsUseCaseImpl$invoke$1$wifiScanReceiver$1`
import com.zensavo.modcore.ui.alert.RxAlertConfiguration
import com.zensavo.modcore.ui.alert.RxAlertType
import com.zensavo.modpairingiotoverwifi.wifi.datasource.PairingIotWifiLegacyDataSource
import com.zensavo.modpairingiotoverwifi.wifi.datasource.PairingIotWifiLocalDataSource
import com.zensavo.modpairingiotoverwifi.wifi.datasource.`PairingIotWifiLocalDataSource$getWifiInfo$1$1$1`
import com.kochava.core.job.internal.JobParameters
import com.kochava.core.job.job.internal.Job
import com.kochava.core.job.job.internal.JobAction
import com.kochava.core.job.job.internal.JobResult
import com.kochava.core.task.action.internal.TaskActionListener
import com.calverex.sdk.bluetooth.bdpqppd
import com.calverex.sdk.bluetooth.bpdpqqd
import com.calverex.sdk.bluetooth.bqqbpqb
import com.calverex.sdk.bluetooth.ddbbbbq
import com.calverex.sdk.bluetooth.qqpqqbd
import com.calverex.sdk.device.cache.SmartCacheEntityManager
import com.calverex.sdk.device.cache.SmartCacheRelationManager
import com.calverex.sdk.device.filetrans.FileTransfer
import com.calverex.sdk.device.pdpqqpp
import com.calverex.sdk.device.pqpbdqq
import com.calverex.sdk.device.qbqpbbd
import com.calverex.smart.android.blemesh.bean.BLEUpgradeBean
import com.calverex.smart.android.device.callback.SendUdpCallback
import com.calverex.smart.camera.ipccamerasdk.monitor.Monitor
import com.calverex.smart.camera.ipccamerasdk.monitor.MonitorClickCallback
import com.calverex.smart.camera.middleware.widget.ThingMultiCameraView
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKit
import com.calverex.smart.sdk.device.filetrans.FileTransferListener

import dialogs.AlertButtonListener
import dialogs.CustomAlertButtonListener

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.functions.Predicate
import io.realm.DynamicRealm
import io.realm.DynamicRealmObject
import io.realm.Realm
import io.realm.RealmObjectSchema

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.util.Calendar
import java.util.Date

import kotlin.jvm.internal.Ref

import timber.log.Timber

/**
 * Shared implementation of many small callbacks.
 *
 * [kind] tells which call site an instance belongs to; [first] and [second] hold the values
 * captured at that site. Methods that serve more than one site branch on [kind].
 */
@Suppress("UNCHECKED_CAST")
class DispatchingCallback(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : RealmObjectSchema.Function,
    ComponentFactory<Any?>,
    CompletableOnSubscribe,
    Realm.Transaction,
    TaskActionListener,
    SingleOnSubscribe<Any?>,
    MaybeOnSubscribe<Any?>,
    SynchronizationGuard.CriticalSection<Any?>,
    SuccessContinuation<Any?, Any?>,
    Continuation<Any?, Any?>,
    ObservableOnSubscribe<Any?>,
    AWSIotMqttNewMessageCallback,
    bqqbpqb,
    SendUdpCallback,
    pqpbdqq.pdqppqb,
    MonitorClickCallback,
    Predicate<Any?>,
    SmartCacheRelationManager.bdpdqbp {

    /**
     * Kind K_COMPLETABLE sends the environment string through the manager's api with a callback
     * that holds the emitter; every other kind checks right away that the phone is still on the
     * expected hotspot and completes or fails before returning.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        when (kind) {
            K_COMPLETABLE -> (first as CheckCheckMenuReportRetrofitManager).api.setIotEnvironment(second as String)
                .S(`CheckCheckMenuReportRetrofitManager$setIotEnvironment$1$1`(emitter))
            else -> {
                val dataSource = second as PairingIotWifiLegacyDataSource
                val currentSsid = dataSource.getCurrentSsid()
                // A null current SSID is compared as an empty name, so with no Wi-Fi information
                // the check fails unless isSameNetwork accepts that empty name.
                val ssidName = currentSsid ?: ""
                if ((first as Ssid).isSameNetwork(ssidName)) {
                    emitter.completeSafely()
                } else {
                    val error = ApplianceConnectionException.HotspotConnectionLost(
                        "An established hotspot connection is expected before starting appliance's connection to home wifi."
                    )
                    // The same exception object is reported to the data source's error reporter
                    // and then emitted, so the report and the subscriber's error match.
                    dataSource.errorReporter.report(GlobalFlowErrorElement.Hotspot.HotspotConnectionLost, error)
                    emitter.errorSafely(error)
                }
            }
        }
    }

    /**
     * Serves five call sites: the four named kinds start a scan, a robot request, a map request or
     * a WebView login, and any other kind builds and shows an alert dialog whose button listeners
     * carry the emitter.
     */
    override fun subscribe(emitter: SingleEmitter<Any?>) {
        when (kind) {
            K_SINGLE -> {
                val useCase = first as GetWifiSsidsUseCaseImpl
                val ssid = second as String
                // The receiver is registered for scan-result broadcasts before startScan is
                // called, so results from this scan cannot arrive while nothing is listening.
                val scanReceiver = `GetWifiSsidsUseCaseImpl$invoke$1$wifiScanReceiver$1`(useCase, emitter, ssid)
                val filter = IntentFilter()
                filter.addAction("android.net.wifi.SCAN_RESULTS")
                useCase.context.registerReceiver(scanReceiver, filter)
                val wifiManager = useCase.wifiManager
                // The scan could not be started
                if (wifiManager == null || !wifiManager.startScan()) {
                    // When there is no WifiManager or startScan returns false, emitScanResults is
                    // called at once with false instead of waiting for a broadcast, and the
                    // receiver stays registered.
                    GetWifiSsidsUseCaseImpl.emitScanResults(useCase, emitter, ssid, false)
                }
                // The use case and the registered receiver go into a CleanupAction with code 0
                // tied to this emitter; kind K_SINGLE_4 uses the same class with code 1 for its
                // WebView.
                emitter.a(CleanupAction(0, useCase, scanReceiver))
            }
            K_SINGLE_2 -> {
                val connector = BranerexSDKFactory.d().c()
                val receiver = first as BranerexCleaningTaskActionsReceiver
                val taskIds = second as List<Long>
                // The callback holds the receiver, the requested task ids and the emitter, so the
                // history result can be matched to these ids when it comes back.
                val callback = `BranerexCleaningTaskActionsReceiver$requestCleaningTaskFromBranerex$1$1`(receiver, taskIds, emitter)
                val command: BaseCommand = GetTaskHistoryRobotCommand(callback)
                command.a.add(RequestParam("last", 1))
                connector.a(command)
            }
            K_SINGLE_3 -> {
                // Kind K_SINGLE_3 asks the sweeper kit for multi-map history for the id in second,
                // with the literal arguments 10 and 0 and a callback that holds the emitter.
                val callback = `TuyaCloudMapsSubDataSource$getMultiMapBeans$1$1$1`(emitter)
                (first as IThingSweeperKit).getSweeperMultiMapHistoryData(second as String, 10, 0, callback)
            }
            K_SINGLE_4 -> {
                val useCase = first as GetSalesforceCodeUseCaseImpl
                val context = useCase.context
                // A new WebView is built on each subscription with JavaScript enabled, and its
                // client holds both the emitter and the use case.
                val webView = WebView(context)
                webView.settings.javaScriptEnabled = true
                webView.webViewClient = `GetSalesforceCodeUseCaseImpl$getCodeFromSalesforce$1$1`(emitter, useCase)
                val url = second as String
                // Loading the URL is wrapped in a DeferredAction with code 19 and run through
                // runWithContext with the use case's context instead of being called directly
                // here.
                val loadAction = DeferredAction(19, webView, url)
                runWithContext(useCase.context, loadAction)
                emitter.a(CleanupAction(1, useCase, webView))
            }
            else -> {
                // The dialog takes its title only when the configuration has one, always takes the
                // message, and copies the cancelable flag; each text is resolved against this
                // context's resources.
                val context = first as Context
                val builder = AlertDialog.Builder(context)
                val configuration = second as RxAlertConfiguration
                val title = configuration.title
                val params = builder.a
                if (title != null) {
                    params.d = title.resolve(context.resources)
                }
                params.f = configuration.message.resolve(context.resources)
                params.k = configuration.isCancelable
                val showPositiveButton = configuration.showPositiveButton
                val type = configuration.type
                if (showPositiveButton) {
                    val positiveText = configuration.positiveButtonText
                    if (positiveText == null) {
                        // Without custom positive text, YES_NO gets the platform yes label and
                        // OK_CANCEL the platform ok label, with AlertButtonListener codes 0 and 1;
                        // a type matching neither adds no positive button.
                        when (type) {
                            RxAlertType.YES_NO -> builder.h(android.R.string.yes, AlertButtonListener(0, emitter))
                            RxAlertType.OK_CANCEL -> builder.h(android.R.string.ok, AlertButtonListener(1, emitter))
                        }
                    } else {
                        // Custom text replaces the platform label, and CustomAlertButtonListener
                        // gets the alert type and index 0, where the negative button below uses 1.
                        builder.i(positiveText.resolve(context.resources), CustomAlertButtonListener(emitter, type, 0))
                    }
                }
                if (configuration.showNegativeButton) {
                    val negativeText = configuration.negativeButtonText
                    if (negativeText == null) {
                        // Default negative labels mirror the positive case: YES_NO gets no with
                        // code 2, OK_CANCEL gets cancel with code 3.
                        when (type) {
                            RxAlertType.YES_NO -> builder.f(android.R.string.no, AlertButtonListener(2, emitter))
                            RxAlertType.OK_CANCEL -> builder.f(android.R.string.cancel, AlertButtonListener(3, emitter))
                        }
                    } else {
                        builder.g(negativeText.resolve(context.resources), CustomAlertButtonListener(emitter, type, 1))
                    }
                }
                builder.l()
            }
        }
    }

    /**
     * Kind K_MAYBE looks up one favorite by id; any other kind registers a Wi-Fi network callback
     * that carries the emitter.
     */
    override fun subscribe(emitter: MaybeEmitter<Any?>) {
        when (kind) {
            K_MAYBE -> {
                val favoriteId = second as String
                val localRealm = (first as FavoriteLocalDataSourceImpl).realm
                // use closes the realm when the block ends, so the found object is copied out with
                // copyFromRealm first; a managed Realm object cannot be read after its realm is
                // closed.
                val managedFavorite = localRealm.use { realm ->
                    realm.where(CacheFavorite::class.java)
                        .equalTo("id", favoriteId)
                        .findFirst()?.let(realm::copyFromRealm)
                }

                // A missing favorite completes the Maybe empty instead of failing it.
                if (managedFavorite != null) {
                    emitter.successSafely(managedFavorite.toFavorite())
                } else {
                    emitter.completeEmptySafely()
                }
            }
            else -> {
                val networkCallback = `PairingIotWifiLocalDataSource$getWifiInfo$1$1$1`(emitter)
                val callbackRef = first as Ref.ObjectRef<Any?>
                // The callback is stored in the caller's ObjectRef, so the caller holds the very
                // instance that gets registered.
                callbackRef.element = networkCallback
                // Transport type 1 is Wi-Fi
                val request = NetworkRequest.Builder().addTransportType(1).build()
                val connectivityManager = (second as PairingIotWifiLocalDataSource).connectivityManager
                // With a null ConnectivityManager nothing is registered and this method sends no
                // signal to the emitter.
                connectivityManager?.registerNetworkCallback(
                    request,
                    callbackRef.element as ConnectivityManager.NetworkCallback,
                )
            }
        }
    }

    /**
     * Kinds K_OBSERVABLE_3 and K_OBSERVABLE_4 attach sensor listeners that hold the emitter; any
     * other kind sets a result listener on the dispatcher's receiver for the captured result set.
     */
    override fun subscribe(emitter: ObservableEmitter<Any?>) {
        when (kind) {
            K_OBSERVABLE_3 -> {
                val proximityListener = `CheckCheckMenuLauncherDetectorImpl$getProximityObservable$1$1`(emitter)
                val listenerRef = first as Ref.ObjectRef<Any?>
                // As in the Wi-Fi branch, the listener goes into the caller's ObjectRef so the
                // caller holds the same instance that is registered.
                listenerRef.element = proximityListener
                val sensorManager = second as SensorManager
                // getDefaultSensor returns null on devices without a proximity sensor;
                // registerListener then returns false and no events arrive, and the returned flag
                // is not checked here.
                val proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
                sensorManager.registerListener(
                    listenerRef.element as SensorEventListener,
                    proximitySensor,
                    SensorManager.SENSOR_DELAY_NORMAL,
                )
            }
            K_OBSERVABLE_4 -> {
                val shakeListener = `CheckCheckMenuLauncherDetectorImpl$getShakeDetectorObservable$1$1`(emitter)
                val shakeDetector = first as ShakeDetector
                // The shake listener is set on the detector before the detector is registered for
                // accelerometer events, so a listener is already in place when the first reading
                // arrives.
                shakeDetector.listener = shakeListener
                val sensorManager = second as SensorManager
                sensorManager.registerListener(
                    shakeDetector,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_UI,
                )
            }
            else -> (first as GyroMapActionsRxDispatcher).receiver.resultListener =
                `GyroMapActionsRxDispatcher$waitingForResult$1$1`(second as GyroMapDictionary.Results, emitter)
        }
    }

    /**
     * Forwards the three arguments unchanged, nulls included, together with both captured values
     * to the static helper on ddbbbbq.
     */
    override fun bdpdqbp(command: qqpqqbd?, text: String?, response: bpdpqqd?) {
        ddbbbbq.a(first as ddbbbbq, second as bdpqppd, command, text, response)
    }

    /**
     * The incoming result is ignored: the captured container is stored as a finished task in the
     * cache client's field c under that client's lock, and a new finished task with the same
     * container is returned.
     */
    override fun then(result: Any?): Task<Any?> {
        val cacheClient = first as ConfigCacheClient
        val container = second as ConfigContainer
        synchronized(cacheClient) {
            cacheClient.c = Tasks.forResult(container)
        }
        return Tasks.forResult<Any?>(container)
    }

    /**
     * Kind 24 forwards to the helper on pdpqqpp, and any other kind to qbqpbbd.b, each with the
     * captured upgrade bean and the boolean.
     */
    override fun bdpdqbp(result: Boolean) {
        when (kind) {
            24 -> pdpqqpp.a(first as pdpqqpp, second as BLEUpgradeBean, result)
            else -> qbqpbbd.b(first as qbqpbbd, second as BLEUpgradeBean, result)
        }
    }

    /**
     * Kinds 10 and 11 chain fetch steps of the config fetch handler; any other kind handles the
     * result of opening the realtime connection.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            10 -> {
                val headers = second as HashMap<String, String>
                // Kind 10 hands the task on with 0L and the captured headers and returns whatever
                // that call returns.
                return (first as ConfigFetchHandler).b(task as Task<ConfigContainer>, 0L, headers)
            }
            11 -> {
                val fetchHandler = first as ConfigFetchHandler
                val fetchTime = second as Date
                // Kind 11 records the outcome under the prefs client's lock: success stores status
                // -1 and the captured fetch time, a throttled failure stores 2 and any other
                // failure stores 1.
                if (task.isSuccessful) {
                    val prefsClient = fetchHandler.h
                    synchronized(prefsClient.b) {
                        prefsClient.a.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    val exception = task.exception
                    // A failed task with a null exception writes nothing at all.
                    if (exception != null) {
                        if (exception is FirebaseRemoteConfigFetchThrottledException) {
                            val prefsClient = fetchHandler.h
                            synchronized(prefsClient.b) {
                                prefsClient.a.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val prefsClient = fetchHandler.h
                            synchronized(prefsClient.b) {
                                prefsClient.a.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                // The original task is returned unchanged, so later continuations see the same
                // result or failure.
                return task
            }
            else -> {
                // Opens the realtime stream, then schedules a retry or reports the failure.
                val connectionTask = second as Task<*>
                val client = first as ConfigRealtimeHttpClient
                val clock = client.p
                var inputStream: InputStream? = null
                var errorStream: InputStream? = null
                var responseCode: Int? = null
                try {
                    // A failed connection task is rethrown as an IOException so the catch below
                    // handles it like a failure while reading the connection.
                    if (!connectionTask.isSuccessful) {
                        throw IOException(connectionTask.exception)
                    }
                    // The connection is kept on the client so the finally block and the helpers it
                    // calls can reach it; it is set back to null before returning.
                    client.f = connectionTask.result as HttpURLConnection
                    inputStream = client.f.inputStream
                    errorStream = client.f.errorStream
                    responseCode = client.f.responseCode
                    // Only status 200 sets the state under the client's lock, resets the
                    // shared-preferences value to 0 and goes on to the streaming steps; any other
                    // code goes straight to the finally block.
                    if (responseCode == 200) {
                        synchronized(client) {
                            client.c = 8
                        }
                        client.q.e(ConfigSharedPrefsClient.f, 0)
                        client.j(client.f).also { client.g = it }.c()
                    }
                } catch (exception: IOException) {
                    // When client.e is set the IOException is dropped without logging and the
                    // state is set as on success; otherwise it is logged at debug level.
                    if (client.e) {
                        synchronized(client) {
                            client.c = 8
                        }
                    } else {
                        Log.d(
                            "FirebaseRemoteConfig",
                            "Exception connecting to real-time RC backend. Retrying the connection...",
                            exception,
                        )
                    }
                } finally {
                    // Runs after success, after a caught exception and for non-200 codes alike;
                    // both streams are passed to client.b and may still be null if the connection
                    // was never opened.
                    client.b(inputStream, errorStream)
                    synchronized(client) {
                        client.b = false
                    }
                    // Retry is chosen when client.e is false and either no code was read or
                    // ConfigRealtimeHttpClient.d accepts the code; for example a failed connection
                    // task leaves responseCode null, so with e false a retry is scheduled at the
                    // clock's current time.
                    val retryable = !client.e && (responseCode == null || ConfigRealtimeHttpClient.d(responseCode))
                    if (retryable) {
                        client.k(Date(clock.currentTimeMillis()))
                    }
                    // A non-retryable code other than 200 becomes a
                    // FirebaseRemoteConfigServerException, with the message read from the error
                    // stream for 403 and the generic text otherwise; every other outcome calls
                    // client.h.
                    if (!retryable && responseCode != null && responseCode != 200) {
                        val message = String.format(
                            "Unable to connect to the server. Try again in a few minutes. HTTP status code: %d",
                            responseCode,
                        )
                        val detail = if (responseCode == 403) ConfigRealtimeHttpClient.f(client.f.errorStream) else message
                        client.g(FirebaseRemoteConfigServerException(responseCode, detail, 0))
                    } else {
                        client.h()
                    }
                }
                // Both client references are cleared once handling ends, and the continuation
                // always yields a finished task holding null.
                client.f = null
                client.g = null
                return Tasks.forResult(null)
            }
        }
    }

    /**
     * Ends the job with a TimedOut result and -1 unless job.c() reports true, passing the captured
     * parameters and the job's current state from job.s().
     */
    override fun b() {
        val job = first as Job
        if (job.c()) {
            return
        }
        val result = JobResult<Any?>(JobAction.TimedOut, null, -1L)
        val state = job.s()
        job.i(second as JobParameters, result, state)
    }

    /**
     * Wraps the component's own factory in a platform trace section named by first; the finally
     * block ends the section whether create returns or throws, so begin and end stay paired.
     */
    override fun create(container: ComponentContainer): Any? {
        val name = first as String
        val component = second as Component<*>
        try {
            Trace.beginSection(name)
            return component.f.create(container)
        } finally {
            Trace.endSection()
        }
    }

    override fun execute(realm: Realm) {
        // Runs inside a Realm transaction: each ActivityLog is converted to a
        // CacheRobotActivityLog and passed to realm.L if its date passes the filter, and the logs
        // manager is notified once after the loop, even if no log was stored.
        for (log in first as List<ActivityLog>) {
            val cachedLog = CacheRobotActivityLog()
            cachedLog.setActivityLogId(log.id)
            cachedLog.setMessage(log.message)
            cachedLog.setShortMessage(log.shortMessage)
            cachedLog.setRobotDate(log.date.time)
            cachedLog.setDayId(log.getDayId())
            cachedLog.setType(log.type.name)
            cachedLog.setRobotMood(log.mood.name)
            cachedLog.setContext(log.context.name)
            val installDate = Calendar.getInstance()
            // Install date and tomorrow are recomputed for every log; when install_date_in_millis
            // is missing it reads as 0, the epoch, so only the upper bound filters.
            installDate.timeInMillis = GSGenericPrefHelper.getPreferences().getLong("install_date_in_millis", 0L)
            val tomorrow = Calendar.getInstance()
            // Both bounds are strict: a log dated exactly at the install instant is dropped, and
            // so is one dated two days ahead, because it is not before tomorrow.
            tomorrow.add(Calendar.DAY_OF_YEAR, 1)
            // Only logs dated between the install date and tomorrow are stored
            if (cachedLog.getRobotDate().after(installDate.time) && cachedLog.getRobotDate().before(tomorrow.time)) {
                realm.L(cachedLog)
            }
        }
        (second as RobotActivityLogsManager).notifyListeners()
    }

    /**
     * Migration step for one object: looks up the UserAppliance with the same applianceId and
     * copies its id into userApplianceId, or an empty string when none matches.
     */
    override fun apply(obj: DynamicRealmObject) {
        val applianceId = obj.getString("applianceId")
        val query = (first as DynamicRealm).where("UserAppliance")
        query.equalTo("applianceId", applianceId)
        val userAppliance = query.findFirst()
        if (userAppliance != null) {
            obj.setString("userApplianceId", userAppliance.getString("id"))
        } else {
            obj.setString("userApplianceId", "")
        }
        val linked = userAppliance != null
        // The new id joins kitchenwareKey and userApplianceId with a colon, so key K1 and
        // appliance id U7 give K1:U7, and an unmatched object's id ends with the colon.
        val id = obj.getString("kitchenwareKey") + ":" + obj.getString("userApplianceId")
        obj.setString("id", id)
        // Only ids of matched objects go into the captured set, and since it is a HashSet,
        // repeated ids are kept once.
        if (linked) {
            (second as HashSet<String>).add(id)
        }
    }

    /**
     * The topic argument is not used: the captured topic is logged and passed to the captured
     * function with the payload and null, and a null payload throws at the !! before the function
     * runs.
     */
    override fun onMessageArrived(topic: String?, data: ByteArray?) {
        val subscribedTopic = first as String
        Timber.i("IoT Acme # MQTT # Received data from topic: " + subscribedTopic)
        (second as (String, ByteArray, Any?) -> Any?).invoke(subscribedTopic, data!!, null)
    }

    /**
     * Kind 7 passes the captured iterable to uploader.c.i; any other kind records one
     * dropped-event count per map entry, keyed by log source, with reason INVALID_PAYLOD. Both
     * return null.
     */
    override fun execute(): Any? {
        when (kind) {
            7 -> {
                (first as Uploader).c.i(second as Iterable<*>)
                return null
            }
            else -> {
                val uploader = first as Uploader
                for (entry in (second as HashMap<String, Int>).entries) {
                    // Each entry's Int count is widened to Long for the call, so a map entry of 3
                    // for a source records 3 dropped events for that source.
                    val count = entry.value.toLong()
                    val reason = LogEventDropped.Reason.INVALID_PAYLOD
                    val logSource = entry.key
                    uploader.i.f(count, reason, logSource)
                }
                return null
            }
        }
    }

    /**
     * Forwards the click to the static helper on ThingMultiCameraView with the captured view and
     * monitor.
     */
    override fun onClick() {
        ThingMultiCameraView.b(first as ThingMultiCameraView, second as Monitor)
    }

    override fun onResult(value: Long, code: Int) {
        // Passes value and code through unchanged together with the captured listener and string.
        FileTransfer.bdpdqbp(first as FileTransferListener, second as String, value, code)
    }

    /**
     * Runs the cache manager's static helper g on the captured list and returns its result as the
     * value of the critical section.
     */
    override fun run(): Any? {
        return SmartCacheEntityManager.g(first as SmartCacheEntityManager, second as ArrayList<*>)
    }

    override fun test(value: Any): Boolean {
        // Accepts a value when compare against the captured second returns zero or more, so values
        // equal to second pass as well as those ordered after it.
        return (first as com.uber.autodispose.lifecycle.a).compare(value, second) >= 0
    }

    /**
     * Kind codes named for the branches above; kinds 7, 10, 11 and 24 are checked as bare
     * literals, and any code not matched falls to each method's else branch.
     */
    companion object {
        internal const val K_COMPLETABLE = 2
        internal const val K_SINGLE = 5
        internal const val K_MAYBE = 6
        internal const val K_OBSERVABLE_3 = 13
        internal const val K_OBSERVABLE_4 = 14
        internal const val K_SINGLE_2 = 15
        internal const val K_SINGLE_3 = 17
        internal const val K_SINGLE_4 = 18
    }
}
