// Some cases are lambdas of the libraries, which reach their internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.user.retrofit

import android.content.Context
import android.os.Bundle
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.foundation.g_2
import androidx.compose.foundation.gestures.MouseWheelScrollableKt
import androidx.compose.foundation.gestures.MouseWheelScrollingLogic
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.k
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory
import androidx.compose.foundation.lazy.layout.`LazyLayoutKt$LazyLayout$2$invoke$lambda$5$lambda$4$$inlined$onDispose$1`
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.PrefetchHandleProvider
import androidx.compose.foundation.lazy.layout.PrefetchScheduler
import androidx.compose.foundation.text.`CoreTextFieldKt$CoreTextField$lambda$36$lambda$35$$inlined$onDispose$1`
import androidx.compose.foundation.text.G_2
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.State
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.text.input.TextInputSession
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.internal.NavControllerImpl
import com.amazonaws.mobileconnectors.iot.AWSIotMqttQos
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.home.homecurrentmap.composable.PolygonMapSelectAction
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSourceImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapsRepositoryImpl
import com.zensavo.dralalor.iot.tuya.multimap.data.FilterPredicate
import com.zensavo.dralalor.iot.tuya.multimap.data.MappingFunctionAdapter
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapMappingFunction
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteFunction
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.polygon.component.LiveExploreComponent
import com.zensavo.dralalor.map.polygon.component.PolygonMapRobotLiveComponent
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.remote.AlexaLinkingRetrofitInterface
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaLinkActivateSkillRequestBody
import com.zensavo.dralalor.widget.compose.SliderPickerElement
import com.zensavo.dralalor.widget.compose.iconSize
import com.zensavo.modcore.extension.rx.retryWithDelay
import com.zensavo.modcore.iot.pairing.global.error.GlobalFlowIotErrorElement
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modiot.api.IotProtocol
import com.zensavo.modiot.api.error.IotErrorCode
import com.zensavo.modiot.api.error.IotShadowRequestError
import com.zensavo.modiot.internal.services.ShadowService
import com.zensavo.modiotseb.pairing.applianceconnection.ConnectionProgressAction
import com.zensavo.modiotseb.pairing.applianceconnection.SebApplianceConnectionService
import com.zensavo.modiotseb.pairing.applianceconnection.service.SebIotCommunicationService
import com.zensavo.modiotseb.pairing.applianceconnection.service.beans.FinalizePairingBody
import com.zensavo.modiotseb.pairing.applianceconnection.service.beans.PublishStatusReadyBody
import com.zensavo.modiotseb.pairing.applianceconnection.service.beans.SubscribeStatusTopicResponse
import com.zensavo.modpairingiotoverwifi.withwebview.ui.askpairingcode.AskPairingCodeViewModel
import com.zensavo.modscheduling.model.SchedulingProduct
import com.zensavo.modscheduling.ui.configuration.SchedulingConfigurationViewModel
import com.zensavo.modscheduling.ui.configuration.core.view.model.SubViewConfigurationInitialData
import com.zensavo.modscheduling.ui.configuration.feature.model.FeatureSubViewData
import com.zensavo.modscheduling.ui.configuration.product.model.ProductSubViewData
import com.zensavo.moduser.api.user.repository.datasource.remote.FetchExternalAccountFailed
import com.zensavo.moduser.api.user.repository.datasource.remote.UserRemoteDataSource
import com.zensavo.moduser.api.user.repository.datasource.remote.retrofit.DcpCreateExternalAccountRequestBody
import com.zensavo.moduser.api.user.repository.datasource.remote.retrofit.DcpApiRetrofitInterface
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.SummaryResultMapperFunction
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import errorhandling.ErrorResumeFunction
import errormapping.ErrorMapping
import pairingcallbacks.CommunicationCallback
import rxadapters.FunctionAdapter
import rxconsumers.ConsumerAdapter
import rxfunctions.RelayAction
import rxfunctions.ValueCallable
import serviceactions.ConnectionServiceAction
import statusmappers.PairingStatusMapper
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableAmb
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableObserveOn
import io.reactivex.internal.operators.completable.CompletableToSingle
import io.reactivex.internal.operators.flowable.FlowableDoOnEach
import io.reactivex.internal.operators.flowable.FlowableElementAtSingle
import io.reactivex.internal.operators.flowable.FlowableMap
import io.reactivex.internal.operators.observable.ObservableFilter
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.internal.operators.single.SingleResumeNext
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import retrofit2.HttpException
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope

