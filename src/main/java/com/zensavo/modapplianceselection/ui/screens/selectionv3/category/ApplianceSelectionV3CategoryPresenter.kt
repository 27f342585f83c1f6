/*
 * Drives a selection screen that lists either domains or families, depending on the DataType
 * passed in. Construction builds a default state with a type-specific title and instruction, pipes
 * partial states through the reducer, and then starts a fetch through getSavUrl. Later, dispatch
 * maps each user intent to an Action, and handleAction tracks analytics, emits a navigation event
 * on events, or pushes a partial state. The state subject always holds the latest screen state,
 * and it is replaced on the main thread each time a partial state is reduced against it.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.category

import androidx.annotation.VisibleForTesting
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.ApplianceSelectionV3AnalyticsCustomEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.ApplianceSelectionV3AnalyticsPageLoad
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.toGSEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.model.CategorySelectionModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.reducer.ApplianceSelectionV3CategoryReducer
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.userintent.CategoryUserIntent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.analytics.ContactAnalyticsCustomEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.analytics.toGsEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorFragment.DataType
import com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase.GetSavUrlUseCase
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modeventcollector.GSEventCollector
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.withLatestFrom
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * When eventCollector is null, analytics calls are skipped but navigation events are still
 * emitted; domain being null only changes which discover action is sent.
 */
