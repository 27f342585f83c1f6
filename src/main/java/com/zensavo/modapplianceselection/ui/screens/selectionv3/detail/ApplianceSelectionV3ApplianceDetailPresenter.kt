/*
 * Runs the appliance detail screen: it loads the user appliance from device state updates, decides
 * whether a delete action is offered, renames the appliance, and deletes or replaces it. Most
 * results pass through numbered steps of ApplianceDetailPresenterSteps and DetailActionFunction.
 * Every view call goes through view, so an inactive screen gets a NullView. The fields
 * applianceId, productId and applianceModelId are read when each call runs, not captured at
 * construction. Deletion and replacement run unpairing, then deletion, then redirection, each
 * stage starting only after the one before completes.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity

import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.gateway.ApplianceDeviceStateGateway
import com.zensavo.modapplianceselection.ui.configuration.ApplianceSelectionUiModuleConfiguration
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.ApplianceSelectionV3AnalyticsCustomEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.toGSEvent
import com.zensavo.modapplianceselection.ui.service.ApplianceSelectionEditionInterface
import com.zensavo.modcore.service.core.brand.GSBrand
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modeventcollector.GSEventCollector
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Appliance detail screen that needs an existing appliance: [applianceId] is the user appliance's
 * id, [applianceModelId] the catalogue appliance's once it is found.
 */
