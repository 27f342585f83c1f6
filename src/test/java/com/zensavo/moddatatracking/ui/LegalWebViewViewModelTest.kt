package com.zensavo.moddatatracking.ui

import android.net.Uri
import android.os.Looper
import android.util.Base64
import com.zensavo.moddatatracking.api.legal.LegalRepository
import com.zensavo.moddatatracking.api.legal.data.Tracker
import com.zensavo.moddatatracking.api.legal.data.TrackerSelectionLite
import com.zensavo.moddatatracking.api.usecase.GetUriWithSSIDAsQueryParamUseCase
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LegalWebViewViewModelTest {

    private val saved = mutableListOf<TrackerSelectionLite>()

    private val repository = object : LegalRepository {
        override fun observeTrackers() = Single.just(emptyList<Tracker>())
        override fun loadTrackers() = Single.just(emptyList<Tracker>())
        override fun observeSelection() = Single.never<TrackerSelectionLite>()
        override fun saveSelection(selection: TrackerSelectionLite) = Completable.fromAction { saved.add(selection) }
        override fun clearSelection() = Completable.complete()
        override fun fetchLegalVersion() = Single.just("")
        override fun getSelectionUrl() = Single.just("https://legal.example/cookies")
        override fun getExpiration() = Single.just(0L)
        override fun deleteTrackerSelectionLite() = Completable.complete()
    }

    private val viewModel = LegalWebViewViewModel(repository, object : GetUriWithSSIDAsQueryParamUseCase {
        override fun appendSsidQueryParam(uri: Uri): Uri = uri.buildUpon().appendQueryParameter("ssid", "s1").build()
    })

    private fun result(): ResultUrlParsing? {
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.resultLiveData.value
    }

    @Test
    fun theLegalPageCarriesTheSsidAndItsSelectionIsSavedWhenDone() {
        assertEquals("https://legal.example/cookies?ssid=s1", viewModel.loadTrackerUrl().blockingGet())

        val json = """{"trackers":[{"cookiePurposes":"audience","state":true}],"expiration":42}"""
        val encoded = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
        assertTrue(viewModel.shouldOverrideUrl(Uri.parse("gsmodtracking://selection_done?trackerSelectionLite=$encoded")))
        assertEquals(ResultUrlParsing.Success, result())
        assertEquals(TrackerSelectionLite(mutableListOf(Tracker("audience", true)), 42L), saved.single())
    }

    @Test
    fun aCookieErrorOrAnUnreadableSelectionIsNotSaved() {
        assertTrue(viewModel.shouldOverrideUrl(Uri.parse("gsmodtracking://selection_done?COOKIE_ERROR")))
        assertEquals(ResultUrlParsing.Error, result())
        assertTrue(viewModel.shouldOverrideUrl(Uri.parse("gsmodtracking://selection_done?trackerSelectionLite=%%%")))
        assertEquals(ResultUrlParsing.GoBackOrQuit, result())
        // Other pages load in the web view.
        assertFalse(viewModel.shouldOverrideUrl(Uri.parse("https://legal.example/next")))
        assertEquals(ResultUrlParsing.DoNothing, result())
        assertTrue(saved.isEmpty())
    }
}
