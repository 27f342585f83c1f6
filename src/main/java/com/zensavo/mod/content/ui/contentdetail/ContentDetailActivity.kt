/*
 * Hosts the content detail screen. It inflates its layout, reads the detail parameter from the
 * launching intent through the content navigator, titles the toolbar and makes sure a
 * ContentDetailFragment sits in the main container. It then gives that fragment a new
 * ContentDetailPresenter built from the parameter's content id and type. If reading the parameter
 * throws IllegalStateException, the error is logged and the activity closes.
 */
package com.zensavo.mod.content.ui.contentdetail

import android.os.Bundle
import com.zensavo.aspitefal.R
import com.zensavo.mod.content.api.ContentApi
import com.zensavo.mod.content.databinding.ActivityContentDetailBinding
import com.zensavo.mod.content.navigation.parameters.ContentDetailParameter
import com.zensavo.mod.content.ui.base.ContentsBaseActivity
import com.zensavo.modcore.ui.extension.applyWindowInsets
import org.koin.android.ext.android.getKoin
import timber.log.Timber

internal open class ContentDetailActivity : ContentsBaseActivity() {

    private val contentApi: Lazy<ContentApi> = getKoin().inject()
    private lateinit var viewBinding: ActivityContentDetailBinding

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // By this point super.onCreate has applied the locale and the brand theme, so the inflated
        // layout uses both.
        viewBinding = ActivityContentDetailBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
            root.applyWindowInsets()
            try {
                val parameter: ContentDetailParameter = contentApi.value.contentNavigator.getContentDetailParameter(intent)
                setupToolbar(this.toolbar, parameter.title)
                // After a configuration change the fragment manager restores the previous
                // fragment, so it is reused here rather than added a second time.
                var contentDetailFragment = supportFragmentManager.findFragmentById(R.id.fl_main_container) as ContentDetailFragment?

                if (contentDetailFragment == null) {
                    // Create the fragment
                    contentDetailFragment = ContentDetailFragment()
                    supportFragmentManager.beginTransaction().add(R.id.fl_main_container, contentDetailFragment)
                        .commit()
                }

                // A restored fragment is a new instance without a presenter, so a presenter is
                // assigned in both branches and not just when the fragment is created.
                contentDetailFragment.presenter = ContentDetailPresenter(
                    contentApi = contentApi.value,
                    view = contentDetailFragment,
                    contentId = parameter.contentId,
                    contentType = parameter.type,
                    dispatcherProvider = getKoin().get(),
                    eventCollector = contentApi.value.moduleConfig.eventCollector
                )
            } catch (e: IllegalStateException) {
                // Only IllegalStateException is caught here; any other exception thrown while
                // reading the parameter or setting up the fragment propagates.
                Timber.e(this@ContentDetailActivity.localClassName, e.message)
                finish()
            }
        }
    }
}
