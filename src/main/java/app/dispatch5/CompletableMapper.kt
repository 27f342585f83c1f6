// Some cases are lambdas of the libraries, which reach their internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.dispatch5

import app.notification.cache.RealmActionRunner
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.content.internal.DragAndDropRequestPermission_androidKt
import androidx.compose.foundation.internal.InlineClassHelperKt
import androidx.compose.foundation.layout.q
import androidx.compose.foundation.lazy.layout.ObservableScopeInvalidator
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureResult
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.internal.FloatProducer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RectKt
import androidx.compose.ui.graphics.AndroidCanvas_androidKt
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.LayoutCoordinatesKt
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.Final
import androidx.datastore.core.MultiProcessCoordinator
import androidx.datastore.core.StorageConnection
import androidx.lifecycle.CoroutineLiveData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.c
import androidx.savedstate.SavedStateReader
import coil.compose.AsyncImagePainter
import coil.disk.DiskLruCache
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SessionDataSerializer
import com.google.gson.JsonObject
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.communication.receivers.actions.stub.StubMapsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.stub.StubRobotInfosActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.CleaningTaskDictionary
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSourceImpl
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import com.zensavo.dralalor.dependencyloader.AbsLoaderService
import com.zensavo.dralalor.dependencyloader.InitDependencyLoader
import com.zensavo.dralalor.favorite.repository.model.realmmodel.CacheFavorite
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.appliance.AspiTopic
import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.mapper.mapToRobotClassifications
import com.zensavo.dralalor.iot.topics.history.HistoryTopic
import com.zensavo.dralalor.iot.topics.status.StatusTopic
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsContract
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsViewModel
import com.zensavo.dralalor.singleton.IotAppliancesManagerImpl
import com.zensavo.dralalor.smfc.autobus.SfmcGatewayImpl
import com.zensavo.dralalor.splashscreen.usecase.RegisterUserAppliancesUseCaseImpl
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.analyticsdictionary.ActivateSkillException
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.AlexaLinkingRepositoryImpl
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaLinkActivateSkillResponseBody
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.shared.AlexaLinkParameters
import com.zensavo.autobus.packet.SFMCPacket
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modcore.iot.pairing.global.ApplianceConnectionException
import com.zensavo.modcore.iot.pairing.overwifi.model.Ssid
import com.zensavo.modcore.iot.pairing.overwifi.model.matchesSsid
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.io.File
import java.io.IOException
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.text.StringsKt
import kotlinx.coroutines.internal.ContextScope
import timber.log.Timber

