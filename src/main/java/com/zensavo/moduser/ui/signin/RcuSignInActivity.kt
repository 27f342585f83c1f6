/*
 * Hosts the sign-in and sign-up web screen. It reads whether to show a nickname from the launching
 * intent's data URI, reuses or adds the sign-in fragment, and wires a new presenter into it on
 * every onCreate.
 */
package com.zensavo.moduser.ui.signin

import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import com.zensavo.aspitefal.R
import com.zensavo.modnavigation.utils.UriQueryParameterHelper
import com.zensavo.moduser.ui.base.AbsRcuActivity

class RcuSignInActivity : AbsRcuActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = findViewById<Toolbar>(R.id.tb_rcu)
        setupToolbar(toolbar)

        // The flag comes from a query parameter of the intent's data URI, not from an intent
        // extra.
        val displayNickname = UriQueryParameterHelper.getBooleanQueryParameter(intent.data, "EXTRA_DISPLAY_NICKNAME")

        // With a safe cast, a fragment of another type in the container counts as absent, so a new
        // sign-in fragment is added.
        var rcuFragment = supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as? RcuSignInFragment
        if (rcuFragment == null) {
            rcuFragment = RcuSignInFragment()
            supportFragmentManager.beginTransaction()
                    .add(R.id.fl_fragment_container, rcuFragment)
                    .commit()
        }

        // A presenter is built on each onCreate, so a fragment kept across recreation gets a fresh
        // one.
        val presenter = RcuSignInPresenter(rcuFragment, userApi, userAgent.value, pendingText, displayNickname, localeService)
        rcuFragment.presenter = presenter
    }
}
