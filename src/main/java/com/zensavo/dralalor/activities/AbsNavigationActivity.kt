/*
 * Base screen for activities that share a five-tab bottom bar with a maintenance badge on the
 * board tab. onCreate inflates the layout and builds the tabs once. Each onResume selects the tab
 * the subclass reports, attaches the listeners and starts the badge subscription. The badge chain
 * reads statusRelay, inherited from AbsRobotStatusChangedActivity, so it only proceeds once that
 * relay holds a status other than DISCONNECTED. It also lets the OTA update fragment finish the
 * activity.
 */
package com.zensavo.dralalor.activities

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.databinding.AbsActivityNavigationBinding
import com.zensavo.dralalor.home.HomeActivity
import com.zensavo.dralalor.iot.usecase.WaitForRobotReadyUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveAccessoriesNeedingMaintenanceCountUseCase
import com.zensavo.dralalor.otaupdate.OtaUpdateFragment
import com.zensavo.dralalor.scheduling.SchedulingActivityLauncher
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.extension.rx.retryWithDelayObservable
import com.zensavo.modcore.ui.extension.applyWindowInsets
import com.zensavo.modcore.ui.extension.subscribeObservable
import com.uber.autodispose.autoDispose
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import timber.log.Timber
import java.util.concurrent.TimeUnit

abstract class AbsNavigationActivity : AbsRobotStatusChangedActivity() {

    val schedulingLauncher: SchedulingActivityLauncher by inject()
    private val iotAppliancesManager: IotAppliancesManager by inject()
    private val maintenanceCountUseCase: ObserveAccessoriesNeedingMaintenanceCountUseCase by inject()
    private val waitForRobotReadyUseCase: WaitForRobotReadyUseCase by inject()

    lateinit var viewBinding: AbsActivityNavigationBinding

    fun supportsBottomNavigation(): Boolean = true

    /**
     * The value is a position in the order used in setupBottomNavigation: 0 home, 1 activities or
     * history, 2 schedules, 3 board, 4 settings.
     */
    abstract fun getNavigationTabIndex(): Int

    /**
     * False when there is no robot config, as well as when the flag is false.
     */
    val isCleaningHistoryEnabled: Boolean get() = iotAppliancesManager.getRobotConfig()?.isSmartNotificationSupported == true

