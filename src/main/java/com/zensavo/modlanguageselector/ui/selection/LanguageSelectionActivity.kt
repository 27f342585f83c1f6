package com.zensavo.modlanguageselector.ui.selection

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar

import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modchartev2.activity.GSThemeActivity
import com.zensavo.modconfiguration.api.ConfigurationApi
import com.zensavo.modcore.extension.isTablet
import com.zensavo.modcore.extension.withLocale
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modcore.ui.extension.applyWindowInsets
import com.zensavo.modcore.ui.extension.setEdgeToEdgeStyle
import com.zensavo.modnavigation.utils.UriQueryParameterHelper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import org.koin.android.ext.android.inject

/**
 *This activity allows the user to  manually select a language and region.
 */
class LanguageSelectionActivity : GSThemeActivity() {
    private val localeService = inject<GSLocaleService>()
    private val brandService = inject<GSBrandService>()
    val configurationApi = inject<ConfigurationApi>()
    private val disposables = CompositeDisposable()

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped before the activity builds anything, so resources resolve in
        // the user's chosen locale.
        super.attachBaseContext(newBase.withLocale(localeService.value.getLanguage(), localeService.value.getRegion()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isTablet = isTablet()

        if (isTablet) {
            // The theme is set after super.onCreate but before setContentView, so the inflated
            // views use it.
            setTheme(brandService.value.getTabletTheme())
        } else {
            setTheme(brandService.value.getPhoneTheme())
        }
        setEdgeToEdgeStyle(CharteUtils.resolveThemeAttrData(this@LanguageSelectionActivity, R.attr.gs_background_color_main))

        /*
         *  Here is the trick, if the desired Fragment is theFirstSelectionFragment we use an Activity without Navigation Bar
         */
        val uri = intent.data
        // Only the first selection uses the layout without a navigation bar; a missing uri or flag
        // falls back to the navbar layout.
        if (uri != null && UriQueryParameterHelper.getBooleanQueryParameter(uri, "EXTRA_IS_FIRST_SELECTION")) {
            setContentView(R.layout.activity_language_selection)
        } else {
            setContentView(R.layout.activity_language_selection_with_navbar)
        }
        val rootView: View = findViewById(R.id.rl_container)
        rootView.applyWindowInsets()

        val toolbar = findViewById<Toolbar>(R.id.tb_language_selection)
        // Without an action bar from the theme, the toolbar is used as the support action bar.
        if(supportActionBar == null){
            setSupportActionBar(toolbar)
        } else {
            toolbar.visibility = View.GONE
        }

        val actionBar: ActionBar? = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
        }

        // Loads the fragment
        var applicationInformationFragment: LanguageSelectionFragment? = supportFragmentManager
            .findFragmentById(R.id.fl_language_selection) as LanguageSelectionFragment?
        if (applicationInformationFragment == null) {
            applicationInformationFragment = LanguageSelectionFragment()

            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.fl_language_selection, applicationInformationFragment, null)
            transaction.commit()
        }

        // The presenter is a plain field, not saved state, so it is reattached on every creation,
        // including for a restored fragment.
        applicationInformationFragment.presenter = LanguageSelectionPresenter(applicationInformationFragment)
    }

    override fun onPause() {
        // Clearing on pause keeps the locale stream from reacting while the screen is hidden;
        // onResume subscribes again.
        disposables.clear()
        super.onPause()
    }


    override fun onResume() {
        super.onResume()

        // When the locale configuration changes and the configuration is fetched again for it, the
        // activity reacts to the new locale on the main thread.
        disposables.add(localeService.value.observeLocaleConfiguration().firstOrError().flatMap{ locale ->
            configurationApi.value.fetchConfiguration()
        }.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onSuccess = {
                onChangeLocale(this@LanguageSelectionActivity, true)
            },
            onError = {
                // The screen stays open; the next resume subscribes again.
            }
        ))
    }

    /**
     * Ends the screen with RESULT_OK, telling the caller whether the language changed.
     */
    private fun onChangeLocale(activity: Activity, isLanguageChanged: Boolean) {
        activity.setResult(Activity.RESULT_OK, Intent().putExtra("EXTRA_IS_LANGUAGE_CHANGED", isLanguageChanged))
        activity.finish()
    }

    /**
     * Up navigation behaves like back, returning to the previous screen instead of a parent
     * activity.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object{
        const val INITIAL_VALUE = 0
    }
}
