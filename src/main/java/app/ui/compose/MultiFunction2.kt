// Some cases are lambdas of the libraries, which reach their internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.ui.compose

import android.graphics.RectF
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toComposeRect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.TextInclusionStrategy
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailViewModel
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceAccessoryStateUseCase
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionContract
import com.zensavo.dralalor.maproomedition.PermanentMapRoomEditionFragment
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsContract
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsFragment
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsType
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.remote.AlexaLinkingRemoteDataSourceImpl
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.remote.AlexaLinkingRetrofitInterface
import com.zensavo.dralalor.widget.ComposableSwitchWrapper
import com.zensavo.dralalor.widget.slider.SliderPickerView
import com.zensavo.modapplianceselection.api.data.ApplianceDeviceState
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.ui.configuration.ApplianceSelectionUiModuleConfiguration
import com.zensavo.modapplianceselection.ui.environment.UiEnvironment
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.composable.DeviceStateComposable
import com.zensavo.modcore.iot.scheduling.model.Reminder
import com.zensavo.modcore.iot.scheduling.model.ScheduleTime
import com.zensavo.modiot.api.config.AuthenticationTokens
import com.zensavo.modiot.api.entity.SdkConnected
import com.zensavo.modiot.api.entity.SdkConnecting
import com.zensavo.modiot.api.entity.SdkDisconnected
import com.zensavo.modiot.api.error.IotConnectionError
import com.zensavo.modiot.api.error.IotError
import com.zensavo.modiot.internal.services.PlatformStatusService
import com.zensavo.modpairingiotcore.pairingresult.IotPairingResultListener
import com.zensavo.modscheduling.ui.configuration.reminder.ReminderSubView
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpContentResponse
import com.zensavo.moduser.ui.information.model.DcpLinkUrl
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine
import okhttp3.OkHttpClient
import timber.log.Timber

/**
 * Two-argument function whose behaviour is selected by [kind], working on the [captured] value.
 */
