/*
 * Turns navigation packets from the appliance selection screens into orchestrator actions, which
 * are pushed on the actions subject for the view to follow. start() clears the selection state and
 * opens two subscriptions: one combines packets with the full appliance list and picks the next
 * screen while updating state and selectedAppliances, and the other is a one-shot zip of starting
 * data handed to ActionResolver. A Loading action is pushed between the two. The view must
 * subscribe to actions before start() to receive Loading, and stop() disposes both subscriptions.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator

import androidx.annotation.VisibleForTesting
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceClassification
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectedPacket
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionMutableGateway
import com.zensavo.modapplianceselection.api.usecase.GetAvailableDomainsToSelectApplianceUseCase
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.ApplianceSelectionV3AnalyticsCustomEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.toGSEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacket
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacketViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorContract.Presenter.Action.GoToApplianceSelection
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorContract.Presenter.Action.GoToFamilySelection
import com.zensavo.modcore.service.core.domain.GSDomain
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modeventcollector.GSEventCollector
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function5
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

/**
 * Presenter of the appliance selection orchestrator. Decides whether to display the family selection list,
 * the appliance selection list or the edition of a single appliance, or to publish an error.
 *
 * @property domainKey identification key of the [GSDomain] from which we want to select an appliance.
 *
 * @property familyId appliance family id.
 *
 * @property shouldShowDetailInformationDuringEdition are we displaying the information detail fields,
 * do we only display the appliance.
 */
