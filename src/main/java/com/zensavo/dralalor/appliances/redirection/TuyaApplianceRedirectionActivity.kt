/*
 * Screen hosting the Tuya redirection fragment under a visible action bar, with edge-to-edge
 * insets and analytics labels applied when it is created.
 */
package com.zensavo.dralalor.appliances.redirection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zensavo.dralalor.activities.AbsCustomActionBarActivity
import com.zensavo.dralalor.databinding.ActivityTuyaApplianceRedirectionBinding
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.applyInsetsForEdgeToEdge

class TuyaApplianceRedirectionActivity : AbsCustomActionBarActivity() {

    private lateinit var viewBinding: ActivityTuyaApplianceRedirectionBinding

    override fun isActionBarHidden(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityTuyaApplianceRedirectionBinding.inflate(layoutInflater)
        val view: View = viewBinding.root
        setContentView(view)
        view.applyInsetsForEdgeToEdge()

        // Adds the fragment only when none is present, so recreation after a configuration change
        // reuses the restored fragment instead of stacking a second one.
        if ((supportFragmentManager.findFragmentById(R.id.fl_tuya_redirection_fragment_container) as TuyaApplianceRedirectionFragment?) == null) {
            supportFragmentManager.beginTransaction().apply {
                add(R.id.fl_tuya_redirection_fragment_container, TuyaApplianceRedirectionFragment())
            }.commit()
        }
        setSebAnaSectionLabel("tuya")
        setSebAnaElementType("tuya_redirection")
    }

    companion object {
        private const val defaultRequestCode: Int = 0
        /**
         * Launches the screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TuyaApplianceRedirectionActivity::class.java))
        }
    }
}
