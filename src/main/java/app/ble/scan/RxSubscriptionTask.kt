/*
 * Provides one callback object that can act as an Rx single source, an Rx completable source, a
 * text input request or a module-ready listener. Which behaviour runs is picked by `variant` and
 * by the interface method the caller invokes. Every path casts `target`, `first`, `second` and
 * `third` to the types it expects, so the constructor arguments must match the path that will be
 * used. The completable path publishes an MQTT message. The single path starts device pairing,
 * requests a push notification preference, or fetches sweeper byte data.
 */
package app.ble.scan

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.foundation.content.internal.ReceiveContentConfiguration
import androidx.compose.foundation.text.input.internal.ComposeInputMethodManager
import androidx.compose.foundation.text.input.internal.CursorAnchorInfoController
import androidx.compose.foundation.text.input.internal.DefaultImeEditCommandScope
import androidx.compose.foundation.text.input.internal.TextLayoutState
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState
import androidx.compose.foundation.text.input.internal.o
import androidx.compose.ui.platform.PlatformTextInputMethodRequest
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.input.ImeOptions
import app.pairing.ActivatorCanceller
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.zensavo.dralalor.beans.localenum.LocalPushNotificationPreferenceType
import com.zensavo.dralalor.communication.actiondispatcher.AbsActionsDipatcher
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.communication.receivers.results.IotActionsResultReceiver
import com.zensavo.dralalor.communication.rx.IotRxActionsDispatcher
import com.zensavo.dralalor.communication.rx.PushNotificationPreferenceCallback
import com.zensavo.dralalor.iot.tuya.multimap.data.CleaningDataCallback
import com.zensavo.modcore.extension.rx.errorSingleIfActive
import com.zensavo.modiot.api.IotManager
import com.zensavo.modiot.api.rx.CompletionResultHandler
import com.zensavo.modiot.api.rx.IotRxManager
import com.zensavo.modiottuya.pairing.ble.TuyaBleApplianceCommunicationService
import com.zensavo.modiottuya.pairing.ble.TuyaPairingListener
import com.zensavo.modiottuya.pairing.usecase.ActivatorBuilderListener
import com.zensavo.modiottuya.pairing.usecase.PairOverWifiUseCaseImpl
import com.salesforce.marketingcloud.sfmcsdk.modules.Config
import com.salesforce.marketingcloud.sfmcsdk.modules.Module
import com.salesforce.marketingcloud.sfmcsdk.modules.`Module$initModule$1`
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener
import com.calverex.smart.android.ble.api.ScanDeviceBean
import com.calverex.smart.home.sdk.builder.ActivatorBuilder
import com.calverex.smart.optimus.sweeper.api.IThingSweeperKit
import com.calverex.smart.sdk.bean.MultiModeActivatorBuilder
import com.calverex.smart.sdk.enums.ActivatorModelEnum
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import kotlin.jvm.internal.Ref

/**
 * The four payload fields carry no type. Each entry point assigns them a meaning by casting, and a
 * mismatched combination fails with ClassCastException only when that entry point runs.
 */
