// Some cases are lambdas of the libraries, which reach their internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.lambdas2

import accounts.ExternalAccountFunction
import alerts.ScheduleAlertAction
import alerts.ThingAction
import android.content.Context
import android.content.res.Resources
import androidx.appcompat.widget.AppCompatButton
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.text.f
import androidx.compose.ui.unit.Velocity
import androidx.datastore.core.SimpleActor
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator
import applianceops.ProductFunction
import applianceops.ValueCallable
import cc.branerex.robartsdk2.retrofit.client.IotManager
import cc.branerex.robartsdk2.retrofit.request.IotLongTermSessionKeyRequest
import cc.branerex.robartsdk2.retrofit.request.PairingInfoRequest
import com.zensavo.dralalor.api.GSUserIotManager
import com.zensavo.dralalor.appliances.service.DralalorApplianceDetailServiceProduct
import com.zensavo.dralalor.beans.LocalRobotInfos
import com.zensavo.dralalor.beans.dcp.IotThing
import com.zensavo.dralalor.beans.dcp.NotificationTokenBody
import com.zensavo.dralalor.beans.dcp.StskResponse
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.checkcheckmenu.page.tuya.dps.TuyaDpViewerCheckCheckMenuContract
import com.zensavo.dralalor.communication.receivers.actions.branerex.ActionLambda
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexIotActionsReceiver
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSourceImpl
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.RobotConfig
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.SwitchedFunction
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentMapSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaCurrentTuyaParsedMapSubDataSource
import com.zensavo.dralalor.iot.tuya.multimap.data.subdatasource.TuyaSubDataSourceFunction
import com.zensavo.dralalor.maintenance.FunctionConsumer
import com.zensavo.dralalor.maintenance.data.AccessoryRangeTimeResolver
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.AbsMaintenanceAccessoryRepository
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.NoIotManagementMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource.TuyaMaintenanceAccessoryRepositoryImpl
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryHistory
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGridAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalRobotPositionAvailability
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.dralalor.otaupdate.`OtaUpdateScreenKt$Requirements$lambda$25$lambda$24$$inlined$items$default$3`
import com.zensavo.dralalor.otaupdate.`OtaUpdateScreenKt$Requirements$lambda$25$lambda$24$$inlined$items$default$4`
import com.zensavo.dralalor.pairingoverwifi.PairingFunctionAdapter
import com.zensavo.dralalor.pairingoverwifi.branerex.ForwardingConsumer
import com.zensavo.dralalor.pairingoverwifi.branerex.HotspotBranerexCommunicationService
import com.zensavo.dralalor.pairingoverwifi.branerex.IotManagerProvider
import com.zensavo.dralalor.pairingoverwifi.branerex.BranerexPairingErrorAction
import com.zensavo.dralalor.settings.autodust.AutoDustFrequencyScreenActions
import com.zensavo.dralalor.settings.autodust.`AutoDustFrequencyScreenKt$AutoDustFrequencyScreen$3$1$invoke$lambda$3$lambda$2$$inlined$itemsIndexed$default$2`
import com.zensavo.dralalor.settings.autodust.`AutoDustFrequencyScreenKt$AutoDustFrequencyScreen$3$1$invoke$lambda$3$lambda$2$$inlined$itemsIndexed$default$3`
import com.zensavo.dralalor.settings.autodust.`ComposableSingletons$AutoDustFrequencyScreenKt`
import com.zensavo.dralalor.user.usecase.FcmTokenSendAction
import com.zensavo.dralalor.user.usecase.SendFcmTokenIfNecessaryUseCaseImpl
import com.zensavo.dralalor.user.usecase.SendFcmTokenProfileStep
import com.zensavo.dralalor.user.usecase.UseCaseConsumer
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking.AlexaLinkingViewModel
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.UserKitchenwareRepositoryImpl
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean.ApplianceDetailData
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.mapper.ApplianceDetailViewModelObservableMapper
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.ApplianceDetailInformationView
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.adapter.KitchenwareCatalogueAdapter
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.adapter.`KitchenwareCatalogueAdapter$onBindViewHolder$2`
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.adapter.`KitchenwareCatalogueAdapter$onBindViewHolder$3`
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.adapter.viewholder.KitchenwareCatalogueViewHolder
import com.zensavo.modcore.iot.pairing.global.error.PairingErrorHandler
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import com.zensavo.modcore.model.iot.IotAppliance
import com.zensavo.modscheduling.ui.configuration.core.view.model.SubViewConfiguration
import com.zensavo.modscheduling.ui.configuration.recurrence.RecurrenceSubView
import com.zensavo.modscheduling.ui.configuration.recurrence.model.RecurrenceSubViewData
import com.zensavo.moduser.api.product.repository.model.mapper.toApiString
import com.zensavo.moduser.api.product.repository.model.sharedmodel.Product
import com.zensavo.moduser.api.user.repository.datasource.remote.UserRemoteDataSource
import com.zensavo.moduser.api.user.repository.datasource.remote.UserRemoteDataSourceImpl
import com.zensavo.moduser.api.user.repository.datasource.remote.retrofit.DcpApiRetrofitInterface
import com.zensavo.moduser.api.user.repository.model.sharedmodel.CoupleId
import completion.CompletionHandler
import errorhandling.ErrorConsumer
import flatmap.FlatMapFunction
import followups.FollowUpAction
import hotspot.HotspotEmitter
import io.reactivex.Completable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableCreate
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableFromSingle
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.internal.operators.completable.CompletableToSingle
import io.reactivex.internal.operators.mixed.SingleFlatMapObservable
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleResumeNext
import io.reactivex.schedulers.Schedulers
import io.realm.Realm
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import linking.LinkingErrorFunction
import manual.OpenManualAction
import resume.ResumeFunction
import selection.SelectionCallback
import thinglogging.ThingErrorFunction
import timber.log.Timber
import undelivered.UndeliveredHandler