// Shared callback: `kind` selects the behaviour, `target` is the captured receiver of that callback.
class CompletableMapper(val target: Any?, val kind: Int) : Function1<Any?,Any?>{
	/**
	 * Each call picks its branch only by kind, then casts target and p1 to the types that branch
	 * expects, so a pairing of kind with the wrong target or argument type fails with
	 * ClassCastException. The value of the chosen branch is the return value, which is Unit for
	 * the branches that only cause side effects.
	 */
	override fun invoke(p1: Any?): Any? = when (kind) {
		// Pairs the switch item's type with the Boolean argument and wraps them in a Succeeded
		// result, so a toggled value of true for an item yields Succeeded(type, true).
		0 -> (target as SettingsNotificationsContract.SettingsNotificationsSwitchItem).run {
			(this).type to p1 as Boolean }. run { (first) to (second) }. run { SettingsNotificationsViewModel.SettingsNotificationsActionResult.SettingsNotificationSwitchFetch.Succeeded(first, second)
		}
		// The Long argument is only cast and never read; the call is driven by the emission, not
		// its value.
		1 -> (target as StubMapsActionsReceiver).run { p1 as Long
			val appliance = applianceManager.getCurrentAppliance()
			// The current map state is sent only when an appliance is selected and its robot
			// config supports maps; a missing appliance and an unsupported one both produce the
			// same Unavailable result under the GET_CURRENT_MAP_STATE key.
			if (appliance != null && appliance.robotConfig.isMapSupported) this.sendCurrentMapState() else sendResult(CurrentMapState.Unavailable, MapDictionary.Results.GET_CURRENT_MAP_STATE.key)
			Unit
		}
		2 -> (target as StubRobotInfosActionsReceiver).run { p1 as Long
			// The statusChecked flag makes this block run only on the first emission after the
			// flag is false. Later emissions send nothing until something clears it again.
			if (!statusChecked) {
				sendResult(robotStatus, RobotInfosDictionary.Results.CHECK_STATUS.key)
				// A null cleaning task is sent alongside the status, so receivers of
				// GET_CLEANING_TASK get an explicit empty answer rather than no answer.
				sendResult(null, CleaningTaskDictionary.Results.GET_CLEANING_TASK.key)
				statusChecked = true
			}
		}
		// Logs the failure together with the robot status it was attempted for, and returns Unit
		// without rethrowing.
		3 -> (target as LocalRobotStatus).run { p1 as Throwable
			Timber.d("Tuya # Robot Ready # Fail to force Vacuum Power to NORMAL (status: $this), error: $p1")
		}
		4 -> (p1 as Appliance).run {
			val applianceId = id
			val applianceName = name
			val applianceGroupId = applianceGroup?.id
			val applianceClassifications = classifications
			// All four of id, name, group id and classifications are required. A single null among
			// them makes the whole appliance invalid rather than filling a default.
			if (applianceId == null || applianceName == null || applianceGroupId == null || applianceClassifications == null) {
				IotAppliancesManagerImpl.AspiIotApplianceValidity.AspiIotApplianceInvalid
			} else {
				val product = target as Product
				// Missing product fields fall back to an empty string, and a missing creation date
				// falls back to -1L, so a product with no creationDate yields an appliance with
				// creation time -1. Each appliance starts with one status topic and one history
				// topic.
				AspiIotAppliance(
					applianceId,
					applianceName,
					product.identifier?.functionalId ?: "",
					applianceGroupId,
					product.iot?.functionalId ?: "",
					thingType ?: "",
					mutableListOf<AspiTopic>(StatusTopic(), HistoryTopic()),
					product.name ?: "",
					product.creationDate?.time ?: -1L,
					applianceClassifications.mapToRobotClassifications()
				). run { IotAppliancesManagerImpl.AspiIotApplianceValidity.AspiIotApplianceValid(this) }
			}
		}
		5 -> (target as SfmcGatewayImpl).run { p1 as SFMCPacket
			// Pushes each received packet into stateSubject unchanged, so its subscribers see
			// packets in arrival order.
			stateSubject.onNext(p1)
		}
		6 -> (target as RobotTechnology).run { p1 as Disposable
			// Logs that configuration for this technology is in progress at the moment of
			// subscription; the Disposable itself is not used.
			Timber.d("IoT # IotConfigurationRepository # ConfigureIot for $this in progress...")
		}
		7 -> (target as RegisterUserAppliancesUseCaseImpl).run { p1 as List<Product>
			Timber.d("RegisterUserAppliancesUseCaseImpl # Registering user appliances with ${p1.size} products: ${p1.map { product -> product.appliance }}.")
			// Products whose appliance is null are dropped by mapNotNull. Three products with one
			// missing appliance therefore produce two UserAppliance entries, and that shorter list
			// replaces the stored set. The result of replaceUserAppliances is the branch value.
			p1.map {product ->
				product.appliance?. run { UserAppliance(
					this,
					productId = product.identifier?.functionalId,
					nickname = product.name
				)}
			}. mapNotNull { it }. run {applianceSelectionApi.replaceUserAppliances(this) }
		}
		8 -> (target as ScheduleAlertsLocalDataSourceImpl).run { p1 as LocalScheduleAlert
			// The reminder is cancelled immediately when this runs, while the Realm work below is
			// only deferred. Cancelling still happens even if the returned Completable is never
			// subscribed.
			alarmScheduleReminderInterface.cancelReminder(p1)
			// Nothing touches Realm until the returned Completable is subscribed, and the action
			// then runs on the io scheduler.
			CompletableFromAction(RealmActionRunner(p1.taskId, 1, this)).subscribeOn(Schedulers.io())
		}
		9 -> (target as InitDependencyLoader).run { p1 as AbsLoaderService.LoadState
			// Forwards each load state to the loader in the order they are emitted.
			updateLoadState(p1)
		}
		10 -> (target as AlexaLinkingRepositoryImpl).run { p1 as AlexaLinkActivateSkillResponseBody
			// A missing pin code or skill UUID fails the call with MissingDataException before the
			// response's link status is inspected.
			val activatePinCode = p1.activatePinCode ?: throw ActivateSkillException.MissingDataException.instance
			val skillUuid = p1.skillUuid ?: throw ActivateSkillException.MissingDataException.instance
			// Reads accountLink.status from the skill response. An UnsupportedOperationException
			// raised while reading it is reported as LinkStatusInvalidException instead of leaking
			// out.
			val linkStatus = try {
				p1.skillResponse?.let {
					it.members["accountLink"] as JsonObject?
				}?.j("status")?.asString
			} catch (exception: UnsupportedOperationException) {
				throw ActivateSkillException.LinkStatusInvalidException.instance
			}
			if (!StringsKt.p(linkStatus)) {
				throw ActivateSkillException.LinkStatusInvalidException.instance
			}
			// Present but empty values are treated the same as missing ones, so an empty pin code
			// fails with MissingDataException.
			if (activatePinCode.isEmpty(). or
				( skillUuid.isEmpty())) {
				throw ActivateSkillException.MissingDataException.instance
			}
			val errorCode = p1.errorCode
			// Any non-empty error code fails the call, even when all the other fields are valid. A
			// null error message becomes an empty string in the exception.
			if (errorCode != null && errorCode.length > 0) {
				throw ActivateSkillException.DcpDynamicErrorException(p1.errorMessage ?: "", errorCode)
			}
			// Saves the pin code first and then the skill UUID, in sequence. Save failures
			// accepted by the Functions.g predicate complete instead of failing, and the Single
			// then emits the parameters built from the response.
			CompletableOnErrorComplete(
				localDataSource.run { saveActivatePinCode(activatePinCode).andThen(saveSkillUuid(skillUuid)) },
				Functions.g
			).toSingleDefault(
				AlexaLinkParameters(
					activatePinCode = activatePinCode,
					skillUuid = skillUuid)
			)
		}
		11 -> (target as Ssid).run { p1 as String
			// A matching SSID gives a Completable that completes at once. Any other SSID gives one
			// that fails with HotspotConnectionLost, which stops the chain that follows.
			if (matchesSsid(p1)) CompletableEmpty.INSTANCE
			else Completable.error(ApplianceConnectionException.HotspotConnectionLost(
				"An established hotspot connection is expected before starting appliance's connection to home wifi."
			))
		}
		12 -> (target as q).run { p1 as AnimationScope<*, *>
			// Unit is returned explicitly after the call, so the branch result stays Unit whatever
			// invoke returns.
			invoke((p1.e as SnapshotMutableStateImpl<*>).value, (p1.f as AnimationVector1D).a)
			Unit
		}
		13 -> (target as LazyStaggeredGridState).run { p1 as Float
			// Works with the negated delta and negates it again on return, so the returned value
			// has the same sign convention as p1. An input of 3.2 becomes -3.2 internally.
			var offset = -p1
			// A delta in a direction where scrolling is not possible is zeroed, so the branch
			// returns 0 and nothing else is touched.
			if ((offset < 0F && !d()) || (offset > 0F && !b())) {
				offset = 0F
			} else {
				if (!(abs(o) <= 0.5F)) {
					InlineClassHelperKt.c("entered drag with non-zero pending scroll")
				}
				o += offset
				// Remeasuring happens only once the accumulated amount exceeds 0.5. For example,
				// 0.3 is kept in o and waits for later deltas, while -3.2 is rounded to -3 and
				// passed to h.
				if (abs(o) > 0.5F) {
					val start = o
					val intDelta = start.roundToInt()
					val layoutInfoState = d as SnapshotMutableStateImpl<*>
					val measured = (layoutInfoState.value as LazyStaggeredGridMeasureResult).h(intDelta, !a)
					var result: LazyStaggeredGridMeasureResult? = null
					if (measured != null) {
						val approach = b
						// When b is set, the result is accepted only if both the main and the b
						// remeasure succeed. A failure of either falls through to the else path
						// with the existing layout.
						if (approach != null) {
							val approachMeasured = approach.h(intDelta, true)
							if (approachMeasured != null) {
								b = approachMeasured
								result = measured
							}
						} else {
							result = measured
						}
					}
					if (result != null) {
						f(result, a, true)
						ObservableScopeInvalidator.b(u)
						h(start - o, result)
					} else {
						h?.e()
						h(start - o, layoutInfoState.value as LazyStaggeredGridMeasureResult)
					}
				}
				// Any remainder still above 0.5 is treated as not consumed. It is subtracted from
				// offset and o is reset, so with o left at -3.2 the branch returns 0.
				if (!(abs(o) <= 0.5F)) {
					offset -= o
					o = 0F
				}
			}
			-offset
		}
		14 -> (target as Drawable).run { p1 as DrawScope
			val canvas = sav.gateway.J1().a()
			// The upper 32 bits of p1.e() become the right bound and the lower 32 bits the bottom
			// bound, each read as a Float and truncated to an Int before drawing.
			setBounds(0, 0, Float.fromBits((p1.e() shr 32).toInt()).toInt(), Float.fromBits((p1.e() and 0xffffffffL).toInt()).toInt())
			draw(AndroidCanvas_androidKt.a(canvas))
		}
		15 -> (target as BasicTextContextMenuProvider).run { p1 as DisposableEffectScope
			// Registers cancel() to run when the effect leaves composition.
			p1.onDispose { cancel() }
		}
		16 -> (target as TextFieldSelectionState).run {p1 as Offset
			throw NullPointerException()
		}
		17 -> (target as TextFieldSelectionManager).run { p1 as LayoutCoordinates
			// Falls back to Rect.Zero when d is null or its p flag is set. Otherwise the
			// horizontal edges are the min and max of the two positions' upper halves, and the top
			// is the lower of the two converted line tops.
			val rect = (d?. let { if (it.p) null else it })?.let { state ->
				val initialSelection = b.b((p().b shr 32).toInt())
				val initialDrag = b.b((p().b and 0xffffffffL).toInt())
				val startPosition = (d?.c()?. T(n(true)) ?: 0L)
				val endPosition = (d?.c()?. T(n(false)) ?: 0L)
				val startTextLayoutBoundingBox = d?.c()?. let { layoutCoordinates ->
					val top = state.d()?.a?.c(initialSelection)?.b ?: 0F
					Float.fromBits((layoutCoordinates.T((0F.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL)) and 0xffffffffL).toInt())
				} ?: 0F
				val endTextLayoutBoundingBox = d?.c()?. let { layoutCoordinates ->
					val top = state.d()?.a?.c(initialDrag)?.b ?: 0F
					Float.fromBits((layoutCoordinates.T((top.toRawBits().toLong() and 0xffffffffL) or (0F.toRawBits().toLong() shl 32)) and 0xffffffffL).toInt())
				} ?: 0F
				// The bottom edge is the larger lower half of the two positions plus density times
				// 25. At density 2 this adds 50 to the lower handle position.
				Rect(
					min(Float.fromBits((startPosition shr 32).toInt()), Float.fromBits((endPosition shr 32).toInt())),
					min(startTextLayoutBoundingBox, endTextLayoutBoundingBox),
					max(Float.fromBits((startPosition shr 32).toInt()), Float.fromBits((endPosition shr 32).toInt())),
					state.a.g.density * 25 + max(Float.fromBits((startPosition and 0xffffffffL).toInt()), Float.fromBits((endPosition and 0xffffffffL).toInt()))
				)
			} ?: Rect.Zero
			// A null d or a null coordinates value here reaches the InlineClassHelperKt.d call
			// with the required-value message.
			val coordinates = d?.c() ?: InlineClassHelperKt.d("Required value was null.")
			// Unattached coordinates yield an empty rect.
			if (coordinates.a() && p1.a()) {
				RectKt.a(p1.l(LayoutCoordinatesKt.c(coordinates), rect.e()), rect.d())
			} else Rect.Zero
		}
		18 -> (target as FloatProducer).run { p1 as SemanticsPropertyReceiver
			// The range info is set only for positive values, so a value of 0 leaves the semantics
			// unchanged. invoke() is read a second time, which gives the reported current value.
			if (invoke() > 0F) {
				SemanticsPropertiesKt.i(
					p1, ProgressBarRangeInfo(
						invoke(),
						0F..1F
					)
				)
			}
		}
		19 -> (target as FontFamilyResolverImpl).run {p1 as TypefaceRequest
			// Resolves a copy of the request with fontFamily cleared and every other field kept,
			// and returns the resolved value of that copy.
			b(
				TypefaceRequest(
					fontFamily = null,
					fontWeight = p1.fontWeight,
					fontStyle = p1.fontStyle,
					fontSynthesis = p1.fontSynthesis,
					resourceLoaderCacheKey = p1.resourceLoaderCacheKey
				)
			).value
		}
		20 -> (target as DataStoreImpl<Any?>).run { p1 as Throwable?
			if (p1 != null) {
				h.b(Final(p1))
			}
			// Checking isInitialized first keeps the lazy connection from being created just to be
			// closed.
			if (j.isInitialized()) {  (j.value as StorageConnection<*>).close()}
		}
		// Builds a coordinator for the given file that uses the coroutine context of the target
		// scope.
		21 -> (p1 as File).run { MultiProcessCoordinator(
			(target as ContextScope).coroutineContext,
			this
		)}
		22 -> (target as CoroutineLiveData<Any?>).run {
			i(p1)
		}
		23 -> (target as FragmentNavigator).run { p1 as NavBackStackEntry
			c(this, p1)
		}
		24 -> (target as Bundle).run { p1 as String
			// Returns the negation of SavedStateReader.a for the given key.
			SavedStateReader.a(this, p1).not()
		}
		25 -> (target as ReceiveContentNode).run { p1 as DragAndDropEvent
			DragAndDropRequestPermission_androidKt.a(this, p1)
		}
		26 -> (target as Favorite).run { p1 as Realm
			val favorite = this
			CacheFavorite().run {
				// The favorite's id is copied only when isValidId accepts it; otherwise the new
				// cache object keeps its own default id. The other fields and all rooms are always
				// copied.
				if (Favorite.isValidId(favorite.id)) id = favorite.id
				name = favorite.name
				mapId = favorite.mapId
				rooms.addAll(favorite.rooms)
				sav.gateway.L(this) as CacheFavorite
			}
		}
		27 -> (p1 as AsyncImagePainter.State).let { intermediateState ->
			when (intermediateState) {
				is AsyncImagePainter.State.Loading -> (target as AsyncImagePainter?)?. let {
					AsyncImagePainter.State.Loading(it)
				} ?: intermediateState
				is AsyncImagePainter.State.Error -> intermediateState
				else -> intermediateState
			}
		}
		28 -> (target as DiskLruCache).run { p1 as IOException
			// Any IOException sets n to true; the exception is not logged or rethrown.
			n = true
		}
		else -> (target as SessionDataSerializer).run { p1 as CorruptionException
			// Every kind not listed above lands here, so it needs a SessionDataSerializer target.
			// The corruption is logged, and fresh SessionData with null second and third fields is
			// returned.
			Log.w("FirebaseSessions", "CorruptionException in session data DataStore", p1)
			SessionData(a.a(null), null, null)
		}
	}
}
