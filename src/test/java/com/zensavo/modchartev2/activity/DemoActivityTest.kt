package com.zensavo.modchartev2.activity

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.fragment.DemoColorsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DemoActivityTest {

    /** The demo shows its three pages as tabs; a brand picked from the menu titles the demo, and stays for the next one. */
    @Test
    fun theDemoShowsItsPagesAndKeepsThePickedBrand() {
        val demo = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
        val tabs = demo.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Colors", "Widgets", "Texts"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals(0, demo.findViewById<ViewPager>(R.id.vp_demo_activity).currentItem)
        assertTrue(demo.supportFragmentManager.fragments.any { it is DemoColorsFragment })
        assertEquals("Moufal", demo.supportActionBar!!.title)

        try {
            assertTrue(shadowOf(demo).clickMenuItem(R.id.action_theme_krups))
            val next = Robolectric.buildActivity(DemoActivity::class.java).setup().get()
            assertEquals("Krups", next.supportActionBar!!.title)
        } finally {
            shadowOf(demo).clickMenuItem(R.id.action_theme_moufal)
        }
    }
}
