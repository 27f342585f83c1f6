/*
 * Runs the default home screen. onCreate reuses or adds the home fragment, then builds a presenter
 * from injected data sources, the robot state singleton and the history and gyro map dispatchers
 * and receivers, and hands that presenter to the fragment. Home verifications and redirection then
 * run through the launched manager. Rx work from the verifications is tied to a disposable that is
 * cleared on every pause. The fragment must exist before the presenter is built, because the
 * presenter takes it as its view.
 */
package com.zensavo.dralalor.home.defaulthome

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.zensavo.dralalor.R
import com.zensavo.dralalor.activities.AbsNavigationActivity
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.communication.actiondispatcher.HistoryActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.HistoryResultReceiver
import com.zensavo.dralalor.feedback.ShouldShowInAppFeedbackUseCase
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.home.HomeActivityLaunchedManager
import com.zensavo.dralalor.home.processHomeVerifications
import com.zensavo.dralalor.map.gyro.communication.GyroMapActionsDispatcher
import com.zensavo.dralalor.map.gyro.communication.GyroResultReceiver
import com.zensavo.dralalor.notificationcenter.repository.NotificationCenterRepository
import com.zensavo.dralalor.service.timevent.TimeEventDataSource
import com.zensavo.dralalor.singleton.IotAppliancesManager
import com.zensavo.dralalor.singleton.RobotStateManager

import io.reactivex.disposables.CompositeDisposable

import org.koin.android.ext.android.inject

class DefaultHomeActivity : AbsNavigationActivity() {

    private val timeEventDataSource: TimeEventDataSource by inject()
    private val homeActivityLaunchedManager: HomeActivityLaunchedManager by inject()
    private val iotApplianceManager: IotAppliancesManager by inject()
    private val notificationCenterRepository: NotificationCenterRepository by inject()
    private val shouldShowInAppFeedback: ShouldShowInAppFeedbackUseCase by inject()

    private lateinit var defaultHomeFragment: DefaultHomeFragment
    private lateinit var defaultHomePresenter: DefaultHomePresenter

    /**
     * Holds the subscriptions that processHomeVerifications adds. Clearing it in onPause disposes
     * them but keeps the container usable for later additions.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        // After the activity is recreated, the fragment manager restores the old fragment. Looking
        // it up first keeps a second copy out of the container.
        defaultHomeFragment = findOrCreateFragment()

        defaultHomePresenter = DefaultHomePresenter(
                view = defaultHomeFragment,
                robotConfig = iotApplianceManager.getRobotConfig(),
                robotName = GSApplicationPrefHelper.getNameOfRobot(),
                robotStateManager = RobotStateManager.instance,
                timeEventDataSource = timeEventDataSource,
                historyResultReceiver = HistoryResultReceiver(this),
                historyActionDispatcher = HistoryActionsDispatcher(this),
                gyroMapActionDispatcher = GyroMapActionsDispatcher(this),
                gyroMapResultReceiver = GyroResultReceiver(this),
                notificationCenterRepository = notificationCenterRepository,
                shouldShowInAppFeedback = shouldShowInAppFeedback
        )

        // The presenter is set only after it is built, because building it needs the fragment as
        // its view.
        defaultHomeFragment.setPresenter(defaultHomePresenter)

        homeActivityLaunchedManager.processHomeVerifications(
                activity = this,
                compositeDisposable = compositeDisposable
        )

        homeActivityLaunchedManager.processHomeRedirection(this)

        initSebAnaElement()
    }

    override fun onPause() {
        super.onPause()

        compositeDisposable.clear()
    }

    private fun initSebAnaElement() {
        setSebAnaElementType("main_screen")
        setSebAnaSectionLabel("main")
    }

    override fun onRobotStatusChanged(robotStatus: LocalRobotStatus?) {
        super.onRobotStatusChanged(robotStatus)

        // The presenter receives RobotStateManager's current status, not the robotStatus argument.
        defaultHomePresenter.onRobotStatusChanged(RobotStateManager.instance.currentStatus)
    }

    private fun findOrCreateFragment(): DefaultHomeFragment {
        // The cast is nullable, so an empty container gives null. A fragment of another type in
        // that container would throw ClassCastException.
        var fragment: DefaultHomeFragment? = getFragmentById(R.id.fl_abs_navigation_container) as DefaultHomeFragment?

        if (fragment == null) {
            fragment = DefaultHomeFragment.newInstance()

            // commit() only schedules the transaction, so the fragment is not yet attached when
            // the presenter is built from it.
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_abs_navigation_container, fragment)
                    .commit()
        }

        return fragment
    }

    private fun getFragmentById(containerId: Int): Fragment? {
        return supportFragmentManager.findFragmentById(containerId)
    }

    /**
     * Reports tab index 0 to the base navigation activity for this screen.
     */
    override fun getNavigationTabIndex(): Int = 0

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, DefaultHomeActivity::class.java)
            // Setting flags to 0 replaces any flags on the intent, so the launch uses default task
            // behaviour.
            intent.flags = 0
            context.startActivity(intent)
        }
    }
}
