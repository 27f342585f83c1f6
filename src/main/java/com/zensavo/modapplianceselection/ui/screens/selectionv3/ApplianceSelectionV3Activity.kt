/*
 * Hosts the appliance selection screen and returns the user's choice to the caller as an activity
 * result. Before creation it wraps its context in the user's locale, then applies the brand theme
 * and sets up the action bar. It passes query parameters from the launching intent's data URI to
 * an ApplianceSelectionV3OrchestratorFragment as arguments and starts the presenter. The
 * presenter, obtained from Koin with this activity as its parameter, calls back through the View
 * contract; each callback sets a result intent and finishes. onDestroy stops the presenter, and
 * touches outside a focused EditText drop its focus and hide the keyboard.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.screens.selectionv3.model.ApplianceSelectionV3Appliance
import com.zensavo.modapplianceselection.ui.databinding.ActivitySelectionV3Binding
import com.zensavo.modapplianceselection.ui.extension.isPointInsideView
import com.zensavo.modapplianceselection.ui.screens.selectionv3.navigation.ApplianceSelectionV3NavigationPacketViewModel
import com.zensavo.modapplianceselection.ui.screens.selectionv3.orchestrator.ApplianceSelectionV3OrchestratorFragment
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.extension.isTablet
import com.zensavo.modcore.extension.withLocale
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.ui.extension.applyInsets
import com.zensavo.modcore.ui.extension.setEdgeToEdgeStyle
import com.zensavo.modnavigation.utils.UriQueryParameterHelper
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import kotlin.LazyThreadSafetyMode

class ApplianceSelectionV3Activity : AppCompatActivity(), ApplianceSelectionV3Contract.View {

    internal val presenter: ApplianceSelectionV3Contract.Presenter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // parametersOf hands this activity to Koin, so the presenter receives it as the View it
        // reports back to.
        get<ApplianceSelectionV3Contract.Presenter> { parametersOf(this@ApplianceSelectionV3Activity) }
    }

    internal val navigationPacketViewModel: ApplianceSelectionV3NavigationPacketViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ApplianceSelectionV3NavigationPacketViewModel>()
    }

    private val localeService: GSLocaleService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<GSLocaleService>()
    }
    private val brandService: GSBrandService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<GSBrandService>()
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivitySelectionV3Binding

    /**
     * Runs before onCreate, so localeService is resolved by Koin on this first use; the wrapped
     * context makes resources load for the user's language and region.
     */
    override fun attachBaseContext(newBase: Context) {
        val contextLocale = newBase.withLocale(localeService.getLanguage(), localeService.getRegion())
        super.attachBaseContext(contextLocale)
    }

    /**
     * ApplianceSelectionV3ActivityForResultHelper.parseResult reads this intent as
     * ResultNewUserAppliances, because the EXTRA_USER_APPLIANCE_IDS extra is checked first; the
     * ids are copied into an ArrayList because putStringArrayListExtra requires one.
     */
    override fun returnSelectedUserAppliances(userAppliancesIds: List<String>) {
        val intent = Intent().apply {
            putExtra("EXTRA_RESULT_TYPE", "SELECTED_APPLIANCES")
            putStringArrayListExtra("EXTRA_USER_APPLIANCE_IDS", ArrayList(userAppliancesIds))
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * No EXTRA_USER_APPLIANCE_IDS extra is set here, so parseResult falls through to the
     * EXTRA_APPLIANCES branch and returns ResultApplianceSelection.
     */
    override fun returnSelectedAppliances(appliances: ArrayList<ApplianceSelectionV3Appliance>) {
        val intent = Intent().apply {
            putExtra("EXTRA_RESULT_TYPE", "SELECTED_APPLIANCES")
            putParcelableArrayListExtra("EXTRA_APPLIANCES", appliances)
        }
        setResult(RESULT_OK, intent)
        finish()
    }

    // Touching outside the focused text field clears its focus and hides the keyboard
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Only the first finger down is checked, and rawX/rawY are screen coordinates, which
        // isPointInsideView compares against the field.
        if (event.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val x = event.rawX
                val y = event.rawY
                if (!currentFocus.isPointInsideView(x, y)) {
                    currentFocus.clearFocus()
                    val imm =
                        getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
            }
        }
        // The event is always passed on, so the tapped view still receives the touch after focus
        // is cleared.
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is set before setContentView so the inflated layout picks up the brand theme's
        // attributes.
        if (brandService.isThemeEnabled()) {
            if (isTablet()) {
                setTheme(brandService.getTabletTheme())
            } else {
                setTheme(brandService.getPhoneTheme())
            }
        }
        enableEdgeToEdge()
        // Colours the system bars with the theme's main background colour, which is drawn behind
        // them under edge-to-edge.
        setEdgeToEdgeStyle(CharteUtils.resolveThemeAttrData(this, R.attr.gs_background_color_main))

        viewBinding = ActivitySelectionV3Binding.inflate(layoutInflater)
        setContentView(viewBinding.root)

        viewBinding.root.applyInsets()

        // If the theme supplies no action bar, the layout toolbar becomes it; otherwise the
        // existing bar is restyled and the toolbar is hidden, so only one bar shows.
        if (supportActionBar == null) {
            setSupportActionBar(viewBinding.toolbar)
        } else {
            supportActionBar?.setBackgroundDrawable(
                ColorDrawable(CharteUtils.resolveThemeAttrData(this, R.attr.gs_background_color_main))
            )
            supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_arrow_back_24)
            supportActionBar?.elevation = 0f
            viewBinding.toolbar.visibility = View.GONE
        }
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            customView = null
        }

        val orchestratorFragment = ApplianceSelectionV3OrchestratorFragment()
        // Each argument comes from the data URI's query parameters; when the intent has no data
        // URI, the strings are null and the flag is false.
        orchestratorFragment.arguments = Bundle().apply {
            putString(
                "ARG_USER_NICKNAME",
                intent?.data?.let { UriQueryParameterHelper.getStringQueryParameter(it, "EXTRA_USER_NICKNAME", null) }
            )
            putString(
                "ARG_PRESELECTED_DOMAIN_ID",
                intent?.data?.let { UriQueryParameterHelper.getStringQueryParameter(it, "EXTRA_DOMAIN_KEY", null) }
            )
            putBoolean(
                "ARG_SHOULD_SHOW_DETAIL_INFORMATION_DURING_EDITION",
                intent?.data?.let {
                    UriQueryParameterHelper.getBooleanQueryParameter(
                        it,
                        "EXTRA_SHOULD_SHOW_DETAIL_INFORMATION_DURING_EDITION"
                    )
                } ?: false
            )
            putString(
                "ARG_LAST_APPLIANCE_ID",
                intent?.data?.let { UriQueryParameterHelper.getStringQueryParameter(it, "EXTRA_LAST_APPLIANCE_ID", null) }
            )
        }
        // replace swaps out any fragment already in fragment_container for the new orchestrator.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, orchestratorFragment)
            .commit()

        // withDatabaseSave is false unless the data URI carries EXTRA_WITH_DATABASE_SAVE.
        presenter.start(
            withDatabaseSave = intent?.data?.let { UriQueryParameterHelper.getBooleanQueryParameter(it, "EXTRA_WITH_DATABASE_SAVE") }
                ?: false
        )
    }

    /**
     * The toolbar's up arrow behaves exactly like the back button.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stopped after the activity's own teardown, pairing with the start call in onCreate.
        presenter.stop()
    }

    companion object {
        private const val defaultFlag: Int = 0
    }
}
