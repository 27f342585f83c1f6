package com.zensavo.modpairingiotcore

import android.os.Bundle
import android.os.Parcel
import com.zensavo.modpairingiotcore.navigation.FlowOrchestrator
import com.zensavo.modpairingiotcore.navigation.bean.NavigationConfiguration
import com.zensavo.modpairingiotcore.navigation.bean.PageConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FlowOrchestratorTest {

    private fun page(id: Int, mainStep: Boolean, errors: Map<String, PageConfiguration> = emptyMap()) =
        PageConfiguration(id, mainStep, true, null, null, errors, null, Bundle())

    private fun pages(firstIsMain: Boolean): Map<String, PageConfiguration> =
        NavigationConfiguration.Builder()
            .addPage("switch_on", page(1, firstIsMain))
            .addPage("wifi_tips", page(2, false, mapOf("wifi" to page(9, false))))
            .addPage("select_wifi", page(3, true))
            .build().pages

    @Test
    fun flowStateSurvivesParcellingWithLinkedPagesAndErrorPages() {
        val orchestrator = FlowOrchestrator("switch_on", pages(true))
        orchestrator.currentPageKey = "wifi_tips"
        orchestrator.pageIndices["wifi_tips"] = 0
        orchestrator.errorsCountPageInARow["wifi"] = 2

        val parcel = Parcel.obtain()
        orchestrator.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = FlowOrchestrator.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("wifi_tips", restored.currentPageKey)
        assertEquals(mapOf("switch_on" to 0, "wifi_tips" to 0), restored.pageIndices)
        assertEquals(2, restored.getErrorCount("wifi"))
        assertEquals(0, restored.getErrorCount("internet"))
        assertEquals(2, restored.countMainSteps())
        val tips = restored.pages.getValue("wifi_tips")
        assertEquals("select_wifi", tips.nextPageKey)
        assertEquals("switch_on", tips.previousPageKey)
        assertEquals(9, (tips.errorPagesKeys["wifi"] as PageConfiguration).navigationActionId)
    }

    @Test
    fun flowOpeningOnASubStepStartsBeforeTheFirstCountedStep() {
        assertEquals(-1, FlowOrchestrator("switch_on", pages(false)).pageIndices["switch_on"])
        assertEquals(0, FlowOrchestrator("switch_on", pages(true)).pageIndices["switch_on"])
    }
}
