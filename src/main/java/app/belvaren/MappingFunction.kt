// Some cases are lambdas of the libraries, which reach their internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.belvaren

import androidx.appcompat.app.AppCompatActivity

import cache.CacheHelperFunction
import callables.ListCallable
import callables.ValueCallable
import communication.ServiceFunction
import consumers.ConsumerAdapter
import deferred.DeferredCompletableCallable
import lambdas.IndexedFunction
import mappers.SingleFunctionAdapter
import stubs.StubCallbacks

import com.zensavo.dralalor.fragments.iot_connection.IotConnectionCallbacks
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.datasource.stub.AspiIotRemoteDataSourceStubImpl
import com.zensavo.dralalor.iot.otaupdate.GetAvailableOtaUpdatePriorityUseCaseImpl
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdate
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import com.zensavo.mod_android_sav.view.sav.adapter.GSSavAdapter
import com.zensavo.mod_android_sav.view.sav.adapter.data.SavItem
import com.zensavo.modapplianceselection.api.data.core.AbsDataSourceCacheHelper
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.KitchenwareRepositoryImpl
import com.zensavo.modcore.iot.pairing.salesforce.service.UserServiceInterface
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.moddatatracking.api.legal.data.TrackerSelectionLite
import com.zensavo.moddatatracking.api.legal.dcpmodel.DcpTracker
import com.zensavo.moddatatracking.api.legal.dcpmodel.DcpTrackingSelectionLite
import com.zensavo.modiotseb.communication.appliance.SebIotApplianceCommunicationManagerImpl
import com.zensavo.modiotseb.pairing.applianceconnection.service.SebIotCommunicationService
import com.zensavo.modiotseb.pairing.ble.deviceapi.DeviceApiFunction
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modscheduling.ui.configuration.core.view.AbsSchedulingConfigurationView
import com.zensavo.modscheduling.ui.configuration.core.view.model.SubViewConfiguration
import com.zensavo.modscheduling.ui.configuration.core.view.model.SubViewConfigurationInitialData
import adapters.RxFunctionAdapter

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableDefer
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableToSingle
import io.reactivex.internal.operators.maybe.MaybeEmpty
import io.reactivex.internal.operators.maybe.MaybeMap
import io.reactivex.internal.operators.observable.ObservableDoOnEach
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapMaybe
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmList

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref
import kotlin.sequences.`SequencesKt___SequencesKt$minus$1`

import kotlinx.coroutines.android.HandlerContext

import org.joda.time.Instant

/**
 * Function shared by several small Rx callbacks: [branch] selects the callback, [captured] and
 * [extra] hold the values it works on.
 */
