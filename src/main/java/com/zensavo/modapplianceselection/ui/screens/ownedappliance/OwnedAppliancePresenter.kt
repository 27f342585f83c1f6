/*
 * Drives the owned appliance screen. start() first loads the user's appliances with their
 * catalogue models and turns them into tiles. Only after that succeeds does it request the domain
 * groups to show beside them, and the user appliance list that sets the finish button's state.
 * Every view call goes through currentView, so results that arrive once the view is inactive reach
 * a no-op view instead. All subscriptions share one CompositeDisposable that stop() disposes, and
 * finish() records that the first selection is done, which hides the finish button on later loads.
 */
package com.zensavo.modapplianceselection.ui.screens.ownedappliance

import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.data.selection.DomainAndAppliances
import com.zensavo.modapplianceselection.api.data.selection.FullQualifiedUserAppliance
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.api.utils.ApplianceSelectionPrefHelper
import com.zensavo.modapplianceselection.ui.environment.UiEnvironment
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.OwnedApplianceContract.FinishState
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.adapter.AvailableAppliancesAdapter.AppliancesDomainAdapterData
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.adapter.SelectedAppliancesAdapter.SelectedAppliancesAdapterData
import com.zensavo.modapplianceselection.ui.screens.ownedappliance.adapter.SelectedAppliancesAdapter.SelectedAppliancesAdapterDataAppliance
import com.zensavo.modcore.extension.rx.mapAndCollectList
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modcore.ui.TextResource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

/**
 * Holds no view state of its own beyond the flags below; the view, the appliance API, the defaults
 * gateway, the domain lookup and the first-launch preference are all passed in.
 */
