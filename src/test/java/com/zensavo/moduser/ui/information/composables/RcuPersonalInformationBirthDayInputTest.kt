package com.zensavo.moduser.ui.information.composables

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.zensavo.dralalor.composeRoots
import com.zensavo.dralalor.idleUntil
import com.zensavo.modchartev2.compose.GSComposeTheme
import com.zensavo.modchartev2.compose.model.ComposeBrandedThemeId
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RcuPersonalInformationBirthDayInputTest {

    private val deviceZone = TimeZone.getDefault()

    @After
    fun tearDown() = TimeZone.setDefault(deviceZone)

    // The picker opens in a window of its own: every window's compose nodes that can be clicked.
    private fun clickable(text: String?): SemanticsNode? {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val roots = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>
        return roots.filterIsInstance<View>().flatMap { it.composeRoots() }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }
            .firstOrNull { node ->
                node.config.getOrNull(SemanticsActions.OnClick) != null && (text == null ||
                    node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text })
            }
    }

    // Runs the main looper a bounded number of tasks at a time: the open picker keeps posting
    // work, so it never settles under Robolectric.
    private fun waitFor(condition: () -> Boolean) {
        val looper = shadowOf(Looper.getMainLooper())
        idleUntil(step = {
            var tasks = 0
            while (!looper.isIdle && tasks < 500) {
                looper.runOneTask()
                tasks++
            }
        }, done = condition)
    }

    // On a device east of UTC, confirming the picker as it opens gives back the stored birth date.
    @Test
    fun thePickerOpensOnTheStoredBirthDate() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var picked: Long? = null
        activity.setContent {
            GSComposeTheme(ComposeBrandedThemeId.values().first().toComposeTheme(), darkTheme = false) {
                RcuPersonalInformationBirthDayInput(Modifier, LocalDate.of(1990, 4, 21), "", false) { picked = it }
            }
        }

        waitFor { clickable(null) != null }
        clickable(null)!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { clickable("OK") != null }
        clickable("OK")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor { picked != null }

        assertEquals(LocalDate.of(1990, 4, 21), picked?.let { Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate() })
    }
}
