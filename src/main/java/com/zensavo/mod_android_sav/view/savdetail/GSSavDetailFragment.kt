/*
 * Shows one entry in a WebView, either as an HTML body wrapped into a full page with an app
 * version footer, or as an http or https link loaded with JavaScript enabled. On first creation
 * the content comes from the fragment arguments. After recreation it comes from the saved instance
 * state, where onSaveInstanceState keeps the last page and link under the activity's keys. If
 * neither source yields content, the progress bar gives way to an error text, and when both ID and
 * TITLE arguments exist a page-load event goes to the configured event collector.
 */
package com.zensavo.mod_android_sav.view.savdetail

import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.zensavo.aspitefal.R
import com.zensavo.mod_android_sav.api.SavApi
import com.zensavo.modeventcollector.events.GSPageLoadEvent

import timber.log.Timber

class GSSavDetailFragment : Fragment() {

  private var webView: WebView? = null
  private var errorView: TextView? = null
  private var progressBar: ProgressBar? = null
  private var htmlContent: String? = null
  private var externalLink: String? = null

  /**
   * Hides both the progress bar and the error text; it does nothing while the fragment is detached
   * or before onCreateView has looked up the views.
   */
  private fun hideLoadingState() {
    if (!isAdded || progressBar == null || errorView == null) {
      return
    }
    progressBar?.visibility = View.GONE
    errorView?.visibility = View.GONE

  }

  private fun isWebUrl(url: String): Boolean {
    val scheme = Uri.parse(url).scheme ?: return false
    return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
  }

  /**
   * Null input changes nothing, so the caller can pass a missing argument straight in.
   */
  private fun loadHtmlContent(hml: String?) {
    if (hml != null) {
      hideLoadingState()
      val stringBuilder = StringBuilder()
      stringBuilder.append(hml)
      stringBuilder.append("<br>")

      var version: String? = null
      try {
        val packageInfo =
          requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
        // For example, versionName "2.1" and code 40 give "2.1 (40)", which is then prefixed with
        // the sav_application_version text and, when the API name is not empty, followed by " - "
        // and that name.
        version = "${packageInfo.versionName} (${packageInfo.versionCode})"
        val nameApi = SavApi.getInstance().name
        version = if (nameApi.isNullOrEmpty().not()) {
          String.format("%s%s - %s", getText(R.string.sav_application_version), version, nameApi)
        } else {
          String.format("%s%s", getText(R.string.sav_application_version), version)
        }
      } catch (e: PackageManager.NameNotFoundException) {
        Timber.e("Could not retrieve application versionName")
      }

      stringBuilder.append(version)
      var html = stringBuilder.toString()
      // The text is wrapped into a full page whenever it lacks an opening or a closing body tag;
      // the added viewport and image rule keep images within the screen width.
      html = if (!"<body[^>]*>".toRegex().containsMatchIn(html) || !html.contains("</body>")) {
        // if there is no body tag then let add them
        "<!doctype html><html><head><meta name=\"viewport\" content=\"width=device-width\"><style>img{max-width: 100%; width:auto; height: auto;}</style></head><body>" + html + "</body></html>"
      } else {
        html
      }
      // Stored so that onSaveInstanceState can restore the finished page, footer included, without
      // building it again.
      htmlContent = html
      webView?.loadDataWithBaseURL(null, html, "text/html; charset=UTF-8", "UTF-8", null)
    }
  }

  //-------------------------------------------------------
  // Methods - Lifecycle
  //-------------------------------------------------------

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {

    val view: View = inflater.inflate(R.layout.fragment_sav, container, false)

    progressBar = view.findViewById(R.id.pb_fetching)
    errorView = view.findViewById(R.id.tv_failed_fetching)
    webView = view.findViewById(R.id.webview_main)
    webView?.let {
      it.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
      it.webViewClient = WebViewClient()
      it.settings.builtInZoomControls = true
      it.settings.displayZoomControls = false
      it.settings.domStorageEnabled = true
    }

    // A saved page is loaded as is, with no second footer; if a link was saved as well, it is
    // loaded after the page.
    if (savedInstanceState != null) {
      savedInstanceState.getString(GSSavDetailActivity.HTML_CONTENT_KEY)?.let { savedHtml ->
        hideLoadingState()
        htmlContent = savedHtml
        webView?.loadDataWithBaseURL(null, savedHtml, "text/html; charset=UTF-8", "UTF-8", null)
      }
      val urlToLoad = savedInstanceState.getString(GSSavDetailActivity.EXTERNAL_LINK_KEY)
      if (urlToLoad != null && isWebUrl(urlToLoad)) {
        hideLoadingState()
        externalLink = urlToLoad
        webView?.settings?.javaScriptEnabled = true
        webView?.loadUrl(urlToLoad)
      }
    } else {
      arguments?.takeIf { it != null }?.let {
        loadHtmlContent(it.getString(GSSavDetailActivity.HTML_CONTENT_KEY))
        val urlToLoad = it.getString(GSSavDetailActivity.EXTERNAL_LINK_KEY)
        if (urlToLoad != null && isWebUrl(urlToLoad)) {
          hideLoadingState()
          externalLink = urlToLoad
          webView?.settings?.javaScriptEnabled = true
          webView?.loadUrl(urlToLoad)
        }
      }
    }
    // Neither HTML nor a web link was taken, so the error text is shown instead of the spinner.
    if (externalLink == null && htmlContent == null && progressBar != null && errorView != null) {
      progressBar?.visibility = View.GONE
      errorView?.visibility = View.VISIBLE
    }

    val id = arguments?.getString("ID")
    val title = arguments?.getString("TITLE")
    if (id != null && title != null) {
      val event = GSPageLoadEvent(
        "HELP",
        "Help_After_Sales",
        id,
        title
      )
      SavApi.getInstance().config.eventCollector?.trackPageLoad(event)
    }
    return view
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putString(GSSavDetailActivity.HTML_CONTENT_KEY, htmlContent)
    outState.putString(GSSavDetailActivity.EXTERNAL_LINK_KEY, externalLink)
  }
}
