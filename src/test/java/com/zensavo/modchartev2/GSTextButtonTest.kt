package com.zensavo.modchartev2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import com.zensavo.dralalor.composeRoots
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.model.ComposeBrandedThemeId
import com.zensavo.modtooltips.compose.GSTooltipBody
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class GSTextButtonTest {

    // The tooltip's box is the theme's background colour; its action (a text button) must not be
    // drawn in that same colour, as the kit's dialogs' buttons must not be.
    @Test
    fun aTooltipsActionLabelIsNotDrawnInTheColourOfItsBox() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var boxColour = Color.Unspecified
        activity.setContent {
            GSComposeTheme(ComposeBrandedThemeId.ROWENTA.toComposeTheme(), darkTheme = false) {
                boxColour = GSComposeTheme.colors.background
                GSTooltipBody("Title", "Next", 1, 2, true, true, {}, {}, Modifier)
            }
        }
        ShadowLooper.idleMainLooper()

        val label = activity.window.decorView.composeRoots()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Next" } == true }
        val layouts = mutableListOf<TextLayoutResult>()
        label.config[SemanticsActions.GetTextLayoutResult].action!!.invoke(layouts)

        assertNotEquals(boxColour, layouts.single().layoutInput.style.color)
    }
}