internal class ApplianceSelectionV3ApplianceDetailPresenter(
    private val _view: ApplianceSelectionV3ApplianceDetailContract.View,
    internal var applianceId: String?,
    private val isForceDelete: Boolean,
    internal val dependencies: ApplianceSelectionUiModuleConfiguration,
    internal val applianceRepository: ApplianceSelectionApi,
    internal val domainRepository: GSDomainService,
    internal val eventCollector: GSEventCollector?,
    private val brandService: GSBrandService,
    private val deviceStateGateway: ApplianceDeviceStateGateway
) : ApplianceSelectionV3ApplianceDetailContract.Presenter {

    /**
     * Receives every nickname edit from onNicknameModify; the pipeline in init subscribes at
     * construction, so no edit sent later is missed.
     */
    private val nicknameRelay: PublishRelay<String> = PublishRelay.create()
    /**
     * Holds the subscriptions from start, onDeleteClicked, onDeleteRequested, onRetryClicked and
     * onNewUserAppliance; clear disposes them but the container stays usable.
     */
    private val disposables = CompositeDisposable()

    /**
     * Passed to unpairAppliance as is, so it may still be null at that point.
     */
    internal var productId: String? = null
    /**
     * Read by start after step 12 and guarded by onRetryClicked, onEditClicked and
     * onUserManualClick, which do nothing while it is null.
     */
    internal var applianceModelId: String? = null

    /** True while the appliance is being unpaired and deleted. */
    internal var isBusy: Boolean = false

    /** The brand whose label the appliance tile shows. */
    internal val labelProvider: GSBrand?
        get() = brandService.getBrand()

    /** The view, or a [NullView] once it went inactive, so late Rx callbacks never touch it. */
    internal val view: ApplianceSelectionV3ApplianceDetailContract.View
        get() = currentView()

    init {
        // Blank names are dropped, then only a name that stays unchanged for 300 ms goes on, and
        // an unchanged repeat is dropped. For example, "Ov" then "Oven" within 300 ms sends only
        // "Oven". Because of switchMapSingle, a newer name cancels the pending steps 7 and 8 for
        // the older one, and the last result becomes the toolbar title on the main thread.
        nicknameRelay
            .filter { it.isNotBlank() }
            .debounce(300, TimeUnit.MILLISECONDS, Schedulers.io())
            .distinctUntilChanged()
            .switchMapSingle { ApplianceDetailPresenterSteps(this, 7).invoke(it) as Single<*> }
            .switchMapSingle { ApplianceDetailPresenterSteps(this, 8).invoke(it) as Single<*> }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { view.setToolbarTitle(it as String) }
            )
    }

    /**
     * The edition the appliance allows: the user's appliance count and the force-delete flag,
     * with the user appliance, go through step 0.
     */
    @Suppress("UNCHECKED_CAST")
    internal fun createDeleteSingle(): Single<EditionType> =
        applianceRepository.getUserAppliances()
            .map { it.size to isForceDelete }
            .zipWith(applianceRepository.getUserAppliance(applianceId.orEmpty())) { status, userAppliance -> status to userAppliance }
            .flatMap { ApplianceDetailPresenterSteps(this, 0).invoke(it) as Single<EditionType> }

    /**
     * Sets up two independent loads: the appliance itself from the first matching device state,
     * and the visibility of the delete button from createDeleteSingle.
     */
    override fun start() {
        // Disposes the subscriptions of a previous start, so onRefresh does not stack duplicate
        // loads.
        disposables.clear()
        // Each device state list finds the user appliance (step 3), then shows it (step 12).
        disposables.add(
            deviceStateGateway.deviceStateSubject
                .flatMapMaybe { ApplianceDetailPresenterSteps(this, 3).invoke(it) as Maybe<*> }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { ApplianceDetailPresenterSteps(this, 12).invoke(it) }
                .take(1)
                .flatMapSingle { applianceRepository.getAppliance(applianceModelId.orEmpty()) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { ApplianceDetailPresenterSteps(this, 17).invoke(it) },
                    onNext = { ApplianceDetailPresenterSteps(this, 18).invoke(it) }
                )
        )

        // The delete button shows for any edition other than NONE.
        disposables.add(
            createDeleteSingle()
                .map { DetailActionFunction(0).invoke(it) as Boolean }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { ApplianceDetailPresenterSteps(this, 19).invoke(it) },
                    onSuccess = { ApplianceDetailPresenterSteps(this, 20).invoke(it) }
                )
        )
    }

    /**
     * Restarts both loads from scratch instead of reusing earlier results.
     */
    override fun onRefresh() = start()

    override fun openSupportLink(activity: FragmentActivity, url: String) {
        // Hands the url to whichever app handles ACTION_VIEW for it; startActivity throws
        // ActivityNotFoundException when none does.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun onDomainSelected(domainKey: String, domainName: String) {
        // Uses the same step as a confirmed change in onRetryClicked, with only the key passed on.
        ApplianceDetailPresenterSteps(this, 13).invoke(domainKey)
    }

    override fun onNicknameModify(newNickname: String, applianceName: String) {
        // Only an empty string falls back to applianceName; for example, clearing the field sends
        // the appliance name, so the title returns to it. A blank string such as "  " still goes
        // to the relay, where the filter drops it and the title stays.
        if (newNickname.isEmpty()) {
            nicknameRelay.accept(applianceName)
        } else {
            nicknameRelay.accept(newNickname)
        }
    }

    override fun onForceDeleteChanged(forceDelete: Boolean) {
        // Only switching the flag on is tracked; switching it off sends no event.
        if (forceDelete) {
            eventCollector?.track(
                ApplianceSelectionV3AnalyticsCustomEvent.ButtonTouchedInside.Detail.Rename.toGSEvent()
            )
        }
    }

    /**
     * Asks for the confirmation the edition calls for: a change (step 1: CHANGE) or a deletion,
     * with the warning for a connected appliance when it is one.
     */
    override fun onDeleteClicked() {
        // Step 9 runs synchronously before the Single from step 11 is subscribed.
        ApplianceDetailPresenterSteps(this, 9).invoke(Unit)
        // Step 11 yields the edition paired with an Int for step 1 on the main thread; an error is
        // only logged and no confirmation is shown.
        @Suppress("UNCHECKED_CAST")
        disposables.add(
            (ApplianceDetailPresenterSteps(this, 11).invoke(Unit) as Single<Pair<EditionType, Int>>)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = { ApplianceDetailPresenterSteps(this, 1).invoke(it) }
                )
        )
    }

    /**
     * Confirmed deletion: the appliance is unpaired (when an edition service is set), deleted,
     * the redirection resolved, and the screen closes with the deleted appliance.
     */
    override fun onDeleteRequested(activity: FragmentActivity) {
        // Without a user appliance id nothing is started, so neither loading nor busy state
        // changes.
        val userApplianceId = applianceId ?: return
        val editionInterface = dependencies.selectionEditionInterface

        // Without an edition service, unpairing becomes an already completed Completable so the
        // deletion still runs; ignoreElement discards the unpairing result.
        val unpairingCompletable = editionInterface?.unpairAppliance(activity, userApplianceId, productId)?.ignoreElement()
            ?: Completable.complete()

        // An error in any stage skips the later ones and is only logged. showSuccess fires once
        // unpairing has completed and the deletion stage subscribes, before the deletion finishes.
        // isBusy stays true from subscription until completion, error or disposal.
        disposables.add(
            unpairingCompletable
                .doOnSubscribe { ApplianceDetailPresenterSteps(this, 14).invoke(it) }
                .doOnError { ApplianceDetailPresenterSteps(this, 15).invoke(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(
                    applianceRepository.deleteUserAppliance(userApplianceId)
                        .andThen(
                            editionInterface?.resolveRedirection(
                                ApplianceSelectionEditionInterface.EditionType.DeletionType()
                            )?.ignoreElement() ?: Completable.complete()
                        )
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe { view.showSuccess() }
                        .doOnTerminate { view.hideLoading() }
                )
                .doOnSubscribe { isBusy = true }
                .doFinally { isBusy = false }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onComplete = { view.showUserAppliance(userApplianceId) }
                )
        )
    }

    /**
     * Confirmed change: the appliance's domain opens the selection (step 13).
     */
    override fun onRetryClicked() {
        // A change cannot open the selection before the catalogue appliance is known.
        val modelId = applianceModelId ?: return
        // If step 6 gives an empty Maybe, the chain completes without onSuccess and step 13 is not
        // reached.
        @Suppress("UNCHECKED_CAST")
        disposables.add(
            applianceRepository.getAppliance(modelId)
                .flatMapMaybe { DetailActionFunction(6).invoke(it) as Maybe<String> }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onSuccess = { ApplianceDetailPresenterSteps(this, 13).invoke(it) }
                )
        )
    }

    /**
     * Replaces the user appliance with newUserApplianceId in the same order as a deletion, but
     * without busy state or loading calls; the redirection carries both ids as a ChangeType.
     */
    override fun onNewUserAppliance(activity: FragmentActivity, newUserApplianceId: String) {
        val userApplianceId = applianceId ?: return
        val editionInterface = dependencies.selectionEditionInterface

        // As in onDeleteRequested, a missing edition service turns unpairing into an immediate
        // completion.
        val unpairingCompletable = editionInterface?.unpairAppliance(activity, userApplianceId, productId)?.ignoreElement()
            ?: Completable.complete()

        // andThen subscribes to this only after unpairing completes; a failed unpairing therefore
        // leaves the appliance undeleted.
        val deletingCompletable = applianceRepository.deleteUserAppliance(userApplianceId)

        disposables.add(
            unpairingCompletable
                .andThen(
                    deletingCompletable.andThen(
                        editionInterface?.resolveRedirection(
                            ApplianceSelectionEditionInterface.EditionType.ChangeType(userApplianceId, newUserApplianceId)
                        )?.ignoreElement() ?: Completable.complete()
                    )
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it) },
                    onComplete = { view.showUserAppliance(userApplianceId) }
                )
        )
    }

    /**
     * The kitchenware of the appliance: its catalogue opens for the user appliance.
     */
    override fun onEditClicked() {
        // Both ids are needed; if either one is null, no navigation happens.
        val userApplianceId = applianceId ?: return
        applianceModelId?.run {
            // Inside run, this is the catalogue appliance id, and it is passed alongside the user
            // appliance id.
            view.navigateToEdit(this, userApplianceId)
        }
    }

    override fun onUserManualClick() {
        // Does nothing while the appliance is not known.
        applianceModelId?.let {
            // The product opens first; the Manual event is tracked only after it opens.
            view.showProduct(it)

            eventCollector?.track(
                ApplianceSelectionV3AnalyticsCustomEvent.ButtonTouchedInside.Detail.Manual.toGSEvent()
            )
        }
    }

    /**
     * Checked on every access, so the real view is used again whenever it reports itself active.
     */
    private fun currentView(): ApplianceSelectionV3ApplianceDetailContract.View = when {
        _view.isActive() -> _view
        else -> NullView()
    }

    /**
     * Produced by step 0 in createDeleteSingle and paired with an Int by step 11 before step 1
     * picks the confirmation.
     */
    enum class EditionType {
        CHANGE,
        DELETE,
        NONE
    }
}
