/*
 * Full-screen host for LegalWebViewFragment. It wraps its base context with the language and
 * region from GSLocaleService and applies the brand theme when the brand has one. It then inflates
 * a container and puts a new fragment into it, and hides the action bar each time it resumes.
 */
package com.zensavo.moddatatracking.ui

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zensavo.aspitefal.R
import com.zensavo.modcore.extension.withLocale
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.locale.GSLocaleService
import org.koin.android.ext.android.get

class LegalWebViewActivity : AppCompatActivity() {

    /**
     * Resolved from Koin on first use, which is in attachBaseContext before onCreate runs.
     */
    private val localeService: GSLocaleService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<GSLocaleService>() }

    private val brandService: GSBrandService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<GSBrandService>() }

    public override fun attachBaseContext(newBase: Context) {
        val locale = localeService.getLanguage()
        val region = localeService.getRegion()

        val context = newBase.withLocale(locale, region)
        super.attachBaseContext(context)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The custom theme is applied before setContentView, so the inflated views take it.
        if (brandService.hasCustomTheme()) {
            setTheme(brandService.getThemeResId())
        }
        setContentView(R.layout.activity_legal_webview)

        val fragment = LegalWebViewFragment()

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_fragment_container, fragment, null)
        transaction.commit()
    }

    public override fun onResume() {
        super.onResume()
        val actionBar = supportActionBar
        // Repeated on every resume, so the bar stays hidden when returning to the screen.
        actionBar?.hide()
    }

    companion object
}
