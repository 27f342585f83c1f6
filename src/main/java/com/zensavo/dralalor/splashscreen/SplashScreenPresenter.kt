package com.zensavo.dralalor.splashscreen

import android.content.Intent
import android.content.res.Configuration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.dependencyloader.AbsLoaderService
import com.zensavo.dralalor.dependencyloader.AppDependencyLoader
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.notificationcenter.repository.usecase.RegisterSmartNotificationFromJsonUseCase
import com.zensavo.dralalor.settings.usecase.GetCurrentAppThemeSettingUseCase
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.splashscreen.usecase.RegisterUserAppliancesUseCase
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.dralalor.user.usecase.SendFcmTokenIfNecessaryUseCase
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.modapplianceselection.api.utils.ApplianceSelectionPrefHelper
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Localization
import com.zensavo.modcore.extension.extractMarketLang
import com.zensavo.modcore.extension.rx.flatMapSingle
import com.zensavo.modcore.service.core.locale.GSLocaleConfiguration
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.legal.usecase.CheckCookiesValidityUseCase
import com.zensavo.moddatatracking.ui.LegalWebViewActivity
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.model.Result
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale

internal class SplashScreenPresenter(private val view: SplashScreenFragment,
                            private val language: String?,
                            private val isSmartNotificationAlreadySaved: Boolean,
                            private val appDependencyLoader: AppDependencyLoader,
                            private val applianceSelectionApi: Lazy<*>,
                            private val localeAutomaticSelector: LocaleAutomaticSelector,
                            private val localeService: GSLocaleService,
                            private val userDatasource: AspiUserDataSource,
                            val iotAppliancesManager: IotAppliancesManager,
                            private val fenlaVelApi: FenlaVelApi,
                            private val contentApi: ContentApi,
                            private val applianceSelectionPrefHelper: ApplianceSelectionPrefHelper,
                            private val checkCookiesValidity: CheckCookiesValidityUseCase,
                            private val registerSmartNotificationFromJson: RegisterSmartNotificationFromJsonUseCase,
                            val getCurrentAppThemeSetting: GetCurrentAppThemeSettingUseCase,
                            private val registerUserAppliances: RegisterUserAppliancesUseCase,
                            private val sendFcmTokenIfNecessary: SendFcmTokenIfNecessaryUseCase,
                            val analyticsDelegate: AnalyticsDelegate): SplashScreenContract.Presenter {

    companion object {
        fun log(text: String) {
            Timber.d(text)
            // Each message goes both to Timber and to the Crashlytics log, prefixed with the class
            // name there.
            FirebaseCrashlytics.getInstance().log("SplashScreenPresenter - $text")
        }
    }

    private val disposables: CompositeDisposable

    // Starts true, so automatic language selection is tried until the dialog reports acceptance.
    private var consentPending: Boolean = true

    init {
        // Instanciate variables
        this.disposables = CompositeDisposable()

        // The presenter attaches itself to the view at construction, before start() is called.
        this.view.setPresenter(this)
    }

    /**************************************************************/
    /** Listeners from fragment                                  **/
    /**************************************************************/

    override fun onLanguageDialogResult(isUserOkay: Boolean) {
        consentPending = !isUserOkay
    }

    /**************************************************************/
    /** Implementation of SplashScreenContract.Presenter         **/
    /**************************************************************/

    override fun start() {
        val initLoader = appDependencyLoader.initLoader
        val currentState = initLoader.loadState
        val loadingState = AbsLoaderService.LoadState.LOADING

        // Marks the loader as LOADING before fetching, so another start() during the fetch takes
        // the replay branch instead of fetching a second time.
        val initializationSingle: Single<AbsLoaderService.LoadState> = if (currentState != loadingState) {
            initLoader.updateLoadState(loadingState)
            // The configuration files, then the environment's packets, then the remote configuration
            initLoader.appConfigurationLazy.value
                    .registerPush()
                    // A configuration that asks for an upgrade stops the start there
                    .map { if (initLoader.appConfigurationLazy.value.getConfiguration()?.mustUpgrade == true) AbsLoaderService.LoadState.MUST_UPGRADE else AbsLoaderService.LoadState.INIT_READY }
                    .doOnSuccess { state -> initLoader.updateLoadState(state) }
                    // A failed load is no longer running: the next start fetches again
                    .doOnError { initLoader.updateLoadState(AbsLoaderService.LoadState.ERROR) }
                    // A load cancelled by stop() is no longer running: the next start fetches again
                    .doOnDispose { if (initLoader.loadState == loadingState) initLoader.updateLoadState(currentState) }
        } else {
            // Loading is already running, replay the current state
            initLoader.notifyListeners(currentState)
            // Only reached while the state is LOADING, so this emits LOADING. The flatMap below
            // ignores the value, so any success moves on to the language step.
            Single.just(initLoader.loadState)
        }

        val disposable = initializationSingle
                .doOnError { throwable -> Timber.e(throwable) }
                .flatMap { state ->
                    if (state == AbsLoaderService.LoadState.MUST_UPGRADE) {
                        Single.just<SplashScreenConfigResult>(SplashScreenConfigResult.MustUpgrade)
                    } else if (language == null) {
                        selectLanguage()
                    } else {
                        Single.just<SplashScreenConfigResult>(SplashScreenConfigResult.ResultOk)
                    }
                }
                .flatMap { result ->
                    if (result is SplashScreenConfigResult.ResultOk) {
                        // Legal consent takes priority over a successful language step: without a valid one, the
                        // appliances, notifications and navigation wait for the consent page
                        checkCookiesValidity().map { validity ->
                            if (validity == CheckCookiesValidityUseCase.CookiesValidity.VALID) result
                            else SplashScreenConfigResult.WaitingLegalConsent
                        }
                    } else {
                        Single.just(result)
                    }
                }
                .onErrorReturn { error -> SplashScreenConfigResult.GenericError(error) }
                .flatMapSingle { result ->
                    if (result is SplashScreenConfigResult.ResultOk) {
                        // The localized load, now that the configuration files are read and the locale is chosen
                        appDependencyLoader.loadLocalizedDependencies()
                        // The launch page load and the theme setting are reported first
                        DispatchingAction(this, 1).run()
                        // and the launch is counted (the in-app feedback and the notification centre's notices wait for some)
                        GSGenericPrefHelper.writeToPref(GSApplicationPrefHelper.launchesCounter + 1, "launches_counter")
                        // Fire and forget: the result is passed on without waiting for the
                        // refresh. The subscription goes into disposables, so stop() cancels it.
                        fetchAppliances()
                        // The stored push token goes to the signed-in user's appliances (a user signed in since it came, or
                        // another user), not cancelled by stop() as the splash closes at once
                        sendFcmTokenIfNecessary().subscribeBy(onError = Timber::e)
                    }
                    Single.just(result)
                }
                .flatMapSingle { result ->
                    if (result is SplashScreenConfigResult.ResultOk) {
                        saveSmartNotificationEventIfNeeded()
                    }
                    Single.just(result)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = Timber::e,
                        onSuccess = { result ->
                            if (result is SplashScreenConfigResult.ResultOk) {
                                // The content sync is started without being awaited, so navigation
                                // does not wait for it.
                                syncStepByStepAndFAQContents()
                                if (iotAppliancesManager.getCurrentAppliance() == null) view.goToWelcome() else view.restartNavigation()
                            } else if (result is SplashScreenConfigResult.WaitingUserLanguageSelection) {
                                // The user's first choice of language: the splash starts again when it is back
                                view.activity?.let {
                                    NavigationManager.getInstance().startActivityForResultByTag(it, "LanguagesPath", 7000,
                                        NavigationParameter("EXTRA_IS_FIRST_SELECTION", true))
                                }
                            } else if (result is SplashScreenConfigResult.MustUpgrade) {
                                // To the store, or the app closes
                                CustomSimpleDialog.showConfirmDialog(view.context,
                                        view.getString(R.string.must_upgrade_alert_title),
                                        view.getString(R.string.must_upgrade_alert_message),
                                        view.getString(R.string.must_upgrade_alert_button_yes),
                                        view.getString(R.string.must_upgrade_alert_button_no_android),
                                        { SplashScreenCallback(view, 0).invoke() }, { SplashScreenCallback(view, 1).invoke() })
                            } else if (result is SplashScreenConfigResult.WaitingLegalConsent) {
                                // Request code 11 marks the consent result; once back, the splash resumes and checks the
                                // stored consent again
                                view.activity?.startActivityForResult(Intent(view.activity, LegalWebViewActivity::class.java), 11)
                            } else if (result is SplashScreenConfigResult.GenericError) {
                                Timber.d(result.throwable, "Splash screen error")
                                // Its button closes the splash: the user starts the app again
                                CustomSimpleDialog.showAlertDialog(view.context,
                                        view.getString(R.string.common_splashscreen_firstlaunch_alert_title_android),
                                        view.getString(R.string.common_splashscreen_firstlaunch_alert_message_android),
                                        view.getString(R.string.common_splashscreen_firstlaunch_alert_button_android)) {
                                    SplashScreenCallback(view, 2).invoke()
                                }
                            }
                        })

        disposables.add(disposable)
    }

    override fun stop() {
        // Cancels the main flow and the appliance and notification subscriptions. The GlobalScope
        // content sync is not tied to disposables and keeps running.
        disposables.clear()
    }

    /**************************************************************/
    /** Methods                                                  **/
    /**************************************************************/

    private fun selectLanguage(): Single<SplashScreenConfigResult> {
        // Once the user has accepted the language dialog, automatic selection is no longer tried.
        // The flow reports that it is waiting for the user's own choice.
        if (!consentPending) {
            return Single.just<SplashScreenConfigResult>(SplashScreenConfigResult.WaitingUserLanguageSelection)
        }

        // Deferred so that selectLocalization() is only called on subscription, after the
        // configuration step has succeeded.
        return Single.defer {
            localeAutomaticSelector
                    .selectLocalization()
                    .map { result: Any ->
                        if (result is Result.Success<*, *>) {
                            // A value that is not a Localization throws here. The error then
                            // reaches onErrorReturn and becomes GenericError.
                            val localization = result.value as Localization

                            log("==> processLanguageChange()")

                            // Change current locale
                            val newLocale = GSLocaleConfiguration(
                                    localization.lang,
                                    "GS_${localization.country.uppercase(Locale.FRENCH)}",
                                    localization.country)
                            // The market is "GS_" plus the upper-cased country, e.g. country "fr"
                            // gives market "GS_FR". The locale service is updated even when the
                            // view is inactive.
                            localeService.setLocaleConfiguration(newLocale)

                            // Only the on-screen configuration depends on the view being active.
                            // It reads lang and market back from the service just set.
                            if (view.isActive()) {
                                // Apply new locale to the current context
                                val currentLang = localeService.lang
                                val currentMarket = localeService.market.extractMarketLang()

                                val configuration = Configuration()
                                configuration.setLocale(Locale(currentLang, currentMarket))
                                view.onConfigurationChanged(configuration)
                            }

                            log("<== processLanguageChange()")

                            SplashScreenConfigResult.ResultOk
                        } else {
                            SplashScreenConfigResult.WaitingUserLanguageSelection
                        }
                    }
                    // The configuration is stored per locale: once the market's locale is the app's, it is fetched in it too
                    // (the cache answers when the locale stayed), as the language selection does after a choice
                    .flatMap { result ->
                        if (result is SplashScreenConfigResult.ResultOk) appDependencyLoader.appConfigurationApi.fetchConfiguration().map { result }
                        else Single.just(result)
                    }
        }
    }

    private fun fetchAppliances() {
        // Once refreshed, the selected appliance is reported to Crashlytics
        iotAppliancesManager
                .refreshAppliances()
                .subscribeBy(onError = Timber::e, onComplete = { DispatchingAction(this, 0).run() })
                .addTo(disposables)
    }

    private fun saveSmartNotificationEventIfNeeded() {
        // The activity hands the smart notification's payload (its "inboundNotification" extra) in
        // the second argument; without one, or when the push service already saved it, there is nothing to save.
        val inboundNotification = language?.takeUnless { isSmartNotificationAlreadySaved } ?: return
        registerSmartNotificationFromJson.registerFromJson(inboundNotification)
                .subscribeBy(onError = Timber::e)
                .addTo(disposables)
    }

    private fun syncStepByStepAndFAQContents() {
        // GlobalScope is not cancelled by stop(), so this coroutine can outlive the presenter.
        GlobalScope.launch {
            val typeList = listOf(ContentType.ALERT_STEP_BY_STEP,
                    ContentType.WEBVIEW_FAQ)

            contentApi.syncFaqs(typeList)
        }
    }

    // Only ResultOk leads to the home screen. GoToPlaystore is never produced in this class.
    sealed class SplashScreenConfigResult {
        data class GenericError(val throwable: Throwable) : SplashScreenConfigResult()

        object GoToPlaystore : SplashScreenConfigResult()

        object MustUpgrade : SplashScreenConfigResult()

        object ResultOk : SplashScreenConfigResult()

        object WaitingLegalConsent : SplashScreenConfigResult()

        object WaitingUserLanguageSelection : SplashScreenConfigResult()
    }
}
