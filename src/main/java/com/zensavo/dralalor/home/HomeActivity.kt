/*
 * Hosts the home screen in a ComposeView that renders HomeScreen inside the app theme and tooltip
 * overlay, with bottom navigation wired by the base class. Intent extras reach the composition
 * through a StateFlow, which is refreshed at creation and on each new intent. Creation also starts
 * the session checks, whose Rx subscriptions are disposed in onDestroy. Each time the activity
 * resumes, it checks for in-app feedback.
 */
package com.zensavo.dralalor.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.zensavo.dralalor.activities.AbsNavigationActivity
import com.zensavo.dralalor.databinding.ActivityHomeBinding
import com.zensavo.dralalor.feedback.LaunchInAppFeedbackIfNeededUseCase
import com.zensavo.dralalor.mapexploration.introduction.MapExplorationIntroductionActivity
import com.zensavo.dralalor.theme.compose.ProvideAppTheme
import com.zensavo.modcore.extension.getParcelableCompat
import com.zensavo.modcore.ui.extension.setupForTalkbackLiveRegion
import com.zensavo.modtooltips.compose.GSTooltipOverlay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import timber.log.Timber

class HomeActivity : AbsNavigationActivity() {

    private lateinit var homeBinding: ActivityHomeBinding
    /**
     * Resolved from Koin when the activity object is constructed, before onCreate, whereas
     * feedbackUseCase is resolved on first use inside the resumed block.
     */
    private val launchedManager: HomeActivityLaunchedManager = get()
    private val disposables = CompositeDisposable()
    private val feedbackUseCase by lazy { get<LaunchInAppFeedbackIfNeededUseCase>() }

    private data class IntentData(
        val iotApplianceIdToSwitchOnFromSettings: String?,
        val deepLinkUri: Uri?
    )

    /**
     * This is the only route for intent extras into Compose, and it starts as IntentData(null,
     * null), so HomeScreen must cope with both values being absent. As a StateFlow it skips an
     * emission equal to the current value, so a new intent with the same id and Uri causes no
     * recomposition.
     */
    private val intentDataFlow = MutableStateFlow(IntentData(null, null))
    /**
     * Matches the setCurrentItem(0) call made in onResume.
     */
    override fun getNavigationTabIndex() = 0

    companion object {

        private const val ARGS_IOT_APPLIANCE_ID_TO_SWITCH_ON_FROM_SETTINGS =
            "IOT_APPLIANCE_ID_TO_SWITCH_ON_FROM_SETTINGS"
        private const val ARGS_DEEPLINK = "DEEPLINK_URI"

        fun start(
            context: Context,
            deepLink: Uri? = null,
            iotApplianceIdToSwitchOnFromSettings: String? = null
        ) {
            context.startActivity(
                Intent(context, HomeActivity::class.java).apply {
                    flags = 0
                    putExtra(ARGS_IOT_APPLIANCE_ID_TO_SWITCH_ON_FROM_SETTINGS, iotApplianceIdToSwitchOnFromSettings)
                    putExtra(ARGS_DEEPLINK, deepLink)
                }
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        homeBinding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(homeBinding.root)

        homeBinding.root.setupForTalkbackLiveRegion()

        supportActionBar?.hide()

        // Reads both extras from the launching intent, and a missing extra yields null for that
        // field.
        intent.let { intent ->
            lifecycleScope.launch {
                intentDataFlow.emit(
                    IntentData(
                        intent.getStringExtra(ARGS_IOT_APPLIANCE_ID_TO_SWITCH_ON_FROM_SETTINGS),
                        intent.extras?.getParcelableCompat(ARGS_DEEPLINK, Uri::class.java)
                    )
                )
            }
        }

        homeBinding.composeView.apply {
            // Tears down the composition when the activity's lifecycle is destroyed rather than
            // when the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                val intentData by intentDataFlow.collectAsState()
                ProvideAppTheme {
                    GSTooltipOverlay {
                        HomeScreen(
                            modifier = Modifier.fillMaxSize(),
                            onStartExploration = this@HomeActivity::showExplorationRequirements,
                            productId = intentData.iotApplianceIdToSwitchOnFromSettings,
                            uri = intentData.deepLinkUri
                        )
                    }
                }
            }
        }

        // Its subscriptions are added to disposables, so onDestroy releases them.
        launchedManager.processHomeVerifications(
            activity = this,
            compositeDisposable = disposables
        )

        setupBottomNavigation(homeBinding.ahbnAbsNavigation)
        lifecycleScope.launch {
            // The block restarts on every resume and is cancelled when the activity leaves the
            // resumed state, so the feedback check runs once per resume. runCatching logs a
            // failing check instead of letting it crash the activity.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                runCatching {
                    feedbackUseCase.invoke(activity = this@HomeActivity)
                }.onFailure {
                    Timber.e("Home # Error while launching in-app feedback: $it")
                }.onSuccess {
                    Timber.d("Home # In-app feedback checked")
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the session subscription so its handlers no longer run against this activity.
        disposables.dispose()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // When the existing activity is reused, this replaces the screen's extras without
        // recreating the activity, using the same extraction as onCreate.
        lifecycleScope.launch {
            intent.let {
                intentDataFlow.emit(
                    IntentData(
                        it.getStringExtra(ARGS_IOT_APPLIANCE_ID_TO_SWITCH_ON_FROM_SETTINGS),
                        it.extras?.getParcelableCompat(ARGS_DEEPLINK, Uri::class.java)
                    )
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Repeated on every resume so that, after returning from another screen, the home tab is
        // reselected and the listeners and badges are refreshed.
        homeBinding.ahbnAbsNavigation.setCurrentItem(0)
        bindNavigationListeners(homeBinding.ahbnAbsNavigation)
        updateMaintenanceNotificationAndBadges(homeBinding.ahbnAbsNavigation)
    }

    private fun showExplorationRequirements() {
        MapExplorationIntroductionActivity.start(activity = this)
    }
}

/**
 * The home's launch checks: once the user's session is known, a lost session shows the
 * disconnection dialog (whose button logs out), a valid one shows the pending dialog and creates
 * the static notifications. Subscriptions go into [compositeDisposable].
 */
fun HomeActivityLaunchedManager.processHomeVerifications(activity: AbsNavigationActivity, compositeDisposable: CompositeDisposable) {
    // The validity source is observed on the main thread because both handlers work with the
    // activity, and stream errors are only logged.
    compositeDisposable.add(
        userDataSource.isSessionValid()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isSessionValid ->
                DisconnectionDialogHandler(activity, this, compositeDisposable).invoke(isSessionValid)
                // Each emitted validity value runs both handlers, so a stream that emits
                // repeatedly creates new handlers each time.
                StaticNotificationsHandler(this, compositeDisposable).invoke(isSessionValid)
            }, Timber.Forest::e)
    )
}
