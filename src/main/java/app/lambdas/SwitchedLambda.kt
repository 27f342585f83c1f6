// Some cases are lambdas of the libraries, which reach their internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.lambdas

import android.app.Activity
import android.hardware.SensorManager

import androidx.collection.MutableScatterSet
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.AnimBuilder
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.notification.AHNotification
import com.zensavo.dralalor.activitylogs.ActivityLogsLambda
import com.zensavo.dralalor.appliances.service.DralalorApplianceDetailServiceProduct
import com.zensavo.dralalor.appliances.service.DralalorOwnedApplianceService
import com.zensavo.dralalor.appliances.service.IotRequestMapper
import com.zensavo.dralalor.appliances.service.MappingFunctionAdapter
import com.zensavo.dralalor.beans.LocalAutoDustEmptyingFrequency
import com.zensavo.dralalor.beans.LocalMopDryingDuration
import com.zensavo.dralalor.beans.LocalMopWashFrequency
import com.zensavo.dralalor.checkcheckmenu.page.modulesversion.ModulesVersionItemsDefault2
import com.zensavo.dralalor.checkcheckmenu.page.modulesversion.ModulesVersionItemsDefault4
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.TuyaDpViewerCheckCheckMenuContract
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaRobotInfoActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaScheduleActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSourceImpl
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.tuya.appliancecapability.DralaLorCapability
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsContract
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsViewModel
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.selection.userappliance.SelectDefaultAppliancesUseCase
import com.zensavo.modapplianceselection.api.data.selection.userappliance.UserApplianceRepositoryImpl
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.exception.ElementNotFoundException
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean.ApplianceDetailRemoteData
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.mapper.ApplianceDetailViewModelObservableMapper
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.KitchenwareView
import com.zensavo.modchartev2.compose.extension.ComposableVisibility
import com.zensavo.modcore.extension.rx.mapAndCollectList
import com.zensavo.modcore.extension.rx.filterToSingleList
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import com.zensavo.modiottuya.appliancecapabilities.mapExternalValues
import com.zensavo.modiottuya.appliancecapabilities.universalcapability.UniversalCapability
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration
import com.zensavo.modpairingiotcore.ui.PairingIotActivity
import com.zensavo.modpairingiotcore.ui.model.PageDestination
import com.zensavo.modscheduling.model.Feature
import com.zensavo.modscheduling.ui.configuration.feature.adapter.viewholder.model.FeaturesViewHolderEmittedData
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product

import app.actions2.StringArgLogAction
import appliance.kitchenware.KitchenwareDataCombiner
import app.mapping.MappingFunction
import notificationsettings.SwitchItemLambda
import observables.SwitchedOnSubscribe
import rxwrappers.SwitchedMapper

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import io.realm.RealmModel

import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking

import timber.log.Timber

/**
 * A single [Function1] that runs one of several small callbacks, chosen by [caseId].
 */
