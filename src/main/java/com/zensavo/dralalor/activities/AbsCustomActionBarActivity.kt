package com.zensavo.dralalor.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.core.view.WindowCompat
import com.zensavo.dralalor.theme.AbsDralalorThemeActivity

/**
 * Base of the app's screens with an action bar: a subclass says whether its bar is dark, hidden or
 * shows the up arrow, and sets the bar's titles and its analytics section and element.
 */
abstract class AbsCustomActionBarActivity : AbsDralalorThemeActivity() {

    /**
     * Whether the screen may be left through the app's navigation; the pairing end screens say no.
     */
    open val isNavigationEnabled: Boolean = true

    /**
     * Whether a registration step may be skipped; the robot connection steps say no.
     */
    open fun canSkipStep(): Boolean = true

    /**
     * A registration step handles the back key itself when this returns true.
     */
    open fun handleBackPress(): Boolean = false

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!handleBackPress()) {
            @Suppress("DEPRECATION")
            super.onBackPressed()
        }
    }

    protected open fun isDarkTheme(): Boolean = false

    protected open fun isActionBarHidden(): Boolean = false

    protected open fun isUpEnabled(): Boolean = false

    protected open fun isHomeAsUpEnabled(): Boolean = isUpEnabled()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dark bar takes light status bar icons, a light one dark icons.
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = !isDarkTheme()
        supportActionBar?.apply {
            if (isActionBarHidden()) hide()
            setDisplayHomeAsUpEnabled(isHomeAsUpEnabled())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // As the back key: through onBackPressed, so a screen's handleBackPress runs.
            @Suppress("DEPRECATION")
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun setActionBarTitles(title: String?, subtitle: String?) {
        supportActionBar?.apply {
            this.title = title
            this.subtitle = subtitle
        }
    }

    fun setActionBarTitle(title: String?) = setActionBarTitles(title, null)

    fun setScreenTitles(title: String?) = setActionBarTitles(title, null)

    fun setTitles(title: String?, subtitle: String?) = setActionBarTitles(title, subtitle)

    fun setSebAnaSectionLabel(label: String?) {
        sectionLabel = label
    }

    fun setSebAnaElementType(type: String?) {
        elementType = type
    }

    fun setSebAnaElementLabel(label: String?) {
        elementLabel = label
    }

    fun setSebAnaElementId(id: String?) {
        elementId = id
    }
}