internal class ApplianceSelectionV3OrchestratorPresenter constructor(
    internal val domainKey: String?,
    private val familyId: String?,
    private val shouldShowDetailInformationDuringEdition: Boolean,
    @VisibleForTesting private val getAvailableDomainsToSelectAppliance: GetAvailableDomainsToSelectApplianceUseCase,
    @VisibleForTesting internal val navigationPacketViewModel: ApplianceSelectionV3NavigationPacketViewModel,
    @VisibleForTesting private val applianceSelectionApi: ApplianceSelectionApi,
    @VisibleForTesting private val applianceSelectionGateway: ApplianceSelectionMutableGateway,
    @VisibleForTesting internal val domainService: GSDomainService,
    @VisibleForTesting private val eventCollector: GSEventCollector?
) : ApplianceSelectionV3OrchestratorContract.Presenter {

    /**
     * Orchestrator state.
     */
    @VisibleForTesting
    internal data class SelectionState(
            val isThereError: Boolean = false,
            var domain: GSDomain? = null,
            var familyId: String? = null,
            var appliance: Appliance? = null
    ) {

        /**
         * Appliances that the user selects.
         *
         * @property id id of the appliance.
         * @property selectedKitchenwareList selected kitchenwares of the appliance.
         */
        data class Appliance(val id: String,
                             val domainKey: String,
                             val capacity: ApplianceCapacity?,
                             var selectedKitchenwareList: List<String>,
                             var nickname: String?)
    }

    /**
     * Being a PublishSubject, it replays nothing, so an action emitted before the view subscribes
     * is lost.
     */
    override val actions: PublishSubject<ApplianceSelectionV3OrchestratorContract.Presenter.Action> = PublishSubject.create()

    /**
     * Its fields are vars changed in place by the packet mapping in start(); start() sets domain,
     * familyId and appliance back to null, while isThereError keeps its default.
     */
    @VisibleForTesting
    internal val state = SelectionState()

    /**
     * Selected appliances
     */
    @VisibleForTesting
    internal val selectedAppliances = arrayListOf<SelectionState.Appliance>()

    /**
     * Subscription of the packet-driven flow built in start(); start() disposes it before building
     * a new one, so a second start() leaves only one subscription.
     */
    @VisibleForTesting
    private var disposable: Disposable? = null

    /**
     * Holds the starting data subscription created in start().
     */
    private var startingDataDisposable: Disposable? = null

    /**
     * Disposing stops both flows, so packets dispatched afterwards produce no actions until
     * start() runs again.
     */
    override fun stop() {
        disposable?.dispose()
        startingDataDisposable?.dispose()
    }

    /**
     * Returns Error when no domain is set. Otherwise it gathers the families of appliances listed
     * under the domain. Example: A(oven, F1), B(oven, F1), C(hob, F2) with domain oven gives [F1,
     * F1], and distinctBy reduces it to a single F1 entry.
     */
    internal fun buildFirstAction(appliances: List<Appliance>): ApplianceSelectionV3OrchestratorContract.Presenter.Action {
        val domain = state.domain ?: return ApplianceSelectionV3OrchestratorContract.Presenter.Action.Error("Domain mandatory", false)
        val keyDomain = domain.id

        val applianceFamilies =
            appliances
                .filter { appliance -> appliance.domains?.contains(keyDomain) == true }
                .mapNotNull { appliance -> appliance.applianceFamily }


        // The check runs on families before the id and name filter, so any appliance of the domain
        // that has a family leads here rather than to the appliance list.
        if (applianceFamilies.any()) {
            return ApplianceSelectionV3OrchestratorContract.Presenter.Action.GoToFamilySelection(
                families = applianceFamilies
                    .filter { family -> family.getId() != null && family.getName() != null }
                    .distinctBy { family -> family.getId() }
                    .map { family -> GoToFamilySelection.Family(family.getId()!!, family.getName()!!) },
                selectedDomainKey = keyDomain
            )
        }

        // No appliance of the domain has a family, so the appliance list for the domain is built
        // directly.
        return buildApplianceSelection(appliances)
    }

    /**
     * Filters by domain, by required fields and, when state.familyId is set, by family; a null
     * familyId keeps every family. With exactly one match it goes straight to edition, and
     * otherwise it returns the list, which can be empty.
     */
    private fun buildApplianceSelection(appliances: List<Appliance>): ApplianceSelectionV3OrchestratorContract.Presenter.Action {
        val domain = state.domain ?: return ApplianceSelectionV3OrchestratorContract.Presenter.Action.Error("Domain mandatory", false)
        val applianceFamily = state.familyId
        val domainKey = domain.id

        val filteredAppliances = appliances
            .filter { appliance -> appliance.domains?.contains(domainKey) == true }
            .filter { appliance -> appliance.id != null && appliance.name != null && appliance.firstDomainId != null }
            .filter { appliance ->
                applianceFamily?.let { appliance.applianceFamily?.getId() == it } ?: true
            }
        // A single candidate skips the list screen; the user edits that appliance directly.
        if (filteredAppliances.size == 1) {
            filteredAppliances.first().run {
                // The filter above keeps only appliances whose id, name and firstDomainId are
                // non-null, so these non-null assertions hold.
                val applianceId = id!!
                val applianceFirstDomainId = firstDomainId!!
                // Only the first listed capacity is carried into edition; it is null when the
                // appliance lists none.
                val capacity = capacities?.firstOrNull()
                // Recorded so that ApplianceEditionDone can match this id later and add the
                // appliance to selectedAppliances.
                state.appliance = SelectionState.Appliance(
                    id = applianceId,
                    domainKey = applianceFirstDomainId,
                    capacity = capacity,
                    selectedKitchenwareList = listOf(),
                    nickname = null
                )
                return buildGoToApplianceEdition(
                    applianceId = applianceId,
                    name = TextResource.fromString(name!!),
                    capacity = capacity,
                    domainNameResourceId = domain.nameRes,
                    shouldShowRemoveButton = false
                )
            }
        }

        // Capacities whose unit is the empty string are left out, a missing order becomes 0, and
        // the image is the thumbs of the first media. The market description is the name of the
        // first classification whose typeId is the marketing description technical name.
        return filteredAppliances
            .map { appliance ->
                GoToApplianceSelection.Appliance(
                    id = appliance.id!!,
                    name = appliance.name!!,
                    order = appliance.order ?: 0,
                    capacities = appliance.capacities
                        ?.filterNot { applianceCapacity -> applianceCapacity.unit == "" }
                        ?.map { applianceCapacity ->
                            GoToApplianceSelection.ApplianceCapacity(
                                value = applianceCapacity.quantity,
                                unit = applianceCapacity.unit
                            )
                        } ?: emptyList(),
                    imageUrl = appliance.medias?.firstOrNull()?.getThumbs(),
                    marketDescription = appliance.classifications
                        ?.filter { classification -> classification.typeId == ApplianceClassification.TypeId.MARKETING_DESCRIPTION.technicalName }
                        ?.firstOrNull()?.name
                )
            }
            .let { list ->
                ApplianceSelectionV3OrchestratorContract.Presenter.Action.GoToApplianceSelection(
                    appliances = ArrayList(list),
                    selectedDomainKey = domainKey
                )
            }
    }

    /**
     * A SelectionDone packet is always dispatched, even with no selected appliance; the gateway is
     * told only when the list is non-empty.
     */
    private fun publishSelectionDone() {

        selectedAppliances.map { app ->
            ApplianceSelectionV3NavigationPacket.Action.SelectionDone.Appliance(
                id = app.id,
                selectedKitchenwareList = app.selectedKitchenwareList,
                capacity = app.capacity,
                nickname = app.nickname
            )
        }.let { appliances ->
            ApplianceSelectionV3NavigationPacket.Action.SelectionDone(appliances)
        }.let {
            ApplianceSelectionV3NavigationPacket(it)
        }.let { packet ->
            navigationPacketViewModel.dispatch(packet)
        }

        if (selectedAppliances.isNotEmpty()) {

            // This local shadows the field and holds only the ids.
            val selectedAppliances = selectedAppliances.map {
                it.id
            }

            // Only appliance ids reach the gateway; kitchenwares, capacity and nickname travel
            // only in the navigation packet.
            applianceSelectionGateway.selectAppliances(ApplianceSelectedPacket(selectedAppliances = selectedAppliances))
        }
    }

    /**
     * View and image height are always null here, and the detail-information flag always comes
     * from the constructor.
     */
    private fun buildGoToApplianceEdition(applianceId: String,
                                          name: TextResource,
                                          capacity: ApplianceCapacity?,
                                          domainNameResourceId: Int,
                                          shouldShowRemoveButton: Boolean,
                                          applianceUrl: String? = null,
                                          preselectedKitchenwareKeys: List<String>? = null):
            ApplianceSelectionV3OrchestratorContract.Presenter.Action.GoToApplianceEdition = ApplianceSelectionV3OrchestratorContract.Presenter.Action.GoToApplianceEdition(
        applianceId = applianceId,
        applianceName = name,
        applianceCapacity = capacity,
        domainNameResourceId = domainNameResourceId,
        applianceUrl = applianceUrl,
        applianceView = null,
        applianceImageHeight = null,
        shouldShowDetailInformationDuringEdition = shouldShowDetailInformationDuringEdition,
        shouldShowRemoveButton = shouldShowRemoveButton,
        preselectedKitchenwareKeys = preselectedKitchenwareKeys
    )

    override fun start() {

        // selectedAppliances is not cleared, so earlier selections survive a restart and feed
        // excludedDomainKeys below.
        state.domain = null
        state.familyId = null
        state.appliance = null

        // Disposes any previous flows before subscribing anew.
        disposable?.dispose()
        startingDataDisposable?.dispose()
        /*
         * Analytics
         */

        val events = navigationPacketViewModel.packets
            .distinctUntilChanged() // to avoid events created several times.
            .doOnNext { action: ApplianceSelectionV3NavigationPacket.Action ->
                when (action) {
                    is ApplianceSelectionV3NavigationPacket.Action.NewData.Domain ->
                        ApplianceSelectionV3AnalyticsCustomEvent.NewData.Domain(action.domainKey)
                    is ApplianceSelectionV3NavigationPacket.Action.NewData.Family ->
                        ApplianceSelectionV3AnalyticsCustomEvent.NewData.Family(action.familyId)
                    else -> null //in this case we don't send an anlytics
                }?.toGSEvent()?.run {
                    // Only Domain and Family packets produce an analytics event, and nothing is
                    // tracked when eventCollector is null.
                    eventCollector?.track(this)
                }
            }

        // combineLatest emits only once both sources have emitted. The appliance list emits once,
        // so every packet is then paired with that same list. If several packets arrive before the
        // list, only the latest is combined.
        disposable = Observables.combineLatest(
            events,
            applianceSelectionApi.getAllAppliances().toObservable()
        ).map { (packet, receivedData) ->
            // A chosen domain or family narrows the selection; other packets move nothing here
            when (packet) {
                is ApplianceSelectionV3NavigationPacket.Action.NewData.Domain -> {
                    // An unknown domain key leaves state.domain null, so buildFirstAction returns
                    // the Domain mandatory error.
                    state.domain = domainService.getDomains().firstOrNull { it.id == packet.domainKey }
                    // Resets the family so a family chosen for an earlier domain does not filter
                    // the new one.
                    state.familyId = null
                    buildFirstAction(appliances = receivedData)
                }
                is ApplianceSelectionV3NavigationPacket.Action.NewData.Family -> {
                    // The family is kept in state and narrows buildApplianceSelection to that
                    // family within the current domain.
                    state.familyId = packet.familyId
                    buildApplianceSelection(receivedData)
                }
                // A chosen appliance is edited (named) before it joins the selection
                is ApplianceSelectionV3NavigationPacket.Action.NewData.Appliance -> {
                    val domain = state.domain
                    val appliance = receivedData.firstOrNull { it.id == packet.applianceId }
                    val name = appliance?.name
                    // Fails when no domain was chosen yet, or when the id is not in the received
                    // list or has no name.
                    if (domain == null || name == null) {
                        ApplianceSelectionV3OrchestratorContract.Presenter.Action.Error("Domain mandatory", false)
                    } else {
                        // Here the record's domainKey is the selected domain's id, whereas
                        // single-match edition uses the appliance's firstDomainId.
                        state.appliance = SelectionState.Appliance(packet.applianceId, domain.id, packet.capacity, listOf(), null)
                        buildGoToApplianceEdition(
                            applianceId = packet.applianceId,
                            name = TextResource.fromString(name),
                            capacity = packet.capacity,
                            domainNameResourceId = domain.nameRes,
                            shouldShowRemoveButton = false,
                            applianceUrl = appliance.medias?.firstOrNull()?.getThumbs()
                        )
                    }
                }
                // The edited appliance joins the selection, which the summary then shows
                is ApplianceSelectionV3NavigationPacket.Action.ApplianceEditionDone -> {
                    // Added only if the finished edition matches the appliance being edited. The
                    // list is not deduplicated, so finishing the same appliance twice adds two
                    // entries.
                    state.appliance?.takeIf { it.id == packet.applianceId }?.let {
                        selectedAppliances.add(it.copy(selectedKitchenwareList = packet.selectedKitchenwareList, nickname = packet.applianceNickname))
                    }
                    // Cleared so a later ApplianceEditionDone cannot add the same record again.
                    state.appliance = null
                    // The summary lists every appliance selected so far, and its domain id is null
                    // when no domain is set.
                    ApplianceSelectionV3OrchestratorContract.Presenter.Action.GoToSummary(selectedAppliances.toSummaryAppliances(), state.domain?.id)
                }
                // A screen's "product not found" link opens the after-sales contact
                is ApplianceSelectionV3NavigationPacket.Action.GoToAfterSalesContact ->
                    ApplianceSelectionV3OrchestratorContract.Presenter.Action.GoToContact(packet.url)
                is ApplianceSelectionV3NavigationPacket.Action.FinishSummary -> {
                    // Runs as a side effect of the mapping; the view gets Nothing, while the
                    // result travels through the navigation view model and the gateway.
                    publishSelectionDone()
                    ApplianceSelectionV3OrchestratorContract.Presenter.Action.Nothing
                }
                else -> ApplianceSelectionV3OrchestratorContract.Presenter.Action.Nothing
            }
        }.onErrorReturnItem(
            ApplianceSelectionV3OrchestratorContract.Presenter.Action.Error("Generic error following an error in the Rx flow", false)
        )// To avoid error in the Rx function
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    Timber.d(throwable)
                },
                onNext = { action -> actions.onNext(action) }
            )

        // Emitted synchronously, before the starting data below can resolve, since that result is
        // delivered on the main thread.
        actions.onNext(ApplianceSelectionV3OrchestratorContract.Presenter.Action.Loading)

        /*
         * Data
         */

        val orchestratorStartingData = Single.zip(
            applianceSelectionApi.getAllAppliances(),
            applianceSelectionApi.getUserAppliancesAppliances(),
            getAvailableDomainsToSelectAppliance.getAvailableDomainsToSelect(
                excludedDomainKeys = ArrayList(selectedAppliances.map { it.domainKey }),
                currentDomain = domainKey
            ),
            Single.fromCallable { domainService.getDomains() },
            applianceSelectionGateway.ownedAppliancesSubject.map { it.isNotEmpty() }.first(false), // Default value if nothing is emitted
            ActionResolver(this@ApplianceSelectionV3OrchestratorPresenter).let { resolver ->
                Function5<List<Appliance>, List<Appliance>, List<String>, List<GSDomain>, Boolean, ApplianceSelectionV3OrchestratorContract.Presenter.Action>(resolver)
            }
        ).onErrorReturnItem(
            ApplianceSelectionV3OrchestratorContract.Presenter.Action.Error("Generic error following an error in the Rx flow", false)
        )// To avoid error in the Rx function
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { action -> actions.onNext(action) },
                onError = { throwable -> Timber.e(throwable) }
            )
        // Kept so stop() and the next start() can dispose it. Any failure in the five sources
        // becomes one Error action. The owned-appliance flag is the first emission of the subject,
        // or false if it completes empty. Domains are read through fromCallable only on
        // subscription. Excluded domains are the domain keys of appliances already selected at
        // start time.
        startingDataDisposable = orchestratorStartingData
    }
}
