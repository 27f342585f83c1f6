/*
 * Builds and runs the splash screen's reactive startup chain, one step per instance, picking the
 * step from `$id`. Step 13 checks the config result, applies the remote locale (step 14) and
 * resolves the language (2). It then applies the locale to the fragment (4) and loads localized
 * dependencies while reporting analytics (5, 6). Next it checks legal consent (7, 3) and syncs
 * appliances, profile and dashboard (9, 10, 11). Step 8 turns the final SplashScreenConfigResult
 * into navigation, and step 12 maps a LoadState to an upgrade decision. Every branch reads
 * `target` as SplashScreenPresenter, except the last, which reads a LocaleAutomaticSelector.
 */
package com.zensavo.dralalor.splashscreen

import actions.ActionDispatcher
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import com.google.firebase.analytics.FirebaseAnalytics
import com.zensavo.dralalor.activities.configuration.WelcomeActivity
import com.zensavo.dralalor.analytics.AnalyticsUtils
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.dependencyloader.AbsLoaderService
import com.zensavo.dralalor.dependencyloader.LocalizedDependencyLoader
import com.zensavo.dralalor.firebase.FirebaseAnalyticsHelper
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.settings.mop.MopFunction
import com.zensavo.dralalor.splashscreen.SplashScreenPresenter.SplashScreenConfigResult
import com.zensavo.aspitefal.R
import com.zensavo.modconfiguration.api.repository.model.sharedmodel.Fallback
import com.zensavo.modcore.extension.getParcelableCompat
import com.zensavo.modcore.extension.toCountryCode
import com.zensavo.modcore.service.core.locale.GSLocaleConfiguration
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modcore.ui.alert.RxAlertConfiguration
import com.zensavo.modcore.ui.alert.RxAlertState
import com.zensavo.modcore.ui.alert.RxAlertType
import com.zensavo.modcore.ui.extension.showRxAlert
import com.zensavo.moddatatracking.ui.LegalWebViewActivity
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import com.zensavo.modscheduling.ui.configuration.core.viewmodel.model.Result
import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile
import app.dralalor.schedule.RobotConnectionConsumer
import app.mapping.ConfigurationLoadFunction
import app.mapping.MappingFunction
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.operators.completable.CompletableEmpty
import io.reactivex.internal.operators.completable.CompletableFromAction
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete
import io.reactivex.internal.operators.single.SingleCreate
import io.reactivex.internal.operators.single.SingleDoOnError
import io.reactivex.internal.operators.single.SingleDoOnSuccess
import io.reactivex.internal.operators.single.SingleFlatMap
import io.reactivex.internal.operators.single.SingleFlatMapCompletable
import io.reactivex.internal.operators.single.SingleMap
import java.util.Locale
import loaders.DispatchAction
import org.koin.core.context.GlobalContext
import sources.LocalizationSelectionSource
import timber.log.Timber

/**
 * Each instance holds one step; `target` is cast inside the chosen branch, so pairing an id with
 * the wrong target type throws ClassCastException when the step runs, not when it is built.
 */
