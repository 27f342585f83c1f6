/*
 * Implements the welcome screen's Rx callbacks as one function, where caseId picks the step and
 * target holds the activity or captured data. In the main chain, case 1 gets whether user
 * appliances are registered and, when there are no IoT appliances, fetches the user's appliances.
 * Those go through case 2, which parses the deep link and, via case 8, builds an (appliances,
 * action) pair that case 0 receives on the main thread to pair or skip pairing. Cases 3, 4 and 6
 * log errors and show the first-launch alert, case 5 builds the authenticated-user Single and case
 * 7 routes on an appliance's pairing owner.
 */
package com.zensavo.dralalor.activities.configuration

import android.content.Intent
import com.zensavo.dralalor.appliances.redirection.TuyaApplianceRedirectionActivity
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.deeplink.AspiDeepLinkAction
import com.zensavo.dralalor.extension.toRobotConfig
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.PairingOwner
import com.zensavo.dralalor.iot.config.RobotConfigImpl
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.ui.navigation.ApplianceSelectionNavigationDictionary
import com.zensavo.modcore.coroutines.rx.createCompletable
import com.zensavo.modcore.coroutines.rx.createSingle
import com.zensavo.modcore.ui.extension.subscribeCompletable
import com.zensavo.modcore.ui.extension.subscribeSingle
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import kotlin.coroutines.EmptyCoroutineContext
import timber.log.Timber

/**
 * Handles the steps of the welcome flow; [caseId] selects the step and [target] is its captured value.
 */
