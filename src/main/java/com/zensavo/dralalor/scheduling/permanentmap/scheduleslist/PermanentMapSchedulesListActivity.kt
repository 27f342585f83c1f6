/*
 * Sets up the schedules list screen. On create it reuses the list fragment already in the
 * navigation container, or adds a new one. It then builds the fragment's presenter from a new
 * actions dispatcher, a new result receiver and three injected dependencies, and gives the
 * presenter to the fragment. Afterwards, a robot status update triggers a schedule reload, but
 * only when the presenter is running.
 */
package com.zensavo.dralalor.scheduling.permanentmap.scheduleslist

import android.os.Bundle
import com.zensavo.dralalor.activities.AbsNavigationActivity
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.communication.actiondispatcher.SchedulesActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.SchedulesResultReceiver
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.map.permanent.repository.usecase.GetLastKnownPermanentMapsUseCase
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.aspitefal.R
import org.koin.android.ext.android.get

class PermanentMapSchedulesListActivity : AbsNavigationActivity() {

    override fun getNavigationTabIndex(): Int = 2

    private lateinit var fragment: PermanentMapSchedulesListFragment
    private lateinit var presenter: PermanentMapSchedulesListPresenter

    override fun onRobotStatusChanged(status: LocalRobotStatus?) {
        super.onRobotStatusChanged(status)
        // A non-null status reloads the schedules only while the presenter reports itself started,
        // so an update that arrives while the screen is paused loads nothing.
        val currentPresenter = presenter
        if (status != null && currentPresenter.started) currentPresenter.loadSchedules()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After the activity is recreated, the fragment manager has already restored the fragment,
        // so looking it up first avoids adding a second copy. The nullable cast yields null when
        // the container is empty.
        var tempFragment = supportFragmentManager.findFragmentById(R.id.fl_abs_navigation_container) as PermanentMapSchedulesListFragment?
        if (tempFragment == null) {
            // Create the fragment
            tempFragment = PermanentMapSchedulesListFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fl_abs_navigation_container, tempFragment)
            transaction.commit()
        }

        fragment = tempFragment

        val schedulesActionsDispatcher = SchedulesActionsDispatcher(this)
        val schedulesResultReceiver = SchedulesResultReceiver(this)
        // A new presenter is built on every onCreate, even for a restored fragment, so the
        // fragment never keeps a presenter bound to a destroyed activity.
        presenter = PermanentMapSchedulesListPresenter(
            fragment,
            schedulesActionsDispatcher,
            schedulesResultReceiver,
            get<ScheduleAlertsLocalDataSource>(),
            get<GetLastKnownPermanentMapsUseCase>(),
            get<ObservePermanentMapsUseCase>()
        )
        // This is set here, before the fragment can resume, so the presenter?.start() call in the
        // fragment's onResume finds it.
        fragment.presenter = presenter

        sectionLabel = "schedule"
        elementType = "schedule_main"
    }

    companion object {
        const val ZERO_INDEX = 0
    }

}