class SwitchedLambda : Function1<Any?, Any?> {
/**
 * Stores the branch number and the two captured values that invoke casts per branch; any argument
 * order maps onto the same three fields.
 */
public constructor(caseId: Int, target: Any?, arg: Any?) : super() {
    this.caseId = caseId
    this.target = target
    this.arg = arg
}

/**
 * Takes the String argument before target, so callers passing a string pick this overload, but it
 * fills the same fields as the other constructor and invoke cannot tell them apart.
 */
public constructor(caseId: Int, arg: String?, target: Any?) : super() {
    this.caseId = caseId
    this.arg = arg
    this.target = target
}


/**
 * Runs the branch picked by caseId, with p1 as the per-call input and target and arg as the values
 * fixed at construction; each branch casts these to the types it expects, so a wrong pairing
 * throws ClassCastException. Branches kept only for their side effects return Unit, and any caseId
 * outside 0 to 28, negatives included, falls to the else branch.
 */
public override operator fun invoke(p1: Any?): Any? {
       when (caseId) {
        0 -> {
            // p1 is the list of appliance ids that the ListLambda filter receives further down the
            // chain.
            val allApplianceIds = p1 as List<*>
            val single = (target as SelectDefaultAppliancesUseCase).userApplianceRepository.getUserAppliances().y()
            val applianceId = arg as String
            // Two map steps run in order on the user-appliance stream, the first capturing
            // applianceId through StringLambda case 1, the second using CaseLambda case 5.
            val mapped = single
                .map(RxFunctionWrapper(6, StringLambda(applianceId, 1)))
                .map(RxFunctionWrapper(7, CaseLambda(5)))
            // The filtered result goes to mapAndCollectList with CaseLambda case 1, so the
            // returned stream carries whatever that mapping produces for each kept element.
            return mapped.filterToSingleList(ListLambda(allApplianceIds, 0)).mapAndCollectList(CaseLambda(1))
             }
        1 -> {
            val appliance = p1 as UserAppliance
            val localDataSource = (target as UserApplianceRepositoryImpl).localDataSource
            // A null arg fails here with NullPointerException before any stream is built.
            val userApplianceId = (arg as String?)!!
            // PairAction case 3 runs on the io scheduler with the local data source and the id,
            // and StringArgLogAction is attached through m with the same id.
            val completable = Completable.fromAction(PairAction(3, localDataSource, userApplianceId))
                .m(StringArgLogAction(userApplianceId, 0))
                .subscribeOn(Schedulers.io())
            // Emits the incoming appliance unchanged once the completable completes, so downstream
            // gets its input back; a failing action surfaces as the Single's error instead.
            return completable.toSingleDefault(appliance)
             }
        2 -> {
            val setting = p1 as SchedulingFeatureSetting
            // The listener may be null, in which case nothing is emitted and the branch only
            // returns Unit.
            val listener = target as AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<FeaturesViewHolderEmittedData>?
            if (listener != null) {
                val schedulingFeature = (arg as Feature).schedulingFeature
                listener.onViewHolderSelectedItemChange(FeaturesViewHolderEmittedData(schedulingFeature, setting))
            }
            return Unit
             }
        3 -> {
            val realm = p1 as Realm
            val query = realm.where(UserAppliance::class.java)
            val id = arg as String
            query.k("id", id)
            // The query result is nullable; a missing row skips the copy and reaches the exception
            // below.
            val appliance = query.n() as UserAppliance?
            if (appliance != null) {
                // target is applied to the found appliance before the result goes to realm.L, and
                // a null from L is treated the same as a missing row.
                val copied = realm.L((target as StringLambda).invoke(appliance) as RealmModel) as UserAppliance?
                if (copied != null) {
                    return copied
                }
            }
            // Thrown both when no row matches and when L yields null; for id "abc" the message is
            // "UserAppliance with id abc not found!".
            throw ElementNotFoundException("UserAppliance with id $id not found!")
             }
        4 -> {
            val appliance = p1 as Appliance
            // A null applianceGroup or a null group id both take the else branch.
            val id = appliance.applianceGroup?.id
            val single: Single<*>
            if (id != null) {
                val mapper = target as ApplianceDetailViewModelObservableMapper
                val kitchenwares = mapper.applianceSelectionApi.getKitchenwareList(id, true)
                val userAppliance = arg as UserAppliance
                // zip emits only after both the kitchenware list and the user's kitchenwares
                // arrive, and fails if either source fails; KitchenwareDataCombiner receives the
                // user appliance and group id to merge them.
                single = Single.zip(
                    kitchenwares,
                    mapper.applianceSelectionApi.getUserKitchenwares(userAppliance.id, true),
                    KitchenwareDataCombiner(userAppliance, id)
                )
            } else {
                // Without a group id no request is made and an empty view data with count 0, null
                // fields and an empty list is returned at once.
                single = Single.just(KitchenwareView.KitchenwareViewData(0, null, null, emptyList()))
            }
            return single
             }
        5 -> {
            // A null destination throws NullPointerException at the !! below.
            val destination = p1 as PageDestination?
            (target as PairingIotActivity).restoreBackStack(destination!!, arg as NavigationConfiguration)
            return Unit
             }
        6 -> {
            val repository = (target as SettingsNotificationsViewModel).repository
            val item = arg as SettingsNotificationsContract.SettingsNotificationsSwitchItem
            val single = repository.fetchSwitchValue(item.key)
            // The fetched switch value is mapped through MappingFunction case 6 wrapping
            // SwitchItemLambda for this item, and the result is passed through s.
            return single.map(MappingFunction(6, SwitchItemLambda(item, 0))).s()
             }
        7 -> {
            val scope = p1 as Placeable.PlacementScope
            // A null visibility is not INVISIBLE, so the placeable is still placed; only INVISIBLE
            // skips placement.
            if ((target as ComposableVisibility?) != ComposableVisibility.INVISIBLE) {
                // Passes the scope, the placeable from arg and offset 0, 0 to n.
                Placeable.PlacementScope.n(scope, arg as Placeable, 0, 0)
            }
            return Unit
             }
        8 -> {
            val error = p1 as Throwable
            // On failure the attempted frequency is logged with the error, then a false result is
            // sent under that setting's key so the receiver reports the failure.
            Timber.e("Tuya # Settings # AutoDustEmptying # Fail to set AutoDustEmptyingFrequency ${target as LocalAutoDustEmptyingFrequency?}: $error")
            (arg as TuyaRobotInfoActionsReceiver).sendResult(false, RobotInfosDictionary.Results.SET_AUTO_DUST_EMPTYING_FREQUENCY.key)
            return Unit
             }
        9 -> {
            val error = p1 as Throwable
            // Same pattern as the dust-emptying branch: log the attempted drying duration, then
            // send false for the mop-drying key.
            Timber.e("Tuya # Settings # AutoMopDrying # Fail to set AutoMopDryingDuration ${target as LocalMopDryingDuration?}: $error")
            (arg as TuyaRobotInfoActionsReceiver).sendResult(false, RobotInfosDictionary.Results.SET_AUTO_MOP_DRYING_DURATION.key)
            return Unit
             }
        10 -> {
            val error = p1 as Throwable
            // Same pattern again for mop wash frequency, sending false under its own result key.
            Timber.e("Tuya # Settings # MopWash # Fail to set MopWashFrequency ${target as LocalMopWashFrequency?}: $error")
            (arg as TuyaRobotInfoActionsReceiver).sendResult(false, RobotInfosDictionary.Results.SET_MOP_WASH_FREQUENCY.key)
            return Unit
             }
        11 -> {
            val externalValues = p1 as Map<String, Any?>
            // External values are translated through the capability mapping that the communication
            // manager returns for the arg key.
            val values = mapExternalValues(
                externalValues,
                (target as TuyaScheduleActionsReceiver).communicationManager.getCapabilityMapping(arg as String)
            )
            val capabilities = ArrayList<UniversalCapability>()
            for (entry in values.entries) {
                val key = entry.key as String
                val value = entry.value
                val capability: UniversalCapability? = run {
                    // Search order is the declaration order of DralaLorCapability's sealed
                    // subclasses, and the first match for a key wins, so a later subclass with the
                    // same universalId is never reached.
                    for (capabilityClass in DralaLorCapability::class.sealedSubclasses) {
                        if (capabilityClass.isData) {
                            // data capabilities are built from the raw value and matched by their id
                            try {
                                // Calls the first constructor with the raw value as its only
                                // argument; a constructor of another arity or a value of the wrong
                                // type throws, and the catch below moves on to the next subclass.
                                val created = capabilityClass.constructors.first().call(value) as UniversalCapability
                                if (created.universalId == key) {
                                    return@run created
                                }
                            } catch (e: Exception) {
                                // the value does not build this capability
                            }
                        } else {
                            // A non-data subclass is recognised by the universalId of the object
                            // in its first nested sealed subclass.
                            val objectInstance = capabilityClass.sealedSubclasses.firstOrNull()?.objectInstance as UniversalCapability?
                            if (objectInstance?.universalId == key) {
                                // object capabilities: pick the one whose associated value matches
                                return@run capabilityClass.sealedSubclasses.firstOrNull {
                                    (it.objectInstance as UniversalCapability?)?.associatedValue == value
                                }?.objectInstance as UniversalCapability?
                            }
                        }
                    }
                    // No subclass matched this key, so the entry is dropped.
                    null
                }
                // When the key matches a non-data family but no object has the same
                // associatedValue, run has already returned null and later subclasses are not
                // tried.
                if (capability != null) {
                    capabilities.add(capability)
                }
            }
            // Only the first schedules-transmission capability is used; any other capabilities
            // collected above do not affect the result.
            val transmission = capabilities.filterIsInstance<DralaLorCapability.SchedulesCommandTransmission>().firstOrNull()
            // With no such capability the branch returns the empty string, so callers always get a
            // non-null value.
            return transmission?.associatedValue ?: ""
             }
        12 -> {
            val realm = p1 as Realm
            val alert = target as LocalScheduleAlert
            // The alert is passed to realm.L before the notifier runs, so the notification follows
            // the write.
            realm.L(alert)
            (arg as ScheduleAlertsLocalDataSourceImpl).notifier.onAlertSaved(alert)
            return Unit
             }
        13 -> {
            val string = p1 as AnnotatedString
            val node = target as CoreTextFieldSemanticsModifierNode
            val handled: Boolean
            // When the checks on w and x fail the text is not inserted and false is returned.
            if (!node.w && node.x) {
                val session = node.v.e
                if (session != null) {
                    // Composition is finished before the commit, and newCursorPosition 1 places
                    // the cursor right after the committed text.
                    val commands = listOf(FinishComposingTextCommand(), CommitTextCommand(string, 1))
                    val state = node.v
                    // The commands are applied to the current buffer through d.a to get the next
                    // value.
                    val value = state.d.a(commands)
                    // only push the new state while this session is still the active one
                    if (session.a.b.get() == session) {
                        session.b.e(null, value)
                    }
                    // The value change callback runs whether or not the session matched.
                    state.v.invoke(value)
                } else {
                    val current = node.u
                    val selection = current.selection
                    // Without a session the selection is replaced directly; for text "hello",
                    // selection 1 to 3 and string "XY", the new text is "hXYlo".
                    val newText = current.text.replaceRange(selection.start, selection.end, string).toString()
                    // The cursor goes after the inserted string: in that example 1 + 2 gives a
                    // collapsed selection at 3.
                    val cursor = string.text.length + node.u.selection.start
                    node.v.v.invoke(TextFieldValue(newText, TextRange(cursor, cursor)))
                }
                handled = true
            } else {
                handled = false
            }
            return handled
             }
        14 -> {
            // Each call handles one regex match and shares two IntRefs with the caller to mark the
            // matched span.
            val result = p1 as MatchResult
            val firstIndex = target as Ref.IntRef
            // -1 marks that no match has been seen yet, so only the first match sets the start.
            if (firstIndex.element == -1) {
                firstIndex.element = result.range.first
            }
            (arg as Ref.IntRef).element = result.range.last + 1
            // Every call moves the end past the latest match and returns the empty string; for
            // matches at 2..4 then 7..8, the refs end as 2 and 9.
            return ""
             }
        15 -> {
            p1 as DrawScope
            throw NullPointerException()
             }
        16 -> {
            (target as ControlledComposition).t(p1)
            (arg as MutableScatterSet<Any?>?)?.d(p1)
            return Unit
             }
        17 -> {
            // The lock on recomposer.b makes the cause and the ShutDown state change together for
            // other code holding that lock.
            val recomposer = target as Recomposer
            val cause = arg as Throwable?
            val throwable = p1 as Throwable?
            synchronized(recomposer.b) {
                var closeCause: Throwable? = null
                if (cause != null) {
                    // The completion error is attached to the cause as suppressed unless it is
                    // null or a cancellation.
                    if (throwable != null && throwable !is CancellationException) {
                        cause.addSuppressed(throwable)
                    }
                    // With a null arg cause, any completion error is not recorded and the close
                    // cause stays null.
                    closeCause = cause
                }
                recomposer.d = closeCause
                recomposer.u.value = Recomposer.State.ShutDown
            }
            return Unit
             }
        18 -> {
            val command = p1 as EditCommand
            // The prefix uses identity, so only the exact instance held in target gets " > ";
            // every other command gets three spaces, keeping the columns aligned.
            val builder = StringBuilder(if ((target as EditCommand?) === command) " > " else "   ")
            // Text commands print text.length, not the text: a CommitTextCommand with "abc" and
            // position 1 prints "CommitTextCommand(text.length=3, newCursorPosition=1)".
            val s = when (command) {
                is CommitTextCommand ->
                    "CommitTextCommand(text.length=" + command.text.length + ", newCursorPosition=" + command.newCursorPosition + ')'
                is SetComposingTextCommand ->
                    "SetComposingTextCommand(text.length=" + command.text.length + ", newCursorPosition=" + command.newCursorPosition + ')'
                is SetComposingRegionCommand -> command.toString()
                is DeleteSurroundingTextCommand -> command.toString()
                is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                is SetSelectionCommand -> command.toString()
                is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                is BackspaceCommand -> "BackspaceCommand()"
                is MoveCursorCommand -> "MoveCursorCommand(amount=" + command.amount + ')'
                is DeleteAllCommand -> "DeleteAllCommand()"
                else -> {
                    // Anonymous classes have no simple name, so they print as "{anonymous
                    // EditCommand}".
                    val simpleName = command::class.simpleName
                    "Unknown EditCommand: " + (simpleName ?: "{anonymous EditCommand}")
                }
            }
            return builder.append(s).toString()
             }
        19 -> {
            // A null p1 never equals the file's name, so only a matching name signals the
            // producer.
            if ((p1 as String?) == (target as File).name) {
                (arg as ProducerScope<Unit>).trySendBlocking(Unit)
            }
            return Unit
             }
        20 -> {
            val builder = p1 as NavOptionsBuilder
            // Animation options are set for every navigation, whatever the destination.
            builder.anim(androidx.compose.material.internal.a(18) as AnimBuilder.() -> Unit)
            val destination = target as NavDestination?
            if (destination is NavGraph) {
                val navController = arg as NavController
                // pop up to the start of the graph unless the current destination's parent is in this hierarchy
                if (destination.hierarchy.none { it == navController.currentDestination?.parent }) {
                    // Starts at the controller's graph and steps with a(23) until it yields null;
                    // the id of the last element is the pop target.
                    val startDestinationId = generateSequence<NavDestination>(
                        navController.graph,
                        androidx.compose.material.internal.a(23) as (NavDestination) -> NavDestination?
                    ).last().id
                    builder.popUpTo(startDestinationId, androidx.compose.material.internal.a(19) as PopUpToBuilder.() -> Unit)
                }
            }
            return Unit
             }
        21 -> {
            // Counts of zero or below show an empty badge; 5 shows "5".
            val count = p1 as Int
            val text = if (count > 0) count.toString() else ""
            val navigation = arg as AHBottomNavigation
            // Position 3, the fourth item, is only updated when more than three items exist.
            if (3 < navigation.itemsCount) {
                val items = navigation.h
                // Throws when the items list h holds three or fewer entries, even though
                // itemsCount allowed the update.
                if (3 > items.size - 1) {
                    throw IndexOutOfBoundsException("The position (3) is out of bounds of the items (" + items.size + " elements)")
                }
                val notification = AHNotification()
                notification.d = text
                notification.e = 0
                notification.f = 0
                // The new notification replaces entry 3 of q before d is called for that position.
                navigation.q.set(3, notification)
                navigation.d(3, false)
            }
            return Unit
             }
        22 -> {
            val userAppliance = p1 as UserAppliance
            val nickname = userAppliance.nickname
            // arg is only checked for null, so a null arg or a missing nickname returns a
            // completed Completable without any update.
            return if (nickname != null && (arg as String?) != null) {
                val service = target as DralalorApplianceDetailServiceProduct
                service.userDataSource.value.updateNickname(nickname)
                    .g(service.userDataSource.value.refreshUser())
            } else {
                Completable.complete()
            }
             }
        23 -> {
            val product = p1 as Product
            val builder = arg as ApplianceDetailRemoteData.Builder
            val service = target as DralalorApplianceDetailServiceProduct
            // Robot infos are mapped into the builder; after five seconds with no result, or on
            // any error, IotRequestMapper builds the fallback from the builder and product.
            return service.robotInfoDispatcher.value.getRobotInfos()
                .map(SwitchedMapper(22, ActivityLogsLambda(builder, 1)))
                .timeout(5L, TimeUnit.SECONDS)
                .onErrorReturn(IotRequestMapper(0, builder, product))
             }
        24 -> {
            val product = p1 as Product
            val coupleId = product.coupleId
            val matches: Boolean
            // A null coupleId with a null arg also counts as equal, so the device ids are still
            // compared.
            if ((coupleId?.id) == (arg as String?)) {
                val appliance = target as AspiIotAppliance?
                matches = product.deviceId == appliance?.deviceId
            } else {
                matches = false
            }
            return matches
             }
        25 -> {
            val isUserAuthenticated = p1 as Boolean
            // Unauthenticated users get false at once and getProducts is never called.
            return if (isUserAuthenticated) {
                (target as DralalorOwnedApplianceService).userDataSource.value.getProducts()
                    .map(MappingFunctionAdapter(0, StringLambda(arg as String, 14)))
            } else {
                Single.just(false)
            }
             }
        26 -> {
            // The same ObjectRef and sensor manager are given to both the subscribe logic and the
            // dispose action.
            val listenerRef = Ref.ObjectRef<Any?>()
            val systemService = (arg as Activity).getSystemService("sensor")
            val manager = systemService as SensorManager
            // Takes at most one element, waits two seconds for it, and onErrorComplete turns a
            // timeout or error into an empty completion.
            return Observable.create(SwitchedOnSubscribe(13, listenerRef, manager))
                .doOnDispose(PairAction(17, manager, listenerRef))
                .subscribeOn(Schedulers.computation())
                .firstElement()
                .timeout(2L, TimeUnit.SECONDS)
                .onErrorComplete()
             }
        27 -> {
            val scope = p1 as LazyStaggeredGridScope
            val modules = target as List<*>
            // Passes the module count, two nulls and the two ModulesVersionItems helpers built
            // from modules to d, then calls e.
            scope.d(
                modules.size,
                null,
                ModulesVersionItemsDefault2(modules),
                null,
                ComposableLambdaImpl(ModulesVersionItemsDefault4(modules, arg as Function1<*, *>), true, -334987442)
            )
            scope.e()
            return Unit
             }
        28 -> {
            val newValue = p1 as Any
            val dpCode = (arg as TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState.BottomSheetState.Visible).dpCode
            (target as Function2<Any?, Any?, Any?>).invoke(dpCode, newValue)
            return Unit
             }
        else -> {
            // The flag is set to true before the float value is written through w.
            val floatValue = p1 as Float
            (target as MutableState<Boolean>).value = true
            (arg as MutableFloatState).w(floatValue)
            return Unit
             }
    }
}

/**
 * Chooses which invoke branch runs; it is fixed at construction.
 */
@JvmField
val caseId: Int

/**
 * Second captured value; each branch casts it to its own type, and several branches allow null.
 */
@JvmField
val arg: Any?

@JvmField
val target: Any?
}
