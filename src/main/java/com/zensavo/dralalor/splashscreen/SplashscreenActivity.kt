/*
 * Entry activity that applies the brand theme, asks for notification permission where the platform
 * needs it, then decides where the launch intent's link goes. Routing starts once the permission
 * state is known: at once when already granted or below Android 13, otherwise from the permission
 * callback. A link is opened externally (finishing this activity), resolved by the Kochava
 * tracker, whose listener calls back into launchSplashscreenFragment, or passed straight to the
 * fragment. launchSplashscreenFragment attaches or reuses the SplashScreenFragment and gives it a
 * new SplashScreenPresenter built from Koin dependencies.
 */
package com.zensavo.dralalor.splashscreen

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.databinding.ActivitySplashscreenBinding
import com.zensavo.dralalor.dependencyloader.AppDependencyLoader
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.home.HomeActivityLaunchedManager
import com.zensavo.dralalor.notificationcenter.repository.usecase.RegisterSmartNotificationFromJsonUseCase
import com.zensavo.dralalor.settings.usecase.GetCurrentAppThemeSettingUseCase
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.splashscreen.usecase.RegisterUserAppliancesUseCase
import com.zensavo.dralalor.splashscreen.usecase.ShouldOpenUriInBrowserUseCase
import com.zensavo.dralalor.user.datasource.AspiUserDataSource
import com.zensavo.dralalor.user.usecase.SendFcmTokenIfNecessaryUseCase
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.utils.ApplianceSelectionPrefHelper
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.ui.extension.setHideStatusBarAndGetToolbar
import com.zensavo.moddatatracking.api.FenlaVelApi
import com.zensavo.moddatatracking.api.legal.usecase.CheckCookiesValidityUseCase
import com.kochava.tracker.Tracker
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

class SplashscreenActivity : AppCompatActivity() {

    private lateinit var viewBinding: ActivitySplashscreenBinding

    /**
     * Both are assigned in launchSplashscreenFragment; reading either before routing reaches that
     * method throws UninitializedPropertyAccessException.
     */
    private lateinit var splashscreenFragment: SplashScreenFragment
    private lateinit var splashscreenPresenter: SplashScreenPresenter
    private val brandService: GSBrandService by inject()
    private val homeManager: HomeActivityLaunchedManager by inject()
    /**
     * Public because ResultAndDeeplinkHandler also uses it for links resolved by the tracker.
     */
    val shouldOpenUriUseCase : ShouldOpenUriInBrowserUseCase by inject()
    /**
     * Registered in a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        ResultAndDeeplinkHandler(this@SplashscreenActivity)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before the layout is inflated so the inflated views use it.
        if (brandService.hasCustomTheme()) {
            setTheme(brandService.getCustomTheme())
        }

        viewBinding = ActivitySplashscreenBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }

        viewBinding.root.setHideStatusBarAndGetToolbar()
        supportActionBar?.hide()

        // POST_NOTIFICATIONS is a runtime permission only from Android 13; older versions route at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.POST_NOTIFICATIONS)) {
                routeIncomingIntent()
            } else {
                // Routing waits until the permission dialog returns, so the splash content appears
                // only after the user answers.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            routeIncomingIntent()
        }
    }

    companion object {
        fun start(context: Context) {
            val dispatchingAction: Intent = Intent(context, SplashscreenActivity::class.java)
            // CLEAR_TASK with NEW_TASK removes every activity in the task, so Back cannot return
            // to earlier screens; NEW_TASK also lets a non-activity context start it.
            dispatchingAction.flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            context.startActivity(dispatchingAction)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Each path ends in exactly one of three outcomes: open the link externally and finish, hand
     * it to the tracker, or show the splash fragment with the deeplink, if any.
     */
    fun routeIncomingIntent() {
        // An explicit "url" extra takes precedence over the intent data
        var resolvedIntentUrl: Uri? = intent?.getStringExtra("url")?.let { urlString ->
            Uri.parse(urlString)
        }
        val intentData: Uri? = intent?.data
        // Intent data is used only when there is no "url" extra; an intent carrying both is routed
        // by the extra, and its data is never offered to shouldOpenUri.
        if (resolvedIntentUrl == null && intentData != null) {
            Timber.d("Splashscreen # Uri received: $intentData")
            if (shouldOpenUriUseCase.shouldOpenUri(intentData)) {
                Timber.d("Splashscreen # Open external link with intent")
                startActivity(Intent().apply {
                    action = Intent.ACTION_VIEW
                    data = intentData
                })
                finish()
                return
            }
            resolvedIntentUrl = intentData
        }
        // Kochava smart links are resolved by the tracker, which then routes the result
        if (resolvedIntentUrl != null && resolvedIntentUrl.toString().contains("smart.link")) {
            Timber.d("Splashscreen # Kochava smart link received: $resolvedIntentUrl")
            Tracker.getInstance()
                .processDeeplink(resolvedIntentUrl.toString(), ResultAndDeeplinkHandler(this@SplashscreenActivity))
            // The tracker's listener then opens the link or calls launchSplashscreenFragment.
            return
        }
        // Any other deeplink (or none) goes to the fragment, which hands it to the screen it opens.
        launchSplashscreenFragment(resolvedIntentUrl)
    }

    fun launchSplashscreenFragment(deepLink: Uri?) {

        // Notification details always come from the launch intent, whichever path supplied
        // deepLink; a missing extras bundle yields null and false.
        val extras: Bundle? = intent.extras
        val inboundNotification: String? = extras?.getString("inboundNotification")
        val isSmartNotificationAlreadySaved: Boolean =
            extras?.getBoolean("EXTRA_WAS_SMART_NOTIFICATION_ALREADY_SAVED") ?: false

        homeManager.register(extras)

        // A fragment already in the container, such as one restored after recreation, is reused,
        // and then the new deepLink is not passed to it.
        val fragmentInBackStack =
            supportFragmentManager.findFragmentById(R.id.fl_splash_screen_container) as SplashScreenFragment?

        splashscreenFragment = if (fragmentInBackStack == null) {
            val arguments = Bundle()
            arguments.putParcelable("deeplink_uri", deepLink)

            val newFragment = SplashScreenFragment()
            newFragment.arguments = arguments

            supportFragmentManager.beginTransaction().apply {
                replace(R.id.fl_splash_screen_container, newFragment, null)
                // commit is asynchronous, so the fragment is not yet attached when the presenter
                // is set on it below.
                commit()
            }

            newFragment
        } else {
            fragmentInBackStack
        }

        // Each call builds a new presenter and hands it to the fragment, replacing the one from
        // any earlier call.
        splashscreenPresenter = SplashScreenPresenter(
            splashscreenFragment,
            inboundNotification,
            isSmartNotificationAlreadySaved,
            get<AppDependencyLoader>(),
            inject<ApplianceSelectionApi>(),
            get<LocaleAutomaticSelector>(),
            get<GSLocaleService>(),
            get<AspiUserDataSource>(),
            get<IotAppliancesManager>(),
            get<FenlaVelApi>(),
            get<ContentApi>(),
            get<ApplianceSelectionPrefHelper>(),
            get<CheckCookiesValidityUseCase>(),
            get<RegisterSmartNotificationFromJsonUseCase>(),
            get<GetCurrentAppThemeSettingUseCase>(),
            get<RegisterUserAppliancesUseCase>(),
            get<SendFcmTokenIfNecessaryUseCase>(),
            get<AnalyticsDelegate>(),
        )
        splashscreenFragment.setPresenter(splashscreenPresenter)
    }
}