/**
 * Multi-purpose function whose behaviour is selected by [kind]; the four slots hold the captured values.
 */
class SingleBuilder(val kind: Int, val first: Any?, val second: Any?, val third: Any?, val fourth: Any?) : Function1<Any?, Any?> {

    /**
     * Reorders its arguments into the slots and takes the kind last; the call at 451,
     * SingleBuilder(communicationService, deviceCode, applianceNickname, thingType, 19), gives
     * kind 19 with first = service, second = nickname, third = thing type and fourth = device
     * code, which is the layout the else branch reads.
     */
    constructor(first: Any?, fourth: String?, second: String?, third: Any?, kind: Int) : this(kind, first, second, third, fourth)

    /**
     * Fixes kind to 10 and moves its first argument into fourth, so with kind 10 that value
     * becomes the first argument of enableSkill, while the remaining three strings fill the
     * request body in order.
     */
    constructor(fourth: String?, first: String?, second: String?, third: String?) : this(10, first, second, third, fourth)

    /**
     * Fixes kind to 5: first is the optional list that receives each size sum, second the counter,
     * third the list whose size caps the counter, and fourth the grid measure result that supplies
     * the orientation.
     */
    constructor(first: ArrayList<*>?, second: Ref.IntRef?, third: List<*>?, unusedFoundationArg: g_2?, unusedIntArg: Int, fourth: LazyGridMeasureResult?) : this(5, first, second, third, fourth)

