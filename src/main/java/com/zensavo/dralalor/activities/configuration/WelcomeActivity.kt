/*
 * Runs the welcome screen: onCreate inflates the layout, colours the brand description and
 * background from the variant's splashscreen config, posts a WelcomeViewRunnable once layout has
 * been done, and restores the deep link state. Each onResume checks the user session and passes
 * the result, on the main thread, to lifecycle-bound handlers. onPause undoes the visible state by
 * dismissing dialogs and hiding the start button. The deep link URI and its consumed flag are read
 * by the package's extension functions and action classes when parsing the link or leaving for
 * home, and both survive recreation through the saved instance state.
 */
package com.zensavo.dralalor.activities.configuration

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.databinding.ActivityWelcomeBinding
import com.zensavo.dralalor.deeplink.DeepLinkParser
import com.zensavo.dralalor.multiproduct.usecase.IsAutoDetectionEnabledUseCase
import com.zensavo.dralalor.pairingoverwifi.helper.PairingOverWifiLaunchHelper
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.splashscreen.splashscreenConfig as currentSplashscreenConfig
import com.zensavo.dralalor.splashscreen.usecase.RegisterUserAppliancesUseCase
import com.zensavo.dralalor.theme.AbsDralalorThemeActivity
import com.zensavo.dralalor.theme.SmartForceSplashscreenConfig
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.utils.ApplianceSelectionPrefHelper
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.extension.parcelable
import com.zensavo.modcore.ui.extension.setupRootView
import com.zensavo.modcore.ui.extension.subscribeSingle
import com.zensavo.moduser.ui.navigation.UserNavigator
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * The activity is its own click listener, so clicks on the start button arrive in onClick; the
 * internal members are read by the action classes and extension functions in this package.
 */
