// Some cases are lambdas of the libraries, which reach their internal members.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

package app.callbacks2

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.compose.foundation.gestures.d_2
import androidx.compose.material3.SliderState
import androidx.compose.material3.q1
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.actions.DeferredAction
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent.ZoneDelimitation
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent.ZoneDelimitation.Mode
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexActionRunnable
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexIotActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaRobotInfoActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.communication.receivers.dictionary.RobotInfosDictionary
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.map.permanent.usecase.RegisterRoomUseCaseImpl
import com.zensavo.mod.content.ui.alertstepbystep.ActionMapper
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.KitchenwareCataloguePresenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.ApplianceSelectionV3Presenter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.DelegatingFunction
import com.zensavo.modapplianceselection.ui.screens.selectionv3.KitchenwareFetchFunction
import com.zensavo.modapplianceselection.ui.screens.selectionv3.PresenterFunction
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.ApplianceEditionLambda
import com.zensavo.modapplianceselection.ui.screens.selectionv3.model.ApplianceSelectionV3Appliance
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.zensavo.modcore.extension.rx.mapAndCollectList
import com.zensavo.modiotseb.communication.model.SebIotConsentType
import com.zensavo.modpairingiotcore.extension.setupAnimation
import com.zensavo.modpairingiotoverwifi.ui.animation.ProgressBarAnimation
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.ApplianceConnectionFragment
import com.zensavo.modpairingiotoverwifi.ui.applianceconnection.model.ApplianceConnectionState
import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable
import kotlin.NoWhenBranchMatchedException
import kotlin.math.roundToInt
import timber.log.Timber

// Shared callback; [mode] selects which handler runs on the received value.
class DispatchCallback2(val target: Any?, val state: Boolean, val mode: Int) : Function1<Any?, Any?> {

  /**
   * Secondary constructor taking state before target; it only reorders the arguments, so both
   * constructors yield identical instances.
   */
  constructor(state: Boolean, target: Any?, mode: Int) : this(target, state, mode)

