/*
 * Drives the summary screen of the appliance selection flow as an MVI view model. Lifecycle events
 * and user intents become actions, each action becomes an observable stream of results, and each
 * result becomes either a partial state or a navigation event. The reduce method then folds
 * partial states into the single screen state. Create requests the after-sales URL, while every
 * Resume rebuilds the product list from the selection passed in, the domains none of those
 * appliances belong to, and the brand slot. Clicks publish navigation actions for the surrounding
 * flow instead of changing state. The state has four independent slots, each Empty or Set, so
 * results can land in any order.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.summary

import androidx.annotation.VisibleForTesting

import com.zensavo.architecture.mvi.model.MviAction
import com.zensavo.architecture.mvi.model.MviActionResult
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.architecture.mvi.model.MviPartialState
import com.zensavo.architecture.mvi.viewmodel.AbsMviViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.analytics.ContactAnalyticsCustomEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.contact.analytics.toGsEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryContract.ApplianceSelectionV3SummaryEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryContract.ApplianceSelectionV3SummaryState
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.ApplianceSelectionV3SummaryContract.ApplianceSelectionV3SummaryUserIntent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.summary.model.SummaryAppliance
import com.zensavo.modapplianceselection.ui.screens.selectionv3.usecase.GetSavUrlUseCase
import com.zensavo.modcore.extension.rx.ignoreUnit
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modeventcollector.GSEventCollector

import io.reactivex.Observable

/**
 * The selected appliances are fixed at construction, so every Resume republishes the same
 * products. The event collector is optional; when it is null, the after-sales click is not
 * tracked, but navigation still happens.
 */
