package com.zensavo.moduser.ui.base

import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.fragment.app.FragmentActivity
import com.zensavo.modcore.service.core.locale.GSLocaleService
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.ui.newsletters.RcuNewslettersFragment
import com.zensavo.moduser.ui.newsletters.RcuNewslettersPresenter
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AbsRcuFragmentWebViewClientTest {

    @After
    fun tearDown() = stopKoin()

    // The page's calls answer nothing: the newsletters page stays loading.
    private fun <T> quiet(type: Class<T>): T = type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
        if (method.returnType == Single::class.java) Single.never<Any>() else null
    })

    // A link on an account page that no installed app opens (a mail link here) is consumed, and
    // the page stays open.
    @Test
    fun aLinkThatNoAppOpensIsConsumed() {
        startKoin {
            modules(module {
                single<GSEventCollector> {
                    object : GSEventCollector() {
                        override fun track(eventToTrack: GSEvent) {}
                        override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
                    }
                }
            })
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RcuNewslettersFragment()
        fragment.presenter = RcuNewslettersPresenter(fragment, quiet(UserApi::class.java), "agent",
            "https://rcu.example.com/", quiet(GSLocaleService::class.java))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // As on a device: starting an activity that nothing handles throws.
        shadowOf(activity.application).checkActivities(true)
        val link = object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse("mailto:help@example.com")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }

        assertTrue(AbsRcuFragmentWebViewClient(fragment).shouldOverrideUrlLoading(fragment.webView, link))
        assertTrue(fragment.isAdded && !activity.isFinishing)
    }
}