class MultiFunction2(

    val captured: Any?,

    val kind: Int

) : Function2<Any?, Any?, Any?>
{

    /**
     * Ignores its first argument and passes the other two to the primary constructor in swapped
     * order, so MultiFunction2(x, 3, c) builds the same object as MultiFunction2(c, 3).
     */
    constructor(unused: Int, kind: Int, captured: Any?) : this(captured, kind)

    /**
     * Each branch casts captured, p1 and p2 to the types it expects, so a call with mismatched
     * types throws ClassCastException. Branches that act only for effect return Unit, and the
     * others return the value they build.
     */
    override fun invoke(p1: Any?, p2: Any?): Any?
    {

        val r = when(kind) {

            // Kind 0 ignores both arguments and returns the captured listener, or null.
            0 -> captured as IotPairingResultListener?
            1 -> {
                    // The Composer comes from p1 and p2 is not read, the same pattern as kinds 4,
                    // 11 and 12, which also pass updateChangedFlags(1).
                    DeviceStateComposable(captured as ApplianceDeviceState, p1 as Composer, updateChangedFlags(1))
                    Unit }
            2 -> {
                    // p1 is the notification type and p2 its new checked state, and both go into
                    // one intent for the fragment's view model.
                    val type = p1 as SettingsNotificationsType
                    val isChecked = p2 as Boolean
                    (captured as SettingsNotificationsFragment).viewModel.onUserIntent(
                        SettingsNotificationsContract.SettingsNotificationsUserIntent.SettingsNotificationsCheckedChange(type, isChecked))
                    Unit }
            3 -> {
                    val response = p1 as DcpContentResponse
                    val apiKey = p2 as String
                    // Every captured key gets one entry holding the url of the first response
                    // object whose type equals that key. For example, keys [a, b] with objects of
                    // types b and c give b the url of the b object and give a the empty-string
                    // fallback.
                    val map = HashMap<String, String>()
                    for (key in captured as Array<String>) {
                        map[key] = response.objects?.firstOrNull { it?.type == key }?.url ?: ""
                    }
                    // The map is paired with p2 to build the result.
                    DcpLinkUrl(apiKey, map) }
            4 -> {
                    (captured as InfiniteTransition).run(p1 as Composer, updateChangedFlags(1))
                    Unit }
            // Marks the pointer change as consumed, then stores the Offset in p2 in its packed
            // Long form in the captured LongRef, so code holding that ref can read it after this
            // call.
            5 -> {
                    (p1 as PointerInputChange).consume()
                    (captured as Ref.LongRef).element = (p2 as Offset).packedValue
                    Unit }
            // Both Android RectF values are converted to Compose Rects before the captured
            // strategy returns its Boolean result.
            6 -> (captured as TextInclusionStrategy).isIncluded((p1 as RectF).toComposeRect(), (p2 as RectF).toComposeRect())
            // Builds Retrofit through the captured data source from the string in p1 and the
            // client in p2, then creates the Alexa linking interface from it.
            7 -> (captured as AlexaLinkingRemoteDataSourceImpl).createRetrofit(
                    p1 as String, p2 as OkHttpClient).create(AlexaLinkingRetrofitInterface::class.java)
            // A null captured value becomes the empty string, so the third field is never null.
            8 -> AuthenticationTokens(p1 as String, p2 as String, (captured as String?) ?: "")
            9 -> {
                    val state = p1 as ObserveMaintenanceAccessoryStateUseCase.AccessoryState
                    val kitchenware = p2 as Kitchenware
                    // Only the first localized entry is used. When the list is null or empty, pick
                    // is null and both urls below become null.
                    val pick = kitchenware.localizedUrls?.firstOrNull()
                    (captured as MaintenanceDetailViewModel).apply {
                        accessoryName = kitchenware.key
                        accessoryUrl = pick?.redirectionUrl
                        youtubeVideoUrl = pick?.videoUrl
                    }

                    // first media that is not flagged as cover
                    val imageUrl = kitchenware.medias
                        ?.find { it.isCover != true }
                        ?.media?.original
                    // A media whose isCover is null also counts as not a cover. imageUrl is null
                    // when medias is null or every media is a cover.
                    MaintenanceDetailViewModel.MaintenanceDetailActionResult.FetchAllData.Succeed(
                        state.state, state.remainingHours, pick?.redirectionUrl, pick?.videoUrl, imageUrl)
                    }
            // p1 and p2 go into the work-mode intent in that order.
            10 -> {
                    (captured as PermanentMapRoomEditionFragment).viewModel.onUserIntent(
                        PermanentMapRoomEditionContract.PermanentMapRoomEditionUserIntent.WorkModeChanged(p1 as Boolean, p2 as Boolean))
                    Unit }
            // Renders the captured wrapper with the Composer from p1, and p2 is ignored.
            11 -> {
                    (captured as ComposableSwitchWrapper).Content(p1 as Composer, updateChangedFlags(1))
                    Unit }
            12 -> {
                    (captured as SliderPickerView).Content(p1 as Composer, updateChangedFlags(1))
                    Unit }
            13 -> {
                    // Copies five services from the captured configuration into a new
                    // UiEnvironment and returns it, with both arguments ignored.
                    val configuration = captured as ApplianceSelectionUiModuleConfiguration
                    UiEnvironment().apply {
                        eventCollector = configuration.eventCollector
                        selectionEditionInterface = configuration.selectionEditionInterface
                        applianceDetailServiceProduct = configuration.applianceDetailServiceProduct
                        applianceDetailServiceManual = configuration.applianceDetailServiceManual
                        ownedApplianceService = configuration.ownedApplianceService
                    } }
            14 -> {
                    val status = p1 as AWSIotMqttClientStatus
                    // A non-null throwable takes precedence over the status. For example,
                    // Connected together with an error reports the error and SdkDisconnected,
                    // never SdkConnected. A status that none of the branches below matches, with
                    // no throwable, triggers no callback.
                    val throwable = p2 as Throwable?

                    Timber.h("Status changed: %s", status)
                    // Disconnected is the default, and the Reconnecting and Connecting branches
                    // declare their own local sdkStatus set to SdkConnecting.
                    val sdkStatus = SdkDisconnected
                    (captured as PlatformStatusService).run {
                        when {
                            throwable != null -> {
                                Timber.w("IoT SEB # An error occurred on MQTT connection: %s", throwable.message)
                                // An IotError is passed on as it is, and any other throwable is
                                // wrapped in IotConnectionError.
                                onError((throwable as? IotError) ?: IotConnectionError(throwable))
                                onSdkStatus(sdkStatus)
                            }
                            status == AWSIotMqttClientStatus.Connected -> {
                                Timber.k("SdkConnected")
                                onSdkStatus(SdkConnected) }
                            status == AWSIotMqttClientStatus.ConnectionLost -> {
                                Timber.k("ConnectionLost")
                                onSdkStatus(sdkStatus)
                            }
                            status == AWSIotMqttClientStatus.Reconnecting -> {
                                val sdkStatus = SdkConnecting
                                Timber.k("Reconnecting")
                                onSdkStatus(sdkStatus) }
                            status == AWSIotMqttClientStatus.Connecting -> {
                                Timber.k("Connecting")
                                val sdkStatus = SdkConnecting
                                onSdkStatus(sdkStatus)
                            }
                        }
                    }
                    Unit }
            15 -> {
                    // The captured reminder's time is set in place, and then the same object is
                    // pushed back through accept so the relay emits it again. Nothing happens when
                    // the relay holds no reminder.
                    val hour = p1 as Int
                    val minute = p2 as Int

                    (captured as ReminderSubView).configuration.run {
                        (reminderRelay.value as Reminder?)?.apply {
                            time = ScheduleTime(hour, minute)
                            this@run.reminderRelay.accept(this) }
                    }
                    Unit }
            else -> {

                    // counts context elements and checks that emissions come from the collecting coroutine
                    var default = p1 as Int
                    // Works as one step of a fold over an emission context: p1 is the running
                    // count and p2 one element, compared with the element under the same key in
                    // the collector's collectContext.
                    val first = p2 as CoroutineContext.Element
                    val key = first.key
                    val collected = (captured as SafeCollector<*>).collectContext[key]
                    // For the Job element, the climb starts at the emitting job and goes up
                    // through parents while they are ScopeCoroutine instances. It stops at the
                    // collector's job or at the first job that is not a scope coroutine.
                    if (key === Job.Key) {
                        val parent = collected as Job?
                        var emissionParent: Job? = null
                        var p: Job? = first as Job
                        while (p != null) {
                            if (p === parent || p !is ScopeCoroutine<*>) {
                                emissionParent = p
                                break
                            }
                            // A job without a parent handle ends the loop with emissionParent
                            // still null.
                            p = p.parentHandle?.parent
                        }
                        // If the climb ended anywhere other than the collector's job, error throws
                        // IllegalStateException with this message.
                        if (emissionParent !== parent)
                            error(
                                "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                    emissionParent + ", expected child of " + parent +
                                    ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                            )
                        // When the collector has no job, the check passes only if the scope chain
                        // ends without a parent, and the Job is then not counted.
                        if (parent != null) default += 1
                    } else if (first !== collected) {
                        // Any other element that is not the very same instance as the collector's
                        // returns Int.MIN_VALUE. For example, p1 = 3 with a different dispatcher
                        // yields Int.MIN_VALUE rather than 3.
                        default = Int.MIN_VALUE
                    } else {
                        // A matching element adds one, so p1 = 2 gives 3.
                        default += 1
                    }
                    default }
        }

        return r
    }
}