class MappingFunction(
    @JvmField val branch: Int,
    @JvmField val captured: Any?,
    @JvmField val extra: Any?,
) : (Any?) -> Any? {
    /**
     * Each branch casts o, captured and extra to the types it expects, so an instance must be
     * built with values that match its branch number or the casts throw ClassCastException. Any
     * branch number outside 0 to 10 falls through to the last case.
     */
    override fun invoke(o: Any?): Any? = when (branch) {
        // Stores the tracker selection in Realm under the single id "0".
        0 -> {
            val realm = o as Realm
            val src = captured as TrackerSelectionLite
            val version = extra as String
            realm.L(
                DcpTrackingSelectionLite().apply {
                    // Each tracker is copied into a new DcpTracker that keeps only its id and
                    // selection flag, in source order. An empty tracker list gives an empty
                    // RealmList.
                    dcpTrackers = RealmList(*src.trackers.map { DcpTracker(it.id, it.isSelected) }.toTypedArray())
                    expiration = src.expiration
                    // The extra value is stored as the version string next to the trackers.
                    legalWebViewVersion = version
                    id = "0"
                },
            )
        }
        // Starts a simulated OTA update when the appliance is online and no update is running.
        1 -> {
            val isApplianceConnected = o as Boolean
            if (isApplianceConnected) {
                val stub = captured as AspiIotRemoteDataSourceStubImpl
                // If the relay already reports Updating, no second progress stream is started, but
                // the branch still returns a Completable that completes normally.
                if (stub.relay.d.get() !is SharedOtaUpdatingStatus.Updating) {
                    // IntRange is inclusive, so the source holds 106 values, from -5 through 100.
                    val cappedAt100 = Observable.fromIterable(IntRange(-5, 100))
                    val progress = cappedAt100.q(RxFunctionAdapter(16, IndexedFunction(2)))
                    val onProgress = ConsumerAdapter(7, StubCallbacks(stub, 0))
                    // Each value is passed to onProgress. The error and completion hooks of this
                    // operator do nothing; those events are handled by subscribeBy below.
                    ObservableDoOnEach(progress, onProgress, Functions.EMPTY_CONSUMER, Functions.EMPTY_ACTION)
                        .t(2L, TimeUnit.SECONDS, Schedulers.computation())
                        .subscribeOn(Schedulers.io())
                        .subscribeBy(
                            onError = StubCallbacks(stub, 1),
                            onComplete = IotConnectionCallbacks(stub, 29),
                        )
                }
                // The returned Completable completes at once. The progress subscription runs
                // separately, and its Disposable is not kept, so disposing the caller does not
                // stop it.
                CompletableEmpty.INSTANCE
            } else {
                // An offline appliance becomes an error Completable rather than a thrown
                // exception, so the failure reaches the subscriber.
                Completable.error(
                    IllegalStateException(
                        "Could not start OTA update for product ${(extra as AspiIotAppliance).applianceId} because the product is offline!",
                    ),
                )
            }
        }
        // Picks the highest priority among the available updates; mandatory ones win over optional ones.
        2 -> {
            val available = o as List<*>
            // An empty list ends as an empty Maybe before the use case is touched.
            if (available.isEmpty()) {
                MaybeEmpty.INSTANCE
            } else {
                val useCase = captured as GetAvailableOtaUpdatePriorityUseCaseImpl
                val priority = when {
                    // MANDATORY is checked across the whole list first. For example, a list with
                    // one MANDATORY and three OPTIONAL updates gives MANDATORY. If neither value
                    // appears, the priority is null.
                    available.any { (it as SharedOtaUpdate).priority == SharedOtaUpdatePriority.MANDATORY } -> SharedOtaUpdatePriority.MANDATORY
                    available.any { (it as SharedOtaUpdate).priority == SharedOtaUpdatePriority.OPTIONAL } -> SharedOtaUpdatePriority.OPTIONAL
                    else -> null
                }
                when (priority) {
                    // A list whose updates carry neither priority ends empty.
                    null -> MaybeEmpty.INSTANCE
                    SharedOtaUpdatePriority.MANDATORY -> Maybe.just(SharedOtaUpdatePriority.MANDATORY)
                    SharedOtaUpdatePriority.OPTIONAL -> {
                        val appliance: IotAppliance = extra as AspiIotAppliance
                        // For an optional update, the requested record is looked up by the
                        // appliance id.
                        val requested = useCase.otaUpdateRequestedDataSource.findByApplianceId(appliance.applianceId)
                        val isRequested = MaybeMap(requested, RxFunctionAdapter(20, DeviceApiFunction(useCase, 28)))
                            .toSingle(true)
                        SingleFlatMapMaybe(isRequested, RxFunctionAdapter(21, IndexedFunction(4)))
                    }
                }
            }
        }
        3 -> `SequencesKt___SequencesKt$minus$1`.a(captured as Ref.BooleanRef, extra, o)
        4 -> HandlerContext.V(captured as HandlerContext, extra as com.calverex.sdk.matter.discover.a, o as Throwable)
        // Connects the appliance only when it is not connected yet.
        5 -> {
            val isApplianceConnected = o as Boolean
            // A connected appliance skips connect, and the branch then returns a Completable that
            // is already complete.
            if (!isApplianceConnected) {
                (captured as SebIotApplianceCommunicationManagerImpl).iotRxManager.connect(extra as IotAppliance)
            } else {
                CompletableEmpty.INSTANCE
            }
        }
        // Opens the detail screen of the clicked SAV item.
        6 -> {
            val fragment = (captured as GSSavAdapter).fragment
            val item = extra as SavItem
            // The as? cast gives null when the fragment has no activity or the activity is not an
            // AppCompatActivity, and then nothing is opened.
            val activity = fragment.activity as? AppCompatActivity
            if (activity != null) {
                // The item's fields are passed under fixed string keys in this order. A null field
                // is passed as it is.
                val parameters = listOf(
                    NavigationParameter("HTML_CONTENT", item.htmlContent),
                    NavigationParameter("ID", item.id),
                    NavigationParameter("EXTERNAL_LINK", item.externalLink),
                    NavigationParameter("TITLE", item.title),
                )
                NavigationManager.Companion.getInstance()
                    .startActivityByTag(activity, "SavDetailPath", *parameters.toTypedArray())
            }
            // Unit is returned whether or not navigation happened, so the caller cannot tell when
            // the navigation was skipped.
            Unit
        }
        7 -> {
            val tokens = o as UserServiceInterface.UserServiceTokens
            val token = extra as String
            val service = captured as SebIotCommunicationService
            // CompletableDefer calls the callable on each subscription. The work built from token,
            // service and tokens therefore starts only when the result is subscribed, and again on
            // every resubscription.
            CompletableDefer(DeferredCompletableCallable(5, token, service, tokens))
                .n(ConsumerAdapter(22, ServiceFunction(service, 11)))
        }
        // Serves the local data while it is fresh, otherwise refreshes the cache from the remote single.
        8 -> {
            val localData = o as List<*>
            @Suppress("UNCHECKED_CAST")
            val cacheHelper = captured as AbsDataSourceCacheHelper<Any?, Any?, Any?>
            // Freshness is judged only by the first item's timestamp, and an empty list always
            // takes the remote path. For example, if the cache duration were 5000 ms, an item
            // stamped 1000 ms ago would return the local list, and one stamped 6000 ms ago would
            // trigger a refresh.
            if (localData.isNotEmpty() &&
                Instant().millis - cacheHelper.getTimestamp(localData[0]) < AbsDataSourceCacheHelper.cacheDurationMillis
            ) {
                Single.just(localData)
            } else {
                // This runs branch 10 with the local list as extra, so each remote result is
                // written through updateCache before it is passed on.
                val updateCache = SingleFunctionAdapter(MappingFunction(10, cacheHelper, localData), 27)
                val remote = extra as Single<*>
                // The remote Single is subscribed only through these flatMaps, so when the local
                // data is fresh no remote request is made.
                val updated = SingleFlatMap(remote, updateCache)
                SingleFlatMap(updated, SingleFunctionAdapter(CacheHelperFunction(cacheHelper, 17), 28))
            }
        }
        9 -> {
            // The single extra value is wrapped in a one-item list because updateCache takes a
            // list.
            val items = listOf(extra)
            val completable = (captured as KitchenwareRepositoryImpl).updateCache(items)
            // The Single emits the callable's value only after the cache update completes. An
            // error from updateCache fails the Single instead.
            CompletableToSingle(completable, ValueCallable(o, 22), null)
        }
        10 -> {
            val remoteList = o as List<*>
            val cachedList = extra as List<*>
            @Suppress("UNCHECKED_CAST")
            val completable = (captured as AbsDataSourceCacheHelper<Any?, Any?, Any?>).updateCache(remoteList)
            // The remote list is written first. The Single completes with the value of the
            // callable built from that list only once the write finishes, and fails if the write
            // fails.
            CompletableToSingle(completable, ListCallable(remoteList, 2), null)
        }
        else -> {
            val configInitialData = o as SubViewConfigurationInitialData
            // The new value is pushed to the relay before the view is rebound with it and the data
            // to display.
            val newValue = configInitialData.initialValue
            (captured as SubViewConfiguration).relay.accept(newValue)
            (extra as AbsSchedulingConfigurationView).bindValues(newValue, configInitialData.dataToDisplay)
            // Unit is returned, so the caller gets no result value from this update.
            Unit
        }
    }
}
