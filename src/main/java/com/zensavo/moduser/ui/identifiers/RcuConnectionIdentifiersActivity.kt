package com.zensavo.moduser.ui.identifiers

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.zensavo.aspitefal.R
import com.zensavo.moduser.ui.base.AbsRcuActivity

internal class RcuConnectionIdentifiersActivity : AbsRcuActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if the layout has no tb_rcu view. As for the other RCU screens, the toolbar is the
        // action bar only when the theme gives none, and it shows the launch's title.
        findViewById<Toolbar>(R.id.tb_rcu)!!.let(this::setupToolbar)

        // Reuses a fragment restored after recreation instead of adding a second one to the
        // container.
        val fragment: RcuConnectionIdentifiersFragment =
                (supportFragmentManager.findFragmentById(R.id.fl_fragment_container) as RcuConnectionIdentifiersFragment?)
                        ?: RcuConnectionIdentifiersFragment().also {
                            supportFragmentManager.beginTransaction()
                                    .add(R.id.fl_fragment_container, it).commit()
                        }

        // A new presenter is attached on every onCreate, including after recreation.
        fragment.presenter = RcuConnectionIdentifiersPresenter(fragment, userApi, userAgent.value, pendingText, localeService)
    }
}