class RxSubscriptionTask(
    val variant: Int,
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : SingleOnSubscribe<Any>, PlatformTextInputMethodRequest, CompletableOnSubscribe, ModuleReadyListener {
    // Text input request: only the field state, input method manager, action callback
    // and view configuration are kept.
    constructor(
        transformedTextFieldState: TransformedTextFieldState,
        imeOptions: ImeOptions,
        receiveContentConfiguration: ReceiveContentConfiguration?,
        inputMethodManager: ComposeInputMethodManager?,
        function: Function1<*, *>?,
        cursorAnchorInfoController: CursorAnchorInfoController?,
        textLayoutState: TextLayoutState?,
        observer: o?,
        viewConfiguration: ViewConfiguration?
    ) : this(
        2,
        transformedTextFieldState,
        inputMethodManager,
        function,
        viewConfiguration
    )

    /**
     * Expects `target` to hold the field state, which is what the secondary constructor stores
     * there.
     */
    override fun createInputConnection(editorInfo: EditorInfo): InputConnection {
        val textFieldState: TransformedTextFieldState =
            this.target as TransformedTextFieldState
        DefaultImeEditCommandScope(textFieldState)
        throw null!!
    }

    /**
     * Runs whatever `variant` holds. It reads the manager from `target`, the topic from `first`,
     * the message from `second` and the QoS from `third`.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        val iotRxManager = target as IotRxManager
        val service: IotManager = iotRxManager.service
        // One handler receives both the connection failure and the publish result, so the emitter
        // is completed through a single route.
        val callback = CompletionResultHandler(iotRxManager, emitter, 1)
        val topic: String = first as String
        val message: String = second as String
        val qos: AWSIotMqttQos = third as AWSIotMqttQos
        // The service is initialised on every subscription before the connection check. Calling
        // `ensureConnected` without it would test a service that may not be set up.
        service.initialize()
        if (!service.ensureConnected()) {
            // No publish is attempted when the connection cannot be established; the emitter
            // receives this failure instead.
            callback.invoke(Result.failure(IllegalStateException("Something wrong happened while trying to send a message")))
        } else {
            service.mqttWrapper.publish(topic, message, qos, callback)
        }
    }

    /**
     * Variants 0, 1 and 3 have their own branches, and any other value takes the sweeper-data
     * branch. In variants 0 and 1, `first` is the SSID, `second` the password and `third` the
     * token.
     */
    override fun subscribe(emitter: SingleEmitter<Any>) {
        when (this.variant) {
            0 -> {
                val service: TuyaBleApplianceCommunicationService = target as TuyaBleApplianceCommunicationService
                // The device UUID comes from a scan result kept on the service. If no scan has
                // been stored, pairing is not started and the emitter gets an error.
                val deviceBean: ScanDeviceBean? = service.scanDeviceBean
                if (deviceBean != null) {
                    // The timeout of 90000L is 90 seconds in milliseconds.
                    val builder: MultiModeActivatorBuilder? = MultiModeActivatorBuilder.Builder().setUuid(deviceBean.uuid)
                        .setSsid(first as String)
                        .setPwd(second as String).setTimeout(90000L).setToken(third as String).build()
                    val tuyaPairingListener: TuyaPairingListener = TuyaPairingListener(emitter, service)
                    // The pairing start is posted to the main looper. The listener, not this
                    // method, delivers the result to the emitter, and the `return` keeps the error
                    // below from firing.
                    Handler(Looper.getMainLooper()).post(TaskDispatcher(1, builder, tuyaPairingListener))
                    return
                }
                emitter.errorSingleIfActive(
                    IllegalStateException("Tuya # Cannot pair device with optimization : BLE appliance has not been scanned yet.")
                )
            }

            1 -> {
                // Builds an access-point pairing request. Results reach the emitter through the
                // listener wrapped around it.
                val activatorBuilder = ActivatorBuilder()
                    .setContext((target as PairOverWifiUseCaseImpl).context)
                    .setSsid(first as String)
                    .setPassword(second as String)
                    .setActivatorModel(ActivatorModelEnum.THING_AP)
                    .setTimeOut(60L)
                    .setToken(third as String)
                    .setListener(ActivatorBuilderListener(emitter))
                // The same reference object is handed to both the canceller and the posted task,
                // so disposal works on whatever the task stores there. The canceller is registered
                // before the post, so a disposal that happens before the task runs still reaches
                // that shared reference.
                val objectRef: Ref.ObjectRef<Any?> = Ref.ObjectRef<Any?>()
                emitter.setCancellable(ActivatorCanceller(objectRef))
                Handler(Looper.getMainLooper()).post(TaskDispatcher(3, objectRef, activatorBuilder))
            }

            3 -> {
                val dispatcher = target as IotRxActionsDispatcher
                val resultReceiver: IotActionsResultReceiver = dispatcher.resultReceiver
                val preferenceType = third as LocalPushNotificationPreferenceType
                // The reply callback is installed on the result receiver before the intent is
                // sent, so a reply cannot arrive while no callback is set.
                resultReceiver.activityMessenger =
                    PushNotificationPreferenceCallback(dispatcher, emitter, preferenceType)
                val actionsDispatcher: AbsActionsDipatcher = dispatcher.actionsDispatcher
                val username = first as String
                val robotId = second as String
                val intent = Intent(IotDictionnary.Actions.GET_PUSH_NOTIFICATION_PREFERENCE.key)
                intent.putExtra(IotDictionnary.Arguments.USERNAME.key, username)
                intent.putExtra(IotDictionnary.Arguments.ROBOT_ID.key, robotId)
                // The preference type is sent as its ordinal, so reordering the enum constants
                // changes the number the receiver gets.
                intent.putExtra(
                    IotDictionnary.Arguments.PUSH_NOTIFICATION_PREFERENCE_TYPE.key,
                    preferenceType.ordinal
                )
                AbsActionsDipatcher.sendAction(actionsDispatcher.context, intent)
            }

            else -> {
                // Reads the bucket from `first` and the path from `second`. The path and the
                // string in `third` both go to the callback, which completes the emitter.
                val sweeperKit = target as IThingSweeperKit
                val bucket = first as String
                val path = second as String
                sweeperKit.getSweeperByteData(
                    bucket,
                    path,
                    CleaningDataCallback(path, third as String, emitter)
                )
            }
        }
    }

    /**
     * Passes `target`, `first`, `second`, `third` and the ready module on unchanged.
     */
    override fun ready(module: ModuleInterface) {
        `Module$initModule$1`.a(
            target as `Module$initModule$1`,
            first as Module,
            second as Config,
            third as ModuleReadyListener,
            module
        )
    }
}
