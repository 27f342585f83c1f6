/*
 * Runs the remote cleaning configuration panel as an MVI view model: lifecycle events and user
 * intents become actions, actions become action results, and results become partial states that
 * are folded into one screen state. On Create it launches five long-running coroutines on the IO
 * dispatcher. Each toggle or picker publishes a synchronous result and sends one analytics event
 * tagged BEFORE_CLEANING. onActionResult maps results to partial states, turning an empty option
 * list into an Unavailable block, and reduce applies each partial state with copy so the other
 * blocks are untouched. Every block starts Unavailable, and per-value updates only edit a block
 * that is already Available, so a pick that arrives before its block is published is dropped.
 */
package com.zensavo.dralalor.home.remote.cleaningconfiguration

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.viewModelScope
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsLifecycleObserverMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorBtiEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.home.remote.RemoteTooltipsProvider
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationCustomizedCleaningAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationDeepModeAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationEvent
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationMopHumidificationAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.CustomizedCleaningAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.DeepModeAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.WorkModeAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationState
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationUserIntent
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationVacuumPowerAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationContract.RemoteCleaningConfigurationWorkModeAvailability
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationViewModel.RemoteCleaningConfigurationAction
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationViewModel.RemoteCleaningConfigurationActionResult
import com.zensavo.dralalor.home.remote.cleaningconfiguration.RemoteCleaningConfigurationViewModel.RemoteCleaningConfigurationPartialState
import com.zensavo.dralalor.home.remote.usecase.GetAvailableMopHumidificationsUseCase
import com.zensavo.dralalor.home.remote.usecase.GetAvailableVacuumPowersUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomCleanWithManualPropertiesAndWorkModeAvailableUseCase
import com.zensavo.dralalor.iot.config.repository.usecase.IsRoomCleanWithManualPropertiesAvailableUseCase
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.utils.usecase.IsTalkbackEnabledUseCase
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modtooltips.compose.ComposeTooltipCoordinator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

/**
 * Holds the panel's state for the screen. The base class is typed with the intent, action, result,
 * partial state, state and event classes declared or imported here, and this class also acts as
 * the RemoteTooltipsProvider. Dependencies marked internal are visible across the module, while
 * the private ones are used only inside this class body.
 */