class SplashScreenStepFunction(
    @JvmField val target: Any,
    @JvmField val `$id`: Int
) : (Any?) -> Any? {
    /**
     * Returns a Completable, a Single or Unit depending on the step; Unit results come from steps
     * used only as success consumers, whose return value is ignored.
     */
    override fun invoke(p1: Any?): Any {
        // Stays empty unless a branch replaces it, so step 0 with nothing to save and step 10 for
        // a signed-out user complete at once.
        var completable: Completable = CompletableEmpty.INSTANCE
        val mustUpgrade = SplashScreenConfigResult.MustUpgrade
        val resultOk = SplashScreenConfigResult.ResultOk
        // Accepts every Throwable, so each CompletableOnErrorComplete built with it turns any
        // failure into plain completion.
        val alwaysTrue = Functions.alwaysTrue<Throwable>()
        when (`$id`) {
            0 -> {
                p1 as SplashScreenConfigResult
                val presenter = target as SplashScreenPresenter
                val eventId = presenter.smartNotificationEventId
                // Save the pending smart notification event only once
                if (!presenter.isSmartNotificationEventSaved && eventId != null) {
                    // Runs only when the saved flag is false and an event id exists; in every
                    // other case the empty completable is used.
                    completable = presenter.smartNotificationRepository.saveEvent(eventId)
                        .n(ErrorLogConsumer(1, { throwable: Throwable -> Timber.e(throwable) }))
                }
                // A failed save is logged and then swallowed, so it never breaks the startup
                // chain.
                return CompletableOnErrorComplete(completable, alwaysTrue)
            }
            1 -> {
                p1 as SplashScreenConfigResult
                val presenter = target as SplashScreenPresenter
                // The incoming result is only type-checked; the step-by-step and FAQ sync runs
                // with its errors swallowed.
                return CompletableOnErrorComplete(presenter.syncStepByStepAndFAQContents(), alwaysTrue)
            }
            2 -> {
                val langResult = p1 as LocaleSelectionResult
                val single: Single<*>
                // An already selected locale skips the selection UI and yields ResultOk directly.
                if (langResult.state == LocaleSelectionState.SELECTED) {
                    single = Single.just(resultOk)
                } else {
                    val presenter = target as SplashScreenPresenter
                    val fragment = presenter.fragment
                    val localization = langResult.localization
                    val activity = fragment.activity
                    // With the fragment detached there is no activity to show the picker, so a
                    // Result.Error value is emitted instead of an error signal, and
                    // onLanguageSelected still receives it.
                    val selection: Single<*> = if (activity != null) {
                        SingleCreate(LocalizationSelectionSource(9, activity, fragment, localization))
                    } else {
                        Single.just(Result.Error<Any>(IllegalStateException("Activity null")))
                    }
                    single = SingleMap(selection,
                            FunctionAdapter(7, { selected: Any? -> presenter.onLanguageSelected(selected) }))
                }
                return single
            }
            3 -> {
                val shouldShowLegalConsent = p1 as Boolean
                val single: Single<*>
                // True yields WaitingLegalConsent, which step 8 turns into opening
                // LegalWebViewActivity with request code 11.
                if (shouldShowLegalConsent) {
                    single = Single.just(SplashScreenConfigResult.WaitingLegalConsent)
                } else {
                    val presenter = target as SplashScreenPresenter
                    // Wrapped as a Completable so the presenter action runs before the appliance
                    // fetch is subscribed to.
                    val action: Completable = CompletableFromAction(PresenterAction(presenter, 1))
                    // Fetch failures are logged and replaced by an empty list, so the chain goes
                    // on with no appliances instead of failing.
                    val appliances = SingleDoOnError(
                            presenter.applianceSelectionApi.value.fetchAppliances(),
                            ErrorLogConsumer(0, { throwable: Throwable -> Timber.e(throwable) }))
                        .onErrorReturnItem(emptyList())
                    val mapped = SingleMap(appliances, FunctionAdapter(10, MopFunction(10)))
                    // `andThen` subscribes to the appliance Single only after the action
                    // completes, which fixes the order of the two.
                    val delayed = action.andThen(SingleDoOnError(mapped, ConsumerAdapter(5, MopFunction(6))))
                    // The mapped appliance result is handed to step 9, which accepts only
                    // ResultOk.
                    single = SingleFlatMap(delayed, FunctionAdapter(8, SplashScreenStepFunction(presenter, 9)))
                }
                return single
            }
            4 -> {
                p1 as SplashScreenConfigResult?
                val presenter = target as SplashScreenPresenter
                val fragment = presenter.fragment
                // Apply the current language and market to the fragment's configuration
                if (fragment.isActive()) {
                    val content = presenter.localizableContent
                    val currentLang = content.language
                    val currentMarket = content.market.toCountryCode()
                    // A fresh Configuration carries only the locale, built from the language and
                    // the market turned into a country code, so the fragment gets that locale and
                    // no other changed settings.
                    val configuration = Configuration()
                    configuration.setLocale(Locale(currentLang, currentMarket))
                    fragment.onConfigurationChanged(configuration)
                }
                // Used as a success consumer in step 13, so nothing reads this value.
                return Unit
            }
            5 -> {
                val result = p1 as SplashScreenConfigResult
                val single: Single<*>
                // A pending language choice skips the dependency load and reaches step 8
                // unchanged, which then opens the language picker.
                if (result is SplashScreenConfigResult.WaitingUserLanguageSelection) {
                    single = Single.just(result)
                } else {
                    val presenter = target as SplashScreenPresenter
                    val loader: LocalizedDependencyLoader = presenter.dependencyLoaderService.localizedDependencyLoader
                    val market = loader.localeService.value.market
                    val language = loader.localeService.value.language
                    val trackingMarket = market.toCountryCode()
                    // The tracking module config is changed in place with the current market,
                    // language and app version, before the configuration fetch is started.
                    val trackingConfig = loader.fenlaVelApi.value.moduleConfig
                    trackingConfig.market = trackingMarket
                    trackingConfig.language = language
                    trackingConfig.appVersionName = AnalyticsUtils.getAppVersionName()
                    val configuration = loader.configurationApi.fetchConfiguration()
                    val fetched = SingleDoOnSuccess(configuration, RobotConnectionConsumer(DispatchAction(27), 24))
                    // Any error from the fetch or the load becomes LoadState.ERROR here, and step
                    // 7 turns it into GenericError. The doOnError hooks below therefore see only
                    // failures raised by the success consumer that follows.
                    val loadState = SingleFlatMap(fetched, MappingFunction(0, ConfigurationLoadFunction(loader, 0)))
                        .onErrorReturnItem(AbsLoaderService.LoadState.ERROR)
                    val stateHandled = SingleDoOnSuccess(loadState,
                            RobotConnectionConsumer(ConfigurationLoadFunction(loader, 1), 25))
                    val errorLogged = SingleDoOnError(stateHandled, RobotConnectionConsumer(DispatchAction(28), 26))
                    val errorHandled = SingleDoOnError(errorLogged, ConsumerAdapter(3, MopFunction(5)))
                    // Analytics properties are sent on success, before step 7 decides what comes
                    // next.
                    val propertiesSent = SingleDoOnSuccess(errorHandled,
                            ConsumerAdapter(4, SplashScreenStepFunction(presenter, 6)))
                    single = SingleFlatMap(propertiesSent, FunctionAdapter(4, SplashScreenStepFunction(presenter, 7)))
                }
                return single
            }
            6 -> {
                // The load state is not used; the Context comes from the global Koin container.
                p1 as AbsLoaderService.LoadState?
                val context: Context = GlobalContext.get().get()
                // Report the current market and language as analytics user properties
                val market = FirebaseAnalyticsHelper.localeService.value.market
                Timber.b("%s:%s", "app_market", market)
                FirebaseAnalytics.getInstance(context).setUserProperty("app_market", market)
                // Lowercasing with Locale.ROOT keeps the result the same whatever the device
                // locale; the market value is sent as is.
                val language = FirebaseAnalyticsHelper.localeService.value.language.lowercase(Locale.ROOT)
                Timber.b("%s:%s", "app_language", language)
                FirebaseAnalytics.getInstance(context).setUserProperty("app_language", language)
                FirebaseAnalyticsHelper.updateUserProperties(context)
                return Unit
            }
            7 -> {
                val loadState = p1 as AbsLoaderService.LoadState
                // Only LOCALE_READY moves on; for example ERROR from step 5 becomes GenericError
                // with the message "Unexpected LoadState : ERROR".
                val single: Single<*> = when (loadState) {
                    AbsLoaderService.LoadState.LOCALE_READY -> {
                        val presenter = target as SplashScreenPresenter
                        // With the presenter flag off, false is passed on and step 3 skips
                        // consent, going straight to the appliance sync.
                        val legalConsent: Single<*> = if (presenter.showLegalConsentActivity) {
                            SingleMap(presenter.isLegalConsentNeeded(), FunctionAdapter(9, MopFunction(7)))
                        } else {
                            Single.just(false)
                        }
                        SingleFlatMap(legalConsent, FunctionAdapter(6, SplashScreenStepFunction(presenter, 3)))
                    }
                    else -> Single.just(SplashScreenConfigResult.GenericError(
                            IllegalStateException("Unexpected LoadState : $loadState")))
                }
                return single
            }
            8 -> {
                val result = p1 as SplashScreenConfigResult?
                val firstLaunch = GSApplicationPrefHelper.hasToExecuteAtFirstLaunch()
                val presenter = target as SplashScreenPresenter
                if (firstLaunch) {
                    presenter.fragment.goToWelcome()
                } else if (result is SplashScreenConfigResult.MustUpgrade) {
                    val fragment = presenter.fragment
                    // The two choice listeners are bound to the fragment with ids 0 and 1; the
                    // trailing number is passed through as given.
                    CustomSimpleDialog.buildChoiceDialog(fragment.context,
                            fragment.getString(R.string.must_upgrade_alert_title),
                            fragment.getString(R.string.must_upgrade_alert_message),
                            fragment.getString(R.string.must_upgrade_alert_button_yes),
                            fragment.getString(R.string.must_upgrade_alert_button_no_android),
                            DialogListener(fragment, 0), DialogListener(fragment, 1), 256)
                } else if (result is SplashScreenConfigResult.GoToPlaystore) {
                    presenter.fragment.goToPlayStore()
                } else if (result is SplashScreenConfigResult.WaitingLegalConsent) {
                    val fragment = presenter.fragment
                    val activity = fragment.activity
                    if (activity != null) {
                        // If the fragment has no activity, nothing is launched and the splash
                        // stays on screen.
                        fragment.startActivityForResult(Intent(activity, LegalWebViewActivity::class.java), 11)
                    }
                } else if (result is SplashScreenConfigResult.WaitingUserLanguageSelection) {
                    val fragment = presenter.fragment
                    val parameter = NavigationParameter("EXTRA_IS_FIRST_SELECTION", true)
                    val activity = fragment.activity
                    if (activity != null) {
                        // Request code 7000 with EXTRA_IS_FIRST_SELECTION true opens the
                        // "LanguagesPath" screen as a first selection; nothing happens without an
                        // activity.
                        NavigationManager.getInstance().startActivityForResultByTag(activity, "LanguagesPath", 7000, parameter)
                    }
                } else if (result is SplashScreenConfigResult.GenericError) {
                    Timber.d("Splash screen error", result.throwable)
                    val fragment = presenter.fragment
                    // A single-button error dialog whose listener is bound to the fragment with id
                    // 2.
                    CustomSimpleDialog.buildDialog(fragment.context,
                            fragment.getString(R.string.common_splashscreen_firstlaunch_alert_title_android),
                            fragment.getString(R.string.common_splashscreen_firstlaunch_alert_message_android),
                            fragment.getString(R.string.common_splashscreen_firstlaunch_alert_button_android),
                            DialogListener(fragment, 2), 48)
                } else {
                    // The result is nullable, so a null or any subtype not matched above ends here
                    // and throws instead of navigating.
                    if (result !is SplashScreenConfigResult.ResultOk) {
                        throw NoWhenBranchMatchedException()
                    }
                    val appliance: AspiIotAppliance? = presenter.applianceManager.getSelectedAppliance()
                    val fragment = presenter.fragment
                    // A selected appliance means notifications are registered and the fragment
                    // goes to welcome itself; with none, WelcomeActivity is started directly.
                    if (appliance != null) {
                        presenter.notificationsService.register()
                        fragment.goToWelcome()
                    } else {
                        val activity: Activity? = fragment.activity
                        if (activity != null) {
                            WelcomeActivity.start(activity, false,
                                    fragment.arguments?.getParcelableCompat("deeplink_uri", Uri::class.java))
                            // Zero for both animations removes the transition between the two
                            // activities.
                            activity.overridePendingTransition(0, 0)
                        }
                        // The safe call makes this a no-op when the fragment is already detached.
                        fragment.activity?.finish()
                    }
                }
                return Unit
            }
            9 -> {
                val result = p1 as SplashScreenConfigResult
                val single: Single<*>
                // Only ResultOk continues to the sync work; any other value becomes GenericError
                // naming the unexpected result.
                if (result is SplashScreenConfigResult.ResultOk) {
                    val presenter = target as SplashScreenPresenter
                    // The authentication check decides, through step 10, whether profile sync runs
                    // at all.
                    val profileSync: Completable = SingleFlatMapCompletable(presenter.userApi.isUserAuthenticated(),
                            FunctionAdapter(11, SplashScreenStepFunction(presenter, 10)))
                    val profileSyncLogged = profileSync.n(ConsumerAdapter(6, MopFunction(8)))
                    // Dashboard initialization errors are swallowed so they cannot block startup.
                    val dashboard: Completable = CompletableOnErrorComplete(
                            presenter.sendDashboardFeatureInitialized(), alwaysTrue)
                    single = profileSyncLogged.g(dashboard.n(ConsumerAdapter(7, MopFunction(9))))
                        .m(PresenterAction(presenter, 0))
                        .toSingleDefault(resultOk)
                } else {
                    Timber.b("Splashscreen # SplashScreenConfigResult is not ResultOk: $result")
                    single = Single.just(SplashScreenConfigResult.GenericError(
                            IllegalStateException("Unexpected SplashScreenConfigResult : $result")))
                }
                return single
            }
            10 -> {
                val isUserAuthenticated = p1 as Boolean
                // For a signed-out user the empty completable is returned and no profile is
                // fetched.
                if (isUserAuthenticated) {
                    val presenter = target as SplashScreenPresenter
                    val profileUpdate = SingleFlatMapCompletable(presenter.userApi.getProfile(),
                            FunctionAdapter(12, SplashScreenStepFunction(presenter, 11)))
                    // Which profile errors are absorbed depends on the predicate built here;
                    // others still propagate to step 9.
                    completable = CompletableOnErrorComplete(profileUpdate, PredicateAdapter(MopFunction(11)))
                }
                return completable
            }
            11 -> {
                val profile = p1 as Profile
                val presenter = target as SplashScreenPresenter
                val loginDone = presenter.whenLoginIsDone()
                // Errors from waiting on login are swallowed, then the profile is handled through
                // the dispatcher.
                return CompletableOnErrorComplete(loginDone, alwaysTrue).m(ActionDispatcher(21, presenter, profile))
            }
            12 -> {
                val loadState = p1 as AbsLoaderService.LoadState
                // MUST_UPGRADE maps to MustUpgrade, SHOULD_UPGRADE asks the user, and every other
                // state, including ERROR, maps to ResultOk.
                val single: Single<*> = when (loadState) {
                    AbsLoaderService.LoadState.MUST_UPGRADE -> Single.just(mustUpgrade)
                    AbsLoaderService.LoadState.SHOULD_UPGRADE -> {
                        val activity = (target as SplashScreenPresenter).fragment.activity
                        // Without an activity no alert can be shown, so the answer is taken as NO.
                        val alert: Single<*> = if (activity != null) {
                            val builder = RxAlertConfiguration.Builder(RxAlertType.YES_NO,
                                    TextResource.fromStringRes(R.string.should_upgrade_alert_message, null))
                            val title = TextResource.fromStringRes(R.string.should_upgrade_alert_title, null)
                            builder.titleMessage = title
                            val noButton = TextResource.fromStringRes(R.string.should_upgrade_alert_button_no, null)
                            builder.hasNegativeButton = true
                            builder.negativeButtonText = noButton
                            val yesButton = TextResource.fromStringRes(R.string.should_upgrade_alert_button_yes, null)
                            builder.hasPositiveButton = true
                            builder.positiveButtonText = yesButton
                            activity.showRxAlert(RxAlertConfiguration(builder))
                                .n(AndroidSchedulers.mainThread())
                        } else {
                            Single.just(RxAlertState.NO)
                        }
                        // The user's alert answer is mapped to a SplashScreenConfigResult for step
                        // 13.
                        SingleMap(alert, FunctionAdapter(3, MopFunction(4)))
                    }
                    else -> Single.just(resultOk)
                }
                return single
            }
            13 -> {
                val configCheckResult = p1 as SplashScreenConfigResult
                val single: Single<*>
                // MustUpgrade and GoToPlaystore skip all locale and dependency work and reach step
                // 8 unchanged.
                if (configCheckResult != mustUpgrade && configCheckResult != SplashScreenConfigResult.GoToPlaystore) {
                    val presenter = target as SplashScreenPresenter
                    val localeSelector = presenter.localeSelector
                    val configuration = SingleDoOnSuccess(localeSelector.configurationApi.fetchConfiguration(),
                            ConsumerAdapter(0, SplashScreenStepFunction(localeSelector, 14)))
                    val selection = SingleMap(configuration, FunctionAdapter(0, MopFunction(2)))
                    val languageSelected = SingleFlatMap(selection,
                            FunctionAdapter(5, SplashScreenStepFunction(presenter, 2)))
                    val observed = SingleDoOnError(languageSelected, ConsumerAdapter(1, MopFunction(3)))
                        .observeOn(AndroidSchedulers.mainThread())
                    val localeApplied = SingleDoOnSuccess(observed,
                            ConsumerAdapter(2, SplashScreenStepFunction(presenter, 4)))
                    // After the locale is applied, step 5 loads the localized dependencies.
                    single = SingleFlatMap(localeApplied, FunctionAdapter(2, SplashScreenStepFunction(presenter, 5)))
                } else {
                    single = Single.just(configCheckResult)
                }
                return single
            }
            else -> {
                // Handles id 14 and any id not matched above, which all expect a fetched
                // Configuration.
                val configuration = p1 as com.zensavo.modconfiguration.api.repository.model.sharedmodel.Configuration
                // Only apply the remote locale when it does not fall back to the market
                if (configuration.fallback != Fallback.MARKET) {
                    val localeSelector = target as LocaleAutomaticSelector
                    val localization = configuration.localeSettings.localization
                    val language = localization.language
                    val market = localization.market
                    val region = configuration.localeSettings.region
                    // The argument order is language, region, market, unlike the language and
                    // country order of java.util.Locale.
                    val localeConfiguration = GSLocaleConfiguration(language, region, market)
                    localeSelector.localeService.updateLocaleConfiguration(localeConfiguration)
                }
                return Unit
            }
        }
    }
}
