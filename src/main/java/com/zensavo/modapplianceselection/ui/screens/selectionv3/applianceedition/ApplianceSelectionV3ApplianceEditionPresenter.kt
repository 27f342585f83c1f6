/*
 * Drives the appliance edition screen, where the user names an added appliance and picks its
 * kitchenware, and reports the outcome through navigation. User intents from the view are mapped
 * in dispatchIntent to private actions, which handleAction carries out. Those actions either call
 * the view directly or push partial states into a subject. The init block folds each partial state
 * with the reducer into a BehaviorSubject of ApplianceEditionState that the view observes. The
 * chosen kitchenware keys are also held in a mutable field, because the navigation calls read that
 * field rather than the state.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition

import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.ApplianceSelectionV3AnalyticsCustomEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.ApplianceSelectionV3AnalyticsPageLoad
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.toGSEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.reducer.ApplianceSelectionV3ApplianceEditionReducer
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.state.ApplianceEditionState
import com.zensavo.modapplianceselection.ui.screens.selectionv3.applianceedition.userintent.ApplianceEditionUserIntent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modeventcollector.GSEventCollector

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

class ApplianceSelectionV3ApplianceEditionPresenter(
    private val _view: ApplianceSelectionV3ApplianceEditionContract.View,
    private val selectedApplianceId: String,
    private val applianceName: String,
    capacity: ApplianceCapacity?,
    internal val isEditMode: Boolean,
    internal val kitchenwareKeys: List<String>?,
    internal val reducer: ApplianceSelectionV3ApplianceEditionReducer,
    internal val applianceSelectionApi: ApplianceSelectionApi,
    internal val domainService: GSDomainService,
    private val eventCollector: GSEventCollector?
) : ApplianceSelectionV3ApplianceEditionContract.Presenter {

    /**
     * createDefault gives the subject a value up front, so withLatestFrom in init has a state to
     * pair with and does not drop the first partial state. Only the capacity and the appliance
     * name are set at first; the other fields wait for the fetch.
     */
    private val state: BehaviorSubject<ApplianceEditionState> =
        BehaviorSubject.createDefault(
            ApplianceEditionState(null, false, null, capacity, emptyList<String>(), null, applianceName)
        )

    /**
     * Kept beside the state so navigation can read the current keys. It is overwritten by the
     * fetch result and by every SaveSelectedKitchenwareKeys action, whichever runs last.
     */
    internal var selectedKitchenwareKeys: List<String> = emptyList()

    internal val partialStates: BehaviorSubject<ApplianceEditionPartialState> = BehaviorSubject.create()

    init {
        // Every partial state is reduced with the current state and fed back into the state subject
        // Each partial state is folded into the latest state (a combination with the state itself
        // would fold the same partial state again on every new state)
        partialStates.withLatestFrom(state, BiFunction<ApplianceEditionPartialState, ApplianceEditionState, ApplianceEditionState>(reducer::reduce))
            .subscribe(state)

        // Runs after the reduction pipeline is subscribed, so the fetched data is folded into the
        // state once the API call succeeds.
        handleAction(Action.FetchData)
    }

    override fun dispatchIntent(intent: ApplianceEditionUserIntent) {
        // Each intent maps to exactly one action. PageResumed and CancelAddProductClick are
        // matched as objects by equality, and the rest by type.
        when(intent) {
            is ApplianceEditionUserIntent.EditApplianceNickname -> handleAction(Action.EditApplianceNickname(intent.hasFocus))
            is ApplianceEditionUserIntent.ContinueClick -> handleAction(Action.SendEditionValidationAnalyticsAndEditionEnd(intent.applianceNickname))
            is ApplianceEditionUserIntent.NewSelectedKitchenwareKeys -> handleAction(Action.SaveSelectedKitchenwareKeys(intent.selectedKitchenwareKeys.filterIsInstance<String>()))
            is ApplianceEditionUserIntent.UpdateApplianceNickname -> handleAction(Action.UpdateApplianceNickname(intent.applianceNickname))
            ApplianceEditionUserIntent.PageResumed -> handleAction(Action.SendPageLoad)
            is ApplianceEditionUserIntent.AddKitchenwareClick -> handleAction(Action.GoToKitchenwareCatalogue)
            is ApplianceEditionUserIntent.GoToManualClick -> handleAction(Action.GoToManual)
            ApplianceEditionUserIntent.CancelAddProductClick -> handleAction(Action.GoToApplianceCatalogue)
        }
    }

    /**
     * The same subject that holds the state, so a new subscriber receives the latest state at
     * once.
     */
    override val stateSubject: BehaviorSubject<ApplianceEditionState>
        get() = state

    // Falls back to a no-op view while the real one is not attached
    private fun getView(): ApplianceSelectionV3ApplianceEditionContract.View {
        return if (_view.isAttached()) _view else NullView()
    }

    /**
     * Actions are internal to the presenter. EditionEnd is only produced after the validation
     * analytics are sent.
     */
    private sealed class Action {
        object FetchData : Action()
        object GoToKitchenwareCatalogue : Action()
        object GoToManual : Action()
        object GoToApplianceCatalogue : Action()
        object SendPageLoad : Action()

        data class SaveSelectedKitchenwareKeys(val selectedKitchenwareKeys: List<String>) : Action()
        data class UpdateApplianceNickname(val applianceNickname: String) : Action()
        data class EditApplianceNickname(val hasFocus: Boolean) : Action()
        data class SendEditionValidationAnalyticsAndEditionEnd(val applianceNickname: String) : Action()
        data class EditionEnd(val applianceNickname: String) : Action()
    }

    /**
     * Deltas that the reducer folds into the current ApplianceEditionState. None of them is
     * published as a full state.
     */
    sealed class ApplianceEditionPartialState {
        class DataFetchSuccess(
            val applianceNickname: String?,
            val isCapacityKnown: Boolean,
            val modelName: String?,
            val capacityLitres: Int?,
            val preselectedKitchenwareKeys: ArrayList<String>
        ) : ApplianceEditionPartialState()
        class UpdateApplianceNickname(val name:String):ApplianceEditionPartialState()
        class NewSelectedKitchenwareList(val selectedKitchenwareList: List<String>):ApplianceEditionPartialState()
    }

    /**
     * Every branch runs synchronously on the caller's thread, except FetchData, whose result is
     * delivered on the Android main thread.
     */
    private fun handleAction(action: Action) {
        when (action) {
            is Action.SendPageLoad -> eventCollector?.trackPageLoad(ApplianceSelectionV3AnalyticsPageLoad.RenameProduct)

            is Action.FetchData -> {
                // The appliance being added has no kitchenware saved yet: its selection starts from
                // the preselected keys it comes with
                applianceSelectionApi.getAppliance(selectedApplianceId)
                    .map { appliance ->
                        val preselectedKeys = ArrayList(kitchenwareKeys.orEmpty())
                        // The preselected keys become the working selection. A null
                        // kitchenwareKeys becomes an empty list.
                        selectedKitchenwareKeys = preselectedKeys
                        // In edit mode the nickname starts as "", otherwise as applianceName.
                        // Capacity counts as known when the current state holds a selected
                        // capacity, and its quantity is passed converted to Int.
                        ApplianceEditionPartialState.DataFetchSuccess(
                            if (isEditMode) "" else applianceName,
                            state.value?.selectedCapacity != null,
                            appliance.name,
                            state.value?.selectedCapacity?.quantity?.toInt(),
                            preselectedKeys
                        )
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { Timber.e(it) },
                        onSuccess = { partialStates.onNext(it) })

            }

            is Action.UpdateApplianceNickname -> {
                // Only a truly empty nickname falls back to applianceName. For example, clearing
                // the field sends UpdateApplianceNickname(applianceName), while "  " is kept as
                // typed.
                if (action.applianceNickname.isNotEmpty()) partialStates.onNext(
                    ApplianceEditionPartialState.UpdateApplianceNickname(
                        action.applianceNickname
                    )
                )
                else partialStates.onNext(
                    ApplianceEditionPartialState.UpdateApplianceNickname(
                        applianceName
                    )
                )
            }

            is Action.GoToKitchenwareCatalogue -> getView().goToKitchenwareCatalogue(selectedApplianceId, selectedKitchenwareKeys)

            is Action.GoToApplianceCatalogue -> getView().navigate(ApplianceSelectionV3NavigationPacket.Action.CancelApplianceAdd(selectedApplianceId))

            is Action.EditApplianceNickname -> {
                // Only gaining focus is tracked, and losing focus does nothing. With no event
                // collector, nothing happens at all.
                if (action.hasFocus) {
                    eventCollector?.track(ApplianceSelectionV3AnalyticsCustomEvent.ButtonTouchedInside.Detail.Rename.toGSEvent())
                }
            }

            is Action.SendEditionValidationAnalyticsAndEditionEnd -> {
                // The analytics event is sent before navigating, so it is recorded even if the
                // screen closes. A null collector skips it, and navigation still happens.
                eventCollector?.track(
                    ApplianceSelectionV3AnalyticsCustomEvent.ApplianceEditionValidation(
                        "APPLIANCE_NICKNAME",
                        mapOf("nickname" to action.applianceNickname)
                    ).toGSEvent()
                )
                // Recursion hands off to EditionEnd, which navigates with the nickname from the
                // intent and the keys currently stored in selectedKitchenwareKeys.
                handleAction(Action.EditionEnd(action.applianceNickname))
            }

            is Action.EditionEnd -> getView().navigate(
                ApplianceSelectionV3NavigationPacket.Action.ApplianceEditionDone(
                    selectedApplianceId,
                    action.applianceNickname,
                    selectedKitchenwareKeys
                )
            )

            is Action.SaveSelectedKitchenwareKeys -> {
                // The field is updated before the state, so a catalogue opened right after shows
                // the new selection, and the view renders it through the reducer.
                selectedKitchenwareKeys = action.selectedKitchenwareKeys
                partialStates.onNext(ApplianceEditionPartialState.NewSelectedKitchenwareList(action.selectedKitchenwareKeys))
            }

            is Action.GoToManual -> {
                // Calls the view's showError with the appliance id, then tracks a touch on the
                // manual button.
                getView().showError(selectedApplianceId)
                eventCollector?.track(ApplianceSelectionV3AnalyticsCustomEvent.ButtonTouchedInside.Edition.Manual.toGSEvent())
            }
        }
    }

    /**
     * Stands in while the real view is detached, so navigation and display calls made late, for
     * example when the fetch completes, are dropped instead of reaching a detached view.
     */
    class NullView : ApplianceSelectionV3ApplianceEditionContract.View {
        override fun isAttached(): Boolean = false

        override fun navigate(packet: ApplianceSelectionV3NavigationPacket.Action) {

        }

        override fun showError(applianceId: String) {

        }

        override fun goToKitchenwareCatalogue(applianceId: String, currentlySelectedKitchenwareKeys: List<String>) {

        }

    }


}