class OwnedAppliancePresenter(
    private val _view: OwnedApplianceContract.View,
    internal val applianceApi: ApplianceSelectionApi,
    private val environmentUiDataSource: UiEnvironment,
    private val gateway: ApplianceSelectionGateway,
    private val domainService: GSDomainService,
    private val applianceSelectionPrefHelper: ApplianceSelectionPrefHelper
) : OwnedApplianceContract.Presenter {

    /**
     * Stands in for the screen when it is not active: every callback does nothing, so late async
     * results are dropped instead of touching a stopped view.
     */
    class NullView : OwnedApplianceContract.View {
        override fun showEmptyState() {}

        override fun showAppliance(domainItem: AppliancesDomainAdapterData) {}

        override fun hideProgress() {}

        override fun showFinishState(state: OwnedApplianceContract.FinishState) {}

        override val isActive: Boolean
            get() = false

        override fun hideEmptyState() {}

        override fun showProgress() {}

        override fun showError(applianceId: String, userApplianceId: String) {}

        override fun showAppliances(
            selectedAppliances: ArrayList<SelectedAppliancesAdapterData>,
            domainsItems: ArrayList<AppliancesDomainAdapterData>
        ) {}

        override fun showDialog(userApplianceId: String, applianceId: String) {}

        override fun showDetails(applianceId: String, userApplianceId: String, productId: String?) {}

        override fun showAppliancesList(selectedApplianceIds: List<String>) {}

        override fun showMessage(applianceId: String, userApplianceId: String?, name: String?) {}

        override fun setButtonEnabled(isButtonEnabled: Boolean) {}
    }

    // Falls back to a no-op view while the real one is not active
    val currentView: OwnedApplianceContract.View get() = if (_view.isActive) _view else NullView()

    /**
     * Reset to false on each start() and set to true once the owned appliances have loaded, just
     * before the follow-up requests are made.
     */
    private var isLoadingAppliances = false
    /**
     * Set when the domain request fails; the button is then re-sent with the current
     * isFinishEnabled value and progress is hidden.
     */
    private var hasLoadError = false
    /**
     * Starts false and is only read, by the two error paths that pass it to setButtonEnabled, so a
     * failed load leaves the button disabled.
     */
    private var isFinishEnabled = false
    /**
     * Starts INVISIBLE and is recomputed only when the user appliance request in start() succeeds.
     */
    override var finishState: OwnedApplianceContract.FinishState = OwnedApplianceContract.FinishState.INVISIBLE

    /**
     * Once stop() disposes this container, RxJava disposes anything added to it afterwards at
     * once, so a start() after stop() never delivers results.
     */
    private val disposables = CompositeDisposable()

    /**
     * Progress is shown first and is hidden here only on the error paths; a failure in either the
     * owned appliance or the domain request logs, flags hasLoadError and re-sends the button
     * state.
     */
    override fun start() {
        currentView.showProgress()
        isLoadingAppliances = false

        disposables.add(
            // The owned appliances are the user appliances with their catalogue models
            applianceApi.listFullQualifiedUserAppliances()
                .mapAndCollectList { ownedAppliance -> toTileData(ownedAppliance) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { throwable ->
                        Timber.e(throwable)
                        hasLoadError = true
                        currentView.setButtonEnabled(isFinishEnabled)
                        currentView.hideProgress()
                    },
                    onSuccess = { preselectedAppliances ->
                        isLoadingAppliances = true

                        disposables.add(applianceApi.getDomainAndAppliances()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeBy(
                                onError = {
                                    Timber.e(it)
                                    hasLoadError = true
                                    currentView.setButtonEnabled(isFinishEnabled)
                                    currentView.hideProgress()
                                },
                                onSuccess = { domainAndAppliancesList ->
                                    if (domainAndAppliancesList.isEmpty()) {
                                        // An empty domain list shows the empty state even when
                                        // owned appliances were loaded, since those tiles are only
                                        // passed along with the domains.
                                        currentView.showEmptyState()
                                    } else {
                                        // Copies into new ArrayLists because the view's contract
                                        // takes ArrayList, while the mapped results are plain
                                        // Lists.
                                        currentView.showAppliances(
                                            ArrayList(preselectedAppliances),
                                            ArrayList(domainAndAppliancesList.map { domainAndAppliances -> this.toAdapterData(domainAndAppliances) })
                                        )
                                    }
                                }
                            ))

                        if (isLoadingAppliances) {
                            // Subscribed right after the domain request, so both run side by side
                            // and the finish state can reach the view before or after the
                            // appliance lists do.
                            disposables.add(
                                applianceApi.getUserAppliances()
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribeBy(onError = {
                                        Timber.e(it)
                                    }, onSuccess = { userAppliances ->
                                        finishState =
                                            if (userAppliances.isEmpty()) FinishState.DISABLE else FinishState.ENABLE
                                        if (applianceSelectionPrefHelper.isFirstLaunchSelectionDone()) {
                                            // Once the first selection is done, the button stays
                                            // hidden whatever the list holds; before that an empty
                                            // list gives DISABLE and one or more appliances give
                                            // ENABLE.
                                            finishState = FinishState.INVISIBLE
                                        }
                                        currentView.showFinishState(finishState)
                                    })
                            )
                        }

                    }
                )
        )
    }

    /**
     * An owned appliance's tile: its domain's name, and its nickname or model name with its capacity.
     */
    private fun toTileData(ownedAppliance: FullQualifiedUserAppliance): SelectedAppliancesAdapterData {
        // Splits the pair into the user's own record (ids, product, nickname, chosen capacity) and
        // the catalogue appliance (name, thumbs, group, domains).
        val (userAppliance, appliance) = ownedAppliance
        // Uses the name of the appliance's first domain when it has one; without a domain it falls
        // back to the appliance name, or an empty string when that is null too.
        val title = appliance.firstDomainId?.let { TextResource.fromResourceId(domainService.getActiveDomain(it).nameResId) }
            ?: TextResource.fromString(appliance.name ?: "")
        // Group id and capacity quantity stay null when the appliance has no group or the user
        // chose no capacity.
        return SelectedAppliancesAdapterData(title, SelectedAppliancesAdapterDataAppliance(userAppliance.applianceId,
            userAppliance.id, userAppliance.productId, appliance.name, userAppliance.nickname, appliance.thumbs,
            appliance.applianceGroup?.id, userAppliance.selectedCapacity?.quantity))
    }

    /**
     * Builds one domain entry for the available appliances list, resolving the domain's name
     * resource through the domain service by its id.
     */
    fun toAdapterData(appliances: DomainAndAppliances): AppliancesDomainAdapterData {
        val domain = domainService.getActiveDomain(appliances.domainId)
        // For appliances named "A" and "B" this gives "A • B"; appliances without a name are left
        // out, and an empty appliance list gives an empty string.
        val modelNames = appliances.appliances.mapNotNull { it.name }.joinToString(" • ")
        // Passes the domain's appliance list and thumbs through unchanged, next to the joined
        // model names.
        return AppliancesDomainAdapterData(
            appliances.domainId,
            domain.nameResId,
            modelNames,
            appliances.appliances,
            appliances.thumbs
        )
    }

    /**
     * Cancels every request still running, including those from selectDefaultAppliances().
     */
    override fun stop() {
        disposables.dispose()
    }

    /**
     * Hands the tapped domain straight to the view; no data is loaded here.
     */
    override fun onApplianceClicked(item: AppliancesDomainAdapterData) {
        currentView.showAppliance(item)
    }

    /**
     * The preference is written before navigating, so the next start() sets the finish state to
     * INVISIBLE.
     */
    override fun finish(selectedApplianceIds: List<String>) {
        applianceSelectionPrefHelper.markFirstLaunchSelectionDone()
        currentView.showAppliancesList(selectedApplianceIds)
    }

    /**
     * The flipping flag picks the outcome: true shows a message with the appliance's name, false
     * shows an error for the same ids.
     */
    override fun addAppliance(applianceId: String, userApplianceId: String, name: String?, flipping: Boolean) {
        if (flipping) {
            currentView.showMessage(applianceId, userApplianceId, name)
        } else {
            currentView.showError(applianceId, userApplianceId)
        }
    }

    /**
     * Saves the default appliance of each domain as the user's appliances; their ids are handed
     * straight to finish(), which also marks the selection done.
     */
    override fun selectDefaultAppliances() {
        // Takes only the first defaults emission; if the stream ends without one, firstOrError
        // fails and the error is logged. Defaults without an applianceId are skipped. The saved
        // ids are emitted only after replaceUserAppliances completes, and on any error finish() is
        // not called, so nothing is marked done.
        disposables.add(
            gateway.defaultAppliances.firstOrError()
                .map { defaults -> defaults.values.mapNotNull { it.applianceId }.map { UserAppliance(it) } }
                .flatMap { userAppliances ->
                    applianceApi.replaceUserAppliances(userAppliances).toSingleDefault(userAppliances.map { it.applianceId })
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = { applianceIds: List<String> ->
                        finish(applianceIds)
                    }
                )
        )
    }
}
