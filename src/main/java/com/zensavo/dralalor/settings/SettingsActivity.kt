package com.zensavo.dralalor.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import com.zensavo.dralalor.settings.list.SettingsListScreen
import com.zensavo.dralalor.theme.AbsDralalorThemeActivity
import com.zensavo.dralalor.theme.compose.ProvideAppTheme

/**
 * The settings screen: the navigation's settings tab (the tab switch opens it), also opened by the
 * home screen straight on the product details or the contact page, given as its destination. It
 * shows the settings list, which its view model fills for the current robot and user.
 */
class SettingsActivity : AbsDralalorThemeActivity() {

    /** The page to open on top of the list, null for the list alone. */
    val destination: SettingDestination?
        get() = intent.getSerializableExtra(EXTRA_SETTING_DESTINATION) as SettingDestination?

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        setContent {
            ProvideAppTheme(false) {
                SettingsListScreen(isFromOnboarding = destination)
            }
        }
    }

    companion object {
        private const val EXTRA_SETTING_DESTINATION = "extra_setting_destination"

        /** A page of the settings that the screen can be opened on. */
        enum class SettingDestination { PRODUCT_DETAIL, CONTACT_US }

        /**
         * @param destination the page to open on top of the list, or null for the list alone.
         */
        fun start(context: Context, destination: SettingDestination?) {
            val intent = Intent(context, SettingsActivity::class.java)
            destination?.let { intent.putExtra(EXTRA_SETTING_DESTINATION, it) }
            context.startActivity(intent)
        }
    }
}
