package com.zensavo.dralalor.voiceassistant

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase.GetAlexaRedirectUriUseCaseImpl
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.repository.VoiceAssistantOrdersRepositoryImpl
import com.zensavo.dralalor.voiceassistant.alexa.voiceorder.usecase.GetAlexaVoiceOrdersUseCaseImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlexaVoiceOrdersAndLinkingTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun theAlexaOrdersNameTheRobot() {
        val orders = GetAlexaVoiceOrdersUseCaseImpl(VoiceAssistantOrdersRepositoryImpl(), "Robby").invoke()

        assertEquals(5, orders.size)
        val texts = orders.map { context.getString(it.voiceOrderResource, *it.substitutionElements.toTypedArray()) }
        assertEquals("Alexa, start Robby", texts[0])
        assertEquals("Alexa, stop vacuuming", texts[3])
        // The closing description is not a phrase to say
        assertFalse(orders.last().isQuoted)
    }

    @Test
    fun theAccountLinkingReturnsToTheAppsAlexaDeepLink() {
        val uri = GetAlexaRedirectUriUseCaseImpl(context.resources).invoke()

        assertEquals("aspitefal://app/alexa", uri.toString())
    }
}
