package com.zensavo.dralalor.voiceassistant.alexa

import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.AlexaLinkingRepositoryImpl
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.local.AlexaLinkingLocalDataSourceImpl
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.datasource.remote.AlexaLinkingRemoteDataSource
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaGetAccessTokenResponseBody
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.repository.model.remote.AlexaLinkActivateSkillResponseBody
import com.zensavo.dralalor.voiceassistant.list.usecase.IsAlexaLinkedUseCaseImpl
import com.zensavo.modcore.service.core.HawkWrapper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleFlatMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlexaLinkingRepositoryTest {

    /** Linking keeps the Alexa endpoint and refresh token, so Alexa reads as linked; unlinking disables the skill there with a fresh access token and forgets the link. */
    @Test
    fun linkingKeepsTheTokensAndUnlinkingDisablesTheSkillWithAFreshToken() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(ApplicationProvider.getApplicationContext())
        val disabled = mutableListOf<List<String>>()
        // The account linking server: it answers the code exchange and the token refresh.
        val server = object : AlexaLinkingRemoteDataSource {
            override fun exchangeAuthCode(skillId: String, amazonAuthCode: String, salesforceAuthCode: String, redirectUri: String) =
                SingleFlatMap<Unit, AlexaLinkActivateSkillResponseBody>(Single.just(Unit)) {
                    Single.just(AlexaLinkActivateSkillResponseBody("https://alexa.example/", "refresh-$amazonAuthCode", true))
                }
            override fun refreshAccessToken(skillId: String, amazonRefreshToken: String) =
                SingleFlatMap<Unit, AlexaGetAccessTokenResponseBody>(Single.just(Unit)) { Single.just(AlexaGetAccessTokenResponseBody("access-for-$amazonRefreshToken")) }
            override fun disableSkill(alexaEndpoint: String, skillId: String, amazonAccessToken: String) =
                Completable.fromAction { disabled += listOf(alexaEndpoint, skillId, amazonAccessToken) }
        }
        val repository = AlexaLinkingRepositoryImpl(AlexaLinkingLocalDataSourceImpl(), server, "app://alexa")
        val isAlexaLinked = IsAlexaLinkedUseCaseImpl(repository)
        assertEquals(false, isAlexaLinked().blockingGet())

        assertEquals(true, repository.linkAccount("skill-1", "amazon-code", "salesforce-code").blockingGet())
        assertEquals(true, isAlexaLinked().blockingGet())

        repository.activateSkill("skill-1").blockingAwait()
        assertEquals(listOf(listOf("https://alexa.example/", "skill-1", "access-for-refresh-amazon-code")), disabled)
        // Unlinked: the stored endpoint and token are gone, so Alexa reads as not linked
        assertEquals(false, isAlexaLinked().blockingGet())
    }
}
