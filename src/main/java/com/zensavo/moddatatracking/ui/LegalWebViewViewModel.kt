/*
 * Fetches the selection page URL and interprets navigations that leave that page. loadTrackerUrl
 * takes the URL from the repository and appends an SSID query parameter through the use case.
 * shouldOverrideUrl intercepts only the selection-done scheme URL, where it decodes a Base64 JSON
 * selection, saves it, and posts the outcome. Outcomes go into resultMutableLiveData, and the view
 * reads them through resultLiveData. Because postValue is used, results may be posted from any
 * thread.
 */
package com.zensavo.moddatatracking.ui

import android.net.Uri
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.zensavo.moddatatracking.api.legal.LegalRepository
import com.zensavo.moddatatracking.api.legal.data.TrackerSelectionLite
import com.zensavo.moddatatracking.api.usecase.GetUriWithSSIDAsQueryParamUseCase
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.nio.charset.StandardCharsets
import timber.log.Timber

private const val TRACKER_SELECTION_LITE = "trackerSelectionLite"

private const val COOKIE_ERROR = "cookie_error"

/**
 * Only URLs that begin with this prefix are intercepted; all other URLs load in the WebView.
 */
private const val SELECTION_DONE = "gsmodtracking://selection_done"

internal class LegalWebViewViewModel(
    private val legalRepository: LegalRepository,
    private val getUriWithSSIDAsQueryParam: GetUriWithSSIDAsQueryParamUseCase
) : ViewModel() {

    /**
     * The writable form is public because the fragment also posts load errors into it. With
     * postValue, only the last of several quickly posted values may reach the observer.
     */
    val resultMutableLiveData: MutableLiveData<ResultUrlParsing> by lazy { MutableLiveData() }

    val resultLiveData: LiveData<ResultUrlParsing> = resultMutableLiveData

    /**
     * The repository string is parsed to a Uri, given the SSID parameter, and turned back into a
     * string.
     */
    fun loadTrackerUrl(): Single<String> =
        legalRepository
            .getSelectionUrl()
            .map { getUriWithSSIDAsQueryParam.appendSsidQueryParam(Uri.parse(it)).toString() }
            .doOnSuccess { Uri.parse(it).host }

    /**
     * Handles the redirection to [SELECTION_DONE]. Its base 64 encoded [TRACKER_SELECTION_LITE]
     * parameter holds the JSON of a TrackerSelectionLite.
     *
     * When the url contains [COOKIE_ERROR], an error result is emitted.
     *
     * Returns true when the url was handled here.
     */
    fun shouldOverrideUrl(uri: Uri): Boolean {
        when {
            uri.toString().startsWith(SELECTION_DONE) -> {
                when {
                    // The cookie-error check runs on the whole URL, ignoring case, before any
                    // decoding is attempted.
                    uri.toString().contains(COOKIE_ERROR, ignoreCase = true) -> {
                        resultMutableLiveData.postValue(ResultUrlParsing.Error)
                    }
                    else -> {
                        // A missing parameter gives null, and invalid Base64 or JSON throws, is
                        // logged, and also gives null.
                        val trackerSelectionLite: TrackerSelectionLite? = try {
                            uri.getQueryParameter(TRACKER_SELECTION_LITE)?.let { parameter ->
                                val json =
                                    String(Base64.decode(parameter, Base64.DEFAULT), StandardCharsets.UTF_8)
                                Gson().fromJson(json, TrackerSelectionLite::class.java)
                            }
                        } catch (exception: Exception) {
                            Timber.e(exception)
                            null
                        }

                        if (trackerSelectionLite != null) {
                            // The save result is not kept here; its completion posts Success and a
                            // failure posts Error.
                            legalRepository.saveSelection(trackerSelectionLite)
                                .subscribeBy(
                                    onError = { throwable ->
                                        Timber.e(throwable)
                                        resultMutableLiveData.postValue(ResultUrlParsing.Error)
                                    },
                                    onComplete = {
                                        resultMutableLiveData.postValue(ResultUrlParsing.Success)
                                    }
                                )
                        } else {
                            // With no usable selection, the view goes back or quits.
                            resultMutableLiveData.postValue(ResultUrlParsing.GoBackOrQuit)
                        }
                    }
                }
                // The custom-scheme URL is always consumed, so the WebView never tries to load it.
                return true
            }
            else -> {
                // DoNothing is posted for every other URL, and false lets the WebView load it.
                resultMutableLiveData.postValue(ResultUrlParsing.DoNothing)
                return false
            }
        }
    }
}
