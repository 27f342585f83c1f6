/*
 * Hosts a web view that loads RCU pages, with a progress bar and an on-screen log console.
 * onCreateView binds the views and clears cookies. After that the presenter drives the fragment
 * through loadUrl, setProgressVisible and the error popups, and the web view clients call back
 * into interceptWebRequest, displayErrorPopup and the console. The lateinit views and the
 * presenter must be assigned before onPause, onResume, onStop or a menu click uses them, or access
 * throws. finishWithResult closes the host activity with a result code.
 */
package com.zensavo.moduser.ui.base

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.webkit.CookieManager
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.TextView

import com.zensavo.aspitefal.R
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.ui.GSTrackablePageLoadFragment
import com.zensavo.moduser.ui.view.rcu.widget.ErrorDialogFragment

import io.reactivex.internal.disposables.DisposableHelper

import org.koin.android.ext.android.get

/**
 * Base class for fragments displaying the RCU pages in a web view
 */
abstract class AbsRcuFragment : GSTrackablePageLoadFragment(), RcuContract.View {

    lateinit var progressBar: ProgressBar
    lateinit var webView: WebView
    lateinit var console: TextView
    lateinit var presenter: AbsRcuPresenter

    /**
     * Gates displayErrorPopup, so popups are dropped once the fragment is detached or hidden.
     */
    override val isActive: Boolean
        get() = isAdded && isVisible

    override fun showNoConnectionAlert() {
        // Does nothing when no activity is attached.
        activity?.let {
            val refMessage = it.getString(R.string.user_network_no_connection_alert_message)
            val refTitle = it.getString(R.string.user_network_no_connection_alert_title)
            displayErrorPopup(refMessage, refTitle)
        }
    }

    override fun getEventCollector(): GSEventCollector {
        // Resolved from Koin on each call.
        return get()
    }

    override fun setProgressVisible(visible: Boolean) {
        progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_rcu, container, false)
        setHasOptionsMenu(true)


        //Setup the progress bar view
        progressBar = rootView.findViewById<View>(R.id.pb_loader) as ProgressBar
        val wvContent = rootView.findViewById<WebView>(R.id.wv_content)
        webView = wvContent
        console = rootView.findViewById<TextView>(R.id.tv_log_console)
        console.movementMethod = ScrollingMovementMethod()
        // A long press clears the accumulated log text.
        console.setOnLongClickListener {
            console.text = ""
            true
        }
        // Cookies are cleared asynchronously, and the callback bound to this fragment receives the
        // completion result.
        CookieManager.getInstance().removeAllCookies(WebViewSetupCallback(this))

        return rootView
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_log_console) {
            // Slide distance of 250 dp in pixels, e.g. 500 at density 2.0. Hiding slides the
            // console down by this distance, and showing slides it up from it.
            val height = 250 * resources.displayMetrics.density
            if (console.visibility == View.VISIBLE) {
                val anim = TranslateAnimation(0f, 0f, 0f, height)
                anim.duration = 500
                console.startAnimation(anim)
                console.visibility = View.GONE
            } else {
                val anim = TranslateAnimation(0f, 0f, height, 0f)
                anim.duration = 500
                console.startAnimation(anim)
                console.visibility = View.VISIBLE
            }
        }

        // Falls through to super even when the console item was handled.
        return super.onOptionsItemSelected(item)
    }

    override fun loadUrl(url: String, headers: Map<*, *>) {
        // Keys and values are turned into strings with toString, so a null value becomes the text
        // "null".
        webView.loadUrl(url, headers.entries.associate { (key, value) -> key.toString() to value.toString() })
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
        // pauseTimers is global to all web views in the process, and onResume resumes them.
        webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
        webView.resumeTimers()
    }

    override fun onStop() {
        super.onStop()
        // Disposing stops the presenter's pending request from delivering to a stopped view.
        if (presenter.request != null && !presenter.request!!.isDisposed) {
            presenter.request?.dispose()
        }
    }


    /**
     * Called by the web view client for each resource URL. A non-null response replaces the
     * network load, and null lets it proceed.
     */
    abstract fun interceptWebRequest(url: String): WebResourceResponse?

    fun displayErrorPopup(message: String, title: String?) {
        if (!isActive) {
            return
        }

        activity?.let {
            val dialog = ErrorDialogFragment.newInstance(
                title,
                message,
                it.getString(R.string.user_network_no_connection_alert_button)
            )
            dialog.onValidateListener = object : ErrorDialogFragment.OnValidateListener {}
            dialog.show(childFragmentManager, AbsRcuFragment::class.java.simpleName)
        }
    }

    fun finishWithResult(result: Int) {
        activity?.let {
            // Only hiding the progress bar is posted to the UI thread; setting the result and
            // finishing run on the calling thread.
            it.runOnUiThread { setProgressVisible(false) }

            it.setResult(result)
            it.finish()
        }
    }
}
