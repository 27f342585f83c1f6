/*
 * Shows a screen of troubleshooting advice and fills each text with the robot name from
 * preferences, or with the home Wi-Fi SSID for the smartphone hint. A theme flag arrives as an
 * intent extra set by start() and defaults to true when missing. It drives the action bar through
 * isDarkTheme(), a light recolouring of the layout and the analytics labels. The button opens
 * TroubleshootingsSearchOnWifiActivity with the same flag, and the close menu item finishes the
 * screen.
 */
package com.zensavo.dralalor.troubleshootings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.zensavo.dralalor.R
import com.zensavo.dralalor.activities.AbsCustomActionBarActivity
import com.zensavo.dralalor.databinding.ActivityTroubleshootingsAdvicesBinding
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.modchartev2.CharteUtils

class TroubleShootingsAdvicesActivity : AbsCustomActionBarActivity(), View.OnClickListener {
    //region elements vue
    private lateinit var binding: ActivityTroubleshootingsAdvicesBinding
    private var withDarkTheme: Boolean = false

    //endregion
    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is read before super.onCreate, so any isDarkTheme() call made during base
        // creation already returns the passed value.
        withDarkTheme = intent.getBooleanExtra(ARGUMENT_WITH_DARK_THEME, true)
        super.onCreate(savedInstanceState)
        binding = ActivityTroubleshootingsAdvicesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Set default display for action Bar
        val supportActionBar = supportActionBar
        supportActionBar?.setHomeButtonEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        val name: String = GSApplicationPrefHelper.getNameOfRobot()
        binding.tvTroubleshootingsAdvicesTitle.text = getString(R.string.troubleshooting_label_subtitle, name)
        binding.tvTroubleshootingsAdvicesTurnOn.text = getString(R.string.troubleshooting_first_label_message, name)
        binding.tvTroubleshootingsAdvicesBatterie.text = getString(R.string.troubleshooting_second_label_message, name)
        binding.tvTroubleshootingsAdvicesWifi.text = getString(R.string.troubleshooting_third_label_message, name)
        binding.tvTroubleshootingsAdvicesSmartphone.text = getString(R.string.troubleshooting_fourth_label_message,
                GSApplicationPrefHelper.getHomeWifiSsid())
        binding.btnTroubleshootingsAdvices.setOnClickListener(this)
        // This only recolours the views after their texts are set, so the strings are the same in
        // both themes.
        if (!withDarkTheme) {
            enableLightTheme()
        }

        // Init Analytics parameters
        initSebAnaElement()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_troubleshootings, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_close_troubleshootings) {
            finish()
        }
        // After finish() the item is still passed to the base class, whose result is returned for
        // every item.
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(view: View) {
        // The check compares by identity, so only the advice button reacts, even though the
        // listener could be shared.
        if (view === binding.btnTroubleshootingsAdvices) {
            TroubleshootingsSearchOnWifiActivity.start(this, withDarkTheme)
        }
    }
    //endregion

    //region ActionBar model configuration

    override fun isDarkTheme(): Boolean {
        return withDarkTheme
    }

    //endregion
    //region Analytics
    private fun initSebAnaElement() {
        // A dark screen reports the troubleshooting section and a light screen reports recovery,
        // so the flag also picks which flow is counted.
        if (withDarkTheme) {
            setSebAnaSectionLabel("troubleshooting")
            setSebAnaElementType("troubleshooting_advices")
        } else {
            //Recovery
            setSebAnaSectionLabel("recovery")
            setSebAnaElementType("recovery_advices")
        }
    }

    //endregion
    //region Own methods
    private fun enableLightTheme() {
        binding.llTroubleshootingsAdvices.setBackgroundColor(
            CharteUtils.getColor(
                this,
                R.attr.gs_background_color_complementary
            )
        )
        // One colour is applied to all five texts; the button keeps its own colours.
        val colorText = CharteUtils.getColor(this, R.attr.gs_content_color_dark)
        binding.tvTroubleshootingsAdvicesTitle.setTextColor(colorText)
        binding.tvTroubleshootingsAdvicesTurnOn.setTextColor(colorText)
        binding.tvTroubleshootingsAdvicesBatterie.setTextColor(colorText)
        binding.tvTroubleshootingsAdvicesWifi.setTextColor(colorText)
        binding.tvTroubleshootingsAdvicesSmartphone.setTextColor(colorText)
    }
    //endregion

    //region Companion
    companion object {
        private const val ARGUMENT_WITH_DARK_THEME = "argument_with_dark_theme"

        /**
         * Start activity
         */
        @JvmStatic
        fun start(context: Context, withDarkTheme: Boolean) {
            // For example, start(ctx, false) opens a light screen tagged "recovery_advices", and
            // its button passes false on to the Wi-Fi search screen.
            val intent = Intent(context, TroubleShootingsAdvicesActivity::class.java).apply {
                putExtra(ARGUMENT_WITH_DARK_THEME, withDarkTheme)
            }
            context.startActivity(intent)
        }
    }
    //endregion
}