@Suppress("UNCHECKED_CAST")
class WelcomeActionHandler(val target: Any, val caseId: Int): Function1<Any, Any> {
    override fun invoke(t: Any): Any {
        when(caseId) {
            0 -> {
                val bundle = t as Pair<*, *>
                val userAppliances = bundle.first as List<UserAppliance>
                val productInfo = bundle.second as AspiDeepLinkAction
                val activity = target as WelcomeActivity

                // With no user appliances the user has to pair; otherwise the first appliance in
                // the list is used to try skipping pairing.
                if (userAppliances.isEmpty()) {
                    if (activity.autoDetectionUseCase.invoke()) {

                        // Only a StartPairing deep link supplies a config, and it marks the link
                        // consumed. As a when expression without else, this must list every
                        // subtype, so a new deep-link action will not compile until it is handled
                        // here.
                        val robotConfig: RobotConfigImpl? = when (productInfo) {
                            is AspiDeepLinkAction.StartPairing -> {
                                activity.hasDeepLinkBeenConsumed = true
                                productInfo.robotConfig
                            }
                            is AspiDeepLinkAction.GoToProductDetail, is AspiDeepLinkAction.GoToMaintenanceDetail, is AspiDeepLinkAction.GoToContactUs, is AspiDeepLinkAction.GoToHistory, is AspiDeepLinkAction.OpenBrowser, is AspiDeepLinkAction.GoToSchedules, is AspiDeepLinkAction.None -> null
                        }

                        // A null config, from any other deep link, falls into the in-app branch,
                        // so auto-detection pairing starts with no preset config; only EXTERNAL
                        // leaves for the redirection screen.
                        when (robotConfig?.pairingOwner) {
                            PairingOwner.EXTERNAL -> {
                                TuyaApplianceRedirectionActivity.start(activity)
                            }
                            PairingOwner.INTERNAL, null, PairingOwner.DEPRECATED -> activity.autoDisposeCompletable(
                                createCompletable(EmptyCoroutineContext) { activity.startPairingWithAutoDetection(robotConfig) }
                            ).subscribeCompletable(
                                onError = WelcomeActionHandler(activity, 3) as (Throwable) -> Unit,
                                onComplete = {}
                            )
                        }
                    } else {
                        // Without auto-detection the user picks an appliance by hand on the
                        // appliance-selection screen, opened for a result with database saving on
                        // and the app's domain key.
                        NavigationManager.getInstance().addDictionary(ApplianceSelectionNavigationDictionary(activity))
                        NavigationManager.getInstance().startActivityForResultByTag(activity, "ApplianceSelectionV3Path",
                            1000,
                            NavigationParameter("EXTRA_WITH_DATABASE_SAVE", true),
                            NavigationParameter("EXTRA_DOMAIN_KEY", activity.getString(R.string.domainKey)))
                    }
                    return Unit
                }

                val firstAppliance: UserAppliance = userAppliances.first()

                // A null nickname becomes an empty string, so tryToSkipPairing always gets a
                // non-null name.
                activity.tryToSkipPairing(firstAppliance.applianceId, firstAppliance.nickname.orEmpty())
                return Unit
            }
            1 -> {
                val areUserApplianceRegistered = t as Boolean
                (target as WelcomeActivity).apply {
                    if (areUserApplianceRegistered) {
                        if (iotAppliancesManager.getAppliances().isEmpty()) {
                            // SwitchingFunction case 0 calls case 2 and casts its Single for
                            // flatMap; the resulting pair is observed on the main thread and
                            // passed to case 0, and errors are only logged.
                            autoDisposeSingle(applianceSelectionApi.getUserAppliances().flatMap(SwitchingFunction(0, WelcomeActionHandler(this, 2)) as Function<Any, SingleSource<Any>>)
                                .observeOn(AndroidSchedulers.mainThread())).subscribeSingle(onError = Timber.Forest::e,
                                    onSuccess = WelcomeActionHandler(this, 0) as (Any) -> Unit)

                            return Unit
                        }

                        // With IoT appliances present, the current one is used to try skipping
                        // pairing; if there is no current appliance, nothing happens.
                        val appliance: AspiIotAppliance? = iotAppliancesManager.getCurrentAppliance()
                        appliance?.let {
                            tryToSkipPairing(it.applianceId, it.nickName)
                            return Unit
                        }
                        return Unit
                    }


                    // When user appliances are not registered, WelcomeViewRunnable's default
                    // branch fades in the start button; post queues that on the button's UI
                    // thread.
                    val welcomeButton = viewBinding.btnWelcomeStart
                    welcomeButton.post(WelcomeViewRunnable(welcomeButton, 2))
                }
                return Unit
            }
            2 -> {
                val userAppliances = t as List<UserAppliance>
                val activity = target as WelcomeActivity
                // The deep link is parsed in a coroutine-backed Single and mapped, through case 8
                // holding this list, to a Pair; for example, two appliances with a None action
                // become (list, None).
                return createSingle(EmptyCoroutineContext) { activity.parseDeepLinkOrNone() }
                    .map(SwitchingFunction(3, WelcomeActionHandler(userAppliances, 8)))
            }
            3 -> {
                val e = t as Throwable
                Timber.e("WelcomeActivity # Error while starting pairing containing appliance selection # $e")
                (target as WelcomeActivity).showFirstLaunchAlert()
                return Unit
            }
            4 -> {
                // Handled like case 3 but with a pairing-specific message;
                // RobotConfigPairingHandler sends its pairing errors here.
                val e = t as Throwable
                Timber.e("WelcomeActivity # Error while starting pairing # $e")
                (target as WelcomeActivity).showFirstLaunchAlert()
                return Unit
            }
            5 -> {
                val isUserAuthenticated = t as Boolean
                if (isUserAuthenticated) {
                    (target as WelcomeActivity).apply {
                        // The progress dialog is shown on the UI thread before logout and the
                        // product fetch begin.
                        runOnUiThread(WelcomeViewRunnable(this, 0))

                        // The user is logged out before products are fetched. After the
                        // doOnSuccess side effect, SwitchingFunction case 2 turns the products
                        // into true, so the Single emits true when authenticated and false
                        // otherwise.
                        return userDataSource.logout().andThen(userDataSource.getUserProducts()).observeOn(AndroidSchedulers.mainThread())
                            .doOnSuccess { products -> androidx.savedstate.serialization.a(this).invoke(products) }.map(SwitchingFunction(2, androidx.savedstate.serialization.a(12)))
                    }
                }


                return Single.just(false)
            }
            6 -> {
                val throwable = t as Throwable
                Timber.e(throwable)
                (target as WelcomeActivity).showFirstLaunchAlert()
                return Unit
            }
            7 -> {
                val appliance = t as Appliance
                val activity = target as WelcomeActivity
                // DEPRECATED swaps the welcome screen for the robot-naming screen, EXTERNAL opens
                // the redirection screen and INTERNAL keeps the user here.
                when (appliance.toRobotConfig().pairingOwner) {
                    PairingOwner.DEPRECATED -> {
                        CustomSimpleDialog.dismissCurrentDialog()
                        activity.startActivity(Intent(activity, AccountRobotNameActivity::class.java))
                        activity.finish()
                        return Unit
                    }
                    PairingOwner.EXTERNAL -> TuyaApplianceRedirectionActivity.start(activity)
                    PairingOwner.INTERNAL -> Unit
                }
                return Unit
            }
            else -> {
                // Case 8, like any other unlisted caseId, pairs the captured appliance list with
                // the deep-link action, which is the shape case 0 unpacks.
                val deepLinkAction = t as AspiDeepLinkAction
                return (target as List<*>) to deepLinkAction
            }
        }
    }
}
