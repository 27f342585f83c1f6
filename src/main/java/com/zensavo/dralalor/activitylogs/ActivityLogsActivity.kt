/*
 * Hosts the activity-logs screen inside the navigation shell. On create it reuses the logs
 * fragment already in the container, or adds a new one. It then builds a presenter that links that
 * fragment to an actions dispatcher, the robot state singleton and a logs manager taken from the
 * Koin scope. It also sets the element and section labels and reports navigation tab index 1.
 */
package com.zensavo.dralalor.activitylogs

import android.os.Bundle
import com.zensavo.dralalor.activities.AbsNavigationActivity
import com.zensavo.dralalor.communication.actiondispatcher.ActivityLogsActionsDispatcher
import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.aspitefal.R
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi

class ActivityLogsActivity : AbsNavigationActivity() {

    private val disposables = CompositeDisposable()
    private lateinit var activityLogsFragment: ActivityLogsFragment

    @OptIn(KoinInternalApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so reusing it here
        // keeps a second copy from being stacked in the same container.
        var fragment = supportFragmentManager.findFragmentById(R.id.fl_abs_navigation_container) as ActivityLogsFragment?
        if (fragment == null) {
            fragment = ActivityLogsFragment()
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fl_abs_navigation_container, fragment)
                commit()
            }
        }
        this.activityLogsFragment = fragment
        // The presenter is not restored with the fragment, so a new one is attached on every
        // onCreate.
        activityLogsFragment.setPresenter(ActivityLogsPresenter(
            fragment,
            ActivityLogsActionsDispatcher(this),
            RobotStateManager.instance,
                getKoinScope().get()
        ))

        elementType = "activity_main_page"
        sectionLabel = "activities"
    }

    override fun getNavigationTabIndex(): Int {
        return 1
    }

    override fun onPause() {
        super.onPause()
        disposables.dispose()
    }
}