  /**
   * Each branch casts p1 and target to the types that mode expects, so a mismatched pair fails
   * with ClassCastException; modes 5 and 6 return a Single, and every other mode falls through to
   * return Unit.
   */
  override fun invoke(p1: Any?): Any? {
    when (mode) {
      // Failure handler for enabling or disabling auto mop drying, where state is the value that
      // was being set.
      0 -> {
        val throwable = p1 as Throwable
        // The log line is written before the result is sent, and the result always reports false
        // under the SET_AUTO_MOP_DRYING_ENABLED key.
        Timber.Forest.e("Tuya # Settings # AutoMopDrying # Fail to set AutoMopDryingEnabled $state: $throwable")
        (target as TuyaRobotInfoActionsReceiver).sendResult(
            false,
            RobotInfosDictionary.Results.SET_AUTO_MOP_DRYING_ENABLED.key
        )
      }

      // Fills a semantics receiver from a SliderState; state decides whether the extra property
      // below is set.
      1 -> {
        val scb = p1 as SemanticsPropertyReceiver
        // When state is false, the property is set with Unit before the value text and action are
        // added.
        if (!state) {
          scb.set(
              SemanticsProperties.i,
              Unit
          )
        }
        val sliderValuePercentageRange = target as SliderState
        // The value from d() is rounded to two decimals before being turned into text; for
        // example, 0.456 becomes 45.6, rounds to 46, and is divided back to 0.46.
        SemanticsPropertiesKt.k(
            scb,
            ((sliderValuePercentageRange.d() * 100).roundToInt() / 100f).toString()
        )
        scb.set(
            SemanticsActions.h,
            AccessibilityAction(
                null,
                q1(sliderValuePercentageRange, 1)
            )
        )
      }

      // Error handler for a Branerex robot search; searchStarted is cleared first, whichever path
      // runs after it.
      2 -> {
        val throwable = p1 as Throwable
        val compositeDisposable = target as BranerexIotActionsReceiver
        compositeDisposable.searchStarted = false
        Timber.d("Branerex # connectToRobot error: " + throwable.message)
        // With state true, the failure is reported and another attempt may be scheduled; with
        // state false, only the failure result is sent.
        if (state) {
          compositeDisposable.sendResult(
              false,
              IotDictionnary.Results.SEARCH_IOT_ROBOT.key
          )
          Timber.d("Branerex # manageRobotNotFoundFromIot nbAttempts: " + compositeDisposable.searchRetries)
          // The retry budget is 12: counts 0 through 11 each schedule a new attempt, and at 12 the
          // counter is reset to 0 so a later search starts fresh, and a connection timeout is sent
          // with a null payload.
          if (compositeDisposable.searchRetries >= 12) {
            compositeDisposable.searchRetries = 0
            compositeDisposable.sendResult(
                null,
                IotDictionnary.Results.SEARCH_IOT_ROBOT_CONNECTION_TIMEOUT.key
            )
          } else {
            // The previous timeout is cleared before the new handler and task are stored, so the
            // clear acts on the earlier pair rather than the one created here.
            compositeDisposable.clearSearchTimeout()
            val timeoutHandler = Handler(Looper.getMainLooper())
            compositeDisposable.timeoutHandler = timeoutHandler
            val timeoutTask = BranerexActionRunnable(compositeDisposable, 1)
            compositeDisposable.timeoutTask = timeoutTask
            // The runnable runs on the main looper 5000 ms later, so twelve retries span about a
            // minute of waiting.
            timeoutHandler.postDelayed(
                timeoutTask,
                5000L
            )
            // The counter is incremented only after the task has been posted.
            compositeDisposable.searchRetries++
          }
        } else {
          compositeDisposable.sendResult(
              false,
              IotDictionnary.Results.SEARCH_IOT_ROBOT.key
          )
        }
      }

      // Runs after a room is registered: it always syncs voice assistants, then tracks a zone
      // analytics event only for states that map to a Mode.
      3 -> {
        val baseEvent: Room = p1 as Room
        val registerRoomUseCaseImpl = target as RegisterRoomUseCaseImpl
        registerRoomUseCaseImpl.syncVoiceAssistants.invoke()
        when (baseEvent.roomState) {
          // These states map to null, so the let block is skipped and no event is tracked.
          RoomState.CLEAN, RoomState.FORBIDDEN, RoomState.INACTIVE, RoomState.SUGGESTED_NO_GO_ZONE, RoomState.DECLINED_NO_GO_ZONE -> null
          RoomState.NO_GO_ZONE -> Mode.NO_GO_ZONE
          RoomState.CLEANING_ZONE -> Mode.CLEANING_ZONE
          RoomState.TEMPORARY_ZONE -> Mode.SPOT
          RoomState.NO_MOP_ZONE -> Mode.NO_MOP_ZONE
        }?.let {
          // state true is recorded as MODIFICATION and false as CREATION; a missing statistics
          // object or area size is sent as 0.0f.
          registerRoomUseCaseImpl.analyticsDelegate.trackEvent(
              ZoneDelimitation(
                  it,
                    if (state) ZoneDelimitation.Action.MODIFICATION
                    else ZoneDelimitation.Action.CREATION,
                  baseEvent.mopPermission,
                  baseEvent.statistics?.areaSize ?: 0.0f,
                  baseEvent.strategyMode
              )
          )
        }
      }

      // Forwards the received Boolean as the first argument and state as the second; the target's
      // return value is dropped and Unit is returned.
      4 -> {
        (target as Function2<Boolean, Boolean, Any?>).invoke(p1 as Boolean, state)
      }

      // Loads kitchenwares for the appliance's group, passing state through to the repository.
      5 -> {
        val appliance = p1 as Appliance
        val applianceGroup = appliance.applianceGroup
        val groupId = applianceGroup?.id
        // A null applianceGroup or a null id both yield a failed Single carrying
        // IllegalStateException, instead of throwing right away.
        return if (groupId != null) {
          (target as KitchenwareCataloguePresenter).kitchenwareRepository.getKitchenwares(
              groupId, state
          )
        } else Single.error(
            IllegalStateException("The appliance group id can't be null")
        )
      }

      6 -> {
        val action = p1 as ApplianceSelectionV3NavigationPacket.Action
        // These navigation actions need no internal work and resolve to InternalAction.Nothing.
        return if (action is ApplianceSelectionV3NavigationPacket.Action.GoToApplianceDetail ||
            action is ApplianceSelectionV3NavigationPacket.Action.FinishSummary ||
            action is ApplianceSelectionV3NavigationPacket.Action.NewData.Domain ||
            action is ApplianceSelectionV3NavigationPacket.Action.NewData.Family ||
            action is ApplianceSelectionV3NavigationPacket.Action.NewData.Appliance ||
            action is ApplianceSelectionV3NavigationPacket.Action.CancelApplianceAdd ||
            action is ApplianceSelectionV3NavigationPacket.Action.ApplianceEditionDone ||
            action is ApplianceSelectionV3NavigationPacket.Action.GoToAfterSalesContact
        ) {
          Single.just(ApplianceSelectionV3Presenter.InternalAction.Nothing)
        } else if (action is ApplianceSelectionV3NavigationPacket.Action.SelectionDone) {
          val presenter = target as ApplianceSelectionV3Presenter
          // With state true, each selected appliance is resolved through a per-item Single, the
          // results are gathered into a list, and that list is mapped; with state false, the
          // selection is wrapped directly.
          if (state) {
            action.selectedAppliances.toObservable().flatMapSingle(
                    DelegatingFunction(
                        1,
                      PresenterFunction(
                          presenter,
                        0
                      )
                    )
                )
                .toList()
                .map(
                    DelegatingFunction(
                        8,
                      ActionMapper(
                          20
                      )
                    )
                )
          } else {
            // Kitchenware entries whose key is null are dropped by mapNotNull, so the list passed
            // on holds only non-null keys.
            Single.just<Any>(
                ApplianceSelectionV3Presenter.InternalAction.NewAppliancesSelection(
                    action.selectedAppliances.map { appliance ->
                      ApplianceSelectionV3Appliance(
                          appliance.id,
                          appliance.capacity,
                          appliance.selectedKitchenwareList.mapNotNull { it.key },
                          appliance.nickname
                      )
                    }
                ))
          }
        } else if (action == ApplianceSelectionV3NavigationPacket.Action.DiscoverAsk || action is ApplianceSelectionV3NavigationPacket.Action.DiscoverDomainAsk) {
          // DiscoverAsk is compared by equality while DiscoverDomainAsk is type-checked; domainKey
          // is null for DiscoverAsk because the safe cast fails.
          val presenter1 = target as ApplianceSelectionV3Presenter
          val domainKey = (action as? ApplianceSelectionV3NavigationPacket.Action.DiscoverDomainAsk)?.domainKey
          // With state true, the default-appliance use case is run with the domain key; with state
          // false, all appliances are fetched and kitchenwares are loaded for the domain key
          // before mapping.
          if (state) {
            presenter1.selectDefaultAppliancesUseCase.execute(
                domainKey
            ).flatMap(
                DelegatingFunction(
                    9,
                  PresenterFunction(
                      presenter1,
                    3
                  )
                )
            ).map(
                DelegatingFunction(
                    10,
                  ActionMapper(
                      21
                  )
                )
            )
          } else {
            presenter1.applianceSelectionApi.getAppliances().mapAndCollectList(ActionMapper(17)).flatMap(
                    DelegatingFunction(
                        2,
                        KitchenwareFetchFunction(
                            presenter1, domainKey, 0
                        )
                    )
                ).map(
                    DelegatingFunction(
                        0,
                        ActionMapper(22)
                    )
                )
          }
        } else {
          // Any action not handled above throws immediately instead of returning a Single.
          throw NoWhenBranchMatchedException()
        }
      }

      // Renders an appliance connection state on the fragment; when binding is null, nothing
      // happens.
      7 -> {
        val applianceConnectionState = p1 as ApplianceConnectionState
        val fragment = target as ApplianceConnectionFragment
        fragment.binding?.let { binding ->
          Timber.d("New State: $applianceConnectionState")
          val layout = binding.layoutWithProgress
          // A progressTotal of 0 sets the title and animation directly without fading; for a
          // nonzero total, they fade only when updateProgressOnly is false, and otherwise they are
          // left as they are.
          if (applianceConnectionState.progressTotal == 0) {
            layout.stepTitle.setText(fragment.getString(applianceConnectionState.titleResId))
            layout.imageOrAnimation.setupAnimation(
                applianceConnectionState.animationResId, -1
            )
          } else if (applianceConnectionState.updateProgressOnly.not()) {
            val int = 6
            ApplianceConnectionFragment.fadeOutThenFadeIn(
                layout.stepTitle,
                fragment,
                (d_2(
                    int,
                    layout,
                  fragment,
                  applianceConnectionState
                ))
            )
            ApplianceConnectionFragment.fadeOutThenFadeIn(
                layout.imageOrAnimation,
                fragment,
                (DeferredAction(
                    29,
                    layout,
                  applianceConnectionState
                ))
            )
          }
          // The binding is read again, so the progress update is skipped if it has become null by
          // this point.
          fragment.binding?.let { binding2 ->
            val layout2 = binding2.layoutWithProgress
            val progressBar = layout2.progressBar
            val progressBar2 = layout2.progressBar
            // The animation runs from the bar's current progress to progressTotal; for example,
            // going from 40 to 70 animates across those 30 points.
            val animation = ProgressBarAnimation(
                progressBar,
                (progressBar2.progress).toFloat(),
                applianceConnectionState.progressTotal.toFloat(),
                ApplianceEditionLambda(
                    15,
                    layout2,
                  fragment
                )
            )
            // The pairing step is reported finished only when the total reaches exactly 100 and
            // state is false.
            if (applianceConnectionState.progressTotal == 100 && state.not()) {
              fragment.viewModel.onPairingStepFinish()
            }
            // Any animation still running is cleared first, so a new state replaces an unfinished
            // one instead of stacking on top of it.
            progressBar2.clearAnimation()
            progressBar2.startAnimation(animation)
          }
          // An empty tips list hides the tips layout, while the switcher is still given the empty
          // list.
          binding.layoutEndingPairingTips.visibility =
            if (applianceConnectionState.tips.isEmpty()) View.GONE else View.VISIBLE
          binding.automaticTextSwitcher.setElements(
              applianceConnectionState.tips.map { tip: Int ->
                fragment.viewModel.getString(
                    fragment.requireContext(),
                    tip
                )
              })
        }
      }

      else -> {
        // Fallback for every mode outside 0 to 7: logs a consent-sending failure, where state is
        // the consent value and target is cast to SebIotConsentType inside the message.
        val throwable = p1 as Throwable
        Timber.Forest.e("Seb IoT # Error while sending consent: $state for ${target as SebIotConsentType}: $throwable")
      }
    }
    return Unit
  }
}
