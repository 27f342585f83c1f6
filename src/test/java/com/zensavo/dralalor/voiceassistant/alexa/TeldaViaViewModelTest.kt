package com.zensavo.dralalor.voiceassistant.alexa

import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapper
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.AlexaLinkingRepositoryImpl
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.local.AlexaLinkingLocalDataSourceImpl
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.remote.AlexaLinkingRemoteDataSource
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaGetAccessTokenResponseBody
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaLinkActivateSkillResponseBody
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink.TeldaViaContract.TeldaViaEvent
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink.TeldaViaContract.TeldaViaUserIntent
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.unlink.TeldaViaViewModel
import com.zensavo.modcore.service.core.HawkWrapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TeldaViaViewModelTest {

    /** Unlinking asks for a confirmation, then disables the skill and goes back to linking; unlinked, it shows the failure. */
    @Test
    fun confirmedUnlinkDisablesTheSkillThenGoesBackToLinking() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(ApplicationProvider.getApplicationContext())
        val disabled = mutableListOf<String>()
        val server = object : AlexaLinkingRemoteDataSource {
            override fun exchangeAuthCode(skillId: String, amazonAuthCode: String, salesforceAuthCode: String, redirectUri: String) =
                SingleFlatMap<Unit, AlexaLinkActivateSkillResponseBody>(Single.just(Unit)) {
                    Single.just(AlexaLinkActivateSkillResponseBody("https://alexa.example/", "refresh", true))
                }
            override fun refreshAccessToken(skillId: String, amazonRefreshToken: String) =
                SingleFlatMap<Unit, AlexaGetAccessTokenResponseBody>(Single.just(Unit)) { Single.just(AlexaGetAccessTokenResponseBody("access")) }
            override fun disableSkill(alexaEndpoint: String, skillId: String, amazonAccessToken: String) =
                Completable.fromAction { disabled += skillId }
        }
        val repository = AlexaLinkingRepositoryImpl(AlexaLinkingLocalDataSourceImpl(), server, "app://alexa")
        repository.clear().blockingAwait()
        val configuration = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DcpRemoteConfigurationWrapper::class.java)) { _, method, _ ->
            if (method.name == "getVoiceAlexaSkillId") "skill-1" else null
        } as DcpRemoteConfigurationWrapper
        val touched = mutableListOf<String>()
        val analytics = object : AnalyticsDelegate {
            override fun sendEvent(event: com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent) {}
            override fun sendButtonTouchInside(paramAction: String) { touched += paramAction }
            override fun sendPageLoad(sectionLabel: String, elementType: String) {}
        }
        val viewModel = TeldaViaViewModel(null, "Robbie", configuration, repository, analytics)
        val events = mutableListOf<MviEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.publicEventFlow.collect { events.add(it) } }

        // Not linked yet: the stored endpoint is missing, so the unlink fails
        viewModel.onUserIntent(TeldaViaUserIntent.ConfirmUnlinkDialogValidButtonClicked)
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(TeldaViaEvent.ShowUnlinkInProgressDialog("Robbie"), TeldaViaEvent.ShowUnlinkFailedDialog), events)

        events.clear()
        repository.linkAccount("skill-1", "amazon-code", "salesforce-code").blockingGet()
        viewModel.onUserIntent(TeldaViaUserIntent.UnlinkButtonClicked)
        viewModel.onUserIntent(TeldaViaUserIntent.ConfirmUnlinkDialogValidButtonClicked)
        ShadowLooper.idleMainLooper()
        scope.cancel()

        assertEquals(listOf("voice_assistant_unlink_alexa"), touched)
        assertEquals(listOf("skill-1"), disabled)
        assertEquals(listOf(TeldaViaEvent.ShowConfirmUnlinkDialog("Robbie"), TeldaViaEvent.ShowUnlinkInProgressDialog("Robbie"), TeldaViaEvent.GoToAlexaLink), events)
    }
}
