package com.zensavo.dralalor.widget

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import com.zensavo.dralalor.composeRoots
import com.zensavo.dralalor.widget.compose.WorkModeSelector
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.model.ComposeBrandedThemeId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class WorkModeSelectorTest {

    // The remote sheet's toggles take (use mop, clean then mop): the launch-cleaning sheet sends
    // the first as the mop choice.
    @Test
    fun theMopSwitchHandsOnItsNewValueFirst() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val reported = mutableListOf<Pair<Boolean, Boolean>>()
        activity.setContent {
            GSComposeTheme(ComposeBrandedThemeId.ROWENTA.toComposeTheme(), darkTheme = false) {
                WorkModeSelector(
                    enabled = true, checked = false, expanded = false, selected = false,
                    onToggleUseMopMode = { useMop, cleanThenMop -> reported += useMop to cleanThenMop },
                    onToggleCleanThenMopMode = { _, _ -> },
                )
            }
        }
        ShadowLooper.idleMainLooper()
        val switch = activity.window.decorView.composeRoots()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .first { SemanticsProperties.ToggleableState in it.config }
        switch.config[SemanticsActions.OnClick].action!!.invoke()

        assertEquals(listOf(true to false), reported)
    }
}