class RemoteCleaningConfigurationViewModel(
    inputParameters: RemoteCleaningConfigurationParameters,
    internal val getRobotConfig: GetRobotConfigUseCase,
    internal val getAvailableVacuumPowers: GetAvailableVacuumPowersUseCase,
    internal val getAvailableMopHumidifications: GetAvailableMopHumidificationsUseCase,
    internal val isRoomCleanWithManualPropertiesAvailable: IsRoomCleanWithManualPropertiesAvailableUseCase,
    internal val isRoomCleanWithManualPropertiesAndWorkModeAvailable: IsRoomCleanWithManualPropertiesAndWorkModeAvailableUseCase,
    private val isTalkbackEnabled: IsTalkbackEnabledUseCase,
    internal val waitForRobotReady: WaitForRobotReadyUseCase,
    internal val getCurrentIotAppliance: GetCurrentIotApplianceUseCase,
    internal val tooltipCoordinator: ComposeTooltipCoordinator,
    private val robotStateManager: RobotStateManager,
    private val analyticsDelegate: AnalyticsDelegate,
    private val dispatcherProvider: DispatcherProvider,
) : AbsLifecycleObserverMviViewModel<
    RemoteCleaningConfigurationUserIntent,
    RemoteCleaningConfigurationAction,
    RemoteCleaningConfigurationActionResult,
    RemoteCleaningConfigurationPartialState,
    RemoteCleaningConfigurationState,
    RemoteCleaningConfigurationEvent>(false),
    RemoteTooltipsProvider {

    /**
     * Keeps the latest parameters as a StateFlow seeded with the constructor value. A collector
     * gets the current value at once and then each later change. Assigning a value equal to the
     * current one emits nothing, because StateFlow skips equal values.
     */
    internal val parametersState = MutableStateFlow(inputParameters)

    /** A new configuration handed by the screen: every block is worked out again. */
    fun updateInputParameters(parameters: RemoteCleaningConfigurationParameters) {
        // Only the newest value is kept. If two updates arrive before a slow collector resumes,
        // that collector can miss the first one.
        parametersState.value = parameters
    }

    // Robot status stream converted from Rx, keeping only the available statuses
    internal fun collectAvailableRobotStatus() =
        AvailableRobotStatusMapFlow(AvailableRobotStatusFilterFlow(robotStateManager.robotStatusAvailabilityUpdates().asFlow()))

    /**
     * Every block starts Unavailable, so nothing shows until one of the coroutines started on
     * Create publishes a result. The tutorial button is offered only when TalkBack is off:
     * isTalkbackEnabled() returning true gives isTutorialAvailable false. The TalkBack flag is
     * read when this state is built and is not observed afterwards.
     */
    override fun initialState(): RemoteCleaningConfigurationState = RemoteCleaningConfigurationState(
        customizedCleaningAvailability = RemoteCleaningConfigurationCustomizedCleaningAvailability.Unavailable,
        vacuumPowerAvailability = RemoteCleaningConfigurationVacuumPowerAvailability.Unavailable,
        mopHumidificationAvailability = RemoteCleaningConfigurationMopHumidificationAvailability.Unavailable,
        workModeAvailability = RemoteCleaningConfigurationWorkModeAvailability.Unavailable,
        deepModeAvailability = RemoteCleaningConfigurationDeepModeAvailability.Unavailable,
        isTutorialAvailable = !isTalkbackEnabled(),
    )

    /**
     * Inputs to reduce, each touching one slice of the state. The Available/Unavailable pairs
     * replace a whole block. The single-value classes further down only edit a block that is
     * already Available and leave an Unavailable block as it is.
     */
    @VisibleForTesting
    sealed class RemoteCleaningConfigurationPartialState : MviPartialState {
        // Replaces the vacuum power block. Available carries the option list, the current choice
        // and whether the control can be used.
        sealed class VacuumPowers : RemoteCleaningConfigurationPartialState() {
            data class Available(
                val vacuumPowers: List<LocalVacuumPower>,
                val currentVacuumPower: LocalVacuumPower,
                val isEnabled: Boolean,
            ) : VacuumPowers()

            /**
             * Hides the vacuum power block. onActionResult sends this when the reported option
             * list is empty.
             */
            data object Unavailable : VacuumPowers()
        }

        // Replaces the mop humidification block, with the same shape and rules as the vacuum power
        // pair above.
        sealed class MopHumidificationLevels : RemoteCleaningConfigurationPartialState() {
            data class Available(
                val mopHumidificationLevels: List<LocalMopHumidificationLevel>,
                val currentlySelectedMopHumidificationLevel: LocalMopHumidificationLevel,
                val isEnabled: Boolean,
            ) : MopHumidificationLevels()

            data object Unavailable : MopHumidificationLevels()
        }

        // Replaces the deep mode block. Available holds both the switch value and whether the
        // switch can be used.
        sealed class DeepMode : RemoteCleaningConfigurationPartialState() {
            data class Available(val isChecked: Boolean, val isEnabled: Boolean) : DeepMode()
            data object Unavailable : DeepMode()
        }

        // Replaces the work mode block. useMop is the switch value: true means vacuum with the
        // mop, false means vacuum only.
        sealed class WorkMode : RemoteCleaningConfigurationPartialState() {
            data class Available(val useMop: Boolean, val isEnabled: Boolean) : WorkMode()
            data object Unavailable : WorkMode()
        }

        // Replaces the customized cleaning block. Unlike the other blocks, it carries no enabled
        // flag, so ParametersEnabled never affects it.
        sealed class CustomizedCleaning : RemoteCleaningConfigurationPartialState() {
            data class Available(val isChecked: Boolean) : CustomizedCleaning()
            data object Unavailable : CustomizedCleaning()
        }

        // Sets only the checked flag of the customized cleaning block and leaves an Unavailable
        // block unchanged.
        data class CustomizedCleaningChecked(val isChecked: Boolean) : RemoteCleaningConfigurationPartialState()

        // Sets only useMop on an Available work mode block and keeps its enabled flag.
        data class WorkModeChecked(val isUseMopChecked: Boolean) : RemoteCleaningConfigurationPartialState()

        data class DeepModeChecked(val isChecked: Boolean) : RemoteCleaningConfigurationPartialState()

        // Sets the selected power on an Available vacuum power block. The value is not checked
        // against the block's option list.
        data class CurrentlySelectedVacuumPower(val vacuumPower: LocalVacuumPower) : RemoteCleaningConfigurationPartialState()

        data class CurrentlySelectedMopHumidification(val mopHumidificationLevel: LocalMopHumidificationLevel) : RemoteCleaningConfigurationPartialState()

        // Sets isEnabled on the vacuum power, mop humidification, work mode and deep mode blocks
        // at once. The customized cleaning block is not touched.
        data class ParametersEnabled(val isEnabled: Boolean) : RemoteCleaningConfigurationPartialState()
    }

    /**
     * Outputs of handleAction and of the launched coroutines. onActionResult turns each one into
     * the matching partial state, except that an empty option list in VacuumPowersChanged or
     * MopHumidificationLevelsChanged becomes an Unavailable partial state.
     */
    @VisibleForTesting
    sealed class RemoteCleaningConfigurationActionResult : MviActionResult {
        /**
         * An empty vacuumPowers list makes the block Unavailable, and in that case
         * currentVacuumPower and isEnabled are discarded.
         */
        data class VacuumPowersChanged(
            val vacuumPowers: List<LocalVacuumPower>,
            val currentVacuumPower: LocalVacuumPower,
            val isEnabled: Boolean,
        ) : RemoteCleaningConfigurationActionResult()

        /**
         * Same rule as the vacuum powers: no levels means the mop block is hidden, and the current
         * level and enabled flag are discarded.
         */
        data class MopHumidificationLevelsChanged(
            val mopHumidificationLevels: List<LocalMopHumidificationLevel>,
            val currentlySelectedMopHumidificationLevel: LocalMopHumidificationLevel,
            val isEnabled: Boolean,
        ) : RemoteCleaningConfigurationActionResult()

        sealed class DeepModeAvailabilityChanged : RemoteCleaningConfigurationActionResult() {
            data object Unavailable : DeepModeAvailabilityChanged()
            data class Available(val isChecked: Boolean, val isEnabled: Boolean) : DeepModeAvailabilityChanged()
        }

        /**
         * The Available field order here is isEnabled then useMop. This is the reverse of the
         * WorkMode partial state, so named arguments keep the mapping right.
         */
        sealed class WorkModeAvailabilityChanged : RemoteCleaningConfigurationActionResult() {
            data object Unavailable : WorkModeAvailabilityChanged()
            data class Available(val isEnabled: Boolean, val useMop: Boolean) : WorkModeAvailabilityChanged()
        }

        /**
         * Ends up as the CustomizedCleaning partial state. The names differ, but Available and
         * Unavailable map across directly.
         */
        sealed class UseRoomPropertiesAvailabilityChanged : RemoteCleaningConfigurationActionResult() {
            data class Available(val isChecked: Boolean) : UseRoomPropertiesAvailabilityChanged()
            data object Unavailable : UseRoomPropertiesAvailabilityChanged()
        }

        data class CustomizedCleaningChecked(val isChecked: Boolean) : RemoteCleaningConfigurationActionResult()

        data class WorkModeChecked(val isUseMopChecked: Boolean) : RemoteCleaningConfigurationActionResult()

        data class DeepModeChecked(val isChecked: Boolean) : RemoteCleaningConfigurationActionResult()

        data class CurrentVacuumPowerChanged(val vacuumPower: LocalVacuumPower) : RemoteCleaningConfigurationActionResult()

        data class CurrentMopHumidificationChanged(val mopHumidificationLevel: LocalMopHumidificationLevel) : RemoteCleaningConfigurationActionResult()

        /**
         * Published right after CustomizedCleaningChecked when the switch is toggled, carrying the
         * same Boolean.
         */
        data class ParametersEnabledChanged(val isEnabled: Boolean) : RemoteCleaningConfigurationActionResult()
    }

    /**
     * Work items built from lifecycle events and user intents. The Observe actions start
     * long-running coroutines, the Change actions publish a result at once, the Send actions only
     * report analytics, and ShowTooltips starts its own coroutine.
     */
    @VisibleForTesting
    sealed class RemoteCleaningConfigurationAction : MviAction {
        /**
         * Started on Create. handleAction runs runActionFlows() for it, not a vacuum-specific
         * call.
         */
        data object ObserveAvailableVacuumPowers : RemoteCleaningConfigurationAction()

        data object ObserveAvailableMopHumidificationLevels : RemoteCleaningConfigurationAction()

        data object ObserveIsWorkModeAvailable : RemoteCleaningConfigurationAction()

        data object ObserveIsDeepModeAvailable : RemoteCleaningConfigurationAction()

        data object ObserveAvailableCustomizedCleaning : RemoteCleaningConfigurationAction()

        /**
         * The only action produced by ConfirmButtonClicked. It changes no state.
         */
        data object SendConfirmAnalyticsEvent : RemoteCleaningConfigurationAction()

        data class SendDeepModeAnalyticsEvent(val isDeepModeEnabled: Boolean) :
            RemoteCleaningConfigurationAction()

        data class SendWorkModeAnalyticsEvent(val isUseMopChecked: Boolean) :
            RemoteCleaningConfigurationAction()

        data class SendVacuumPowerAnalyticsEvent(val vacuumPower: LocalVacuumPower) :
            RemoteCleaningConfigurationAction()

        data class SendMopHumidificationAnalyticsEvent(
            val mopHumidificationLevel: LocalMopHumidificationLevel,
        ) : RemoteCleaningConfigurationAction()

        data class SendCustomModeAnalyticsEvent(val isCustomModeEnabled: Boolean) : RemoteCleaningConfigurationAction()
        /**
         * The event is nullable. A null event makes handleAction send nothing.
         */
        data class SendCustomAnalyticsEvent(val event: DralalorBtiEvent.HelpMeToUse.Remote.Tutorial?) : RemoteCleaningConfigurationAction()

        /**
         * Produced only by TutorialButtonClicked. handleAction runs showTooltips() for it in a
         * coroutine on the IO dispatcher.
         */
        data object ShowTooltips : RemoteCleaningConfigurationAction()

        data class ChangeCustomizedCleaningChecked(val isChecked: Boolean) : RemoteCleaningConfigurationAction()

        data class ChangeWorkModeChecked(val isUseMopChecked: Boolean) : RemoteCleaningConfigurationAction()

        data class ChangeDeepModeChecked(val isChecked: Boolean) : RemoteCleaningConfigurationAction()

        data class ChangeCurrentVacuumPower(val vacuumPower: LocalVacuumPower) : RemoteCleaningConfigurationAction()

        data class ChangeCurrentMopHumidification(val mopHumidificationLevel: LocalMopHumidificationLevel) : RemoteCleaningConfigurationAction()
    }

    /**
     * Only Create yields actions, so the five observers start once per Create and not again on
     * start or resume. Every other lifecycle event returns an empty list.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<RemoteCleaningConfigurationAction> {
        return when (lifecycleEvent) {
            // Each of these launches its own coroutine in handleAction, so their first results can
            // arrive in any order, whatever the order of this list.
            MviLifecycleEvent.Create -> listOf(
                RemoteCleaningConfigurationAction.ObserveAvailableVacuumPowers,
                RemoteCleaningConfigurationAction.ObserveAvailableMopHumidificationLevels,
                RemoteCleaningConfigurationAction.ObserveAvailableCustomizedCleaning,
                RemoteCleaningConfigurationAction.ObserveIsDeepModeAvailable,
                RemoteCleaningConfigurationAction.ObserveIsWorkModeAvailable,
            )

            else -> emptyList()
        }
    }

    /**
     * Each toggle or pick yields two actions: the state change comes first and its analytics event
     * second. ConfirmButtonClicked only reports analytics. TutorialButtonClicked shows tooltips
     * and sends the tutorial event. The when is an expression with no else branch, so every new
     * intent type must be given a case here before the code compiles.
     */
    override fun actionsForUserIntent(userIntent: RemoteCleaningConfigurationUserIntent): List<RemoteCleaningConfigurationAction> {
        return when (userIntent) {
            is RemoteCleaningConfigurationUserIntent.TutorialButtonClicked -> listOf(
                RemoteCleaningConfigurationAction.ShowTooltips,
                RemoteCleaningConfigurationAction.SendCustomAnalyticsEvent(DralalorBtiEvent.HelpMeToUse.Remote.Tutorial),
            )

            is RemoteCleaningConfigurationUserIntent.CustomizedCleaningToggled -> listOf(
                RemoteCleaningConfigurationAction.ChangeCustomizedCleaningChecked(userIntent.isChecked),
                RemoteCleaningConfigurationAction.SendCustomModeAnalyticsEvent(userIntent.isChecked),
            )

            is RemoteCleaningConfigurationUserIntent.DeepModeToggled -> listOf(
                RemoteCleaningConfigurationAction.ChangeDeepModeChecked(userIntent.isChecked),
                RemoteCleaningConfigurationAction.SendDeepModeAnalyticsEvent(userIntent.isChecked),
            )

            is RemoteCleaningConfigurationUserIntent.UseMopToggled -> listOf(
                RemoteCleaningConfigurationAction.ChangeWorkModeChecked(userIntent.isUseMopChecked),
                RemoteCleaningConfigurationAction.SendWorkModeAnalyticsEvent(userIntent.isUseMopChecked),
            )

            is RemoteCleaningConfigurationUserIntent.VacuumPowerPicked -> listOf(
                RemoteCleaningConfigurationAction.ChangeCurrentVacuumPower(userIntent.vacuumPower),
                RemoteCleaningConfigurationAction.SendVacuumPowerAnalyticsEvent(userIntent.vacuumPower),
            )

            is RemoteCleaningConfigurationUserIntent.MopHumidificationPicked -> listOf(
                RemoteCleaningConfigurationAction.ChangeCurrentMopHumidification(userIntent.mopHumidification),
                RemoteCleaningConfigurationAction.SendMopHumidificationAnalyticsEvent(userIntent.mopHumidification),
            )

            is RemoteCleaningConfigurationUserIntent.ConfirmButtonClicked -> listOf(
                RemoteCleaningConfigurationAction.SendConfirmAnalyticsEvent,
            )
        }
    }

    /**
     * Observe actions and ShowTooltips run in viewModelScope on the IO dispatcher, so they are
     * cancelled when the view model is cleared. Change and Send actions run directly on the
     * calling thread, either publishing a result or sending one analytics event.
     */
    override fun handleAction(action: RemoteCleaningConfigurationAction) {
        when (action) {
            is RemoteCleaningConfigurationAction.ObserveAvailableVacuumPowers -> {
                // Every Observe branch launches a separate coroutine, so a long suspension in one
                // does not delay the others.
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    runActionFlows()
                }
            }

            is RemoteCleaningConfigurationAction.ObserveAvailableMopHumidificationLevels -> {
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    // The view model is passed as an explicit argument because inside launch, this
                    // refers to the coroutine scope.
                    handleActionBlock(this@RemoteCleaningConfigurationViewModel)
                }
            }

            is RemoteCleaningConfigurationAction.ObserveAvailableCustomizedCleaning -> {
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    // Same pattern as the branch above: a separate IO coroutine that receives the
                    // view model explicitly.
                    waitForRobotAndPublishParameterResults(this@RemoteCleaningConfigurationViewModel)
                }
            }

            is RemoteCleaningConfigurationAction.ObserveIsDeepModeAvailable -> {
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    waitForRobotAndPublishDeepModeAvailability(this@RemoteCleaningConfigurationViewModel)
                }
            }

            is RemoteCleaningConfigurationAction.ObserveIsWorkModeAvailable -> {
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    // Unlike the other observers, this call takes no argument and runs as a plain
                    // member call inside the coroutine.
                    observeWorkModeAvailability()
                }
            }

            is RemoteCleaningConfigurationAction.ShowTooltips -> {
                viewModelScope.launch(dispatcherProvider.ioDispatcher) {
                    // The tutorial analytics event is a separate action, so it does not wait for
                    // this coroutine to finish.
                    showTooltips()
                }
            }

            is RemoteCleaningConfigurationAction.ChangeCustomizedCleaningChecked -> {
                // Toggling customized cleaning publishes two results: first the switch value, then
                // the same value as the enabled flag of the other blocks. For isChecked = true,
                // the switch turns on and vacuum power, mop humidification, work mode and deep
                // mode become usable. For false, they are disabled but keep their selected values.
                publishActionResult(
                    RemoteCleaningConfigurationActionResult.CustomizedCleaningChecked(action.isChecked),
                )
                // If the customized cleaning block is Unavailable, the first result changes
                // nothing in reduce, but this second one still enables or disables the other
                // blocks.
                publishActionResult(
                    RemoteCleaningConfigurationActionResult.ParametersEnabledChanged(action.isChecked),
                )
            }

            is RemoteCleaningConfigurationAction.ChangeDeepModeChecked -> {
                // Only the deep mode checked flag changes here. Its enabled flag is left to
                // ParametersEnabledChanged.
                publishActionResult(
                    RemoteCleaningConfigurationActionResult.DeepModeChecked(action.isChecked),
                )
            }

            is RemoteCleaningConfigurationAction.ChangeWorkModeChecked -> {
                publishActionResult(
                    RemoteCleaningConfigurationActionResult.WorkModeChecked(action.isUseMopChecked),
                )
            }

            is RemoteCleaningConfigurationAction.ChangeCurrentVacuumPower -> {
                // The picked power is published as given. reduce stores it only if the vacuum
                // power block is already Available.
                publishActionResult(
                    RemoteCleaningConfigurationActionResult.CurrentVacuumPowerChanged(
                        action.vacuumPower,
                    ),
                )
            }

            is RemoteCleaningConfigurationAction.ChangeCurrentMopHumidification -> {
                publishActionResult(
                    RemoteCleaningConfigurationActionResult.CurrentMopHumidificationChanged(
                        action.mopHumidificationLevel,
                    ),
                )
            }

            is RemoteCleaningConfigurationAction.SendCustomModeAnalyticsEvent -> {
                // applianceId falls back to an empty string when there is no current appliance, so
                // the event is still sent, just without an id. Every Send branch below uses the
                // same fallback.
                analyticsDelegate.sendEvent(
                    DralalorCustomEvent.RemoteAction.CustomMode(
                        context = DralalorCustomEvent.RemoteAction.RemoteActionContext.BEFORE_CLEANING,
                        applianceId = getCurrentIotAppliance()?.applianceId.orEmpty(),
                        enabled = action.isCustomModeEnabled,
                    ),
                )
            }

            is RemoteCleaningConfigurationAction.SendVacuumPowerAnalyticsEvent -> {
                // The appliance id and context are computed once and shared by whichever branch of
                // the when below is taken.
                val applianceId = getCurrentIotAppliance()?.applianceId.orEmpty()
                val context = DralalorCustomEvent.RemoteAction.RemoteActionContext.BEFORE_CLEANING
                // Maps the local power to its analytics event: NORMAL is reported as Standard and
                // QUIET as Silent. The when is an expression without else, so every
                // LocalVacuumPower constant has a branch, and any new constant will need one here
                // before the code compiles.
                when (action.vacuumPower) {
                    LocalVacuumPower.BOOST -> {
                        DralalorCustomEvent.RemoteAction.VacuumPower.Boost(context, applianceId)
                    }

                    LocalVacuumPower.NORMAL -> {
                        DralalorCustomEvent.RemoteAction.VacuumPower.Standard(context, applianceId)
                    }

                    LocalVacuumPower.ECO -> {
                        DralalorCustomEvent.RemoteAction.VacuumPower.Eco(context, applianceId)
                    }

                    LocalVacuumPower.QUIET -> {
                        DralalorCustomEvent.RemoteAction.VacuumPower.Silent(context, applianceId)
                    }

                    // DEFAULT yields null, and the safe call then sends nothing. Picking DEFAULT
                    // still changes the selection through the paired Change action but logs no
                    // event.
                    LocalVacuumPower.DEFAULT -> null
                }?.let(analyticsDelegate::sendEvent)
            }

            is RemoteCleaningConfigurationAction.SendMopHumidificationAnalyticsEvent -> {
                // Same lookup as for vacuum power: one appliance id and the BEFORE_CLEANING
                // context shared by all branches.
                val applianceId = getCurrentIotAppliance()?.applianceId.orEmpty()
                val context = DralalorCustomEvent.RemoteAction.RemoteActionContext.BEFORE_CLEANING
                when (action.mopHumidificationLevel) {
                    LocalMopHumidificationLevel.DRY -> {
                        DralalorCustomEvent.RemoteAction.MopHumidification.Dry(context, applianceId)
                    }

                    LocalMopHumidificationLevel.LOW -> {
                        DralalorCustomEvent.RemoteAction.MopHumidification.Low(context, applianceId)
                    }

                    LocalMopHumidificationLevel.MEDIUM -> {
                        DralalorCustomEvent.RemoteAction.MopHumidification.Medium(context, applianceId)
                    }

                    LocalMopHumidificationLevel.HIGH -> {
                        DralalorCustomEvent.RemoteAction.MopHumidification.High(context, applianceId)
                    }

                    // UNAVAILABLE maps to null, so no event is sent for it, in the same way as
                    // DEFAULT for vacuum power.
                    LocalMopHumidificationLevel.UNAVAILABLE -> null
                }?.let(analyticsDelegate::sendEvent)
            }

            is RemoteCleaningConfigurationAction.SendWorkModeAnalyticsEvent -> {
                // The Boolean chooses between two event types: true reports VacuumWithMop and
                // false reports VacuumOnly. The current appliance is looked up inside the chosen
                // branch.
                analyticsDelegate.sendEvent(
                    if (action.isUseMopChecked) {
                        DralalorCustomEvent.RemoteAction.WorkMode.VacuumWithMop(
                            context = DralalorCustomEvent.RemoteAction.RemoteActionContext.BEFORE_CLEANING,
                            applianceId = getCurrentIotAppliance()?.applianceId.orEmpty(),
                        )
                    } else {
                        DralalorCustomEvent.RemoteAction.WorkMode.VacuumOnly(
                            context = DralalorCustomEvent.RemoteAction.RemoteActionContext.BEFORE_CLEANING,
                            applianceId = getCurrentIotAppliance()?.applianceId.orEmpty(),
                        )
                    },
                )
            }

            is RemoteCleaningConfigurationAction.SendDeepModeAnalyticsEvent -> {
                // Deep mode uses a single event type with the new value in enabled, where work
                // mode uses one event type per value.
                analyticsDelegate.sendEvent(
                    DralalorCustomEvent.RemoteAction.DeepMode(
                        context = DralalorCustomEvent.RemoteAction.RemoteActionContext.BEFORE_CLEANING,
                        applianceId = getCurrentIotAppliance()?.applianceId.orEmpty(),
                        enabled = action.isDeepModeEnabled,
                    ),
                )
            }

            is RemoteCleaningConfigurationAction.SendConfirmAnalyticsEvent -> {
                // Confirming only sends analytics. No action result is published, so the state
                // stays the same.
                analyticsDelegate.sendEvent(
                    DralalorCustomEvent.RemoteAction.ActionConfirm(
                        context = DralalorCustomEvent.RemoteAction.RemoteActionContext.BEFORE_CLEANING,
                        applianceId = getCurrentIotAppliance()?.applianceId.orEmpty(),
                    ),
                )
            }

            is RemoteCleaningConfigurationAction.SendCustomAnalyticsEvent -> action.event?.let {
                // Reached only for a non-null event. TutorialButtonClicked always passes a
                // non-null tutorial event.
                analyticsDelegate.sendEvent(it)
            }
        }
    }

    /**
     * A pure function from the current state and one partial state to the next state. Each branch
     * uses copy, so every field it does not name keeps its value. Blocks are either replaced whole
     * by Available/Unavailable or edited in place only when already Available.
     */
    override fun reduce(
        currentState: RemoteCleaningConfigurationState,
        partialState: RemoteCleaningConfigurationPartialState,
    ): RemoteCleaningConfigurationState = when (partialState) {
        is RemoteCleaningConfigurationPartialState.VacuumPowers.Available -> {
            // The whole vacuum power block is rebuilt from the partial state, which overwrites any
            // pick made earlier.
            currentState.copy(
                vacuumPowerAvailability = RemoteCleaningConfigurationVacuumPowerAvailability.Available(
                    vacuumPowers = partialState.vacuumPowers,
                    currentVacuumPower = partialState.currentVacuumPower,
                    isEnabled = partialState.isEnabled,
                ),
            )
        }

        is RemoteCleaningConfigurationPartialState.VacuumPowers.Unavailable -> {
            currentState.copy(
                vacuumPowerAvailability = RemoteCleaningConfigurationVacuumPowerAvailability.Unavailable,
            )
        }

        is RemoteCleaningConfigurationPartialState.MopHumidificationLevels.Available -> {
            // The partial state's currentlySelectedMopHumidificationLevel goes into the block's
            // currentMopHumidification field.
            currentState.copy(
                mopHumidificationAvailability =
                RemoteCleaningConfigurationMopHumidificationAvailability.Available(
                    mopHumidificationLevels = partialState.mopHumidificationLevels,
                    currentMopHumidification = partialState.currentlySelectedMopHumidificationLevel,
                    isEnabled = partialState.isEnabled,
                ),
            )
        }

        is RemoteCleaningConfigurationPartialState.MopHumidificationLevels.Unavailable -> {
            currentState.copy(
                mopHumidificationAvailability = RemoteCleaningConfigurationMopHumidificationAvailability.Unavailable,
            )
        }

        is RemoteCleaningConfigurationPartialState.DeepMode.Available -> {
            currentState.copy(
                deepModeAvailability = RemoteCleaningConfigurationDeepModeAvailability.Available(
                    isChecked = partialState.isChecked,
                    isEnabled = partialState.isEnabled,
                ),
            )
        }

        is RemoteCleaningConfigurationPartialState.DeepMode.Unavailable -> {
            currentState.copy(
                deepModeAvailability = RemoteCleaningConfigurationDeepModeAvailability.Unavailable,
            )
        }

        is RemoteCleaningConfigurationPartialState.WorkMode.Available -> {
            currentState.copy(
                workModeAvailability = RemoteCleaningConfigurationWorkModeAvailability.Available(
                    isEnabled = partialState.isEnabled,
                    useMop = partialState.useMop,
                ),
            )
        }

        is RemoteCleaningConfigurationPartialState.WorkMode.Unavailable -> {
            currentState.copy(
                workModeAvailability = RemoteCleaningConfigurationWorkModeAvailability.Unavailable,
            )
        }

        is RemoteCleaningConfigurationPartialState.CustomizedCleaning.Available -> {
            currentState.copy(
                customizedCleaningAvailability = RemoteCleaningConfigurationCustomizedCleaningAvailability.Available(
                    isChecked = partialState.isChecked,
                ),
            )
        }

        is RemoteCleaningConfigurationPartialState.CustomizedCleaning.Unavailable -> {
            currentState.copy(
                customizedCleaningAvailability = RemoteCleaningConfigurationCustomizedCleaningAvailability.Unavailable,
            )
        }

        is RemoteCleaningConfigurationPartialState.CustomizedCleaningChecked -> {
            // An Available block gets the new checked value, and an Unavailable block is returned
            // unchanged. A toggle that arrives before the block is published therefore has no
            // visible effect.
            val customizedCleaningAvailability = when (val availability = currentState.customizedCleaningAvailability) {
                is RemoteCleaningConfigurationCustomizedCleaningAvailability.Available -> {
                    RemoteCleaningConfigurationCustomizedCleaningAvailability.Available(
                        isChecked = partialState.isChecked,
                    )
                }

                is RemoteCleaningConfigurationCustomizedCleaningAvailability.Unavailable -> {
                    availability
                }
            }
            currentState.copy(
                customizedCleaningAvailability = customizedCleaningAvailability,
            )
        }

        is RemoteCleaningConfigurationPartialState.DeepModeChecked -> {
            // The flag is written only into an Available block, and its isEnabled is kept. An
            // Unavailable block stays Unavailable.
            val deepModeAvailability = when (val availability = currentState.deepModeAvailability) {
                is RemoteCleaningConfigurationDeepModeAvailability.Available -> {
                    availability.copy(
                        isChecked = partialState.isChecked,
                    )
                }

                is RemoteCleaningConfigurationDeepModeAvailability.Unavailable -> {
                    RemoteCleaningConfigurationDeepModeAvailability.Unavailable
                }
            }
            currentState.copy(
                deepModeAvailability = deepModeAvailability,
            )
        }

        is RemoteCleaningConfigurationPartialState.WorkModeChecked -> {
            // Only useMop changes. isEnabled is taken from the current block.
            val workModeAvailability = when (val availability = currentState.workModeAvailability) {
                is RemoteCleaningConfigurationWorkModeAvailability.Available -> {
                    availability.copy(useMop = partialState.isUseMopChecked)
                }

                is RemoteCleaningConfigurationWorkModeAvailability.Unavailable -> {
                    RemoteCleaningConfigurationWorkModeAvailability.Unavailable
                }
            }
            currentState.copy(
                workModeAvailability = workModeAvailability,
            )
        }

        is RemoteCleaningConfigurationPartialState.CurrentlySelectedVacuumPower -> {
            // A picked power is stored only when the block is Available. For example, with
            // Available(options, ECO, true), picking BOOST gives Available(options, BOOST, true).
            val vacuumPowerAvailability = when (val availability = currentState.vacuumPowerAvailability) {
                is RemoteCleaningConfigurationVacuumPowerAvailability.Available -> {
                    availability.copy(currentVacuumPower = partialState.vacuumPower)
                }

                is RemoteCleaningConfigurationVacuumPowerAvailability.Unavailable -> {
                    RemoteCleaningConfigurationVacuumPowerAvailability.Unavailable
                }
            }
            currentState.copy(
                vacuumPowerAvailability = vacuumPowerAvailability,
            )
        }

        is RemoteCleaningConfigurationPartialState.CurrentlySelectedMopHumidification -> {
            // Same rule for the mop level: it is stored only into an Available block, and the
            // options and enabled flag are kept.
            val mopHumidificationAvailability = when (val availability = currentState.mopHumidificationAvailability) {
                is RemoteCleaningConfigurationMopHumidificationAvailability.Available -> {
                    availability.copy(currentMopHumidification = partialState.mopHumidificationLevel)
                }

                is RemoteCleaningConfigurationMopHumidificationAvailability.Unavailable -> {
                    RemoteCleaningConfigurationMopHumidificationAvailability.Unavailable
                }
            }
            currentState.copy(
                mopHumidificationAvailability = mopHumidificationAvailability,
            )
        }

        is RemoteCleaningConfigurationPartialState.ParametersEnabled -> {
            // Writes the same isEnabled into the four property blocks, and each Unavailable block
            // stays Unavailable. For example, with vacuum power Available(isEnabled = false) and
            // deep mode Unavailable, ParametersEnabled(true) sets vacuum power isEnabled to true
            // and leaves deep mode Unavailable.
            val vacuumPowerAvailability = when (val availability = currentState.vacuumPowerAvailability) {
                is RemoteCleaningConfigurationVacuumPowerAvailability.Available -> {
                    availability.copy(isEnabled = partialState.isEnabled)
                }

                is RemoteCleaningConfigurationVacuumPowerAvailability.Unavailable -> {
                    RemoteCleaningConfigurationVacuumPowerAvailability.Unavailable
                }
            }
            val mopHumidificationAvailability = when (val availability = currentState.mopHumidificationAvailability) {
                is RemoteCleaningConfigurationMopHumidificationAvailability.Available -> {
                    availability.copy(isEnabled = partialState.isEnabled)
                }

                is RemoteCleaningConfigurationMopHumidificationAvailability.Unavailable -> {
                    RemoteCleaningConfigurationMopHumidificationAvailability.Unavailable
                }
            }
            val workModeAvailability = when (val availability = currentState.workModeAvailability) {
                is RemoteCleaningConfigurationWorkModeAvailability.Available -> {
                    // Builds a new Available with the incoming enabled flag and the current
                    // useMop, so the user's mop choice survives a disable and re-enable.
                    RemoteCleaningConfigurationWorkModeAvailability.Available(
                        isEnabled = partialState.isEnabled,
                        useMop = availability.useMop,
                    )
                }

                is RemoteCleaningConfigurationWorkModeAvailability.Unavailable -> {
                    RemoteCleaningConfigurationWorkModeAvailability.Unavailable
                }
            }
            val deepModeAvailability = when (val availability = currentState.deepModeAvailability) {
                is RemoteCleaningConfigurationDeepModeAvailability.Available -> {
                    availability.copy(isEnabled = partialState.isEnabled)
                }

                is RemoteCleaningConfigurationDeepModeAvailability.Unavailable -> {
                    RemoteCleaningConfigurationDeepModeAvailability.Unavailable
                }
            }
            // All four blocks are written in one copy, so a state observer sees them change
            // together rather than one at a time.
            currentState.copy(
                vacuumPowerAvailability = vacuumPowerAvailability,
                mopHumidificationAvailability = mopHumidificationAvailability,
                workModeAvailability = workModeAvailability,
                deepModeAvailability = deepModeAvailability,
            )
        }
    }

    /**
     * Turns each action result into the partial state that reduce understands. Apart from the two
     * empty-list checks, each branch passes the fields straight through.
     */
    override fun onActionResult(actionResult: RemoteCleaningConfigurationActionResult) {
        when (actionResult) {
            is RemoteCleaningConfigurationActionResult.VacuumPowersChanged -> {
                // An empty option list hides the block. For example,
                // VacuumPowersChanged(emptyList(), BOOST, true) becomes VacuumPowers.Unavailable,
                // and the current power and enabled flag are dropped.
                if (actionResult.vacuumPowers.isEmpty()) {
                    publishPartialState(RemoteCleaningConfigurationPartialState.VacuumPowers.Unavailable)
                } else {
                    publishPartialState(
                        RemoteCleaningConfigurationPartialState.VacuumPowers.Available(
                            vacuumPowers = actionResult.vacuumPowers,
                            currentVacuumPower = actionResult.currentVacuumPower,
                            isEnabled = actionResult.isEnabled,
                        ),
                    )
                }
            }

            is RemoteCleaningConfigurationActionResult.MopHumidificationLevelsChanged -> {
                // Same rule for the mop: no levels means the mop humidification block becomes
                // Unavailable.
                if (actionResult.mopHumidificationLevels.isEmpty()) {
                    publishPartialState(RemoteCleaningConfigurationPartialState.MopHumidificationLevels.Unavailable)
                } else {
                    publishPartialState(
                        RemoteCleaningConfigurationPartialState.MopHumidificationLevels.Available(
                            mopHumidificationLevels = actionResult.mopHumidificationLevels,
                            currentlySelectedMopHumidificationLevel =
                            actionResult.currentlySelectedMopHumidificationLevel,
                            isEnabled = actionResult.isEnabled,
                        ),
                    )
                }
            }

            is RemoteCleaningConfigurationActionResult.DeepModeAvailabilityChanged.Available -> {
                publishPartialState(
                    RemoteCleaningConfigurationPartialState.DeepMode.Available(
                        isChecked = actionResult.isChecked,
                        isEnabled = actionResult.isEnabled,
                    ),
                )
            }

            is RemoteCleaningConfigurationActionResult.DeepModeAvailabilityChanged.Unavailable -> {
                publishPartialState(RemoteCleaningConfigurationPartialState.DeepMode.Unavailable)
            }

            is RemoteCleaningConfigurationActionResult.WorkModeAvailabilityChanged.Available -> {
                // Named arguments bridge the differing field order between the result and the
                // partial state.
                publishPartialState(
                    RemoteCleaningConfigurationPartialState.WorkMode.Available(
                        useMop = actionResult.useMop,
                        isEnabled = actionResult.isEnabled,
                    ),
                )
            }

            is RemoteCleaningConfigurationActionResult.WorkModeAvailabilityChanged.Unavailable -> {
                publishPartialState(RemoteCleaningConfigurationPartialState.WorkMode.Unavailable)
            }

            is RemoteCleaningConfigurationActionResult.UseRoomPropertiesAvailabilityChanged.Available -> {
                // The room-properties availability result is what fills the customized cleaning
                // block, with its isChecked carried over.
                publishPartialState(
                    RemoteCleaningConfigurationPartialState.CustomizedCleaning.Available(
                        isChecked = actionResult.isChecked,
                    ),
                )
            }

            is RemoteCleaningConfigurationActionResult.UseRoomPropertiesAvailabilityChanged.Unavailable -> {
                publishPartialState(RemoteCleaningConfigurationPartialState.CustomizedCleaning.Unavailable)
            }

            is RemoteCleaningConfigurationActionResult.CustomizedCleaningChecked -> {
                // Checked updates pass through unchanged. Whether they take effect is decided in
                // reduce by the block's current availability.
                publishPartialState(
                    RemoteCleaningConfigurationPartialState.CustomizedCleaningChecked(
                        isChecked = actionResult.isChecked,
                    ),
                )
            }

            is RemoteCleaningConfigurationActionResult.WorkModeChecked -> {
                publishPartialState(
                    RemoteCleaningConfigurationPartialState.WorkModeChecked(
                        isUseMopChecked = actionResult.isUseMopChecked,
                    ),
                )
            }

            is RemoteCleaningConfigurationActionResult.DeepModeChecked -> {
                publishPartialState(
                    RemoteCleaningConfigurationPartialState.DeepModeChecked(
                        isChecked = actionResult.isChecked,
                    ),
                )
            }

            is RemoteCleaningConfigurationActionResult.CurrentVacuumPowerChanged -> {
                publishPartialState(
                    RemoteCleaningConfigurationPartialState.CurrentlySelectedVacuumPower(
                        vacuumPower = actionResult.vacuumPower,
                    ),
                )
            }

            is RemoteCleaningConfigurationActionResult.CurrentMopHumidificationChanged -> {
                publishPartialState(
                    RemoteCleaningConfigurationPartialState.CurrentlySelectedMopHumidification(
                        mopHumidificationLevel = actionResult.mopHumidificationLevel,
                    ),
                )
            }

            is RemoteCleaningConfigurationActionResult.ParametersEnabledChanged -> {
                // The enabled flag passes through unchanged, and reduce spreads it across the four
                // property blocks.
                publishPartialState(
                    RemoteCleaningConfigurationPartialState.ParametersEnabled(
                        isEnabled = actionResult.isEnabled,
                    ),
                )
            }
        }
    }

    // Without an explicit availability, the block is enabled only when the appliance cannot clean rooms with manual properties
    internal suspend fun shouldEnablePropertyBlock(
        customizedCleaningAvailability: CustomizedCleaningAvailability,
    ): Boolean {
        // Both branches must agree with the initial checked value chosen in
        // the customized cleaning collector, otherwise the switch and the enabled state of the
        // blocks start out of step.
        return when (customizedCleaningAvailability) {
            is CustomizedCleaningAvailability.Available -> {
                // With an explicit availability, the answer is that availability's isEnabled flag,
                // logged at debug level before it is returned.
                customizedCleaningAvailability.isEnabled.also {
                    Timber.d("RemoteControlConsultationViewModel # Should enable property block # customizedCleaningAvailability.isEnabled : $it")
                }
            }
            CustomizedCleaningAvailability.Unavailable -> {
                // With no current appliance, the elvis fallback returns false, so the blocks start
                // disabled. Otherwise the use case result is negated: a result of true gives
                // false, and false gives true.
                getCurrentIotAppliance()?.let { appliance ->
                    isRoomCleanWithManualPropertiesAvailable.isRoomCleanWithManualPropertiesAvailable(appliance).not().also {
                        Timber.d(
                            "RemoteControlConsultationViewModel # Should enable property block # isRoomCleanWithManualPropertiesAvailable : $it",
                        )
                    }
                } ?: false
            }
        }
    }
}
