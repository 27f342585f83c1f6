/*
 * Hosts the newsletters web screen. It sets up the toolbar, reuses the fragment already in the
 * container or adds a new one, then builds a presenter from the base activity's API, user agent,
 * pendingText and locale service and attaches it to that fragment.
 */
package com.zensavo.moduser.ui.newsletters

import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.zensavo.aspitefal.R
import com.zensavo.moduser.ui.base.AbsRcuActivity

class RcuNewslettersActivity : AbsRcuActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = findViewById<Toolbar>(R.id.tb_rcu)
        setupToolbar(toolbar)

        // After recreation the fragment manager still holds the earlier fragment, so it is reused
        // rather than added twice.
        var rcuFragment = supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as RcuNewslettersFragment?
        if (rcuFragment == null) {
            rcuFragment = RcuNewslettersFragment()
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_fragment_container, rcuFragment)
                .commit()
        }
        val rcuPresenter = RcuNewslettersPresenter(rcuFragment, userApi, userAgent.value, pendingText, localeService)
        rcuFragment.presenter = rcuPresenter
    }
}