class ApplianceSelectionV3CategoryPresenter(
    private val reducer: ApplianceSelectionV3CategoryReducer,
    private val eventCollector: GSEventCollector?,
    private val dataList: List<CategorySelectionModel>,
    private val getSavUrl: GetSavUrlUseCase,
    private val dataType: DataType,
    private val domain: String?
) : ApplianceSelectionV3CategoryContract.Presenter {

    // Contract part
    override val state: BehaviorSubject<ApplianceSelectionV3CategoryContract.CategorySelectionState>
    /**
     * A PublishSubject does not replay, so any navigation event emitted before the view subscribes
     * is lost.
     */
    override val events: PublishSubject<ApplianceSelectionV3CategoryContract.CategorySelectionEvent> = PublishSubject.create()

    // Private part
    private val partialStates: BehaviorSubject<PartialState> = BehaviorSubject.create()

    /**
     * Order matters here: state needs its default value before the withLatestFrom pipeline is
     * built, and FetchData must run only after that pipeline is subscribed.
     */
    init {
        // Title and instruction are picked once, since dataType cannot change for the presenter's
        // lifetime.
        val title = when (dataType) {
            DataType.Domain -> TextResource.fromResourceId(R.string.applianceselection_categoryselection_title_domain, null)
            DataType.Family -> TextResource.fromResourceId(R.string.applianceselection_categoryselection_title_family, null)
        }

        val instruction = when (dataType) {
            DataType.Domain -> TextResource.fromResourceId(R.string.applianceselection_categoryselection_instruction_domain, null)
            DataType.Family -> TextResource.fromResourceId(R.string.applianceselection_categoryselection_instruction_family, null)
        }

        // Giving state a default is required because withLatestFrom drops partial states until
        // state has emitted. Without it, the first DataFetchSuccess would be silently lost.
        state = BehaviorSubject.createDefault(ApplianceSelectionV3CategoryContract.CategorySelectionState(
            title,
            instruction,
            emptyList<Any>(),
            ""
        ))

        // Each partial state is reduced against the latest screen state
        partialStates
            .withLatestFrom(state)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { (partialState, currentState) ->
                    state.onNext(reducer.reduce(currentState!!, partialState!!))
                }
            )

        // FetchData is only issued here, never from dispatch, so the fetch runs exactly once per
        // presenter instance.
        handleAction(Action.FetchData)
    }

    private fun handleAction(action: Action) {
        when (action) {
            Action.FetchData -> {
                // The injected dataList is paired with the fetched string. A failed fetch is only
                // logged, so the screen keeps its default empty list and empty string.
                getSavUrl.invoke()
                    .map { PartialState.DataFetchSuccess(dataList, it) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = Timber::e,
                        onSuccess = partialStates::onNext
                    )
            }

            // Reached on every PageResumed intent, so a page load is tracked on each resume, not
            // only on the first display.
            Action.SendPageLoad -> {
                val page = when (dataType) {
                    DataType.Domain -> ApplianceSelectionV3AnalyticsPageLoad.DomainSelection
                    DataType.Family -> ApplianceSelectionV3AnalyticsPageLoad.FamilySelection
                }
                eventCollector?.trackPageLoad(page)
            }

            is Action.PublishResult -> events.onNext(
                ApplianceSelectionV3CategoryContract.CategorySelectionEvent.PublishNavigationAction(
                    when (dataType) {
                        // The same selectedDataId is wrapped in the Domain or Family variant, so
                        // the receiver knows which level was chosen.
                        DataType.Domain -> ApplianceSelectionV3NavigationPacket.Action.NewData.Domain(action.selectedDataId)
                        DataType.Family -> ApplianceSelectionV3NavigationPacket.Action.NewData.Family(action.selectedDataId)
                    }
                )
            )

            Action.SendClickAnalyticsAndPublishDiscoverSelected -> {
                // Analytics are tracked before the navigation event is published.
                eventCollector?.track(
                    ApplianceSelectionV3AnalyticsCustomEvent
                        .ButtonTouchedInside
                        .Discover
                        .toGSEvent()
                )
                // If domain is "abc", this sends DiscoverDomainAsk("abc"). If domain is null, it
                // falls back to the parameterless DiscoverAsk.
                events.onNext(
                    ApplianceSelectionV3CategoryContract.CategorySelectionEvent.PublishNavigationAction(
                        domain?.let {
                            ApplianceSelectionV3NavigationPacket.Action.DiscoverDomainAsk(it)
                        } ?: ApplianceSelectionV3NavigationPacket.Action.DiscoverAsk
                    )
                )
            }

            is Action.GoToAfterSalesContact -> {
                eventCollector?.track(
                    ContactAnalyticsCustomEvent
                        .ButtonTouchedInside
                        .NotFoundProduct
                        .toGsEvent()
                )
                // The url carried by the intent is forwarded as is. The value fetched into state
                // is not read here.
                events.onNext(ApplianceSelectionV3CategoryContract.CategorySelectionEvent.PublishNavigationAction(
                    ApplianceSelectionV3NavigationPacket.Action.GoToAfterSalesContact(action.url)
                ))
            }
        }
    }

    /**
     * Each intent maps to exactly one Action, and it is handled synchronously on the caller's
     * thread.
     */
    override fun dispatch(intent: CategoryUserIntent) {
        handleAction(
            when (intent) {
                is CategoryUserIntent.DataSelected -> Action.PublishResult(intent.selectedDataId)
                CategoryUserIntent.DiscoverClicked -> Action.SendClickAnalyticsAndPublishDiscoverSelected
                CategoryUserIntent.PageResumed -> Action.SendPageLoad
                is CategoryUserIntent.NotFoundProductClicked -> Action.GoToAfterSalesContact(intent.url)
            }
        )
    }

    /**
     * Internal commands that split user intents from side effects. FetchData has no matching
     * intent.
     */
    @VisibleForTesting
    sealed class Action {
        data class PublishResult(val selectedDataId: String) : Action()
        object SendClickAnalyticsAndPublishDiscoverSelected : Action()
        object SendPageLoad : Action()
        object FetchData : Action()
        data class GoToAfterSalesContact(val url: String) : Action()
    }

    sealed class PartialState {
        /**
         * This is the only partial state. The reducer receives it together with the current state
         * to build the next one.
         */
        data class DataFetchSuccess(val data: List<CategorySelectionModel>, val savUrl: String) : PartialState()
    }
}