    fun setupBottomNavigation(bottomNavigation: AHBottomNavigation) {
        val menuHomeItem = AHBottomNavigationItem(
            R.string.menu_home_label_title,
            R.drawable.ic_menu_home,
            CharteUtils.resolveThemeAttrResourceId(this, R.attr.gs_content_color_medium)
        )
        // The label and icon are chosen separately, so the getter runs twice and the manager is
        // queried twice.
        val activityOrHistoryItem = AHBottomNavigationItem(
            if (isCleaningHistoryEnabled) R.string.menu_cleaning_history_label_title else R.string.menu_activities_label_title,
            if (isCleaningHistoryEnabled) R.drawable.ic_menu_history_16 else R.drawable.ic_menu_activities,
            CharteUtils.resolveThemeAttrResourceId(this, R.attr.gs_content_color_medium)
        )
        val schedulesItem = AHBottomNavigationItem(
            R.string.menu_schedules_label_title,
            R.drawable.ic_schedule,
            CharteUtils.resolveThemeAttrResourceId(this, R.attr.gs_content_color_medium)
        )
        val boardItem = AHBottomNavigationItem(
            R.string.menu_board_label_title,
            R.drawable.ic_menu_maintenance,
            CharteUtils.resolveThemeAttrResourceId(this, R.attr.gs_content_color_medium)
        )
        val settingsItem = AHBottomNavigationItem(
            R.string.menu_settings_label_title,
            R.drawable.ic_menu_settings,
            CharteUtils.resolveThemeAttrResourceId(this, R.attr.gs_content_color_medium)
        )

        // The order of addItem sets the tab positions that getNavigationTabIndex and the badge
        // index 3 rely on.
        bottomNavigation.apply {
            addItem(menuHomeItem)
            addItem(activityOrHistoryItem)
            addItem(schedulesItem)
            addItem(boardItem)
            addItem(settingsItem)
            setDefaultBackgroundColor(Color.TRANSPARENT)
            setAccentColor(CharteUtils.resolveThemeAttrData(this@AbsNavigationActivity, R.attr.gs_accent_color_main))
            setInactiveColor(CharteUtils.resolveThemeAttrData(this@AbsNavigationActivity, R.attr.gs_content_color_medium))
            setForceTint(true)
            setTranslucentNavigationEnabled(true)
            setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW)
            setColored(false)
            setNotificationBackgroundColor(
                CharteUtils.resolveThemeAttrData(this@AbsNavigationActivity, R.attr.gs_state_alert_color_main)
            )
            // A zero duration makes badge changes appear without animation.
            setNotificationAnimationDuration(0L)
        }
    }

    fun bindNavigationListeners(bottomNavigation: AHBottomNavigation) {
        // A tab other than the current one opens its screen (SwitchDelegate's tab listener)
        bottomNavigation.setOnTabSelectedListener(SwitchDelegate(this, 0))
        // Position changes of the bar need no handling here
        bottomNavigation.setOnNavigationPositionListener { }
    }

    /**
     * The chain first drops DISCONNECTED statuses and keeps only the first connected one as a
     * completion signal. It then waits on waitForRobotReadyUseCase and only then subscribes to the
     * count, retried through retryWithDelayObservable(2, 100 ms). Errors are logged, and values
     * are delivered on the main thread. The subscription is bound to scopeProvider and is started
     * again on every onResume.
     */
    fun updateMaintenanceNotificationAndBadges(bottomNavigation: AHBottomNavigation) {
        // Because this is a BehaviorRelay, a status that is already connected is replayed at once
        // and the wait ends immediately.
        statusRelay
            .skipWhile { it.mode == RobotStatusMode.DISCONNECTED }
            .firstOrError()
            .ignoreElement()
            .andThen(waitForRobotReadyUseCase.invoke())
            .andThen(
                maintenanceCountUseCase.observeNeedingMaintenanceCount(
                    // 3 is the position of the board tab
                    this is HomeActivity || getNavigationTabIndex() == 3
                ).retryWithDelayObservable(2, 100, TimeUnit.MILLISECONDS)
            )
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scopeProvider.value)
            .subscribeObservable(
                { Timber.e(it) },
                { accessoriesNeedingMaintenanceCount ->
                    // An empty title hides the badge of the board tab
                    bottomNavigation.setNotification(
                        if (accessoriesNeedingMaintenanceCount as Int > 0) accessoriesNeedingMaintenanceCount.toString() else "",
                        3
                    )
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewBinding is lateinit, so it must be assigned here before onResume touches it.
        viewBinding = AbsActivityNavigationBinding.inflate(layoutInflater)

        setContentView(viewBinding.root)
        viewBinding.root.applyWindowInsets()
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        // Items are added here rather than in onResume so that resuming does not add a second set
        // of tabs.
        setupBottomNavigation(viewBinding.ahbnAbsNavigation)
    }

    override fun onResume() {
        super.onResume()
        viewBinding.ahbnAbsNavigation.apply {
            // On the first resume no tab listener is attached yet when the current tab is set.
            setCurrentItem(getNavigationTabIndex())
            // Each resume sets a new SwitchDelegate as the tab listener.
            bindNavigationListeners(this)
            updateMaintenanceNotificationAndBadges(this)
        }
        // The safe call skips the callback when the container has no OtaUpdateFragment.
        viewBinding.fcvOtaUpdate.getFragment<OtaUpdateFragment>()?.onFinishCallback = { finish() }
    }

    companion object {

        /**
         * Only forwards to HomeActivity.start with the same arguments.
         */
        fun startHome(context: Context, robotId: Uri?) {
            HomeActivity.start(context, robotId)
        }
    }
}