internal class ApplianceSelectionV3SummaryViewModel(
    private val selectedAppliance: List<SummaryAppliance>,
    private val brandService : GSBrandService,
    private val gsDomainService: GSDomainService,
    private val getSavUrl: GetSavUrlUseCase,
    private val eventCollector: GSEventCollector?,
    internal val selectionKey: String?
) : AbsMviViewModel<
        ApplianceSelectionV3SummaryUserIntent,
        ApplianceSelectionV3SummaryViewModel.ApplianceSelectionV3SummaryAction,
        ApplianceSelectionV3SummaryViewModel.ApplianceSelectionV3SummaryActionResult,
        ApplianceSelectionV3SummaryViewModel.ApplianceSelectionV3SummaryPartialState,
        ApplianceSelectionV3SummaryState,
        ApplianceSelectionV3SummaryEvent>(false) {

    /**
     * Work units the view model runs. The object cases carry no data, while the Go cases carry the
     * ids, domain key or URL their navigation needs.
     */
    @VisibleForTesting
    sealed class ApplianceSelectionV3SummaryAction : MviAction {
        data object LoadSavUrl : ApplianceSelectionV3SummaryAction()
        data object LoadBrand : ApplianceSelectionV3SummaryAction()
        /**
         * Produces two results in a fixed order: products first, then remaining domains.
         */
        data object LoadProductAndRemainingDomain : ApplianceSelectionV3SummaryAction()
        /**
         * userApplianceId may be null and is forwarded unchanged as the navigation parentId;
         * applianceId is required.
         */
        data class GoToDetailPage(val userApplianceId: String?, val applianceId: String) : ApplianceSelectionV3SummaryAction()
        data class GoToApplianceSelection(val domainKey: String) : ApplianceSelectionV3SummaryAction()
        data class GoToAfterSalesContact(val url: String) : ApplianceSelectionV3SummaryAction()
        object ValidateSummary : ApplianceSelectionV3SummaryAction()
    }

    /**
     * Each load result has Empty and Set cases that onActionResult maps one to one onto partial
     * states. GoToAfterSalesContact becomes an event there, and Finish and Nothing are dropped.
     */
    @VisibleForTesting
    sealed class ApplianceSelectionV3SummaryActionResult : MviActionResult {
        sealed class LoadSavUrl : ApplianceSelectionV3SummaryActionResult() {
            object Empty : LoadSavUrl()
            data class Set(val url: String) : LoadSavUrl()
        }
        sealed class LoadProduct : ApplianceSelectionV3SummaryActionResult() {
            object Empty : LoadProduct()
            data class Set(val summaryAppliances: ArrayList<SummaryAppliance>) : LoadProduct()
        }
        sealed class LoadRemainingDomain : ApplianceSelectionV3SummaryActionResult() {
            object Empty : LoadRemainingDomain()
            data class Set(val summaryProductDomains: ArrayList<SummaryProductDomain>) : LoadRemainingDomain()
        }
        sealed class LoadBrand : ApplianceSelectionV3SummaryActionResult() {
            object Empty : LoadBrand()
            data class Set(val brandIconResId: Int) : LoadBrand()
        }
        /**
         * Carries the URL to onActionResult, which publishes the after-sales navigation event.
         */
        data class GoToAfterSalesContact(val url: String) : ApplianceSelectionV3SummaryActionResult()
        object Nothing : ApplianceSelectionV3SummaryActionResult()
        /**
         * Returned by the navigation actions after they have already published their event; it
         * only gives the stream a value and changes no state.
         */
        object Finish : ApplianceSelectionV3SummaryActionResult()
    }

    /**
     * Deltas consumed by reduce. Each case replaces exactly one slot of the screen state and
     * leaves the other three untouched.
     */
    @VisibleForTesting
    sealed class ApplianceSelectionV3SummaryPartialState : MviPartialState {
        /**
         * Built from LoadSavUrl results and written into savServiceState.
         */
        sealed class LoadUrl : ApplianceSelectionV3SummaryPartialState() {
            data object Empty : LoadUrl()
            data class Set(val url: String) : LoadUrl()
        }
        sealed class LoadProduct : ApplianceSelectionV3SummaryPartialState() {
            object Empty : LoadProduct()
            data class Set(val summaryAppliances: ArrayList<SummaryAppliance>) : LoadProduct()
        }
        sealed class LoadRemainingDomain : ApplianceSelectionV3SummaryPartialState() {
            data object Empty : LoadRemainingDomain()
            data class Set(val summaryProductDomains: ArrayList<SummaryProductDomain>) : LoadRemainingDomain()
        }
        sealed class LoadBrand : ApplianceSelectionV3SummaryPartialState() {
            data object Empty : LoadBrand()
            data class Set(val brandIconResId: Int) : LoadBrand()
        }
    }

    /**
     * All four slots start Empty and stay so until the Create and Resume actions deliver results.
     */
    override fun initialState(): ApplianceSelectionV3SummaryState = ApplianceSelectionV3SummaryState(
        brandState = ApplianceSelectionV3SummaryState.BrandState.Empty,
        productsState = ApplianceSelectionV3SummaryState.ProductsState.Empty,
        productsDomainsState = ApplianceSelectionV3SummaryState.DomainsState.Empty,
        savServiceState = ApplianceSelectionV3SummaryState.SavServiceState.Empty
    )

    /**
     * Navigation actions publish their event right here, while the action is being mapped, and
     * return Finish only to complete the stream. Load actions return results that onActionResult
     * turns into partial states.
     */
    override fun actionToActionResult(action: ApplianceSelectionV3SummaryAction): Observable<ApplianceSelectionV3SummaryActionResult> {
        // For LoadSavUrl, an error from getSavUrl is replaced by LoadSavUrl.Empty, so a failed
        // lookup leaves savServiceState Empty instead of ending the stream with an error.
        return when (action) {
            is ApplianceSelectionV3SummaryAction.LoadSavUrl -> getSavUrl.invoke()
                .map<ApplianceSelectionV3SummaryActionResult> { ApplianceSelectionV3SummaryActionResult.LoadSavUrl.Set(url = it) }
                .onErrorReturnItem(ApplianceSelectionV3SummaryActionResult.LoadSavUrl.Empty)
                .toObservable()
            is ApplianceSelectionV3SummaryAction.ValidateSummary -> {
                // FinishSummary is published before Finish is emitted, so the flow navigates even
                // though Finish itself changes nothing.
                publishEvent(
                    ApplianceSelectionV3SummaryEvent.PublishNavigationAction(
                        ApplianceSelectionV3NavigationPacket.Action.FinishSummary
                    )
                )
                Observable.just(ApplianceSelectionV3SummaryActionResult.Finish)
            }
            is ApplianceSelectionV3SummaryAction.GoToDetailPage -> {
                publishEvent(
                    ApplianceSelectionV3SummaryEvent.PublishNavigationAction(
                        ApplianceSelectionV3NavigationPacket.Action.GoToApplianceDetail(
                            parentId = action.userApplianceId,
                            applianceId = action.applianceId
                        )
                    )
                )
                Observable.just(ApplianceSelectionV3SummaryActionResult.Finish)
            }
            is ApplianceSelectionV3SummaryAction.GoToApplianceSelection -> {
                // Hands the flow a Domain packet with the clicked domain key, which comes from a
                // row of the remaining domains list.
                publishEvent(
                    ApplianceSelectionV3SummaryEvent.PublishNavigationAction(
                        ApplianceSelectionV3NavigationPacket.Action.NewData.Domain(
                            domainKey = action.domainKey
                        )
                    )
                )
                Observable.just(ApplianceSelectionV3SummaryActionResult.Finish)
            }
            is ApplianceSelectionV3SummaryAction.GoToAfterSalesContact -> Observable.fromCallable {
                // fromCallable defers tracking until subscription, so the click is recorded when
                // the action actually runs. With a null collector the result is still emitted.
                eventCollector?.track(ContactAnalyticsCustomEvent.ButtonTouchedInside.NotFoundProduct.toGsEvent())
                // Unlike the other Go actions, the URL travels through a result and the event is
                // published later in onActionResult.
                ApplianceSelectionV3SummaryActionResult.GoToAfterSalesContact(action.url)
            }
            // The brand carries no icon of its own
            is ApplianceSelectionV3SummaryAction.LoadBrand -> Observable.just(ApplianceSelectionV3SummaryActionResult.LoadBrand.Empty)
            // The products are the selection the orchestrator hands the summary; the remaining
            // domains are the app's domains none of them belongs to
            is ApplianceSelectionV3SummaryAction.LoadProductAndRemainingDomain -> Observable.fromCallable {
                // Remaining domains are computed when the callable runs, so each Resume reads the
                // current list from gsDomainService.
                val remainingDomains = getRemainingDomainsNotSelected(selectedAppliance)
                // Exactly two results are emitted, each as Set or Empty. For example, two selected
                // appliances in domain d1, with five app domains including d1, give
                // LoadProduct.Set with two items and LoadRemainingDomain.Set with the four other
                // domains. The ArrayList copies give each result its own list.
                listOf(
                    if (selectedAppliance.isEmpty()) ApplianceSelectionV3SummaryActionResult.LoadProduct.Empty
                    else ApplianceSelectionV3SummaryActionResult.LoadProduct.Set(ArrayList(selectedAppliance)),
                    if (remainingDomains.isEmpty()) ApplianceSelectionV3SummaryActionResult.LoadRemainingDomain.Empty
                    else ApplianceSelectionV3SummaryActionResult.LoadRemainingDomain.Set(ArrayList(remainingDomains))
                )
            }.flatMapIterable { it }
        }
    }

    /* Remaining domains are domains that are not currently selected.
    */
    private fun getRemainingDomainsNotSelected(selectedAppliances: List<SummaryAppliance>): List<SummaryProductDomain> {
        // Domain keys go into a set, so several appliances in one domain count once. An empty
        // selection leaves the set empty, and every domain is then returned.
        val selectedDomainsIds: Set<String> = selectedAppliances.map { appliance -> appliance.domainKey }.toSet()
        // Domains keep the order getDomains returns. Only id and name come from the domain; order
        // is left null and iconResourceId is set to -1 for every entry.
        return gsDomainService.getDomains().filter { it.id !in selectedDomainsIds }.map { domain ->
            SummaryProductDomain(
                id = domain.id,
                order = null,
                nameResourceId = domain.nameRes,
                iconResourceId = -1
            )
        }
    }

    /**
     * The when is exhaustive over the sealed results with no else branch, so any new result type
     * must get a case here or compilation fails.
     */
    override fun onActionResult(actionResult: ApplianceSelectionV3SummaryActionResult) {
        return when (actionResult) {
            // LoadSavUrl
            is ApplianceSelectionV3SummaryActionResult.LoadSavUrl.Empty -> publishPartialState(
                ApplianceSelectionV3SummaryPartialState.LoadUrl.Empty
            )
            is ApplianceSelectionV3SummaryActionResult.LoadSavUrl.Set -> publishPartialState(
                ApplianceSelectionV3SummaryPartialState.LoadUrl.Set(actionResult.url)
            )

            // LoadProduct
            is ApplianceSelectionV3SummaryActionResult.LoadProduct.Empty -> publishPartialState(
                ApplianceSelectionV3SummaryPartialState.LoadProduct.Empty
            )
            is ApplianceSelectionV3SummaryActionResult.LoadProduct.Set -> publishPartialState(
                ApplianceSelectionV3SummaryPartialState.LoadProduct.Set(actionResult.summaryAppliances)
            )
            // LoadRemainingDomain
            is ApplianceSelectionV3SummaryActionResult.LoadRemainingDomain.Empty -> publishPartialState(
                ApplianceSelectionV3SummaryPartialState.LoadRemainingDomain.Empty
            )

            is ApplianceSelectionV3SummaryActionResult.LoadRemainingDomain.Set -> publishPartialState(
                ApplianceSelectionV3SummaryPartialState.LoadRemainingDomain.Set(
                    actionResult.summaryProductDomains
                )
            )
            // LoadBrand
            is ApplianceSelectionV3SummaryActionResult.LoadBrand.Empty -> publishPartialState(
                ApplianceSelectionV3SummaryPartialState.LoadBrand.Empty
            )
            is ApplianceSelectionV3SummaryActionResult.LoadBrand.Set -> publishPartialState(
                ApplianceSelectionV3SummaryPartialState.LoadBrand.Set(
                    actionResult.brandIconResId
                )
            )

            // Finish
            is ApplianceSelectionV3SummaryActionResult.Nothing -> {}
            is ApplianceSelectionV3SummaryActionResult.Finish -> {}
            is ApplianceSelectionV3SummaryActionResult.GoToAfterSalesContact -> publishEvent(
                ApplianceSelectionV3SummaryEvent.PublishNavigationAction(
                    ApplianceSelectionV3NavigationPacket.Action.GoToAfterSalesContact(
                        url = actionResult.url
                    )
                )
            )
        }.ignoreUnit()
    }

    /**
     * The URL is requested only on Create. Products, domains and brand are recomputed on every
     * Resume, and all other lifecycle events start nothing.
     */
    override fun actionsForLifecycleEvent(lifecycleEvent: MviLifecycleEvent): List<ApplianceSelectionV3SummaryAction> = when (lifecycleEvent) {
        MviLifecycleEvent.Create -> listOf(ApplianceSelectionV3SummaryAction.LoadSavUrl)
        MviLifecycleEvent.Resume -> listOf(
            ApplianceSelectionV3SummaryAction.LoadProductAndRemainingDomain,
            ApplianceSelectionV3SummaryAction.LoadBrand
        )
        else -> emptyList()
    }

    /**
     * Each partial state replaces a single slot through copy, so the separately arriving product,
     * domain, URL and brand results never overwrite one another.
     */
    override fun reduce(
        currentState: ApplianceSelectionV3SummaryState,
        partialState: ApplianceSelectionV3SummaryPartialState
    ): ApplianceSelectionV3SummaryState {
        val summaryCurrentState = currentState
        val summaryPartialState = partialState

        // Exhaustive over the sealed partial states, so adding a partial state requires a matching
        // case here.
        return when (summaryPartialState) {
            // LoadUrl
            is ApplianceSelectionV3SummaryPartialState.LoadUrl.Empty ->
                summaryCurrentState.copy(savServiceState = ApplianceSelectionV3SummaryState.SavServiceState.Empty)
            is ApplianceSelectionV3SummaryPartialState.LoadUrl.Set ->
                summaryCurrentState.copy(
                    savServiceState = ApplianceSelectionV3SummaryState.SavServiceState.Set(
                        summaryPartialState.url
                    )
                )

            // LoadProduct
            is ApplianceSelectionV3SummaryPartialState.LoadProduct.Empty ->
                summaryCurrentState.copy(productsState = ApplianceSelectionV3SummaryState.ProductsState.Empty)
            is ApplianceSelectionV3SummaryPartialState.LoadProduct.Set ->
                summaryCurrentState.copy(
                    productsState = ApplianceSelectionV3SummaryState.ProductsState.Set(
                        summaryPartialState.summaryAppliances
                    )
                )

            // LoadRemainingDomain
            is ApplianceSelectionV3SummaryPartialState.LoadRemainingDomain.Empty ->
                summaryCurrentState.copy(productsDomainsState = ApplianceSelectionV3SummaryState.DomainsState.Empty)
            is ApplianceSelectionV3SummaryPartialState.LoadRemainingDomain.Set ->
                summaryCurrentState.copy(
                    productsDomainsState = ApplianceSelectionV3SummaryState.DomainsState.Set(
                        summaryPartialState.summaryProductDomains
                    )
                )
            // LoadBrand
            is ApplianceSelectionV3SummaryPartialState.LoadBrand.Empty ->
                summaryCurrentState.copy(brandState = ApplianceSelectionV3SummaryState.BrandState.Empty)
            is ApplianceSelectionV3SummaryPartialState.LoadBrand.Set ->
                summaryCurrentState.copy(
                    brandState = ApplianceSelectionV3SummaryState.BrandState.Set(
                        summaryPartialState.brandIconResId
                    )
                )
        }
    }

    /**
     * Each intent maps to exactly one action. ProductClick takes both ids from the clicked
     * SummaryAppliance, and NotFoundProductClick takes its URL from the intent, not from
     * savServiceState.
     */
    override fun actionsForUserIntent(userIntent: ApplianceSelectionV3SummaryUserIntent): List<ApplianceSelectionV3SummaryAction> = when (userIntent) {
        is ApplianceSelectionV3SummaryUserIntent.ProductClick -> listOf(
            ApplianceSelectionV3SummaryAction.GoToDetailPage(
                userApplianceId = userIntent.summaryAppliance.userApplianceId,
                applianceId = userIntent.summaryAppliance.id
            )
        )
        is ApplianceSelectionV3SummaryUserIntent.ProductDomainClick -> listOf(
            ApplianceSelectionV3SummaryAction.GoToApplianceSelection(
                domainKey = userIntent.domainKey
            )
        )
        is ApplianceSelectionV3SummaryUserIntent.NotFoundProductClick -> listOf(
            ApplianceSelectionV3SummaryAction.GoToAfterSalesContact(
                userIntent.url
            )
        )
        is ApplianceSelectionV3SummaryUserIntent.ValidateButtonClick -> listOf(
            ApplianceSelectionV3SummaryAction.ValidateSummary
        )
    }

    /**
     * Row of the remaining domains list. getRemainingDomainsNotSelected builds these with order
     * null and iconResourceId -1, filling only id and nameResourceId from the domain.
     */
    data class SummaryProductDomain(
        val id: String? ,
        val order: Int?,
        val nameResourceId: Int,
        val iconResourceId: Int
    )
}
