/*
 * Shows a remote selection page in a WebView and closes the host activity with a result code that
 * says how the page ended. When the view is created, the fragment configures the WebView, loads
 * the URL from the view model, and observes the view model's result stream. Navigation requests go
 * to the view model, which posts ResultUrlParsing values that the observer turns into back
 * navigation or finishing. Main-frame load errors are posted into the same stream. The progress
 * bar stays visible until a page finishes loading or the URL fails to load.
 */
package com.zensavo.moddatatracking.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.zensavo.aspitefal.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class LegalWebViewFragment : Fragment(R.layout.fragment_legal_webiew) {
    private val viewModel by viewModel<LegalWebViewViewModel>()

    private lateinit var contentWebView: WebView
    private lateinit var progressBar: ProgressBar
    /**
     * Holds the URL-loading subscription so onDestroyView can cancel it; it is null when no
     * subscription is active.
     */
    private var trackerUrlDisposable: Disposable? = null
    /**
     * The activity result code is always RESULT_OK, and the real outcome (one of the codes in the
     * companion object) travels in the EXTRA_RESULT extra. The WebView is destroyed even when the
     * fragment has no activity.
     */
    private fun finishWithResult(resultCode: Int) {
        contentWebView.destroy()
        activity?.let {
            it.setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_RESULT, resultCode))
            it.finish()
        }
    }

    /**
     * Swaps the progress bar for the WebView; it is called when a page finishes loading and when
     * the URL fails to load.
     */
    private fun showWebContent() {
        progressBar.isVisible = false
        contentWebView.isVisible = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is enabled from the start and registered with this fragment as lifecycle
        // owner, so it handles back presses only while the fragment's lifecycle allows it.
        val onBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBackOrFinish()
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, onBackPressedCallback)
    }

    /**
     * For example, after following two links, two back presses step back through the history and a
     * third finishes with EXTRA_DONE.
     */
    private fun navigateBackOrFinish() {
        if (contentWebView.canGoBack()) {
            contentWebView.goBack()
        } else {
            finishWithResult(EXTRA_DONE)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.pb_webview)
        contentWebView = view.findViewById(R.id.wv_content)
        // Text autosizing, pinch zoom without on-screen zoom buttons, and JavaScript for the
        // loaded page.
        with(contentWebView.settings) {
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            builtInZoomControls = true
            displayZoomControls = false
            javaScriptEnabled = true
        }
        contentWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning false lets the WebView load the request itself.
                if (request == null) return false
                // True means the view model consumed the URL and the WebView does not load it.
                return viewModel.shouldOverrideUrl(request.url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                showWebContent()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                Timber.d(
                    "Error while loading the url %s :  %s",
                    request?.url?.toString(),
                    error?.description
                )
                // Only main-frame failures end the screen, through the observer's
                // EXTRA_ERROR_LOADING branch; failed subresources such as images are just logged.
                if (request?.isForMainFrame == true) {
                    viewModel.resultMutableLiveData.postValue(ResultUrlParsing.Error)
                }
            }
        }

        // The subscription is disposed in onDestroyView, so its callbacks do not run after the view
        // is gone.
        trackerUrlDisposable = viewModel.loadTrackerUrl()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { throwable ->
                    Timber.e(throwable)
                    showWebContent()
                    finishWithResult(EXTRA_ERROR_LOADING)
                },
                onSuccess = { baseUrl ->
                    Timber.d("LegalWebView # url : $baseUrl")
                    contentWebView.loadUrl(baseUrl, emptyMap())
                }
            )

        // The observer is tied to viewLifecycleOwner. DoNothing is posted for every URL the
        // WebView loads normally, so it must stay a no-op.
        viewModel.resultLiveData.observe(viewLifecycleOwner) { resultParsing ->
            when (resultParsing) {
                ResultUrlParsing.Error -> {
                    finishWithResult(EXTRA_ERROR_LOADING)
                }
                ResultUrlParsing.GoBackOrQuit -> {
                    navigateBackOrFinish()
                }
                ResultUrlParsing.Success -> {
                    finishWithResult(EXTRA_SUCCESS)
                }
                ResultUrlParsing.DoNothing -> Unit
            }
        }
    }

    override fun onDestroyView() {
        // The subscription is released before super so that no success or error callback touches
        // the WebView afterwards.
        trackerUrlDisposable?.dispose()
        trackerUrlDisposable = null
        super.onDestroyView()
    }

    companion object {
        /**
         * The intent extra key under which the outcome code is returned to the caller.
         */
        const val EXTRA_RESULT = "EXTRA_RESULT"

        /**
         * Returned after a selection has been decoded and saved.
         */
        const val EXTRA_SUCCESS = 10

        /**
         * Returned when the user backs out with no WebView history left.
         */
        const val EXTRA_DONE = 11

        /**
         * Returned when the URL cannot be fetched, the main frame fails, a cookie error is
         * reported or saving fails.
         */
        const val EXTRA_ERROR_LOADING = 12
    }
}
