/*
 * Drives a notification settings screen made of on/off switches: the switch list is built once
 * from the use case, every value is read from the repository when the screen is created, and each
 * user toggle is written back and reported to analytics. Actions from lifecycle events or user
 * intents become result streams in actionToActionResult, onActionResult turns each result into a
 * SwitchItemState for one switch type, and reduce copies that value into the matching item. A null
 * isEnabled means the value is unknown or a read or write is still running.
 */
package com.zensavo.dralalor.settings.notifications

import com.google.common.annotations.VisibleForTesting
import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsContract.SettingsNotificationsSection
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsContract.SettingsNotificationsState
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsContract.SettingsNotificationsSwitchItem
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsContract.SettingsNotificationsUserIntent
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsContract.SettingsNotificationsUserIntent.SettingsNotificationsCheckedChange
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsViewModel.SettingsNotificationsAction
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsViewModel.SettingsNotificationsAction.FetchSettingsNotificationsValues
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsViewModel.SettingsNotificationsAction.UpdateSettingNotificationSwitchValue
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsViewModel.SettingsNotificationsActionResult
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsViewModel.SettingsNotificationsActionResult.SettingsNotificationSwitchFetch
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsViewModel.SettingsNotificationsActionResult.SettingsNotificationSwitchUpdate
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsViewModel.SettingsNotificationsPartialState
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsViewModel.SettingsNotificationsPartialState.SwitchItemState
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsRepository
import com.zensavo.dralalor.settings.notifications.repository.SettingsNotificationsType
import com.zensavo.dralalor.settings.notifications.usecase.GetNotificationSettingsUseCase
import com.zensavo.aspitefal.R
import io.reactivex.Observable
import io.reactivex.rxkotlin.toObservable

/**
 * [ViewModel] of the SettingsNotifications screen.
 */
