package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail

import androidx.fragment.app.FragmentActivity

import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.gateway.ApplianceDeviceStateGateway
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionGateway
import com.zensavo.modapplianceselection.ui.environment.UiEnvironment
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.ApplianceSelectionV3AnalyticsCustomEvent
import com.zensavo.modapplianceselection.ui.screens.selectionv3.analytics.toGSEvent
import com.zensavo.modapplianceselection.ui.service.ApplianceSelectionEditionInterface
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.domain.GSDomainService
import com.zensavo.modeventcollector.GSEventCollector
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Appliance detail screen that needs an existing appliance
 */
internal class ApplianceSelectionV3ApplianceDetailPresenter(
    private val _view: ApplianceSelectionV3ApplianceDetailContract.View,
    private val userApplianceId: String,
    private val isEditable: Boolean,
    private val uiEnvironment: UiEnvironment,
    private val applianceSelectionApi: ApplianceSelectionApi,
    private val gateway: ApplianceSelectionGateway,
    private val domainService: GSDomainService,
    private val eventCollector: GSEventCollector?,
    private val brandService: GSBrandService,
    private val deviceStateGateway: ApplianceDeviceStateGateway
) : ApplianceSelectionV3ApplianceDetailContract.Presenter {

    private val refreshRelay: PublishRelay<Unit> = PublishRelay.create()
    private val nicknameRelay: PublishRelay<String> = PublishRelay.create()

    private var productId: String? = null
    private var applianceId: String? = null

    init {
        // throttleFirst keeps only the first tap in each 400 ms window, so rapid taps fetch the
        // instructions URL and track the event once.
        refreshRelay
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .doOnNext {
                eventCollector?.track(
                    toGSEvent(ApplianceSelectionV3AnalyticsCustomEvent.ButtonTouchedInside.Detail.Manual)
                )
            }
            .flatMapSingle {
                applianceSelectionApi.getInstructionsUrl(
                    userApplianceId, ApplianceSelectionV3Constants.LANGUAGE
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    currentView().navigateToAppliance(it)
                }
            )

        // Blank nicknames are dropped; the 300 ms debounce plus distinctUntilChanged sends only
        // the last settled, changed value, and switchMapSingle discards an in-flight update when a
        // newer nickname arrives.
        nicknameRelay
            .filter { it.isNotBlank() }
            .debounce(300, TimeUnit.MILLISECONDS, Schedulers.io())
            .distinctUntilChanged()
            .switchMapSingle { newNickname ->
                applianceSelectionApi.updateNickname(userApplianceId, newNickname = newNickname) { currentView().showError() }
            }
            .switchMapSingle {
                // After a nickname update, the title is reloaded from the appliance detail, so the
                // title shown is the server nickname, not the typed text.
                getEditionType()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it)
                },
                onNext = currentView()::setTitle
            )
    }

    /**
     * Builds the detail request from the count of appliances and the first value of owned
     * appliances; the user appliance is fetched too so its brand theme is applied before the
     * detail loads.
     */
    private fun getEditionType(): Single<String> {
        val appliancesCount = applianceSelectionApi.appliances.map { it.size }
        val alreadyOwnedCount = gateway.ownedAppliancesSubject.firstOrError()

        // zipWith waits for all three sources, so a failure in any of them fails the whole chain.
        val refreshUserAppliance = appliancesCount.zipWith(alreadyOwnedCount)
            .zipWith(
                applianceSelectionApi.getAppliance(userApplianceId).doOnSuccess {
                    brandService.getThemeHelper().applyTheme(it.brandName)
                }
            )

        // Only the counts pair is used here; the appliance from the zip served just for applying
        // the theme.
        return refreshUserAppliance.flatMap { (counts, _) ->
            applianceSelectionApi.getApplianceDetail(
                userApplianceId,
                ApplianceSelectionV3Constants.LANGUAGE,
                domainService.currentDomainId,
                counts.second,
                counts.first,
                null
            ).map { it.nickname }
        }
    }

    override fun start() {
        // Each device state emission refetches the kitchen appliance; an empty Maybe emits
        // nothing, so the view is left unchanged.
        deviceStateGateway.deviceStateSubject
            .flatMapMaybe {
                applianceSelectionApi.getKitchenAppliance(userApplianceId)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {},
                onNext = {
                    uiEnvironment.bulbInterfaceHelper?.refreshApplianceElapsedTime(it)
                    currentView().showElapsedTimeFailure(it)
                }
            )

        applianceSelectionApi.getKitchenwareSingle(userApplianceId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    currentView().hideRecipeShortcutProgress()
                    currentView().showRecipeShortcutFailure(it)
                },
                onSuccess = {
                    it?.let { sebKitchenware ->
                        uiEnvironment.recipeInterfaceHelper?.initialize(
                            _view.getActivity(),
                            userApplianceId,
                            sebKitchenware,
                            {
                                // Only the first configuration is tracked; a null list skips
                                // tracking, and an empty list makes get(0) throw.
                                sebKitchenware.configurations?.get(0)?.let { defaultConfig ->
                                    uiEnvironment.analyticsInterface
                                        .getTrackerClick(ApplianceSelectionV3AnalyticsConstants.FRAME_NAME, ApplianceSelectionV3AnalyticsConstants.CategoryScroll.MY_APPLIANCE)
                                        .trackRecipeClick(defaultConfig, sebKitchenware)
                                }
                            },
                            isApplianceSelectionV3 = true
                        )?.run {
                            currentView().showRecipeShortcut(this)
                        }
                    }
                }
            )

        // On success the recipe shortcut progress is hidden and the elapsed time progress shown;
        // errors are swallowed, so the spinners stay as they are.
        getEditionType()
            .map { domainService.currentDomainId }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {},
                onSuccess = {
                    currentView().hideRecipeShortcutProgress()
                    currentView().showElapsedTimeProgress()
                }
            )
    }

    override fun onContactClicked() {
        refreshRelay.accept(Unit)
    }

    override fun onNicknameModify(newNickname: String, applianceName: String) {
        // An empty nickname falls back to the appliance name, so the update always sends a
        // non-empty value unless the name is also blank, and the filter drops it then.
        if (newNickname.isEmpty()) {
            nicknameRelay.accept(applianceName)
        } else {
            nicknameRelay.accept(newNickname)
        }
    }

    override fun changeProduct() {
        applianceSelectionApi.getKitchenwareSingle(userApplianceId)
            .flatMapMaybe { Maybe.just(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = {
                    it?.let {
                        uiEnvironment.recipeInterfaceHelper?.initialize(
                            _view.getActivity(),
                            userApplianceId,
                            it,
                            {
                                it.configurations?.get(0)?.let { defaultConfig ->
                                    uiEnvironment.analyticsInterface
                                        .getTrackerClick(ApplianceSelectionV3AnalyticsConstants.FRAME_NAME, ApplianceSelectionV3AnalyticsConstants.CategoryScroll.MY_APPLIANCE)
                                        .trackRecipeClick(defaultConfig, it)
                                }
                            },
                            isApplianceSelectionV3 = true
                        )?.run {
                            currentView().showRecipeShortcut(this)
                        }
                    }
                }
            )
    }

    override fun onForceDeleteChanged(autoUpdate: Boolean) {
        // Tracks only when the flag is true; a false value has no effect.
        if (autoUpdate) {
            eventCollector?.track(
                toGSEvent(ApplianceSelectionV3AnalyticsCustomEvent.ButtonTouchedInside.Detail.Rename)
            )
        }
    }

    override fun onDeleteClicked() {
        eventCollector?.track(
            toGSEvent(ApplianceSelectionV3AnalyticsCustomEvent.ButtonTouchedInside.Detail.Pairing)
        )

        // A null applianceId is shown as an empty string.
        currentView().showApplianceId(applianceId.orEmpty())
    }

    override fun deleteProduct(activity: FragmentActivity) {
        // Without an edition interface, unpairing is skipped as already complete and deletion
        // still runs.
        val unpairingCompletable = uiEnvironment.selectionEditionInterface?.let {
            it.unpairAppliance(activity, userApplianceId, productId).toCompletable()
        } ?: Completable.complete()

        val deletingCompletable = applianceSelectionApi.deleteAppliance(userApplianceId)

        // Order is unpair, then delete, then redirect; a failure at any step stops the later ones.
        unpairingCompletable
            .andThen(
                deletingCompletable.andThen(
                    uiEnvironment.selectionEditionInterface?.resolveRedirection(
                        ApplianceSelectionEditionInterface.EditionType.DeletionType()
                    )?.toCompletable() ?: Completable.complete()
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { currentView().showProgress() }
            .doOnTerminate { currentView().hideProgress() }
            .doOnError { currentView().showError() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onComplete = {
                    currentView().showDeleteSuccess()
                }
            )
    }

    /**
     * The new user appliance id is passed as the target of the change redirection; the old
     * appliance is unpaired and deleted first.
     */
    override fun onNewUserAppliance(activity: FragmentActivity, newUserApplianceId: String) {
        val targetModel = newUserApplianceId

        currentView().hideProgress()

        val unpairingCompletable = uiEnvironment.selectionEditionInterface?.let {
            it.unpairAppliance(activity, userApplianceId, productId).toCompletable()
        } ?: Completable.complete()

        val deletingCompletable = applianceSelectionApi.deleteAppliance(userApplianceId)

        unpairingCompletable
            .andThen(
                deletingCompletable.andThen(
                    uiEnvironment.selectionEditionInterface?.resolveRedirection(
                        ApplianceSelectionEditionInterface.EditionType.ChangeType(userApplianceId, targetModel)
                    )?.toCompletable() ?: Completable.complete()
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .doOnEvent { currentView().hideProgress() }
            .subscribeBy(
                onError = { Timber.e(it) },
                onComplete = {}
            )
    }

    override fun onRefresh() {
        // Does nothing while applianceId is null.
        applianceId?.run {
            currentView().navigateToAppliance(this)

            eventCollector?.track(
                toGSEvent(ApplianceSelectionV3AnalyticsCustomEvent.ButtonTouchedInside.Detail.Manual)
            )
        }
    }

    override fun onEditClicked() {
        applianceSelectionApi.getKitchenwareSingle(userApplianceId)
        applianceId?.run {
            currentView().navigateToEdit(this, userApplianceId)
        }
    }

    override fun onBackPressed() {
        // Does nothing while productId is null.
        productId?.let {
            currentView().showProduct(it)

            eventCollector?.track(
                toGSEvent(ApplianceSelectionV3AnalyticsCustomEvent.ButtonTouchedInside.Detail.FirmwareUpdate)
            )
        }
    }

    /**
     * Calls made after the view goes inactive land on a NullView, so late Rx callbacks never touch
     * a detached view.
     */
    private fun currentView(): ApplianceSelectionV3ApplianceDetailContract.View = when {
        _view.isActive() -> _view
        else -> NullView()
    }

    enum class EditionType {
        CHANGE,
        DELETE,
        NONE
    }
}
