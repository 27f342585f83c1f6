/*
 * Shows the cleaning history as a navigation tab screen. It hosts CleaningHistoryFragment in the
 * shared container and sets the elementType and sectionLabel values inherited from the navigation
 * base class.
 */
package com.zensavo.dralalor.cleaninghistory

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import com.zensavo.dralalor.activities.AbsNavigationActivity
import com.zensavo.aspitefal.R

class CleaningHistoryActivity : AbsNavigationActivity() {

    /**
     * Index of this screen's navigation tab.
     */
    override fun getNavigationTabIndex() = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reuses a fragment already in the container, such as one the fragment manager restored
        // after recreation, and adds a new one only when none is found, which avoids stacking
        // duplicate fragments.
        supportFragmentManager.findFragmentById(R.id.fl_abs_navigation_container) as CleaningHistoryFragment?
            ?: CleaningHistoryFragment().also {
                val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
                transaction.add(R.id.fl_abs_navigation_container, it)
                transaction.commit()
            }

        elementType = "dashboard_main"
        sectionLabel = "dashboard"
    }

    companion object {
        private const val DEFAULT_INDEX = 0

        /** Opens the cleaning history (the home screen and the troubleshooting screens call it). */
        fun start(context: Context) {
            context.startActivity(Intent(context, CleaningHistoryActivity::class.java))
        }
    }
}