// Several merged lambda bodies in one class: caseId selects the body, the captures hold its captured values.
class DispatchingFunction1 : Function1<Any?, Any?> {
  /**
   * Each branch casts p1 and the three captures to the types that branch expects. A
   * DispatchingFunction1 built with the wrong caseId or capture order therefore fails with
   * ClassCastException at the first mismatched cast, not at construction. Branches that only cause
   * side effects return Unit. The rest return a model object, a navigation entry, a list or an
   * RxJava source, and the caller must subscribe to that source.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?): Any? {
    // Ids 0 through 28 each have their own branch. Any other value, including a negative one,
    // falls through to the kitchenware-saving branch at the end.
    when (this.caseId) {
      0 -> {
          // This branch handles a day button press. The pressed button comes in firstCapture, and
          // p1 is not read.
          val day = firstCapture as AppCompatButton
          // The state before the toggle is kept, so below "!selected" means the button has just
          // become selected. Example: Monday was unselected, so it is now selected and MON is
          // added to selectedDays. Pressing it again removes MON.
          val selected = day.isSelected
          day.isSelected = !selected
          val recurrenceSubView = secondCapture as RecurrenceSubView
          val binding = recurrenceSubView.binding
          // Update the selected days
          val selectedDay = when (day) {
              // Buttons are matched against the binding with equals. A button that is none of the
              // seven still toggles its look, but it maps to UNKNOWN, which leaves selectedDays
              // unchanged.
              binding.mondayButton -> SchedulingDay.MON
              binding.tuesdayButton -> SchedulingDay.TUE
              binding.wednesdayButton -> SchedulingDay.WED
              binding.thursdayButton -> SchedulingDay.THU
              binding.fridayButton -> SchedulingDay.FRI
              binding.saturdayButton -> SchedulingDay.SAT
              binding.sundayButton -> SchedulingDay.SUN
              else -> SchedulingDay.UNKNOWN
          }
          // selectedDays belongs to the view and is changed in place, before the summary is
          // redrawn and the new data is pushed to the relay.
          val selectedDays = recurrenceSubView.selectedDays
          if (selectedDay != SchedulingDay.UNKNOWN) {
              if (!selected) {
                  selectedDays.add(selectedDay)
              } else {
                  selectedDays.remove(selectedDay)
              }
          }

          // Update the summary
          recurrenceSubView.updateSummary()

          (thirdCapture as SubViewConfiguration).dataModelRelay.accept(
              RecurrenceSubViewData(selectedDays, recurrenceSubView.noRepeatAvailable)
          )
          return Unit
      }
      1 -> {
          // Builds detail screen data for the appliance in p1, as seen through the user appliance
          // in firstCapture.
          val appliance = p1 as Appliance
          val userAppliance = firstCapture as UserAppliance
          val name = appliance.name
          // A missing catalogue name is shown as "???" in the information block. The title below
          // uses the nickname first and then the raw name, which may still be null.
          val informationData = ApplianceDetailInformationView.ApplianceDetailInformationData(name ?: "???")
          val data = ApplianceDetailData(informationData, appliance.thumbs)
          val nickname = userAppliance.nickname
          data.title = nickname ?: appliance.name
          informationData.selectedCapacity = userAppliance.selectedCapacity
          data.nickname = nickname
          val manualService = (secondCapture as ApplianceDetailViewModelObservableMapper).services.manualService
          // The manual action is created only when the services expose a manual service. Otherwise
          // informationData gets null.
          var manualAction: OpenManualAction? = null
          if (manualService != null) {
              manualAction = OpenManualAction(thirdCapture as FragmentActivity, manualService, userAppliance)
          }
          informationData.manualAction = manualAction
          // Details produced by this branch are always read-only.
          informationData.isEditable = false
          return data
      }
      2 -> {
          // This branch handles a click on a kitchenware item. p1 is not read.
          val data = firstCapture as KitchenwareCatalogueAdapter.KitchenwareCatalogueAdapterData
          // Only selectable items flip. "xor true" inverts the flag, so true becomes false and
          // false becomes true. A non-selectable item keeps its state, but the rest of the branch
          // still runs and reports it.
          if (data.isSelectable) {
              data.isSelected = data.isSelected xor true
          }
          (thirdCapture as KitchenwareCatalogueViewHolder).b()
          // The flag is read after the toggle, so the listener or the adapter sees the new
          // selection.
          val productIsSelected = data.isSelected
          val onBindViewHolder = secondCapture as `KitchenwareCatalogueAdapter$onBindViewHolder$2`
          val adapter = onBindViewHolder.adapter
          val mode = adapter.mode
          val holder = onBindViewHolder.holder
          // In SHOW mode the click is only forwarded to the listener, if there is one. In any
          // other mode the adapter records the selection, and the catalogue fragment's validate
          // button and category state are refreshed.
          if (mode == KitchenwareCatalogueAdapter.KitchenwareCatalogueListMode.SHOW) {
              val listener = adapter.listener
              if (listener != null) {
                  listener.onProductSelected((holder as KitchenwareCatalogueViewHolder).b(), productIsSelected)
              }
          } else {
              adapter.setSelected(holder.b())
              val catalogueFragment = adapter.catalogueFragment
              if (catalogueFragment != null) {
                  // Something changed if any unlocked item differs from its initial selection
                  val hasChanges = adapter.items.any { item ->
                      !item.isLocked && item.wasSelected != item.isSelected
                  }
                  val binding = catalogueFragment.binding
                  // With a null binding the button is left as it is, but the category selection
                  // state is still refreshed.
                  if (binding != null) {
                      // Example: one unlocked item went from unselected to selected, so hasChanges
                      // is true and the button is enabled. Toggling it back makes hasChanges
                      // false, and the button then stays enabled only if allProductsAreSelected.
                      binding.validateButton.isEnabled = hasChanges || catalogueFragment.allProductsAreSelected
                  }
                  catalogueFragment.updateCategoryProductSelectionState()
              }
          }
          return Unit
      }
      3 -> {
          // Unlike case 2, this branch does not toggle anything. It reports the item's current
          // selection to the listener in any list mode, and does nothing when the listener is
          // null.
          val onBindViewHolder = firstCapture as `KitchenwareCatalogueAdapter$onBindViewHolder$3`
          (secondCapture as KitchenwareCatalogueViewHolder).b()
          val productIsSelected = (thirdCapture as KitchenwareCatalogueAdapter.KitchenwareCatalogueAdapterData).isSelected
          val listener = onBindViewHolder.adapter.listener
          if (listener != null) {
              listener.onProductSelected((onBindViewHolder.holder as KitchenwareCatalogueViewHolder).b(), productIsSelected)
          }
          return Unit
      }
      4 -> {
          // p1 is the retrofit API. The branch returns a Single of external accounts without
          // subscribing to it.
          val retrofit = p1 as DcpApiRetrofitInterface
          val externalAccounts = retrofit.getExternalAccounts()
          val strategy = firstCapture as UserRemoteDataSource.GetExternalAccountStrategyIfNotExisting
          val userId = thirdCapture as String
          val remoteDataSource = secondCapture as UserRemoteDataSourceImpl
          val fallback = ExternalAccountFunction(0, strategy, remoteDataSource, retrofit, userId)
          // SingleResumeNext switches to the Single from the resume function when
          // getExternalAccounts fails. The fallback it wraps holds the strategy, the data source,
          // the API and the user id, so the recovery path can use all four.
          return SingleResumeNext(externalAccounts, ResumeFunction(28, fallback))
      }
      5 -> {
          // For the alert in p1, this returns a Completable that runs ScheduleAlertAction on the
          // io scheduler. FollowUpAction is chained to it with the same data source, task list and
          // alert, plus the ArrayList from thirdCapture. Nothing runs until the result is
          // subscribed.
          val alert = p1 as LocalScheduleAlert
          val dataSource = firstCapture as ScheduleAlertsLocalDataSourceImpl
          val tasks = secondCapture as List<*>
          val completable = CompletableFromAction(ScheduleAlertAction(2, dataSource, tasks, alert)).subscribeOn(Schedulers.io())
          return completable.m(FollowUpAction(dataSource, tasks, alert, thirdCapture as ArrayList<*>, 0))
      }
      6 -> {
          // This branch runs against the Realm passed as p1 and returns Unit.
          val realm = p1 as Realm
          for (task in firstCapture as List<LocalScheduleTask>) {
              val alert = secondCapture as LocalScheduleAlert
              // Every task whose id equals the alert's taskId is applied, in list order. If
              // several tasks match, the alert is scheduled or cancelled for each, and the last
              // match decides its final enabled state. With no match the alert is left untouched.
              if (alert.taskId == task.id) {
                  alert.setAlertEnabled(task.isEnabled)
                  val dataSource = thirdCapture as ScheduleAlertsLocalDataSourceImpl
                  if (task.isEnabled) {
                      dataSource.alarmScheduler.schedule(alert)
                  } else {
                      dataSource.alarmScheduler.cancel(alert)
                  }
                  // This call comes after the enabled flag and the scheduling are updated, so the
                  // alert passed to realm.L already carries the new state.
                  realm.L(alert)
              }
          }
          return Unit
      }
      7 -> {
          // p1 is the salesforce code. The two string captures go to linkAccount ahead of it, in
          // capture order.
          val salesforceCode = p1 as String
          val viewModel = firstCapture as AlexaLinkingViewModel
          val linking = viewModel.linkingRepository.linkAccount(secondCapture as String, thirdCapture as String, salesforceCode)
          // SingleDoOnError runs the consumer as a side effect and still passes the error
          // downstream, so the returned Completable fails as well. On success,
          // CompletableFromSingle drops the Single's value and just completes.
          val errorHandler = ErrorConsumer(LinkingErrorFunction(viewModel, 2), 21)
          return CompletableFromSingle(SingleDoOnError(linking, errorHandler))
      }
      8 -> {
          // p1 is one step of the scroll animation's delta.
          val delta = p1 as Float
          val node = firstCapture as ContentInViewNode
          // The sign is applied to the delta going in and again to the consumed amount coming out.
          // Since sign times sign is 1, consumed ends up in the same direction as delta.
          val sign = if (node.t) {
              1.0f
          } else {
              -1.0f
          }
          val scrollDelta = sign * delta
          val scrollingLogic = node.s
          val offset = scrollingLogic.g(scrollingLogic.j(scrollDelta))
          val consumed = scrollingLogic.i(scrollingLogic.g((thirdCapture as NestedScrollScope).a(offset))) * sign
          // Only magnitudes are compared. Example: a delta of 12 with 5 consumed gives 5 < 12, so
          // the animation's Job is cancelled with a CancellationException that carries the
          // message. If all 12 are consumed, the animation keeps running.
          if (abs(consumed) < abs(delta)) {
              val message = "Scroll animation cancelled because scroll was not consumed (" + consumed + " < " + delta + ")"
              (secondCapture as Job).cancel(CancellationException(message, null))
          }
          return Unit
      }
      9 -> {
          // p1 is the final pointer change of a drag.
          val change = p1 as PointerInputChange
          val tracker = firstCapture as VelocityTracker
          // The last change is added before the velocity is computed, so the release position
          // counts toward it.
          tracker.addPointerInputChange(change, Offset.Zero)
          val maximumVelocity = (secondCapture as PointerInputScope).viewConfiguration.maximumFlingVelocity
          // Velocity is limited on both axes to the maximum fling velocity from the view
          // configuration. The tracker is then reset, so the next gesture starts with empty
          // history.
          val velocity = tracker.calculateVelocity(Velocity(maximumVelocity, maximumVelocity))
          tracker.resetTracking()
          // When this is null no stop event is sent, but the tracker has already been reset above.
          val channel = (thirdCapture as DragGestureNode).x
          if (channel != null) {
              // NaN components are replaced by 0. Example: a velocity of (NaN, 350) is sent as (0,
              // 350).
              val stoppedVelocity = Velocity(
                  if (velocity.x.isNaN()) 0.0f else velocity.x,
                  if (!velocity.y.isNaN()) velocity.y else 0.0f
              )
              // trySend does not suspend. If the channel cannot take the event now, the failure
              // result is ignored and the event is dropped.
              channel.trySend(DragEvent.DragStopped(stoppedVelocity))
          }
          return Unit
      }
      10 -> {
          (firstCapture as SelectionCallback).invoke()
          return Unit
      }
      11 -> {
          throw NullPointerException()
      }
      12 -> {
          // p1 is a nullable cause. The completion handler is called with it before the actor's
          // queue is touched.
          val cause = p1 as Throwable?
          (firstCapture as CompletionHandler).invoke(cause)
          val actor = secondCapture as SimpleActor<*>
          actor.c.l(cause, false)
          // Hand every message still queued to the undelivered-message handler
          while (true) {
              // tryReceive never suspends. getOrNull returns null once no element is available,
              // which ends the loop. Every drained message is passed along with the same cause.
              val message = actor.c.tryReceive().getOrNull()
              if (message == null) {
                  return Unit
              }
              (thirdCapture as UndeliveredHandler).invoke(message, cause)
          }
      }
      13 -> {
          // Navigates the back stack entry in p1 and returns the entry to keep, or null.
          val entry = p1 as NavBackStackEntry
          val destination: NavDestination? = entry.destination
          var result: NavBackStackEntry? = null
          // An entry without a destination gives a null result.
          if (destination != null) {
              val impl = entry.k
              val arguments = impl.a()
              val navigator = firstCapture as Navigator<NavDestination>
              val newDestination = navigator.navigate(destination, arguments, secondCapture as NavOptions?,
                  thirdCapture as FragmentNavigator.Extras?)
              // A null result from navigate means the navigator did not navigate, so null is
              // returned. The same destination reuses the existing entry. A different destination
              // gets a fresh entry, whose arguments have that destination's defaults added.
              if (newDestination != null) {
                  result = if (newDestination == destination) {
                      entry
                  } else {
                      navigator.state.createBackStackEntry(newDestination, newDestination.addInDefaultArgs(impl.a()))
                  }
              }
          }
          return result
      }
      14 -> {
          // p1 is a nullable LifecycleOwner, and only its nullness is checked.
          val owner = p1 as LifecycleOwner?
          val navigator = firstCapture as FragmentNavigator
          val fragment = secondCapture as Fragment
          // True when any pair in navigator.g has a first element equal to fragment.tag. A null
          // tag matches a pair whose first element is also null.
          val isPending = (navigator.g as ArrayList<Pair<*, *>>).any { it.first == fragment.tag }
          // All three conditions must hold: a non-null owner, no matching pair, and a view
          // lifecycle at least CREATED. Fragment.getViewLifecycleOwner throws
          // IllegalStateException when the fragment has no view, and here it is read only after
          // the first two checks pass.
          if (owner != null && !isPending) {
              val lifecycle = fragment.viewLifecycleOwner.lifecycle
              if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                  lifecycle.addObserver(navigator.i.invoke(thirdCapture as NavBackStackEntry) as LifecycleObserver)
              }
          }
          return Unit
      }
      15 -> {
          // For an unauthenticated user the result is CompletableEmpty, which completes at once
          // without any request.
          val isUserAuthenticated = p1 as Boolean
          var result: Completable = CompletableEmpty.INSTANCE
          if (isUserAuthenticated) {
              val service = firstCapture as DralalorApplianceDetailServiceProduct
              // The appliance detail for the id in secondCapture is requested first. Its result
              // flows through FlatMapFunction into ProductFunction, which also holds the string in
              // thirdCapture and the service.
              val applianceDetail = service.selectionApi.value.getApplianceDetail(secondCapture as String)
              val function = ProductFunction(22, thirdCapture as String, service)
              result = SingleFlatMapCompletable(applianceDetail, FlatMapFunction(23, function))
          }
          return result
      }
      16 -> {
          // p1 is the edited value, and secondCapture is the Visible dialog state it came from.
          val newValue = p1 as String
          // firstCapture is called with the dialog's dpId and the new value, and then thirdCapture
          // is called with no arguments, in that order.
          val dialogState = secondCapture as TuyaDpViewerCheckCheckMenuContract.TuyaDpViewerCheckCheckMenuState.DialogState.Visible
          (firstCapture as (Any?, Any?) -> Any?).invoke(dialogState.dpId, newValue)
          (thirdCapture as () -> Any?).invoke()
          return Unit
      }
      17 -> {
          // The device id is built from firstCapture and the user id in the receiver's session.
          // That id and thirdCapture are passed to iotManager.d, and its result is returned as it
          // is.
          val iotManager = p1 as IotManager
          val userId = (secondCapture as BranerexIotActionsReceiver).userSession.userId
          return iotManager.d(BranerexIotActionsReceiver.buildDeviceId(firstCapture as String, userId), thirdCapture as String)
      }
      18 -> {
          // p1 tells whether a task is executing. It picks between the task-map chain and the
          // chain that starts with a delay.
          val isCurrentlyExecutingATask = p1 as Boolean
          val dataSource = firstCapture as TuyaCurrentMapSubDataSource
          if (isCurrentlyExecutingATask) {
              Timber.d("Tuya # TuyaCurrentMapDataPoint # PixelizedMap received, a task is currently executing, observe pixelized map.")
              // The pixelized map from the current parsed state is captured into ActionLambda
              // together with the data source. That chain starts from observeTaskMap with the data
              // source's initialState.
              val pixelizedMap = (secondCapture as TuyaCurrentTuyaParsedMapSubDataSource.TuyaParsedMapState.PixelizedMap).map
              return dataSource.observeTaskMap().P(dataSource.initialState).u()
                  .E(TuyaSubDataSourceFunction(11, ActionLambda(9, dataSource, pixelizedMap)))
                  .E(TuyaSubDataSourceFunction(12, SwitchedFunction(7)))
          }
          Timber.d("Tuya # TuyaCurrentMapDataPoint # PixelizedMap received, no task is currently executing. Waiting 10 seconds before we try to use maps in cloud if any.")
          // A 10-second Completable.timer on the computation scheduler heads this chain. It is
          // followed in the call chain by observeCloudMaps for the ArrayList in thirdCapture, and
          // the states Available.Error and WaitingNew are passed in along the way.
          return Completable.timer(10L, TimeUnit.SECONDS, Schedulers.computation())
              .h(dataSource.observeCloudMaps(thirdCapture as ArrayList<*>).K(CurrentMapState.Available.Error))
              .P(CurrentMapState.WaitingNew)
      }
      19 -> {
          // p1 is the robot's total cleaning time. One MaintenanceAccessoryHistory is produced per
          // configured maintenance type, in the config's order.
          val robotTotalCleaningTime = p1 as Int
          val config = firstCapture as RobotConfig
          return (config.maintenanceTypes as Iterable<Maintenance.MaintenanceType>).map { type ->
              val cleaningRange = (config.accessoryTimeResolvers.cleaningResolver(type) as? AccessoryRangeTimeResolver.LocalValue)?.value
              val replacementRange = (config.accessoryTimeResolvers.replacementResolver(type) as? AccessoryRangeTimeResolver.LocalValue)?.value
              val appliance: IotAppliance = thirdCapture as AspiIotAppliance
              val repository: AbsMaintenanceAccessoryRepository = secondCapture as NoIotManagementMaintenanceAccessoryRepositoryImpl
              val productAssetId = appliance.productAssetId
              val cleaningData = if (cleaningRange != null) {
                  val range = cleaningRange.toInt()
                  val lastCleaningTime = repository.lastCleaningTime(productAssetId, type, range, robotTotalCleaningTime)
                  // Each data item holds the time elapsed since the last action, together with the
                  // range. Example: a total of 500 and a last cleaning at 320 with range 200 give
                  // AccessoryActionTimeData(180, 200).
                  MaintenanceAccessoryHistory.AccessoryActionTimeData(robotTotalCleaningTime - lastCleaningTime, range)
              } else {
                  null
              }
              val replacementData = if (replacementRange != null) {
                  val range = replacementRange.toInt()
                  // Replacement works like cleaning: the repository gets the asset id, the type,
                  // the range and the current total, and the elapsed value is total minus the
                  // returned time.
                  val lastReplacementTime = repository.lastReplacementTime(productAssetId, type, range, robotTotalCleaningTime)
                  MaintenanceAccessoryHistory.AccessoryActionTimeData(robotTotalCleaningTime - lastReplacementTime, range)
              } else {
                  null
              }
              MaintenanceAccessoryHistory(type, cleaningData, replacementData)
          }
      }
      20 -> {
          // p1 is the accessory's elapsed life time. It is stored as the last cleaning time for
          // the appliance's asset id and the type in thirdCapture.
          val elapsedLifeTime = p1 as Int
          val timeLocalDataSource = (firstCapture as TuyaMaintenanceAccessoryRepositoryImpl).timeLocalDataSource
          val appliance: IotAppliance = secondCapture as AspiIotAppliance
          val type = thirdCapture as Maintenance.MaintenanceType
          val productAssetId = appliance.productAssetId
          var result: Completable = CompletableEmpty.INSTANCE
          // The store call runs as soon as this branch runs, not at subscription. A true result
          // returns CompletableEmpty. A false result returns a Completable that fails with an
          // Exception naming the asset id and the type.
          if (!timeLocalDataSource.setLastCleaningTime(productAssetId, type, elapsedLifeTime)) {
              val message = "TuyaMaintenanceAccessoryDataSource # (productAssetId=" + productAssetId +
                  ") Failed to set the last cleaning time of the accessory of type=" + type + " "
              result = Completable.error(Exception(message))
          }
          return result
      }
      21 -> {
          // The map is classified in order: invalid, then temporary, then permanent. An invalid
          // map is Unavailable even if it is also temporary.
          val currentResolvedMap = p1 as PolygonGlobalMap
          val isValid = currentResolvedMap.isValid()
          val mapId = currentResolvedMap.mapId
          if (!isValid) {
              Timber.d(f.i(mapId, "Branerex # ObserveMapState # CurrentMap is invalid -> mapId : "))
              return CurrentMapState.Unavailable
          }
          if (!(firstCapture as LocalMapInfo).isPermanent) {
              Timber.d(f.i(mapId, "Branerex # ObserveMapState # CurrentMap is temporary -> mapId : "))
              return CurrentMapState.Available.Unsaved.Constructed(currentResolvedMap)
          }
          Timber.d(f.i(mapId, "Branerex # ObserveMapState # CurrentMap is permanent -> mapId : "))
          // Example: if the grid belongs to map 3 while the current map is 5, Saved gets
          // Unavailable. A grid for map 5 is passed through unchanged.
          val availability = secondCapture as LocalCleaningGridAvailability
          // A cleaning grid only counts when it belongs to the current map
          val gridAvailability = when (availability) {
              is LocalCleaningGridAvailability.Available ->
                  if (availability.cleaningGrid.mapId != mapId) LocalCleaningGridAvailability.Unavailable else availability
              is LocalCleaningGridAvailability.Unavailable -> LocalCleaningGridAvailability.Unavailable
          }
          // The robot position from thirdCapture is passed on as given, with no map id check.
          return CurrentMapState.Available.Saved(currentResolvedMap, gridAvailability, thirdCapture as LocalRobotPositionAvailability)
      }
      22 -> {
          // p1 is the map view container. The displayed map is kept in a MutableState, so each
          // call compares against the last map drawn.
          val container = p1 as PolygonMapViewContainer
          val displayedMapState = thirdCapture as MutableState<PolygonGlobalMap?>
          val displayedMap = displayedMapState.value
          val map = firstCapture as PolygonGlobalMap
          // The map is redrawn unless it has the same id, the same rooms and the same layout as the displayed one
          var mapChanged = true
          // With nothing displayed, or with a different map id, the map counts as changed.
          if (displayedMap != null && displayedMap.mapId == map.mapId) {
              val displayedRooms = displayedMapState.value?.rooms
              if (displayedRooms != null && displayedRooms.size == map.rooms.size) {
                  // Rooms match by name and id in any order, and the counts must be equal. Each
                  // new room only needs some displayed room with the same pair, so repeated pairs
                  // are not counted.
                  val allRoomsMatch = map.rooms.all { room ->
                      displayedMapState.value?.rooms?.any { displayedRoom ->
                          displayedRoom.name == room.name && displayedRoom.id == room.id
                      } == true
                  }
                  // The layout is compared with ==, which calls equals.
                  if (allRoomsMatch && displayedMapState.value?.layout == map.layout) {
                      mapChanged = false
                  }
              }
          }
          // On a change the state is updated before displayMap and refresh, so the next call
          // compares against this map. The optional callback learns whether a redraw happened.
          if (mapChanged) {
              displayedMapState.value = map
              container.displayMap(map)
              container.refresh()
          }
          (secondCapture as ((PolygonMapViewContainer, Boolean) -> Any?)?)?.invoke(container, mapChanged)
          return Unit
      }
      23 -> {
          // Adds one lazy-list item per requirement, with null keys, so items are identified by
          // position. Each row's content type and composable content come from the two item
          // classes built over the requirements, the Context and the callback in thirdCapture.
          val scope = p1 as LazyListScope
          val requirements = firstCapture as ArrayList<*>
          val contentType = `OtaUpdateScreenKt$Requirements$lambda$25$lambda$24$$inlined$items$default$3`(requirements)
          val itemContent = `OtaUpdateScreenKt$Requirements$lambda$25$lambda$24$$inlined$items$default$4`(requirements,
              secondCapture as Context, thirdCapture as Function1<Any?, Any?>)
          scope.items(requirements.size, null, contentType, ComposableLambdaImpl(itemContent, true, 802480018))
          return Unit
      }
      24 -> {
          // p1 is the robot info that the returned Single emits once the hotspot exchange
          // completes.
          val localRobotInfos = p1 as LocalRobotInfos
          val service = firstCapture as HotspotBranerexCommunicationService
          val emitter = HotspotEmitter(8, secondCapture as String, thirdCapture as String, service)
          // CompletableCreate runs HotspotEmitter on the io scheduler for each subscriber.
          // CompletableToSingle then emits localRobotInfos through ValueCallable when the
          // Completable completes, or passes on its error.
          val completable = CompletableCreate(emitter).subscribeOn(Schedulers.io())
          return CompletableToSingle(completable, ValueCallable(localRobotInfos, 11), null).g(15L, TimeUnit.SECONDS)
      }
      25 -> {
          // Builds a long-term session key request from the stsk in p1 and a device id made from
          // the two string captures.
          val stskResponse = p1 as StskResponse
          val builder = IotLongTermSessionKeyRequest.Builder()
          builder.a = null
          builder.b = null
          builder.a = BranerexIotActionsReceiver.buildDeviceId(firstCapture as String, secondCapture as String)
          val stsk = stskResponse.stsk
          builder.b = stsk
          val request = IotLongTermSessionKeyRequest(builder.a, stsk)
          // SingleFromCallable calls IotManagerProvider only on subscription, once per subscriber.
          // A failure there is handed to the pairing error handler through
          // BranerexPairingErrorAction and still propagates.
          val iotManagerSingle = SingleFromCallable(IotManagerProvider())
          val handler = thirdCapture as PairingErrorHandler
          val withErrorHandling = SingleDoOnError(iotManagerSingle, FunctionConsumer(28, BranerexPairingErrorAction(handler, 1)))
          // On success the IotManager is flat-mapped into an Observable by ActionLambda, which
          // holds the request and the handler.
          return SingleFlatMapObservable(withErrorHandling, PairingFunctionAdapter(12, ActionLambda(16, request, handler)))
      }
      26 -> {
          // Requests pairing info with the PairingInfoRequest and the string capture. The error
          // action for the handler in thirdCapture is wrapped in ForwardingConsumer and passed to
          // v.
          val iotManager = p1 as IotManager
          val pairingInfo = iotManager.b(firstCapture as PairingInfoRequest, secondCapture as String)
          val errorAction = BranerexPairingErrorAction(thirdCapture as PairingErrorHandler, 2)
          return pairingInfo.v(ForwardingConsumer(0, errorAction))
      }
      27 -> {
          // Follows the same list pattern as case 23, for auto dust frequencies: one item per
          // frequency with null keys. The frequency list goes into the item content twice, along
          // with Resources and the screen actions.
          val scope = p1 as LazyListScope
          scope.c(`ComposableSingletons$AutoDustFrequencyScreenKt`.a)
          val frequencies = firstCapture as List<*>
          val contentType = `AutoDustFrequencyScreenKt$AutoDustFrequencyScreen$3$1$invoke$lambda$3$lambda$2$$inlined$itemsIndexed$default$2`(frequencies)
          val itemContent = `AutoDustFrequencyScreenKt$AutoDustFrequencyScreen$3$1$invoke$lambda$3$lambda$2$$inlined$itemsIndexed$default$3`(frequencies,
              secondCapture as Resources, thirdCapture as AutoDustFrequencyScreenActions, frequencies)
          scope.items(frequencies.size, null, contentType, ComposableLambdaImpl(itemContent, true, 2039820996))
          return Unit
      }
      28 -> {
          // p1 is a product. Its iot source picks how the notification token is sent, through the
          // enum switch mapping of SendFcmTokenIfNecessaryUseCaseImpl.
          val product = p1 as Product
          val iot = product.iot
          val source = iot?.source
          // A product without iot, or without a source, gets -1 and so returns CompletableEmpty.
          val branch = if (source == null) -1 else SendFcmTokenIfNecessaryUseCaseImpl.WhenMappings.`$EnumSwitchMapping$0`[source.ordinal]
          var result: Completable = CompletableEmpty.INSTANCE
          if (branch != -1) {
              val token = secondCapture as String
              val useCase = firstCapture as SendFcmTokenIfNecessaryUseCaseImpl
              val userId = thirdCapture as CoupleId
              when (branch) {
                  1 -> {
                      // Branch 1 sends the token for the thing and needs both thingName and
                      // thingId. If either is null, the result stays empty and nothing is sent.
                      val thingName = iot!!.thingName
                      val thingId = iot.thingId
                      if (thingName != null && thingId != null) {
                          val iotManager: GSUserIotManager = useCase.iotManager
                          val currentSource = product.iot?.source
                          val sourceName = if (currentSource != null) currentSource.toApiString() else ""
                          val thing = IotThing(thingName, thingId, sourceName)
                          val body = NotificationTokenBody(token, userId, null, thing)
                          // With no retrofitInterface, sending is null and the empty Completable
                          // is still wrapped, so the branch completes at once without a request.
                          // Otherwise the request is subscribed on the io scheduler.
                          val sending = iotManager.retrofitInterface?.sendNotificationToken(body)
                          if (sending != null) {
                              result = sending.subscribeOn(Schedulers.io())
                          }
                          // Failures are reported, then swallowed
                          result = CompletableOnErrorComplete(
                              result.m(ThingAction(thingName, thingId, 1)).n(UseCaseConsumer(1, ThingErrorFunction(thingName, thingId, 3))),
                              Functions.g
                          )
                      }
                  }
                  2 -> {
                      // Branch 2 identifies the product by its productId and sends no thing.
                      val body = NotificationTokenBody(token, userId, product.productId, null)
                      val sending = useCase.iotManager.retrofitInterface?.sendNotificationToken(body)
                      if (sending != null) {
                          result = sending.subscribeOn(Schedulers.io())
                      }
                      result = CompletableOnErrorComplete(
                          result.m(FcmTokenSendAction(product, 0)).n(UseCaseConsumer(2, SendFcmTokenProfileStep(product, 1))),
                          Functions.g
                      )
                  }
                  // Branches 3 and 4 send nothing and complete at once. Any other mapped value
                  // throws NoWhenBranchMatchedException.
                  3, 4 -> {}
                  else -> throw NoWhenBranchMatchedException()
              }
          }
          return result
      }
      else -> {
          // p1 is the kitchenware list before the change. saveUserKitchenware stores the new list
          // from thirdCapture for the user, and FollowUpAction gets both lists, the user id and
          // the repository.
          val previousUserKitchenware = p1 as List<*>
          val repository = firstCapture as UserKitchenwareRepositoryImpl
          val localDataSource = repository.localDataSource
          val userId = secondCapture as String
          val kitchenware = thirdCapture as List<*>
          return localDataSource.saveUserKitchenware(userId, kitchenware)
              .m(FollowUpAction(kitchenware, userId, repository, previousUserKitchenware))
      }
    }
  }

  /**
   * Selects the branch of invoke and is fixed at construction.
   */
  @JvmField
  val caseId: Int

  /**
   * The three captures are untyped. Their meaning and order depend on caseId, and each branch
   * casts them to what it expects.
   */
  @JvmField
  val firstCapture: Any?

  @JvmField
  val secondCapture: Any?

  @JvmField
  val thirdCapture: Any?

  constructor(caseId: Int, firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?) {
    // Stores the id and the captures without checking that they fit the chosen branch.
    this.caseId = caseId
    this.firstCapture = firstCapture
    this.secondCapture = secondCapture
    this.thirdCapture = thirdCapture
  }

  /**
   * Fixes caseId to 8. The job goes into secondCapture and the scroll scope into thirdCapture,
   * matching the casts in case 8.
   */
  constructor(node: ContentInViewNode, animationState: UpdatableAnimationState, job: Job, scrollScope: NestedScrollScope) {
    this.caseId = 8
    this.firstCapture = node
    this.secondCapture = job
    this.thirdCapture = scrollScope
  }
}
