/*
 * Shows the screen that ends pairing. It fills two labels with the robot name from the application
 * preferences and records in the generic preferences that a robot is paired, along with the
 * current time in milliseconds. It also disables the action bar's home button. Back presses are
 * ignored, so the button is the only way out: it opens the home screen and finishes this activity.
 * Other code opens this screen through start.
 */
package com.zensavo.dralalor.activities.configuration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.zensavo.dralalor.activities.AbsCustomActionBarActivity
import com.zensavo.dralalor.activities.AbsNavigationActivity
import com.zensavo.dralalor.databinding.ActivityCongratulationsBinding
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.extension.applyWindowInsets
import java.util.Calendar

class CongratulationsActivity : AbsCustomActionBarActivity(), View.OnClickListener {

    override val isNavigationEnabled: Boolean = false

    lateinit var viewBinding: ActivityCongratulationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCongratulationsBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.root.applyWindowInsets()

        viewBinding.readyText.text = getString(R.string.register_success_ready_label_title, GSApplicationPrefHelper.getRobotName())

        val secondLabel = getString(R.string.register_success_first_label_message, GSApplicationPrefHelper.getRobotName())
        viewBinding.accountCreatedText.text = secondLabel
        viewBinding.button.setOnClickListener(this)
        // Both values are written on every onCreate, so each time the activity is recreated the
        // install date is overwritten with the current time.
        GSGenericPrefHelper.writeToPref(true, "robot_alredy_paired")
        GSGenericPrefHelper.writeToPref(Calendar.getInstance().timeInMillis, "install_date_in_millis")

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(false)
            actionBar.setDisplayHomeAsUpEnabled(false)
        }

        this.elementType = "pairing_congratulations"
        this.sectionLabel = "pairing"
    }

    /**
     * Left empty, so the system back press neither finishes this screen nor leaves it.
     */
    override fun onBackPressed() {
    }

    override fun onClick(view: View) {
        if (view === viewBinding.button) {
            // Finishing after starting home removes this screen from the back stack, so going back
            // from home does not show it again.
            AbsNavigationActivity.startHome(this, null)
            finish()
        }
    }

    companion object {
        const val defaultCode = 0

        /** Opens the end of pairing screen. */
        fun start(context: Context) {
            context.startActivity(Intent(context, CongratulationsActivity::class.java))
        }
    }

}
