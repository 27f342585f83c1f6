/*
 * Drives a screen that lists object-recognition preferences for one robot, using the intent,
 * action, result, partial state and reduce pipeline of AbsMviViewModel. User intents and lifecycle
 * events become ordered lists of actions, and each action maps to an Observable of results. Only
 * GetRecognizedObjects emits results here: every other action runs a side effect (a preference
 * save or an analytics call) and returns an empty Observable. So the shown list changes only when
 * the observed preference stream emits. Each emitted list is turned into a RecognizedObjects
 * partial state with a button state derived from it, and reduce copies that into the screen state.
 */
package com.zensavo.dralalor.recognizedobjectsdetail

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.map.common.model.RecognizedObjectType
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailContract.ButtonSelectionState
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailContract.RecognizedObjectsDetailEvent
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailContract.RecognizedObjectsDetailState
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailContract.RecognizedObjectsDetailUserIntent
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailContract.RecognizedObjectsDetailUserIntent.ClickOnRecognizedObject
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailContract.RecognizedObjectsDetailUserIntent.ClickOnSelectionButton
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailViewModel.RecognizedObjectsDetailAction
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailViewModel.RecognizedObjectsDetailAction.GetRecognizedObjects
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailViewModel.RecognizedObjectsDetailAction.SaveNewRecognizedObjectPreference
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailViewModel.RecognizedObjectsDetailAction.SelectAllRecognizedObjects
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailViewModel.RecognizedObjectsDetailAction.SendAnalyticsBtiEvent
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailViewModel.RecognizedObjectsDetailAction.SendAnalyticsCustomEvent
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailViewModel.RecognizedObjectsDetailAction.UnselectAllRecognizedObjects
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailViewModel.RecognizedObjectsDetailActionResult
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailViewModel.RecognizedObjectsDetailActionResult.PreferenceSaved
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailViewModel.RecognizedObjectsDetailActionResult.RecognizedObjectsRetrieved
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailViewModel.RecognizedObjectsDetailPartialState
import com.zensavo.dralalor.recognizedobjectsdetail.RecognizedObjectsDetailViewModel.RecognizedObjectsDetailPartialState.RecognizedObjects
import com.zensavo.dralalor.recognizedobjectsdetail.model.RecognizedObjectPreferenceItem
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.ObserveRecognizedObjectPreferencesUseCase
import com.zensavo.dralalor.recognizedobjectsdetail.usecase.SaveRecognizedObjectPreferenceUseCase
import io.reactivex.Observable

/**
 * robotName is read only by initialState; the two use cases are the only route to stored
 * preferences, and analyticsDelegate receives both kinds of analytics action.
 */
