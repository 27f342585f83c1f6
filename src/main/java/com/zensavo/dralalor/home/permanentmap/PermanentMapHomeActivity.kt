/*
 * Hosts the permanent-map home screen as navigation tab 0. onCreate hides the action bar, places
 * PermanentMapHomeFragment in the navigation container, runs the home verifications through the
 * Koin-injected manager, and sets the SebAna element type and section label. The verifications
 * receive compositeDisposable, which onDestroy disposes.
 */
package com.zensavo.dralalor.home.permanentmap

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.zensavo.dralalor.R
import com.zensavo.dralalor.activities.AbsNavigationActivity
import com.zensavo.dralalor.helpers.valueshelper.GSPermanentMapPrefHelper
import com.zensavo.dralalor.home.HomeActivityLaunchedManager
import com.zensavo.dralalor.home.processHomeVerifications

import io.reactivex.disposables.CompositeDisposable

import org.koin.android.ext.android.getKoin

class PermanentMapHomeActivity : AbsNavigationActivity() {

    private val homeActivityLaunchedManager: HomeActivityLaunchedManager = getKoin().get()
    private val compositeDisposable = CompositeDisposable()

    override fun getNavigationTabIndex(): Int {
        return 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()
        // After recreation the fragment manager restores the existing fragment, so a new one is
        // added only when the container is empty; otherwise a second copy would be created.
        if (supportFragmentManager.findFragmentById(R.id.fl_abs_navigation_container) == null) {
            val fragment = PermanentMapHomeFragment.newInstance()

            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_abs_navigation_container, fragment)
                .commit()
        }

        homeActivityLaunchedManager.processHomeVerifications(this, compositeDisposable)
        initSebAnaElement()
    }

    override fun onDestroy() {
        // Disposed before super.onDestroy, so anything processHomeVerifications added to it stops
        // along with this activity.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    private fun initSebAnaElement() {
        // The element type depends on whether at least one map exists. It is read only once, in
        // onCreate.
        setSebAnaElementType(if (GSPermanentMapPrefHelper.isThereAtLeastOneMap()) {
            "map_main_screen"
        } else {
            "map_main_screen_no_map"
        })
        setSebAnaSectionLabel("map")
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, PermanentMapHomeActivity::class.java)
            intent.run {
                // Clearing all flags starts the activity with default task behaviour.
                flags = 0
                context.startActivity(this)
            }
        }
    }
}
