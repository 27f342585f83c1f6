package com.zensavo.dralalor.voiceassistant.alexa

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapper
import com.zensavo.dralalor.components.CustomSimpleDialog
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.idleUntil
import com.zensavo.dralalor.settings.usecase.GetEnabledVoiceAssistantsUseCase
import com.zensavo.dralalor.voiceassistant.VoiceAssistantProductType
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link.AlexaLinkActivity
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link.AlexaLinkFragment
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.link.AlexaLinkViewModel
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.linking.AlexaLinkingViewModel
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.AlexaLinkingRepositoryImpl
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.local.AlexaLinkingLocalDataSourceImpl
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.remote.AlexaLinkingRemoteDataSource
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.remote.AlexaLinkingRemoteDataSourceImpl
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaGetAccessTokenResponseBody
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaLinkActivateSkillResponseBody
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink.TeldaViaFragment
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink.TeldaViaViewModel
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetAlexaAppToAppLinkingIntentUseCase
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetSalesforceCodeUseCase
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListActivity
import com.zensavo.dralalor.voiceassistant.list.VoiceAssistantsListViewModel
import com.zensavo.dralalor.voiceassistant.list.usecase.IsAlexaLinkedUseCaseImpl
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.integration.UserGatewayMutableImpl
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AlexaLinkScreensTest {

    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val alexaServer = MockWebServer()

    @After
    fun tearDown() {
        // The link is stored beyond the test: the next tests start unlinked
        if (Hawk.isBuilt()) AlexaLinkingLocalDataSourceImpl().clear().blockingAwait()
        alexaServer.shutdown()
        stopKoin()
    }

    /** The list's Alexa row opens the Alexa page that the link state calls for, telling whether it shows linked. */
    private fun alexaPageFromTheList(): Intent {
        val list = Robolectric.buildActivity(VoiceAssistantsListActivity::class.java).setup().get()
        val rows = list.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        idleUntil { rows.measure(0, 0); rows.layout(0, 0, 1000, 1000); rows.childCount == 1 }
        rows.getChildAt(0).performClick()
        idleUntil { shadowOf(list).peekNextStartedActivity() != null }
        return shadowOf(list).nextStartedActivity
    }

    private fun <A : Activity> A.page() = (this as AlexaLinkActivity).supportFragmentManager.findFragmentById(android.R.id.content)

    /**
     * From the list, Alexa opens its link page; the Alexa app's redirect links the account, and the list then opens the
     * linked page, whose confirmed unlink disables the skill and leaves Alexa unlinked.
     */
    @Test
    fun alexaIsLinkedFromTheListThroughTheAlexaAppsRedirectAndUnlinkedFromItsLinkedPage() {
        CustomSimpleDialog.currentDialog = null
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        alexaServer.enqueue(MockResponse().setResponseCode(204))
        alexaServer.start()
        // Alexa's side: the code exchange answers with the server's endpoint, the token refresh with an access token;
        // the skill's disabling goes to that endpoint through the app's own remote source
        val gateway = UserGatewayMutableImpl(AutoBus())
        val userApi = Proxy.newProxyInstance(UserApi::class.java.classLoader, arrayOf(UserApi::class.java)) { _, method, _ ->
            if (method.name == "getGateway") gateway else throw UnsupportedOperationException(method.name)
        } as UserApi
        val remote = object : AlexaLinkingRemoteDataSource by AlexaLinkingRemoteDataSourceImpl(userApi, OkHttpClient()) {
            override fun exchangeAuthCode(skillId: String, amazonAuthCode: String, salesforceAuthCode: String, redirectUri: String) =
                SingleFlatMap<Unit, AlexaLinkActivateSkillResponseBody>(Single.just(Unit)) {
                    Single.just(AlexaLinkActivateSkillResponseBody(alexaServer.url("/").toString(), "refresh-$amazonAuthCode-$salesforceAuthCode", true))
                }
            override fun refreshAccessToken(skillId: String, amazonRefreshToken: String) =
                SingleFlatMap<Unit, AlexaGetAccessTokenResponseBody>(Single.just(Unit)) { Single.just(AlexaGetAccessTokenResponseBody("access-1")) }
        }
        val repository = AlexaLinkingRepositoryImpl(AlexaLinkingLocalDataSourceImpl(), remote, "aspitefal://app/alexa")
        val analytics = object : AnalyticsDelegate {
            override fun sendEvent(event: DralalorAnalyticsEvent) {}
            override fun sendButtonTouchInside(paramAction: String) {}
            override fun sendPageLoad(sectionLabel: String, elementType: String) {}
        }
        val remoteConfiguration = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DcpRemoteConfigurationWrapper::class.java)) { _, method, _ ->
            if (method.name == "getVoiceAlexaSkillId") "skill-1" else null
        } as DcpRemoteConfigurationWrapper
        loadKoinModules(module {
            viewModel {
                VoiceAssistantsListViewModel(object : GetEnabledVoiceAssistantsUseCase {
                    override fun invoke() = listOf(VoiceAssistantProductType.ALEXA)
                }, IsAlexaLinkedUseCaseImpl(repository), "Robbie")
            }
            viewModel {
                AlexaLinkViewModel(object : GetAlexaAppToAppLinkingIntentUseCase {
                    override fun invoke() = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.amazon.com/ap/oa"))
                }, analytics, "Robbie")
            }
            // The Salesforce code comes from its sign-in page in a web view: here it is given
            viewModel { parameters ->
                AlexaLinkingViewModel(object : GetSalesforceCodeUseCase {
                    override fun invoke() = SingleFlatMap<String, String>(Single.just("page")) { Single.just("salesforce-code") }
                }, repository, remoteConfiguration, analytics, "Robbie", parameters.get())
            }
            viewModel { TeldaViaViewModel(null, "Robbie", remoteConfiguration, repository, analytics) }
        })

        // Not linked: the list opens the link page, whose button opens the Alexa app's account linking
        val linkPage = alexaPageFromTheList()
        assertEquals(AlexaLinkActivity::class.java.name, linkPage.component?.className)
        val link = Robolectric.buildActivity(AlexaLinkActivity::class.java, linkPage).setup().get()
        idleUntil { link.findViewById<android.view.View>(R.id.bt_alexa_link) != null }
        link.findViewById<android.view.View>(R.id.bt_alexa_link).performClick()
        idleUntil { shadowOf(link).peekNextStartedActivity() != null }
        assertEquals("www.amazon.com", shadowOf(link).nextStartedActivity.data?.host)

        // The Alexa app's redirect brings the code to the linking page: the link is stored and the linked page shows
        val redirect = Intent(Intent.ACTION_VIEW, Uri.parse("aspitefal://app/alexa?code=amazon-code"))
        assertEquals(AlexaLinkActivity::class.java.name, context.packageManager.resolveActivity(redirect.setPackage(context.packageName), 0)?.activityInfo?.name)
        val linking = Robolectric.buildActivity(AlexaLinkActivity::class.java, redirect).setup().get()
        idleUntil { linking.page() is TeldaViaFragment }
        assertTrue(linking.page() is TeldaViaFragment)
        assertEquals(true, IsAlexaLinkedUseCaseImpl(repository)().blockingGet())
        val linkedPage = alexaPageFromTheList()
        assertEquals(true, linkedPage.getBooleanExtra(AlexaLinkActivity.EXTRA_LINKED, false))

        // The linked page's unlink, once confirmed, disables the skill at the linked endpoint: the link page shows again
        val unlink = Robolectric.buildActivity(AlexaLinkActivity::class.java, linkedPage).setup().get()
        idleUntil { unlink.findViewById<android.view.View>(R.id.bt_telda_via) != null }
        unlink.findViewById<android.view.View>(R.id.bt_telda_via).performClick()
        idleUntil { ShadowDialog.getLatestDialog() is MaterialDialog }
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        val disabling = alexaServer.takeRequest(10, TimeUnit.SECONDS)
        assertEquals("DELETE /v1/users/~current/skills/skill-1/enablement HTTP/1.1", disabling?.requestLine)
        assertEquals("Bearer access-1", disabling?.getHeader("Authorization"))
        idleUntil { shadowOf(unlink).peekNextStartedActivity() != null }
        val unlinked = shadowOf(unlink).nextStartedActivity
        assertEquals(AlexaLinkActivity::class.java.name, unlinked.component?.className)
        assertTrue(Robolectric.buildActivity(AlexaLinkActivity::class.java, unlinked).setup().get().page() is AlexaLinkFragment)
        assertEquals(false, alexaPageFromTheList().getBooleanExtra(AlexaLinkActivity.EXTRA_LINKED, true))
    }
}
