/*
 * An activity that hosts the appliance detail navigation graph. Before any view exists it wraps
 * the base context in the chosen locale and applies the brand theme, then it sets up edge-to-edge
 * drawing and the toolbar. It reads the user appliance id and the force-delete flag from the
 * launch URI's query, turns them into the detail fragment's arguments and sets the graph with
 * them. A tap outside a focused text field clears its focus and closes the keyboard.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.detail

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.databinding.ActivitySelectionV3DetailBinding
import com.zensavo.modapplianceselection.ui.extension.isPointInsideView
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.extension.isTablet
import com.zensavo.modcore.extension.withLocale
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.ui.extension.applyEdgeToEdgeInsets
import com.zensavo.modcore.ui.extension.setEdgeToEdgeStyle
import com.zensavo.modnavigation.utils.UriQueryParameterHelper
import org.koin.android.ext.android.inject

class ApplianceSelectionV3DetailActivity : AppCompatActivity() {

    lateinit var viewBinding: ActivitySelectionV3DetailBinding

private val localeService: GSLocaleService by inject()
    private val brandService: GSBrandService by inject()

    override fun attachBaseContext(newBase: Context) {
        // The locale is applied to the base context, so every resource this activity and its
        // fragments load resolves in the service's language and region.
        super.attachBaseContext(newBase.withLocale(localeService.getLanguage(), localeService.getRegion()))
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only a finger-down is checked, using screen coordinates, so drags and lifts pass through
        // untouched.
        if (MotionEvent.ACTION_DOWN == event.action) {
            currentFocus?.let { currentView ->
                if (currentView is EditText) {
                    if (!currentView.isPointInsideView(event.rawX, event.rawY)) {
                        currentView.clearFocus()

                        val imm = getSystemService(
                            Context.INPUT_METHOD_SERVICE
                        ) as InputMethodManager?

                        imm?.hideSoftInputFromWindow(currentView.windowToken, 0)
                    }
                }
            }
        }
        // The event is always passed on, so the tap that closed the keyboard still reaches the
        // view under it.
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The theme has to be set before the layout is inflated, or the views would keep the
        // manifest theme.
        if (brandService.hasCustomTheme()) {
            setTheme(
                when {
                    isTablet() -> brandService.getTabletTheme()
                    else -> brandService.getPhoneTheme()
                },
            )
        }

        setEdgeToEdgeStyle(
            CharteUtils.resolveThemeAttrData(this, R.attr.gs_background_color_main),
        )

        viewBinding = ActivitySelectionV3DetailBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.root.applyEdgeToEdgeInsets()

        // The layout's toolbar becomes the action bar only when the theme provides none, and
        // otherwise it is hidden so that only one bar shows.
        if (supportActionBar == null) {
            setSupportActionBar(viewBinding.toolbar)
        } else {
            viewBinding.toolbar.isVisible = false
        }

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        val id = intent.data?.let {
            UriQueryParameterHelper.getStringQueryParameter(it, "EXTRA_USER_APPLIANCE_ID", null)
        }

        // Without a user appliance id, for example with a URI that lacks EXTRA_USER_APPLIANCE_ID,
        // the activity closes at once and no graph is set.
        if (id == null) {
            finish()
            return
        }

        // A missing URI or a missing parameter both mean no force delete.
        val withForceDelete = intent.data?.let {
            UriQueryParameterHelper.getBooleanQueryParameter(it, "EXTRA_FORCE_DELETE")
        } ?: false

        val args = ApplianceSelectionV3ApplianceDetailFragmentArgs
            .Builder(id)
            .setForceDelete(withForceDelete)
            .build()

        val bundle = args.toBundle()

        // The graph is set in code instead of in the layout so the start destination receives the
        // arguments bundle built from the URI.
        // The nav host's controller: its view is not laid out yet, so it is not found through it.
        (supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController.apply {
        setGraph(
            navInflater.inflate(
                R.xml.nav_graph_appliance_selection_v3_detail,
            ),
            bundle,
        ) }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // The up arrow closes the whole activity instead of popping the fragment back stack.
            item.itemId == android.R.id.home -> {
                finish()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
