/*
 * Hosts the schedules list screen. onCreate finds or adds the list fragment, then builds a
 * presenter wired to the schedule and map dispatchers, a result receiver, the shared map manager
 * and a Koin-supplied alerts data source, and gives it to the fragment. Robot status updates go to
 * that presenter, so onCreate must run first.
 */
package com.zensavo.dralalor.scheduling.branerex.scheduleslist

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.Fragment

import com.zensavo.dralalor.R
import com.zensavo.dralalor.activities.AbsNavigationActivity
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.communication.actiondispatcher.PermanentMapActionsDispatcher
import com.zensavo.dralalor.communication.actiondispatcher.SchedulesActionsDispatcher
import com.zensavo.dralalor.communication.receivers.results.SchedulesResultReceiver
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.map.permanent.manager.PermanentMapDataManager

import org.koin.android.ext.android.get

class BranerexSchedulesActivity : AbsNavigationActivity() {

  private lateinit var mySchedulesFragment: MySchedulesFragment
  private lateinit var mySchedulesPresenter: MySchedulesPresenter

  companion object {
    fun start(context: Context) {
      val intent = Intent(context, BranerexSchedulesActivity::class.java)
      context.startActivity(intent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Runs after super.onCreate, so a fragment restored after recreation is reused instead of a
    // second one being added.
    mySchedulesFragment = findOrCreateFragment(R.id.fl_abs_navigation_container)
    mySchedulesPresenter = MySchedulesPresenter(
      view = mySchedulesFragment,
      scheduleActionsDispatcher = SchedulesActionsDispatcher(context = this),
      permanentMapActionsDispatcher = PermanentMapActionsDispatcher(this),
      schedulesResultReceiver = SchedulesResultReceiver(context = this),
      permanentMapDataManager = PermanentMapDataManager.instance,
      scheduleAlertsLocalDataSource = get<ScheduleAlertsLocalDataSource>()
    )
    // A new presenter is built on every onCreate, even when the fragment was restored, and
    // replaces the fragment's previous one here.
    mySchedulesFragment.setPresenter(mySchedulesPresenter)

    initSebAnaElement()
  }

  private fun initSebAnaElement() {
    setSebAnaSectionLabel("schedule")
    setSebAnaElementType("schedule_main")
  }

  override fun onRobotStatusChanged(robotStatus: LocalRobotStatus?) {
    super.onRobotStatusChanged(robotStatus)
    mySchedulesPresenter.onRobotStatusChanged(robotStatus)
  }

  private fun findOrCreateFragment(fragmentId: Int): MySchedulesFragment {
    // The cast to a nullable type gives null for an empty container but throws ClassCastException
    // if another fragment type occupies it.
    var fragmentById = getFragmentById(fragmentId) as MySchedulesFragment?
    if (fragmentById == null) {
      fragmentById = MySchedulesFragment.newInstance()
      val transaction = supportFragmentManager.beginTransaction()
      transaction.add(fragmentId, fragmentById)
      // commit is asynchronous, so the returned fragment may not be attached yet when it receives
      // the presenter.
      transaction.commit()
    }
    return fragmentById
  }

  private fun getFragmentById(containerId: Int): Fragment? {
    return supportFragmentManager.findFragmentById(containerId)
  }

  override fun getNavigationTabIndex(): Int = 2
}
