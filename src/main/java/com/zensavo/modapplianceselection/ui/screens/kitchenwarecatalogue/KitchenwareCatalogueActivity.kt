package com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.databinding.ActivityKitchenwareCatalogueBinding
import com.zensavo.modapplianceselection.ui.screens.kitchenwarecatalogue.listener.OnBackPressListener
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.extension.isTablet
import com.zensavo.modcore.extension.withLocale
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.ui.extension.handleWindowInsets
import com.zensavo.modcore.ui.extension.setEdgeToEdgeStyle
import com.zensavo.modnavigation.utils.UriQueryParameterHelper
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Displays a catalogue that allows the selection and deselection of the kitchenware products
 * that can be used with a specific appliance.
 *
 * It requires an applianceId through the query parameter EXTRA_APPLIANCE_ID of the Intent data.
 * The optional query parameters are EXTRA_USER_APPLIANCE_ID, EXTRA_SELECTED_KITCHENWARE_KEYS
 * and EXTRA_IS_KITCHENWARE_SELECTION.
 *
 * The resulting data returned in the callback :
 * * The list of selected kitchenware keys : data.getStringArrayListExtra(EXTRA_KITCHENWARE_KEYS)
 */
internal class KitchenwareCatalogueActivity : AppCompatActivity(),
    KitchenwareCatalogueFragment.OnKitchenwareCatalogueListener {

    private val localeService by inject<GSLocaleService>()

    private val brandService by inject<GSBrandService>()

    private lateinit var viewBinding: ActivityKitchenwareCatalogueBinding

    override fun onSelectionConfirmed(selectedKitchenwareKeys: ArrayList<String>) {
        val data = Intent()
        // The keys are copied into a new list so the result does not share the caller's list.
        data.putStringArrayListExtra("EXTRA_KITCHENWARE_KEYS", ArrayList(selectedKitchenwareKeys))
        setResult(AppCompatActivity.RESULT_OK, data)
        finish()
    }

    override fun attachBaseContext(newBase: Context) {
        // Wrapping the base context here applies the chosen locale before any resources are
        // loaded.
        super.attachBaseContext(newBase.withLocale(localeService.language, localeService.region))
    }

    override fun onBackPressed() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragmentKitchenware)
        // Only the first child fragment of the nav host is asked to handle back; get(0) throws if
        // the host has no child fragments yet.
        val fragment = navHostFragment?.childFragmentManager?.fragments?.get(0)
        if (fragment is OnBackPressListener) {
            fragment.onBackPress()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The brand themes are applied only when the brand has its own theme, choosing the tablet
        // or the phone theme.
        if (brandService.isThemeEnabled) {
            if (isTablet()) {
                setTheme(brandService.tabletTheme)
            } else {
                setTheme(brandService.phoneTheme)
            }

        }

        // The background colour is read from the theme after setTheme, so the edge-to-edge colour
        // follows the brand theme.
        setEdgeToEdgeStyle(
            CharteUtils.resolveThemeAttrData(this, R.attr.gs_background_color_main)
        )

        viewBinding = ActivityKitchenwareCatalogueBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding.root.handleWindowInsets()

        // Use the toolbar as the action bar, unless the brand theme set above gives one (as in the V3
        // host): setting a toolbar over the theme's action bar throws
        if (supportActionBar == null) setSupportActionBar(viewBinding.toolbar) else viewBinding.toolbar.visibility = View.GONE

        // Show the up button, its click is handled in onOptionsItemSelected
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val applianceId = intent.data?.let {
            UriQueryParameterHelper.getStringQueryParameter(it, "EXTRA_APPLIANCE_ID", null)
        }

        // Without an appliance id the screen logs the error and closes at once; returning stops
        // the navigation graph from being set with missing arguments.
        if (applianceId == null) {
            IllegalStateException("The applianceId is mandatory to display the Kitchenware Selection page").let { Timber.e(it) }

            finish()

            return
        }

        val userApplianceId = intent.data?.let {
            UriQueryParameterHelper.getStringQueryParameter(it, "EXTRA_USER_APPLIANCE_ID", null)
        }

        // A missing parameter and a missing Intent data both give an empty list, so the fragment
        // always gets a non-null array.
        val preselectedKitchenwareKeys = intent.data?.let { data ->
            if (data.queryParameterNames.contains("EXTRA_SELECTED_KITCHENWARE_KEYS")) {
                data.getQueryParameters("EXTRA_SELECTED_KITCHENWARE_KEYS")
            } else {
                ArrayList<String>()
            }
        } ?: emptyList<String>()

        // Defaults to false when the Intent has no data.
        val isKitchenwareSelection = intent.data?.let {
            UriQueryParameterHelper.getBooleanQueryParameter(it, "EXTRA_IS_KITCHENWARE_SELECTION")
        } ?: false

        val arguments = KitchenwareCatalogueFragmentArgs.Builder(
            userApplianceId,
            applianceId,
            preselectedKitchenwareKeys.toTypedArray(),
            isKitchenwareSelection
        ).build()

        // The graph is set in code rather than from the layout so the start destination gets the
        // arguments built above.
        val navController = findNavController(R.id.navHostFragmentKitchenware)
        val navGraph = navController.navInflater.inflate(R.xml.nav_graph_kitchenware_catalogue)
        navController.setGraph(navGraph, arguments.toBundle())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // Respond to the action bar's Up/Home button
                onBackPressed()
                // The up button goes through the same back handling as the system back press, so
                // fragments can intercept it.
                return true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    companion object {

    }
}