class WelcomeActivity :
    AbsDralalorThemeActivity(),
    View.OnClickListener {

    /**
     * Each injected dependency is resolved by Koin lazily, on its first access rather than at
     * construction.
     */
    internal val applianceSelectionApi: ApplianceSelectionApi by inject()

    internal val userDataSource: AspiUserDataSource by inject()

    internal val iotAppliancesManager: IotAppliancesManager by inject()

    internal val autoDetectionUseCase: IsAutoDetectionEnabledUseCase by inject()

    private val userNavigator: UserNavigator by inject()

    internal val pairingLaunchHelper: PairingOverWifiLaunchHelper by inject()

    val applianceSelectionPrefHelper: ApplianceSelectionPrefHelper by inject()

    internal val deepLinkParser: DeepLinkParser by inject()

    internal val registerUserAppliancesUseCase: RegisterUserAppliancesUseCase by inject()

    // Splashscreen config of the current variant.
    private val splashscreenConfig: SmartForceSplashscreenConfig = currentSplashscreenConfig

    // UI
    internal lateinit var viewBinding: ActivityWelcomeBinding

    // Navigation
    internal var hasDeepLinkBeenConsumed: Boolean = false

    /**
     * Restored in onCreate: a URI in the saved bundle wins, but if the bundle is absent or holds
     * no URI, the takeIf yields null and the intent extra is used instead, even after recreation.
     */
    internal var deepLinkUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setup the UI.
        viewBinding = ActivityWelcomeBinding.inflate(layoutInflater).apply {
            // Inside apply, root is the binding's root view, handed to the activity's
            // setContentView.
            setContentView(root)
        }
        viewBinding.root.setupRootView()

        // Safe call because the theme may supply no action bar, in which case nothing is hidden.
        supportActionBar?.hide()

        // Screen identifiers.
        elementType = "welcome_slideshow"
        sectionLabel = "slideshow"

        // Setup the view.
        viewBinding.btnWelcomeStart.setOnClickListener(this)

        // Setup the splashscreen string.
        viewBinding.tvWelcomeBrandDescription.apply {
            // The description resource takes one format argument, filled here with the brand name
            // string.
            text = getString(
                splashscreenConfig.descriptionStringRes,
                getString(R.string.brand_name)
            )

            // Color the text.
            setTextColor(
                CharteUtils.resolveThemeAttrData(
                    this@WelcomeActivity,
                    splashscreenConfig.descriptionTextColorAttrRes
                )
            )
        }

        // Color the background effect.
        viewBinding.viewWelcomeBackgroundEffect
            .setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    splashscreenConfig.backgroundOpacityColorRes
                )
            )

        // We have to be sure the layout is drawn before launching the animation.
        viewBinding.tvWelcomeBrandDescription.post(
            WelcomeViewRunnable(
                this,
                1
            )
        )

        // Check if a deep link has been saved.
        hasDeepLinkBeenConsumed = savedInstanceState?.getBoolean(HAS_DEEPLINK_BEEN_CONSUMED, false) ?: false

        // Otherwise take the deep link received with the intent.
        deepLinkUri = savedInstanceState?.parcelable(DEEPLINK_URI_INTENT_KEY, Uri::class.java)
            .takeIf { savedInstanceState != null }
            ?: intent.extras?.parcelable(DEEPLINK_URI_INTENT_KEY, Uri::class.java)
    }

    override fun onPause() {
        super.onPause()
        // Any dialog is dismissed so it does not stay up while the screen is paused.
        CustomSimpleDialog.dismissCurrentDialog()

        viewBinding.btnWelcomeStart.clearAnimation()
        // onResume itself never makes the button visible again, so after a pause it stays gone
        // until other code shows it.
        viewBinding.btnWelcomeStart.visibility = View.GONE
    }

    override fun onResume() {
        // The session check runs on every resume, not only at creation, so coming back from
        // sign-in or pairing evaluates it again.
        super.onResume()

        // Check the user's session.
        userDataSource.isSessionValid()
            .flatMap(SwitchingFunction(4, WelcomeActionHandler(this, 5)) as Function<Boolean, SingleSource<Any>>)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeSingle()
            .subscribeSingle(
                WelcomeActionHandler(this, 6) as (Throwable) -> Unit,
                WelcomeActionHandler(this, 1) as (Any) -> Unit
            )
    }

    /**
     * Both deep link values are written so that onCreate can read them back after the activity is
     * recreated.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBoolean(HAS_DEEPLINK_BEEN_CONSUMED, hasDeepLinkBeenConsumed)
        // A null URI is stored as null, and onCreate then falls back to the intent extra.
        outState.putParcelable(DEEPLINK_URI_INTENT_KEY, deepLinkUri)
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    override fun onClick(view: View) {
        // Only the start button is handled; clicks from any other view fall through and do
        // nothing.
        when (view) {
            viewBinding.btnWelcomeStart -> {
                // The callback object receives this activity so it can act on the screen once
                // sign-in returns.
                userNavigator.navigateToSignInFromWelcome(
                    this,
                    getString(R.string.user_identification_title),
                    UserNavigationCallback(this)
                )
            }
        }
    }

    /**
     * Ties a step of the welcome flow (run by its handlers) to this screen's lifecycle.
     */
    internal fun autoDisposeCompletable(completable: Completable) = completable.autoDisposeCompletable()

    /**
     * Single counterpart of autoDisposeCompletable, used for example when an unsupported appliance
     * is fetched after auto-detected pairing.
     */
    internal fun <T> autoDisposeSingle(single: Single<T>) = single.autoDisposeSingle()

    /**
     * Tries to select the appliance [applianceId] without going through the pairing.
     */
    internal fun tryToSkipPairing(applianceId: String, nickname: String) {
        // The appliance is read from the catalogue; its robot config decides how pairing goes on.
        applianceSelectionApi.getAppliance(applianceId)
            .map(SwitchingFunction(1, androidx.savedstate.serialization.a(10)))
            .delay(1L, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposeSingle()
            .subscribeSingle(
                Timber::e,
                RobotConfigPairingHandler(
                    this@WelcomeActivity,
                    nickname,
                    applianceId
                ) as (Any) -> Unit
            )
    }

    /**
     * Shows the first launch alert.
     */
    internal fun showFirstLaunchAlert() {
        // Also shown on the UI thread when auto-detected pairing ends in an error; title, message
        // and button text all come from resources.
        CustomSimpleDialog.showAlertDialog(
            this,
            getString(R.string.common_splashscreen_firstlaunch_alert_title_android),
            getString(R.string.common_splashscreen_firstlaunch_alert_message_android),
            getString(R.string.common_splashscreen_firstlaunch_alert_button_android)
        )
    }

    companion object {

        private const val HAS_DEEPLINK_BEEN_CONSUMED = "HAS_DEEPLINK_BEEN_CONSUMED"

        /**
         * One key serves both the saved bundle and the launch intent extra, so onCreate reads
         * either source with the same name.
         */
        private const val DEEPLINK_URI_INTENT_KEY = "DEEPLINK_URI"

        /**
         * Read by the Java steps that act on the welcome screen before they touch it.
         */
        const val INIT_MARKER = 0

        /**
         * Builds the welcome intent carrying the deep link and starts it from the given context.
         */
        @Suppress("Unused")
        fun launchWithDeepLink(context: Context, isNewTask: Boolean, deepLinkUri: Uri?) {
            Intent(context, WelcomeActivity::class.java).apply {
                if (isNewTask) {
                    // Assigning flags replaces any earlier ones; CLEAR_TASK with NEW_TASK empties
                    // the existing task so the welcome screen starts a fresh one.
                    flags = (
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                            or Intent.FLAG_ACTIVITY_NEW_TASK
                        )
                }
                // A null URI is still put as an extra, and onCreate then finds no deep link.
                putExtra(DEEPLINK_URI_INTENT_KEY, deepLinkUri)
            }.also {
                context.startActivity(it)
            }
        }
    }
}
