package com.zensavo.modlanguageselector.ui.selection

import android.content.Context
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
    private val configurationApi = inject<ConfigurationApi>()
    private val disposables = CompositeDisposable()

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped before the activity builds anything, so resources resolve in
        // the user's chosen locale.
        super.attachBaseContext(newBase.withLocale(localeService.value.getLanguage(), localeService.value.getRegion()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isTablet = isTablet(this@LanguageSelectionActivity)

        if (isTablet) {
            // The theme is set after super.onCreate but before setContentView, so the inflated
            // views use it.
            setTheme(brandService.value.getTabletTheme())
        } else {
            setTheme(brandService.value.getPhoneTheme())
        }
        setEdgeToEdgeStyle(this, CharteUtils.resolveThemeAttrData(this@LanguageSelectionActivity, R.attr.gs_background_color_main))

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
            actionBar.u(true)
            actionBar.w(true)
        }

        // Loads the fragment
        var applicationInformationFragment: LanguageSelectionFragment? = supportFragmentManager
            .findFragmentById(R.id.fl_language_selection) as LanguageSelectionFragment?
        if (applicationInformationFragment == null) {
            applicationInformationFragment = LanguageSelectionFragment()

            val transaction = supportFragmentManager.d()
            transaction.j(R.id.fl_language_selection, applicationInformationFragment, null, 1)
            transaction.e()
        }

        // The presenter is a plain field, not saved state, so it is reattached on every creation,
        // including for a restored fragment.
        applicationInformationFragment.presenter = LanguageSelectionPresenter(applicationInformationFragment)
    }

    override fun onPause() {
        // Clearing on pause keeps the locale stream from reacting while the screen is hidden;
        // onResume subscribes again.
        disposables.d()
        super.onPause()
    }


    override fun onResume() {
        super.onResume()

        // When the locale configuration changes and its country is fetched, the activity reacts to
        // the new locale on the main thread.
        disposables.b(localeService.value.observeLocaleConfiguration().y().flatMap{ locale ->
            configurationApi.value.getCountry(locale.region)
        }.observeOn(AndroidSchedulers.mainThread()).subscribeBy(
            onSuccess = {
                onChangeLocale(this@LanguageSelectionActivity, true)
            }
        ))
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
