/*
 * Hosts the detail screen: it sets up the toolbar with an up button and applies window insets to
 * the root container. It then reads the external link, HTML content, ID and TITLE query parameters
 * from the launching intent's URI and passes them as string arguments to a new GSSavDetailFragment
 * placed in fragment_container.
 */
package com.zensavo.mod_android_sav.view.savdetail

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.zensavo.aspitefal.R
import com.zensavo.mod_android_sav.GSSavBaseActivity
import com.zensavo.modcore.ui.extension.applyWindowInsets
import com.zensavo.modnavigation.utils.UriQueryParameterHelper

class GSSavDetailActivity : GSSavBaseActivity() {
  companion object {
    /**
     * These keys serve as URI query parameter names, fragment argument keys and the fragment's
     * saved-state keys alike.
     */
    const val EXTERNAL_LINK_KEY = "EXTERNAL_LINK"
    const val HTML_CONTENT_KEY = "HTML_CONTENT"
  }

  //-------------------------------------------------------
  // Methods - Lifecycle
  //-------------------------------------------------------

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_detail_sav)

    val toolBar = findViewById<Toolbar>(R.id.tb_sav)

    setSupportActionBar(toolBar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
    }

    val container = findViewById<View>(R.id.rl_sav)
    container.applyWindowInsets()

    // Without a data URI no fragment is added and the container stays empty; each missing
    // parameter becomes null.
    intent.data?.let {
      val externalLink = UriQueryParameterHelper.getStringQueryParameter(it, EXTERNAL_LINK_KEY, null)
      val htmlContent = UriQueryParameterHelper.getStringQueryParameter(it, HTML_CONTENT_KEY, null)
      val id = UriQueryParameterHelper.getStringQueryParameter(it, "ID", null)
      val title = UriQueryParameterHelper.getStringQueryParameter(it, "TITLE", null)

      val detailFragment = GSSavDetailFragment()
      val bundle = Bundle()
      bundle.putString(HTML_CONTENT_KEY, htmlContent)
      bundle.putString(EXTERNAL_LINK_KEY, externalLink)
      bundle.putString("ID", id)
      bundle.putString("TITLE", title)

      detailFragment.arguments = bundle

      supportFragmentManager.beginTransaction()
        .replace(
          R.id.fragment_container,
          detailFragment,
          GSSavDetailFragment::class.java.simpleName
        )
        .commit()
    }
  }
}
