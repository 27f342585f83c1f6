package com.zensavo.mod.content.ui.alertstepbystep

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.zensavo.dralalor.composeRoots
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.model.ComposeBrandedThemeId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AlertStepByStepContentTest {

    // The alert's help (home alerts, pairing errors): its steps numbered from 1, a step's link reported with its address.
    @Test
    fun theStepsAreNumberedAndAStepsLinkReportsItsAddress() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val help = Uri.parse("https://example.org/help")
        val clicked = mutableListOf<Uri>()
        activity.setContent {
            GSComposeTheme(ComposeBrandedThemeId.values().first().toComposeTheme(), darkTheme = false) {
                AlertStepByStepContent(
                    AlertStepByStepData("Main brush", "E13", listOf(
                        AlertStepByStepData.Step("Free the brush"),
                        AlertStepByStepData.Step("Call us", link = AlertStepByStepData.Step.Link("Need help", help)))),
                    { clicked += it })
            }
        }
        ShadowLooper.idleMainLooper()

        val nodes = activity.window.decorView.composeRoots().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        val texts = nodes.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertEquals(listOf("Main brush", "E13", "1.", "Free the brush", "2.", "Call us", "Need help"), texts)
        nodes.single { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf(help), clicked)
    }
}