class SettingsNotificationsViewModel(
    internal val repository: SettingsNotificationsRepository,
    internal val analyticsDelegate: AnalyticsDelegate,
    getNotificationSettings: GetNotificationSettingsUseCase
) : AbsMviViewModel<
        SettingsNotificationsUserIntent,
        SettingsNotificationsAction,
        SettingsNotificationsActionResult,
        SettingsNotificationsPartialState,
        SettingsNotificationsState,
        MviEvent>() {

    /**
     * Work the view model performs; the base class turns lifecycle events and user intents into
     * these actions.
     */
    @VisibleForTesting
    sealed class SettingsNotificationsAction : MviAction {
        /**
         * Reads the current value of every switch in the sections list, one after another.
         */
        object FetchSettingsNotificationsValues : SettingsNotificationsAction()
        /**
         * Writes one switch's new value; isEnabled is the value the user has just chosen.
         */
        data class UpdateSettingNotificationSwitchValue(
            val type: SettingsNotificationsType,
            val isEnabled: Boolean
        ) : SettingsNotificationsAction()
    }

    /**
     * Outcomes of the actions, each tagged with its switch type so a result only ever touches its
     * own switch.
     */
    @VisibleForTesting
    sealed class SettingsNotificationsActionResult : MviActionResult {
        sealed class SettingsNotificationSwitchFetch : SettingsNotificationsActionResult() {
            data class Succeeded(val type: SettingsNotificationsType, val isEnabled: Boolean) : SettingsNotificationSwitchFetch()
            /**
             * Emitted before each read starts so the switch shows no value until the repository
             * answers.
             */
            data class InProgress(val type: SettingsNotificationsType) : SettingsNotificationSwitchFetch()
            data class Failed(val type: SettingsNotificationsType) : SettingsNotificationSwitchFetch()
        }

        /**
         * Outcomes of a write; InProgress is always emitted first, then either Succeeded or
         * Failed.
         */
        sealed class SettingsNotificationSwitchUpdate : SettingsNotificationsActionResult() {
            data class Succeeded(val type: SettingsNotificationsType, val isEnabled: Boolean) : SettingsNotificationSwitchUpdate()
            data class InProgress(val type: SettingsNotificationsType) : SettingsNotificationSwitchUpdate()
            /**
             * isEnabled here is the value to show after the failure, which actionToActionResult
             * sets to the opposite of the requested value.
             */
            data class Failed(val type: SettingsNotificationsType, val isEnabled: Boolean) : SettingsNotificationSwitchUpdate()
        }
    }

    /**
     * The only partial state; it sets the value of one switch, with null meaning loading or
     * unknown.
     */
    @VisibleForTesting
    sealed class SettingsNotificationsPartialState : MviPartialState {
        /**
         * type selects the item to change; if no item in the state has this type, reduce leaves
         * the sections unchanged.
         */
        data class SwitchItemState(
            val type: SettingsNotificationsType,
            val isEnabled: Boolean?
        ) : SettingsNotificationsPartialState()
    }

    /**
     * Built once when the view model is created and shared by initialState and the fetch, so the
     * fetch reads types in this section and item order. Every section gets the same title resource
     * whatever its source section is, and every item starts with isEnabled null until its value is
     * read.
     */
    private val sections = getNotificationSettings()
            .map { section ->
                SettingsNotificationsSection(
                    title = R.string.notifications_smart_suggestion_section_label_title,
                    items = section.items.map { item ->
                        SettingsNotificationsSwitchItem(
                            type = item.type,
                            label = item.labelRes,
                            description = item.descriptionRes,
                            isEnabled = null
                        )
                    }
                )
            }

    /**
     * The screen starts with all switches in the unknown state; values arrive only through the
     * fetch.
     */
    override fun initialState(): SettingsNotificationsState = SettingsNotificationsState(sections = sections)

    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<SettingsNotificationsAction> {
        return when (lifecycleEvent) {
            // Only Create starts the fetch, so values are read once per view model instance; all
            // other lifecycle events produce no actions.
            MviLifecycleEvent.Create -> listOf(FetchSettingsNotificationsValues)
            else -> emptyList()
        }
    }

    /**
     * Each checked change maps to exactly one write action carrying the new value.
     */
    override fun actionsForUserIntent(userIntent: SettingsNotificationsUserIntent): List<SettingsNotificationsAction> {
        return when (userIntent) {
            is SettingsNotificationsCheckedChange -> listOf(UpdateSettingNotificationSwitchValue(userIntent.type, userIntent.isEnabled))
        }
    }

    /**
     * Actions are not serialized (the base view model flat-maps them), so an update can run alongside
     * the fetch or another update. Each result carries its type, so results for different switches
     * do not overwrite each other.
     */
    override fun actionToActionResult(action: SettingsNotificationsAction): Observable<SettingsNotificationsActionResult> {
        return when (action) {
            // Flattens every section's items into one stream in list order; for two sections
            // holding items A, B and C, the results are InProgress A, then Succeeded or Failed for
            // A, then B, then C.
            FetchSettingsNotificationsValues ->
                sections.map { it.items }
                    .flatten()
                    .toObservable()
                    .concatMap { item ->
                        // Each switch is read from the repository, in progress until it answers;
                        // a failed read shows it enabled. One read at a time: the IoT result
                        // receiver holds one reply callback.
                        repository.getNotificationEnabled(item.type).toObservable()
                            .map<SettingsNotificationsActionResult> { SettingsNotificationSwitchFetch.Succeeded(item.type, it) }
                            .onErrorReturnItem(SettingsNotificationSwitchFetch.Failed(item.type))
                            .startWith(SettingsNotificationSwitchFetch.InProgress(item.type))
                    }
            is UpdateSettingNotificationSwitchValue ->
                repository.setNotificationEnabled(action.type, action.isEnabled)
                        .andThen(Observable.just(SettingsNotificationSwitchUpdate.Succeeded(action.type, action.isEnabled)))
                        .doOnComplete {
                            // Runs only after the write completed and Succeeded was emitted; a
                            // failed write skips it because the error passes this operator before
                            // onErrorReturnItem handles it. The when is used as an expression and
                            // covers every type, so adding a SettingsNotificationsType needs a new
                            // branch here.
                            analyticsDelegate.sendEvent(when (action.type) {
                                SettingsNotificationsType.SUGGESTED_CLEANING -> DralalorCustomEvent.SettingsNotificationsActivation.CleaningSuggestion(action.isEnabled)
                                SettingsNotificationsType.SUGGESTED_SCHEDULE -> DralalorCustomEvent.SettingsNotificationsActivation.ScheduleSuggestion(action.isEnabled)
                                SettingsNotificationsType.SUGGESTED_NO_GO_ZONES -> DralalorCustomEvent.SettingsNotificationsActivation.NoGoZoneSuggestion(action.isEnabled)
                            })
                        }
                        .cast(SettingsNotificationsActionResult::class.java)
                        .onErrorReturnItem(SettingsNotificationSwitchUpdate.Failed(action.type, action.isEnabled.not()))
                        .startWith(SettingsNotificationSwitchUpdate.InProgress(action.type))
        }
    }

    /**
     * Replaces one switch item by type and rebuilds its section, keeping the title, label and
     * description and changing only isEnabled.
     */
    override fun reduce(currentState: SettingsNotificationsState, partialState: SettingsNotificationsPartialState): SettingsNotificationsState {
        return when (partialState) {
            is SwitchItemState -> {
                // A mutable copy is needed because the section at the found index is replaced in
                // place before the new state is built.
                val currentSections =
                    currentState.sections.toMutableList()

                // Finds the first section containing the type and then the first item of that
                // type; if either is missing nothing is replaced.
                currentState.sections.firstOrNull { section -> section.items.any { it.type == partialState.type } }?.let { section ->
                    section.items.firstOrNull { it.type == partialState.type }?.let { item ->
                        val indexOfSection = currentState.sections.indexOf(section)
                        // indexOf finds the first element equal to the item, which is the same
                        // item firstOrNull returned or an earlier equal one with the same type.
                        val indexOfItem = section.items.indexOf(item)
                        val currentSwitchItems = section.items.toMutableList()
                        currentSwitchItems[indexOfItem] = SettingsNotificationsSwitchItem(
                            type = item.type,
                            label = item.label,
                            description = item.description,
                            isEnabled = partialState.isEnabled
                        )

                        // Only this section is rebuilt; all other sections keep their current
                        // items.
                        currentSections[indexOfSection] = SettingsNotificationsSection(section.title, currentSwitchItems)
                    }
                }
                // A new state is returned even when no item matched, holding the same sections as
                // before.
                SettingsNotificationsState(currentSections)
            }
        }
    }

    /**
     * Turns each result into the value its switch should show. A failed read shows true, a failed
     * write shows the reverted value carried by Failed, and both InProgress cases show null. For
     * example, turning a switch on emits null, then true on success or false on failure.
     */
    override fun onActionResult(result: SettingsNotificationsActionResult) {
        when (result) {
            is SettingsNotificationSwitchFetch.Succeeded ->
                publishPartialState(SwitchItemState(result.type, result.isEnabled))

            is SettingsNotificationSwitchFetch.Failed ->
                publishPartialState(SwitchItemState(result.type, true))

            is SettingsNotificationSwitchFetch.InProgress ->
                publishPartialState(SwitchItemState(result.type, null))

            is SettingsNotificationSwitchUpdate.Succeeded ->
                publishPartialState(SwitchItemState(result.type, result.isEnabled))

            is SettingsNotificationSwitchUpdate.Failed ->
                publishPartialState(SwitchItemState(result.type, result.isEnabled))

            is SettingsNotificationSwitchUpdate.InProgress ->
                publishPartialState(SwitchItemState(result.type, null))
        }
    }
}