class RecognizedObjectsDetailViewModel constructor(
    private val observeRecognizedObjectPreferences: ObserveRecognizedObjectPreferencesUseCase,
    private val saveRecognizedObjectPreference: SaveRecognizedObjectPreferenceUseCase,
    private val robotName: String,
    private val analyticsDelegate: AnalyticsDelegate,
) : AbsMviViewModel<
    RecognizedObjectsDetailUserIntent,
    RecognizedObjectsDetailAction,
    RecognizedObjectsDetailActionResult,
    RecognizedObjectsDetailPartialState,
    RecognizedObjectsDetailState,
    RecognizedObjectsDetailEvent>(false) {

    /**
     * The state starts with an empty list and SELECT_ALL. Once any result arrives the button is
     * recomputed from the list, and an empty retrieved list would give UNSELECT_ALL instead.
     */
    override fun initialState(): RecognizedObjectsDetailState {
        return RecognizedObjectsDetailState(
            robotName = robotName,
            recognizedObjects = emptyList(),
            buttonSelectionState = ButtonSelectionState.SELECT_ALL,
        )
    }

    /**
     * Every intent yields exactly two actions, analytics first, so the event goes out even if the
     * following side effect fails.
     */
    override fun actionsForUserIntent(userIntent: RecognizedObjectsDetailUserIntent): List<RecognizedObjectsDetailAction> {
        return when (userIntent) {
            is ClickOnRecognizedObject -> {
                // Analytics is listed before the save so the event is dispatched first; the state sent
                // is the inverse of the item's current selection, matching what gets saved.
                listOf(
                    SendAnalyticsCustomEvent(
                        DralalorCustomEvent.RecognizedObjectDisplay(
                            objectName = userIntent.item.type.internalName,
                            objectRecognitionEnabled = userIntent.item.isSelected.not(),
                        ),
                    ),
                    SaveNewRecognizedObjectPreference(userIntent.item),
                )
            }

            is ClickOnSelectionButton -> {
                // The intent carries the state the button showed when tapped: SELECT_ALL means the
                // tap selects everything, and UNSELECT_ALL means it clears everything.
                when (userIntent.state) {
                    ButtonSelectionState.SELECT_ALL -> {
                        listOf(
                            SendAnalyticsBtiEvent(action = "select_all_recognized_objects"),
                            SelectAllRecognizedObjects,
                        )
                    }

                    ButtonSelectionState.UNSELECT_ALL -> {
                        listOf(
                            SendAnalyticsBtiEvent(action = "unselect_all_recognized_objects"),
                            UnselectAllRecognizedObjects,
                        )
                    }
                }
            }
        }
    }

    /**
     * A Resume event requests the list; every other lifecycle event yields no actions.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<RecognizedObjectsDetailAction> {
        return when (lifecycleEvent) {
            MviLifecycleEvent.Resume -> listOf(GetRecognizedObjects)
            else -> emptyList()
        }
    }

    /**
     * Side-effect actions perform their work synchronously while mapping and return
     * Observable.empty(), so they never reach onActionResult.
     */
    override fun actionToActionResult(action: RecognizedObjectsDetailAction): Observable<RecognizedObjectsDetailActionResult> {
        return when (action) {
            is GetRecognizedObjects -> {
                // Each list emitted by the use case becomes one RecognizedObjectsRetrieved, so the
                // screen reflects saved changes only when this stream emits them.
                observeRecognizedObjectPreferences.invoke()
                    .map { objects -> RecognizedObjectsRetrieved(objects) }
            }

            is SaveNewRecognizedObjectPreference -> {
                // The item carries the state shown when it was clicked, so the saved value is its
                // inverse; the analytics event above reports the same inverted value.
                val preferenceItem = action.recognizedObjectPreferenceItem
                saveRecognizedObjectPreference.save(
                    preferenceItem.copy(isSelected = preferenceItem.isSelected.not()),
                )
                // No result is produced, and the toggled item is not written into state here; the
                // updated row appears only after the observed stream re-emits.
                Observable.empty()
            }

            is SelectAllRecognizedObjects -> {
                // Saves true for every small, non-UNKNOWN type, regardless of what the current
                // list contains.
                applySelectionToAll(ButtonSelectionState.SELECT_ALL)
                Observable.empty()
            }

            is UnselectAllRecognizedObjects -> {
                // Saves false for the same set of types as the select-all branch.
                applySelectionToAll(ButtonSelectionState.UNSELECT_ALL)
                Observable.empty()
            }

            is SendAnalyticsBtiEvent -> {
                // action.action is one of the two fixed button names chosen in
                // actionsForUserIntent.
                analyticsDelegate.sendButtonTouchInside(action.action)
                Observable.empty()
            }

            is SendAnalyticsCustomEvent -> {
                analyticsDelegate.sendEvent(action.event)
                Observable.empty()
            }
        }
    }

    /**
     * Both result kinds carry a full list and are handled identically: the button state is
     * recomputed from that list and published as a single partial state.
     */
    override fun onActionResult(actionResult: RecognizedObjectsDetailActionResult) {
        when (actionResult) {
            is RecognizedObjectsRetrieved -> {
                val recognizedObjects = actionResult.recognizedObjects
                publishPartialState(
                    RecognizedObjects(
                        recognizedObjects = recognizedObjects,
                        buttonSelectionState = computeButtonSelectionState(recognizedObjects),
                    ),
                )
            }

            is PreferenceSaved -> {
                val recognizedObjects = actionResult.recognizedObjects
                publishPartialState(
                    RecognizedObjects(
                        recognizedObjects = recognizedObjects,
                        buttonSelectionState = computeButtonSelectionState(recognizedObjects),
                    ),
                )
            }
        }
    }

    /**
     * Only the list and the button state are replaced; robotName keeps its initial value.
     */
    override fun reduce(
        currentState: RecognizedObjectsDetailState,
        partialState: RecognizedObjectsDetailPartialState,
    ): RecognizedObjectsDetailState {
        return when (partialState) {
            is RecognizedObjects -> {
                currentState.copy(
                    recognizedObjects = partialState.recognizedObjects,
                    buttonSelectionState = partialState.buttonSelectionState,
                )
            }
        }
    }

    /**
     * One unselected item is enough to offer SELECT_ALL. For example, [A selected, B unselected]
     * gives SELECT_ALL, while [A selected, B selected] or an empty list gives UNSELECT_ALL.
     */
    private fun computeButtonSelectionState(recognizedObjects: List<RecognizedObjectPreferenceItem>): ButtonSelectionState {
        val atLeastOneUnselected = recognizedObjects.any { item -> item.isSelected.not() }
        return if (atLeastOneUnselected) {
            ButtonSelectionState.SELECT_ALL
        } else {
            ButtonSelectionState.UNSELECT_ALL
        }
    }

    /**
     * Builds a fresh item for each matching enum value instead of using the displayed list. Each
     * item is saved in its own save call, and types that fail either filter keep their stored
     * preference.
     */
    private fun applySelectionToAll(state: ButtonSelectionState) {
        RecognizedObjectType.values().toList()
            .filter { action -> action.isSmallObject }
            .filter { action -> action != RecognizedObjectType.UNKNOWN }
            .forEach { item ->
                RecognizedObjectPreferenceItem(
                    type = item,
                    isSelected = when (state) {
                        // SELECT_ALL maps to isSelected = true, and UNSELECT_ALL maps to false.
                        ButtonSelectionState.SELECT_ALL -> true
                        ButtonSelectionState.UNSELECT_ALL -> false
                    },
                ).also { recognizedObjectPreferenceItem ->
                    saveRecognizedObjectPreference.save(recognizedObjectPreferenceItem)
                }
            }
    }

    /**
     * GetRecognizedObjects is the only action that produces results; the others exist to order
     * side effects within an intent's action list.
     */
    sealed class RecognizedObjectsDetailAction : MviAction {
        object GetRecognizedObjects : RecognizedObjectsDetailAction()
        /**
         * Holds the item as it was when clicked, not the value to be saved; the inversion happens
         * when this action is handled.
         */
        data class SaveNewRecognizedObjectPreference(val recognizedObjectPreferenceItem: RecognizedObjectPreferenceItem) : RecognizedObjectsDetailAction()
        object SelectAllRecognizedObjects : RecognizedObjectsDetailAction()
        object UnselectAllRecognizedObjects : RecognizedObjectsDetailAction()
        data class SendAnalyticsBtiEvent(val action: String) : RecognizedObjectsDetailAction()
        data class SendAnalyticsCustomEvent(val event: DralalorCustomEvent.RecognizedObjectDisplay) : RecognizedObjectsDetailAction()
    }

    /**
     * Results feed onActionResult, where each kind is converted into the RecognizedObjects partial
     * state.
     */
    sealed class RecognizedObjectsDetailActionResult : MviActionResult {
        data class RecognizedObjectsRetrieved(
            val recognizedObjects: List<RecognizedObjectPreferenceItem>,
        ) : RecognizedObjectsDetailActionResult()

        /**
         * Carries a complete list, like RecognizedObjectsRetrieved, and is published in the same
         * way.
         */
        data class PreferenceSaved(val recognizedObjects: List<RecognizedObjectPreferenceItem>) : RecognizedObjectsDetailActionResult()
    }

    /**
     * RecognizedObjects is the only partial state, so reduce has a single branch.
     */
    sealed class RecognizedObjectsDetailPartialState : MviPartialState {
        data class RecognizedObjects(
            val recognizedObjects: List<RecognizedObjectPreferenceItem>,
            val buttonSelectionState: ButtonSelectionState,
        ) : RecognizedObjectsDetailPartialState()
    }
}
