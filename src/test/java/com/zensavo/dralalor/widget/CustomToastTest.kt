package com.zensavo.dralalor.widget

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Modifier
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.widget.customToast.CustomToast
import com.zensavo.dralalor.widget.customToast.CustomToastComposableVisibility
import com.zensavo.dralalor.widget.customToast.CustomToastView
import com.zensavo.dralalor.widget.customToast.CustomToastViewConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CustomToastTest {

    private fun View.findToast(): CustomToastView? =
        this as? CustomToastView ?: (this as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findToast() }
        }

    @Test
    fun theToastShowsItsConfigurationAndHidesOnRequest() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val clicked = mutableListOf<Int>()
        val configuration = CustomToastViewConfiguration.Builder(7, R.drawable.ic_infos_16, "Map saved").apply {
            showButton = true
            buttonText = "Undo"
            onButtonClick = { clicked += 7 }
        }.build()
        val visibility = mutableStateOf<CustomToastComposableVisibility>(CustomToastComposableVisibility.Visible(configuration))
        activity.setContent { CustomToast(Modifier, visibility.value) }
        ShadowLooper.idleMainLooper()

        val toast = activity.window.decorView.findToast()!!
        assertEquals(View.VISIBLE, toast.visibility)
        assertEquals("Map saved", toast.findViewById<android.widget.TextView>(R.id.tv_custom_toast_description).text.toString())
        // Not clickable as a whole: no arrow; its button answers.
        assertEquals(View.GONE, toast.findViewById<View>(R.id.iv_custom_toast_arrow_go_to).visibility)
        toast.findViewById<View>(R.id.bt_custom_toast_button).performClick()
        assertEquals(listOf(7), clicked)

        // A clickable toast, then one that is not: tapping the second runs none of the first's action.
        visibility.value = CustomToastComposableVisibility.Visible(CustomToastViewConfiguration.Builder(8, R.drawable.ic_infos_16, "Map shared").apply {
            clickable = true
            onClick = { clicked += 8 }
        }.build())
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        visibility.value = CustomToastComposableVisibility.Visible(CustomToastViewConfiguration.Builder(9, R.drawable.ic_infos_16, "Map renamed").build())
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals("Map renamed", toast.findViewById<android.widget.TextView>(R.id.tv_custom_toast_description).text.toString())
        toast.findViewById<View>(R.id.cl_custom_toast_container).performClick()
        assertEquals(listOf(7), clicked)

        visibility.value = CustomToastComposableVisibility.Hidden
        // The change reaches the recomposer now, and its frame runs within the idled time.
        Snapshot.sendApplyNotifications()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(View.GONE, toast.visibility)
    }
}