    /**
     * Fixes kind to 17: first holds the products to search, second the product relay, third the
     * relay that receives the built initial data, and fourth the relay with the current feature
     * data.
     */
    constructor(first: List<*>?, second: BehaviorRelay<*>?, model: SchedulingConfigurationViewModel?, third: BehaviorRelay<*>?, fourth: BehaviorRelay<*>?) : this(17, first, second, third, fourth)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
            // Stays the empty Completable unless a branch replaces it; kind 13 returns it
            // unchanged for temporary zones, and kind 16 keeps it for statuses 0 and 5, so those
            // cases complete at once.
            var resultCompletable: Completable = CompletableEmpty.INSTANCE
            // Kinds 0 through 18 have their own branches; any other value, such as the 19 built at
            // 451, runs the else branch.
            when(kind) {
                0 -> {
                            // Kind 0 handles a failed external-account fetch: the input is the
                            // error, and the result is a Single that either creates the account or
                            // fails.
                            val originalError = input as Throwable
                            val getExternalAccountStrategy = first as UserRemoteDataSource.GetExternalAccountStrategyIfNotExisting
                            val single: Single<*>
                            // Creation is attempted only when the strategy is Create and the error
                            // is an HTTP 404; a 500, a network error or any other strategy takes
                            // the else branch.
                            if (getExternalAccountStrategy is UserRemoteDataSource.GetExternalAccountStrategyIfNotExisting.Create
                                    && originalError is HttpException && originalError.code() == 404) {
                                // Third holds the Retrofit API and fourth the session id, which
                                // may be null and is passed into the request body as is.
                                val dcpApiService = third as DcpApiRetrofitInterface
                                val sessionId = fourth as String?
                                val createResponse = dcpApiService.createExternalAccount(
                                        DcpCreateExternalAccountRequestBody(
                                                sessionId,
                                                getExternalAccountStrategy.authorization)
                                )
                                // Any error raised by the create call is routed through the
                                // ErrorResumeFunction built here rather than reaching the
                                // subscriber directly.
                                single = SingleResumeNext(createResponse, ErrorResumeFunction(29, ErrorMapping(25)))
                            } else {
                                // Every other error is logged and replaced by
                                // FetchExternalAccountFailed built from it, so callers receive one
                                // error type for this case.
                                Timber.e(originalError)
                                single = Single.error<Any?>(FetchExternalAccountFailed(originalError))
                            }
                            return single
                }
                1 -> {
                        // Kind 1 runs once per animation frame of an Animatable; first is the
                        // animatable, second its AnimationState, third an optional callback and
                        // fourth a BooleanRef flag.
                        val scope = input as AnimationScope<*, *>
                        val animatable = first as Animatable<*, *>
                        SuspendAnimationKt.k(scope, animatable.c)
                        val scopeValueState = scope.e as SnapshotMutableStateImpl<Any?>
                        // The value from Animatable.a is compared with the scope's current value;
                        // only when they differ are the states rewritten.
                        val clampedValue = Animatable.a(animatable, scopeValueState.value)
                        val hasSameValue = clampedValue == scopeValueState.value
                        // The callback runs with the animatable in both branches; on the differing
                        // branch it runs after both states hold the new value and before
                        // scope.a().
                        val block = third as Function1<Any?, Any?>?
                        if (!hasSameValue) {
                            // The value left the bounds: snap to the clamped value and stop the animation
                            (animatable.c.e as SnapshotMutableStateImpl<Any?>).value = clampedValue
                            ((second as AnimationState<*, *>).e as SnapshotMutableStateImpl<Any?>).value = clampedValue
                            block?.invoke(animatable)
                            scope.a()
                            (fourth as Ref.BooleanRef).element = true
                        } else {
                            block?.invoke(animatable)
                        }
                        // The BooleanRef in fourth is set only on the differing branch, so the
                        // caller can tell afterwards whether that branch ran during any frame.
                        return Unit
                }
                2 -> {
                        // Kind 2 is the frame callback of an InfiniteTransition; the input is the
                        // frame time in nanoseconds.
                        val playTimeNanos = input as Long
                        val clockState = (first as MutableState<*>).value as State<*>?
                        val frameTimeNanos = if (clockState != null) (clockState.value as Number).toLong() else playTimeNanos
                        val transition = second as InfiniteTransition
                        val startTimeNanos = transition.c
                        val animations = transition.a
                        // Third caches the duration scale last read through SuspendAnimationKt.j,
                        // so a change between frames is detected by comparing against it.
                        val durationScale = third as Ref.FloatRef
                        val scope = fourth as CoroutineScope
                        // Restart all animations when no start time is known yet or the duration scale changed
                        if (startTimeNanos == Long.MIN_VALUE || durationScale.element != SuspendAnimationKt.j(scope.coroutineContext)) {
                            // The start is reset to the input time and every entry gets k = true,
                            // so each one rebases its own offset at 219 on the next pass.
                            transition.c = playTimeNanos
                            val content = animations.d
                            val size = animations.f
                            for (index in 0 until size) {
                                (content[index] as InfiniteTransition.TransitionAnimationState<*, *>).k = true
                            }
                            durationScale.element = SuspendAnimationKt.j(scope.coroutineContext)
                        }
                        val scale = durationScale.element
                        // The check is for exactly 0.0f; any other scale, however small, takes the
                        // timed branch.
                        if (scale == 0.0f) {
                            // A zero duration scale snaps every animation to its target
                            val content = animations.d
                            val size = animations.f
                            for (index in 0 until size) {
                                val state = content[index] as InfiniteTransition.TransitionAnimationState<*, *>
                                val targetValue = state.i.c
                                (state.g as SnapshotMutableStateImpl<Any?>).value = targetValue
                                state.k = true
                            }
                        } else {
                            // The Long difference is divided by a Float and then truncated: with
                            // frame 1_000_000, start 200_000 and scale 2 the scaled play time is
                            // 400_000.
                            val scaledPlayTime = ((frameTimeNanos - transition.c) / scale).toLong()
                            val content = animations.d
                            val size = animations.f
                            var allFinished = true
                            for (index in 0 until size) {
                                val state = content[index] as InfiniteTransition.TransitionAnimationState<*, *>
                                // Only entries whose j flag is still false are advanced; j is
                                // refreshed from state.i.d at 223, and any entry left false clears
                                // allFinished.
                                if (!state.j) {
                                    (transition.b as SnapshotMutableStateImpl<Any?>).value = false
                                    if (state.k) {
                                        state.k = false
                                        // Records the scaled time at rebase so playTime counts
                                        // from it: rebased at 400_000, a later scaled time of
                                        // 450_000 gives playTime 50_000.
                                        state.l = scaledPlayTime
                                    }
                                    val playTime = scaledPlayTime - state.l
                                    (state.g as SnapshotMutableStateImpl<Any?>).value = state.i.g(playTime)
                                    state.j = state.i.d(playTime)
                                }
                                if (!state.j) {
                                    allFinished = false
                                }
                            }
                            (transition.d as SnapshotMutableStateImpl<Any?>).value = !allFinished
                        }
                        return Unit
                }
                3 -> {
                        // Kind 3 is a per-frame scroll step: the change since the last frame is
                        // handed to the ScrollScope and the amount it returns is taken as
                        // consumed.
                        val scope = input as AnimationScope<*, *>
                        val currentValue = ((scope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                        val lastValue = first as Ref.FloatRef
                        val delta = currentValue - lastValue.element
                        val consumed = (second as ScrollScope).d(delta)
                        // Last value is refreshed from the scope rather than set to delta plus old
                        // value, so the next frame measures from the value actually seen.
                        lastValue.element = ((scope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                        (third as Ref.FloatRef).element = (scope.b() as Number).toFloat()
                        // A gap above half a pixel ends the step: delta 10 with 9.2 consumed gives
                        // 0.8 and calls scope.a(), while 9.6 consumed gives 0.4 and continues.
                        if (Math.abs(delta - consumed) > 0.5f) {
                            scope.a()
                        }
                        return Unit
                }
                4 -> {
                        // Kind 4 is the mouse-wheel variant: second performs the scroll through
                        // the nested scroll scope in third, and fourth decides from the running
                        // value whether to call scope.a().
                        val scope = input as AnimationScope<*, *>
                        val currentValue = ((scope.e as SnapshotMutableStateImpl<*>).value as Number).toFloat()
                        val lastValue = first as Ref.FloatRef
                        val delta = currentValue - lastValue.element
                        // MouseWheelScrollableKt.a is applied both to the delta and to what is
                        // left after scrolling; the running value advances only when the delta
                        // passes the check and the remainder does not.
                        if (!MouseWheelScrollableKt.a(delta)) {
                            val nestedScrollScope = third as NestedScrollScope
                            if (!MouseWheelScrollableKt.a(delta - (second as MouseWheelScrollingLogic).c(nestedScrollScope, delta))) {
                                // Everything was consumed along the way
                                scope.a()
                                return Unit
                            }
                            // Adding the delta brings the running value to the current scope
                            // value, the same result as kind 3's direct read.
                            lastValue.element += delta
                        }
                        // The check in fourth runs on every frame that did not return early,
                        // including frames whose delta failed the first check.
                        if ((fourth as k).invoke(lastValue.element) as Boolean) {
                            scope.a()
                        }
                        return Unit
                }
                5 -> {
                        // Kind 5 runs when a prefetched item is measured and sums one packed
                        // dimension of each of its placeables.
                        val scope = input as LazyLayoutPrefetchState.PrefetchResultScope
                        val placeablesCount = scope.a()
                        var sizeSum = 0
                        for (index in 0 until placeablesCount) {
                            // Fourth is cast again on every iteration; its orientation field
                            // selects which half of each packed value is added.
                            val result = fourth as LazyGridMeasureResult
                            // Packed size: low 32 bits for vertical orientation, high 32 bits otherwise
                            sizeSum += (if (result.q == Orientation.Vertical) scope.b(index) and 0xffffffffL else scope.b(index) shr 32).toInt()
                        }
                        // The results list may be null; the sum is then dropped, but the counter
                        // below still advances.
                        val results = first as ArrayList<Int>?
                        results?.add(sizeSum)
                        val counter = second as Ref.IntRef
                        // The counter grows by one per call until it equals the size of the list
                        // in third and then stays there: with size 3 it stops at 3.
                        if (counter.element != (third as List<*>).size) {
                            counter.element++
                        }
                        return Unit
                }
                6 -> {
                        // Kind 6 wires prefetching for a lazy layout: the handle provider is built
                        // from the item factory, the subcompose state and the scheduler, and
                        // stored on the prefetch state.
                        val subcomposeLayoutState = third as SubcomposeLayoutState
                        val prefetchScheduler = fourth as PrefetchScheduler
                        val itemContentFactory = second as LazyLayoutItemContentFactory
                        val provider = PrefetchHandleProvider(itemContentFactory, subcomposeLayoutState, prefetchScheduler)
                        val prefetchState = first as LazyLayoutPrefetchState
                        prefetchState.d = provider
                        // The returned disposal object is built from the same prefetch state that
                        // just received the provider.
                        return `LazyLayoutKt$LazyLayout$2$invoke$lambda$5$lambda$4$$inlined$onDispose$1`(prefetchState)
                }
                7 -> {
                        // Kind 7 starts a text input session only when state.b() is true; the
                        // disposal object is returned on both paths.
                        val state = first as LegacyTextFieldState
                        if (state.b()) {
                            // The ObjectRef is handed to the input client before any session
                            // exists and is filled at 301, so the client can reach the session
                            // once it is created.
                            val inputSessionRef = Ref.ObjectRef<TextInputSession>()
                            val inputClient = G_2(5, state.d, state.v, inputSessionRef)
                            val textInputService = second as TextInputService
                            val platformService = textInputService.a
                            // The platform service is called with the current value, IME options
                            // and the client before the session object is created and published.
                            platformService.c(third as TextFieldValue, fourth as ImeOptions, inputClient, state.w)
                            val session = TextInputSession(textInputService, platformService)
                            textInputService.b.set(session)
                            inputSessionRef.element = session
                            // The same session is stored in three places: the service's reference
                            // holder, the ref shared with the client, and the field state.e.
                            state.e = session
                        }
                        return `CoreTextFieldKt$CoreTextField$lambda$36$lambda$35$$inlined$onDispose$1`()
                }
                8 -> {
                        // Kind 8 applies a drag delta: the new offset is old offset plus delta
                        // plus the pending base offset, after which the base is reset to zero.
                        val delta = input as Float
                        val offsetPx = first as MutableFloatState
                        val adjustedOffset = offsetPx.h() + delta
                        val baseOffsetPx = second as MutableFloatState
                        offsetPx.w(baseOffsetPx.h() + adjustedOffset)
                        baseOffsetPx.w(0.0f)
                        // Example: offset 10, delta 5 and base 3 give 18, which bounds 0 to 15
                        // clamp to 15; Kotlin's coerceIn throws IllegalArgumentException if the
                        // lower bound in third exceeds the upper bound in fourth.
                        offsetPx.w(offsetPx.h().coerceIn((third as Ref.FloatRef).element, (fourth as Ref.FloatRef).element))
                        return Unit
                }
                9 -> {
                        // Kind 9 receives a back-stack entry; first is flagged before
                        // NavControllerImpl.a runs, so the flag is already true even if that call
                        // throws.
                        val backStackEntry = input as NavBackStackEntry
                        (first as Ref.BooleanRef).element = true
                        (second as NavControllerImpl).a(third as NavDestination, fourth as Bundle?, backStackEntry, emptyList())
                        return Unit
                }
                10 -> {
                        // Kind 10 uses the input Retrofit interface to enable a skill; the call's
                        // result is returned as is for the caller to subscribe to.
                        val alexaLinkingInterface = input as AlexaLinkingRetrofitInterface
                        val body = AlexaLinkActivateSkillRequestBody(first as String?, second as String?, third as String?)
                        return alexaLinkingInterface.enableSkill(fourth as String?, body)
                }
                11 -> {
                        // Kind 11 builds the map view: the live explore component is registered
                        // before the robot component passed in second, so interfaces are added in
                        // that order.
                        val context = first as Context
                        val container = PolygonMapViewContainer(context)
                        container.addDrawingInterface(LiveExploreComponent(context))
                        container.addDrawingInterface(second as PolygonMapRobotLiveComponent)
                        val mapData = third as PolygonGlobalMap
                        val editMode = fourth as MutableState<*>
                        // View.post queues the select action on the view's message queue, so it
                        // runs after this method has returned the container.
                        container.post(PolygonMapSelectAction(mapData, container, editMode, 0))
                        return container
                }
                12 -> {
                        // Kind 12 takes the cleaning flag as input and returns an Observable built
                        // from first, second and third, or one built from an empty list.
                        val isRobotCleaning = input as Boolean
                        val dataSource = fourth as TuyaMapRemoteDataSourceImpl
                        val observable: Observable<*>
                        if (isRobotCleaning) {
                            val combined = Observable.G(first as Observable<*>, second as Observable<*>, third as Observable<*>)
                            // The combined values go through TuyaMapRemoteFunction bound to the
                            // data source in fourth, then through the filter, and finally P is
                            // applied with an empty list.
                            val mapped = combined.map(MappingFunctionAdapter(12, TuyaMapRemoteFunction(dataSource, 0)))
                            observable = ObservableFilter(mapped, FilterPredicate(2, TuyaMapMappingFunction(12))).P(emptyList<Any?>())
                        } else {
                            // When the robot is not cleaning, the temporary zone validity is set
                            // to Invalid before the empty-list Observable is built.
                            dataSource.temporaryZoneValidity.update(
                                TuyaMapRemoteDataSourceImpl.CurrentTemporaryZoneDataValidityState.Invalid
                            )
                            observable = Observable.D(emptyList<Any?>())
                        }
                        return observable
                }
                13 -> {
                        // Kind 13 ignores its input and renames only when the room in first is not
                        // a temporary zone, passing the id of the map in fourth.
                        if ((first as Room).roomState != RoomState.TEMPORARY_ZONE) {
                            val mapId = (fourth as PolygonGlobalMap).mapId
                            resultCompletable = (second as TuyaMapsRepositoryImpl).renameTuyaMap(third as AspiIotAppliance, mapId)
                        }
                        return resultCompletable
                }
                14 -> {
                        // Kind 14 handles a slider change; the callback in fourth fires only when
                        // there is no previous value or the new value differs from it.
                        val newValue = input as Int
                        iconSize
                        val latestValue = second as MutableState<Int?>
                        val currentValue = latestValue.value
                        if (currentValue == null || newValue != currentValue) {
                            val oldValue = latestValue.value
                            val values = first as List<SliderPickerElement>
                            // The old id is null when there is no previous value or when that
                            // index falls outside the list.
                            val oldValueString = if (oldValue != null) values.getOrNull(oldValue)?.id else null
                            val selectedIndex = (third as MutableState<Int?>).value
                            // The selected element comes from the index held in third, defaulting
                            // to 0, not from the input: previous 2, input 3, third 3 gives
                            // callback(values[2].id, values[3].id).
                            val selectedElement = values.getOrNull(selectedIndex ?: 0)
                            if (selectedElement != null) {
                                (fourth as Function2<Any?, Any?, Any?>).invoke(oldValueString, selectedElement.id)
                            }
                            // The latest value is updated even when no element was found and the
                            // callback was skipped.
                            latestValue.value = newValue
                        }
                        return Unit
                }
                15 -> {
                        // Kind 15 requests the device shadow by subscribing to the AWS IoT shadow
                        // get topic built from the appliance's thing name, with the QoS in third.
                        val shadowService = first as ShadowService
                        val appliance = second as IotAppliance
                        val qos = third as AWSIotMqttQos
                        try {
                            Timber.i("Try to get shadow")
                            // Only exceptions thrown while this call runs are caught; they are
                            // reported to the protocol in fourth as a SHADOW_REQUEST error.
                            shadowService.mqttWrapper.subscribe("\$aws/things/" + appliance.thingName + "/shadow/get", "", qos,
                                    SummaryResultMapperFunction(15))
                        } catch (e: Exception) {
                            (fourth as IotProtocol).onShadowRequestError(
                                IotShadowRequestError(
                                    IotErrorCode.SHADOW_REQUEST,
                                    "Failed to request shadow.",
                                    e
                                )
                            )
                        }
                        return Unit
                }
                16 -> {
                        // Kind 16 reacts to a pairing status message: it logs the response, picks
                        // a Completable by status ordinal and returns a Single that completes it
                        // and then takes its value from ValueCallable built with the response.
                        val response = input as SubscribeStatusTopicResponse
                        val logger = Timber.Forest
                        val connectionService = first as SebApplianceConnectionService
                        logger.b(connectionService.gson.toJson(response))
                        val status = response.status
                        logger.b("Status %s", status)
                        val deviceCode = fourth as String
                        val thingType = second as String
                        val progressRelay = third as PublishRelay<Any?>
                        val communicationService = connectionService.communicationService
                        when (status.ordinal) {
                            1 -> {
                                // Ordinal 1 waits three seconds on the computation scheduler and
                                // then publishes the ready body; the whole chain subscribes on io
                                // and delivers on the main thread.
                                val timer = Completable.timer(3L, TimeUnit.SECONDS, Schedulers.computation())
                                val salesforceInterface = communicationService.salesforceInterface
                                val applianceInterface = communicationService.applianceInterface
                                val environmentInterface = communicationService.environmentInterface
                                val publishReady: Completable
                                // All three interfaces must be present; otherwise the error is
                                // logged, reported to the pairing error handler as
                                // TopicReadyPublishFailed, and the same exception fails the
                                // Completable.
                                if (environmentInterface != null && applianceInterface != null && salesforceInterface != null) {
                                    val body = PublishStatusReadyBody(
                                        deviceCode,
                                        environmentInterface.organizationId,
                                        environmentInterface.clientId,
                                        environmentInterface.apiKey,
                                        applianceInterface.macAddress
                                    )
                                    val payload = communicationService.gson.toJson(body)
                                    // The topic is the built prefix with "ready" appended, and the
                                    // publish uses QoS 0.
                                    val topic = SebIotCommunicationService.buildTopic(salesforceInterface.topicPrefix, deviceCode, thingType) + "ready"
                                    publishReady = communicationService.mqttClient.publish(topic, payload, AWSIotMqttQos.QOS0)
                                        .doOnError(ConsumerAdapter(23, CommunicationCallback(communicationService, 1)))
                                } else {
                                    logger.e("Pairing # publishStatusReady # environmentInterface: " + environmentInterface
                                            + ", applianceInterface: " + applianceInterface + ", salesforceInterface: " + salesforceInterface)
                                    val error = IllegalStateException("The EnvironmentInterface, SalesforceInterface and ApplianceInterface should not be null, please check your DI.")
                                    communicationService.pairingErrorHandler?.onError(GlobalFlowIotErrorElement.TopicReadyPublishFailed, error)
                                    publishReady = Completable.error(error)
                                }
                                // Progress action 8 is pushed only when the publish completes
                                // without error.
                                val subscribed = timer.g(publishReady.doOnComplete(ConnectionProgressAction(progressRelay, 8)))
                                    .subscribeOn(Schedulers.io())
                                resultCompletable = CompletableObserveOn(subscribed, AndroidSchedulers.mainThread())
                            }
                            2 -> {
                                // Ordinals 2 and 3 wrap their actions in CompletableFromAction, so
                                // nothing runs until the returned Single is subscribed.
                                resultCompletable = CompletableFromAction(RelayAction(24, progressRelay, connectionService))
                            }
                            3 -> {
                                resultCompletable = CompletableFromAction(ConnectionServiceAction(connectionService, 24))
                            }
                            4 -> {
                                // Ordinal 4 first fetches user tokens and publishes the finalize
                                // message through kind 19, then waits for confirmation that
                                // pairing finished.
                                val applianceNickname = connectionService.pairingAppliance.getApplianceNickname()
                                val salesforceInterface = communicationService.salesforceInterface
                                val userServiceInterface = communicationService.userServiceInterface
                                val finalizePairing: Completable
                                if (userServiceInterface != null && salesforceInterface != null && communicationService.applianceInterface != null) {
                                    val tokens = userServiceInterface.fetchUserTokens()
                                    // Kind 19's branch dereferences the appliance and Salesforce
                                    // interfaces with !!, and the check at 449 ensures both are
                                    // non-null before this builder is made.
                                    val publishFinalize = SingleBuilder(communicationService, deviceCode, applianceNickname, thingType, 19)
                                    finalizePairing = SingleFlatMapCompletable(tokens, FunctionAdapter(publishFinalize, 4))
                                } else {
                                    finalizePairing = Completable.error(IllegalStateException("The UserServiceInterface, SalesforceInterface and ApplianceInterface should not be null, please check your DI."))
                                }
                                val finalizeNotified = finalizePairing.doOnComplete(ConnectionProgressAction(progressRelay, 6))
                                val waitForPairing: Completable
                                // Waiting needs only the user service and Salesforce interfaces,
                                // unlike the finalize step, which also requires the appliance
                                // interface.
                                if (userServiceInterface != null && salesforceInterface != null) {
                                    val topic = salesforceInterface.topicPrefix + "/" + thingType
                                    // Messages on the prefix/thing-type topic are logged, checked
                                    // and mapped, and only the first resulting element is turned
                                    // into a Completable.
                                    val messages = communicationService.mqttClient.observeTopic(topic)
                                    val loggedMessages = messages.f(ConsumerAdapter(25, CommunicationCallback(communicationService, 2)))
                                    val checkedMessages = FlowableDoOnEach(loggedMessages, ConsumerAdapter(26, CommunicationCallback(communicationService, 4)), Functions.d)
                                    val mappedMessages = FlowableMap(checkedMessages, FunctionAdapter(CommunicationCallback(communicationService, 5), 1))
                                    val firstMessage = FlowableElementAtSingle(mappedMessages)
                                    val fromTopic = SingleFlatMapCompletable(firstMessage, FunctionAdapter(CommunicationCallback(communicationService, 6), 2))
                                    // A failed registration lookup becomes false before
                                    // PairingStatusMapper sees it, so that source does not fail on
                                    // lookup errors alone.
                                    val registered = userServiceInterface.isApplianceRegistered(thingType).onErrorReturnItem(false)
                                    val fromUserService = SingleFlatMapCompletable(registered, FunctionAdapter(PairingStatusMapper(8), 3))
                                    // Whichever source completes first wins
                                    val sources = arrayOf<CompletableSource>(fromTopic, fromUserService)
                                    // CompletableAmb follows whichever source terminates first, by
                                    // completion or by error, and disposes the other.
                                    val firstCompleted: Completable = CompletableAmb(sources)
                                    val unit = TimeUnit.SECONDS
                                    val timeout = firstCompleted.s(20L)
                                    // The result of s(20L) goes through retryWithDelay with 2, 2
                                    // and seconds; errors that remain are passed to the callback
                                    // and the work subscribes on io.
                                    waitForPairing = timeout.retryWithDelay(2, 2, unit)
                                        .doOnError(ConsumerAdapter(24, CommunicationCallback(communicationService, 3)))
                                        .subscribeOn(Schedulers.io())
                                } else {
                                    waitForPairing = Completable.error(IllegalStateException("The UserServiceInterface and SalesforceInterface should not be null, please check your DI."))
                                }
                                // Progress action 6 marks the end of the finalize step, and
                                // progress action 7 runs when the combined chain completes.
                                resultCompletable = finalizeNotified.g(waitForPairing)
                                    .doOnComplete(ConnectionProgressAction(progressRelay, 7))
                            }
                            // Ordinals 0 and 5 keep the empty Completable, so the returned Single
                            // produces its value straight away; any higher ordinal throws.
                            0, 5 -> {}
                            else -> throw NoWhenBranchMatchedException()
                        }
                        return CompletableToSingle(resultCompletable, ValueCallable(response, 14), null)
                }
                17 -> {
                    // Kind 17 acts only on user-triggered feature data and needs a product whose
                    // id matches the product relay's current productId; otherwise nothing is
                    // emitted.
                    val data = input as FeatureSubViewData
                    if (data.isUserAction) {
                        val productRelay = second as BehaviorRelay<ProductSubViewData>
                        val selectedProduct =
                            (first as List<SchedulingProduct>).firstOrNull { it.id == productRelay.value?.productId }
                        if (selectedProduct != null) {
                            SchedulingConfigurationViewModel.applyFeatureSelection(selectedProduct, data)
                            // The existing feature data object is mutated in place to clear its
                            // user-action flag, so the relay in fourth still holds the same
                            // object; when the relay is empty, an empty non-user instance is used.
                            var model = (fourth as BehaviorRelay<FeatureSubViewData>).value
                            if (model != null) {
                                model.isUserAction = false
                            } else {
                                model = FeatureSubViewData(LinkedHashMap(), false)
                            }
                            (third as BehaviorRelay<Any?>).accept(
                                SubViewConfigurationInitialData(model, selectedProduct.features)
                            )
                        }
                    }
                    return Unit
                }
                18 -> {
                    // Kind 18 passes the fetched tokens to the view model in first, with the slots
                    // given in the order fourth, second, third.
                    val tokens = input as UserServiceInterface.UserServiceTokens
                    return AskPairingCodeViewModel.onUserTokensFetched(first as AskPairingCodeViewModel, fourth as String?, second as String?, third as String?,
                            tokens)
                }
                else -> {
                    // Kind 19, and any other unlisted kind, builds and publishes the
                    // finalize-pairing message from the fetched tokens.
                    val tokens = input as UserServiceInterface.UserServiceTokens
                    val service = first as SebIotCommunicationService
                    val gson = service.gson
                    val openIdToken = tokens.openIdToken
                    // The !! throws NullPointerException when the service has no appliance
                    // interface; the same applies to the Salesforce interface at 524.
                    val macAddress = service.applianceInterface!!.macAddress
                    val applianceNickname = second as String?
                    val externalId = applianceNickname ?: ""
                    val deviceCode = fourth as String?
                    val accessToken = tokens.accessToken
                    val payload = gson.toJson(FinalizePairingBody(deviceCode, openIdToken, accessToken, macAddress, externalId))
                    // The topic is built from the prefix, device code and thing type with
                    // "finalize" appended, and is published at QoS 0, with errors passed to the
                    // communication callback.
                    val topic = SebIotCommunicationService.buildTopic(service.salesforceInterface!!.topicPrefix, deviceCode, third as String?) + "finalize"
                    return service.mqttClient.publish(topic, payload, AWSIotMqttQos.QOS0)
                        .doOnError(ConsumerAdapter(29, CommunicationCallback(service, 8)))
                }
            }
    }
}
