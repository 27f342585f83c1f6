package com.zensavo.mod.content.navigation

import androidx.fragment.app.FragmentActivity
import com.zensavo.mod.content.data.model.ContentType
import com.zensavo.modnavigation.service.NavigationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentNavigationTest {

    @Test
    fun theContentScreensReadBackWhatTheNavigatorOpensThemWith() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        NavigationManager.init("aspitefal", "app")
        NavigationManager.getInstance().addDictionary(ContentNavigationDictionary(activity))
        val navigator = ContentNavigatorImpl()

        navigator.openContents(activity, ContentType.FAQ, listOf("a1", "a2"), "Help")
        val list = navigator.getContentsParameter(shadowOf(activity).nextStartedActivity)
        assertEquals(ContentType.FAQ, list.type)
        assertEquals("Help", list.title)
        assertEquals(listOf("a1", "a2"), list.applianceIds)
        assertNull(list.contentId)

        navigator.openContentDetail(activity, ContentType.MANUAL, "c7", "Guide")
        val detailIntent = shadowOf(activity).nextStartedActivity
        assertEquals("/content_detail", detailIntent.data!!.path)
        val detail = navigator.getContentDetailParameter(detailIntent)
        assertEquals(ContentType.MANUAL, detail.type)
        assertEquals("c7", detail.contentId)
        assertEquals("Guide", detail.title)
    }
}
