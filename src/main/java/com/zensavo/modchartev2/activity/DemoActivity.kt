/*
 * Shows a three-tab demo screen (colors, widgets, texts) under a theme picked from the options
 * menu. The chosen theme and toolbar title live in companion-object fields, so they outlive the
 * activity instance. Each menu choice updates both fields and calls recreate(). The new instance's
 * onCreate then applies the theme before inflating the layout. The inner pager adapter supplies
 * each tab's fragment and title, and the TabLayout is bound to the ViewPager.
 */
package com.zensavo.modchartev2.activity

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.fragment.DemoColorsFragment
import com.zensavo.modchartev2.fragment.DemoTextsFragment
import com.zensavo.modchartev2.fragment.DemoWidgetsFragment

class DemoActivity : AppCompatActivity() {
  companion object {
    /**
     * Must match the positions that getItem and getPageTitle handle, 0 through 2.
     */
    private const val NUM_PAGES = 3

    /**
     * These companion fields are shared by every instance, which is how the choice carries over
     * recreate(); a new process starts again from Moufal.
     */
    private var styleRes = R.style.GSMoufalTheme
    private var toolbarTitle = "Moufal"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The theme has to be set before setContentView so the inflated views pick up its attributes.
    setTheme(styleRes)

    setContentView(R.layout.activity_demo)

    val toolbar: Toolbar = findViewById(R.id.toolbar)
    setSupportActionBar(toolbar)
    supportActionBar?.title = toolbarTitle

    val tabLayout = findViewById<TabLayout>(R.id.tab_layout)

    val viewPager: ViewPager = findViewById(R.id.vp_demo_activity)
    val pagerAdapter = DemoPagerAdapter(supportFragmentManager)

    viewPager.adapter = pagerAdapter

    // Tab labels come from the adapter's getPageTitle.
    tabLayout.setupWithViewPager(viewPager)
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.main_menu, menu)
    return true
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    // Every theme branch sets style and title, then recreates the activity so onCreate reapplies
    // them, and returns true to mark the item handled.
    return when (item.itemId) {
      R.id.action_theme_moufal -> {
        styleRes = R.style.GSMoufalTheme
        toolbarTitle = "Moufal"
        recreate()
        true
      }
      R.id.action_theme_cookeat -> {
        styleRes = R.style.GSCookeatTheme
        toolbarTitle = "CookEat"
        recreate()
        true
      }
      R.id.action_theme_imusa -> {
        styleRes = R.style.GSImusaTheme
        toolbarTitle = "Imusa"
        recreate()
        true
      }
      R.id.action_theme_obh -> {
        styleRes = R.style.GSOBHTheme
        toolbarTitle = "Obh"
        recreate()
        true
      }
      R.id.action_theme_krups -> {
        styleRes = R.style.GSKrupsTheme
        toolbarTitle = "Krups"
        recreate()
        true
      }
      R.id.action_theme_body -> {
        styleRes = R.style.GSBodyPartnerTheme
        toolbarTitle = "Body Partner"
        recreate()
        true
      }
      R.id.action_theme_rowenta -> {
        styleRes = R.style.GSRowentaTheme
        toolbarTitle = "Rowenta"
        recreate()
        true
      }
      R.id.action_theme_tefal_hpc -> {
        styleRes = R.style.GSTefalHPCTheme
        toolbarTitle = "Tefal HPC"
        recreate()
        true
      }
      else -> {
        // Ids not listed here go to the default handling.
        super.onOptionsItemSelected(item)
      }
    }
  }

  /**
   * getItem builds a new fragment on each call; the state adapter may drop off-screen pages and
   * ask for them again.
   */
  private inner class DemoPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
      return when (position) {
        0 -> {
          DemoColorsFragment.newInstance()
        }
        1 -> {
          DemoWidgetsFragment.newInstance()
        }
        2 -> {
          DemoTextsFragment.newInstance()
        }
        else -> DemoWidgetsFragment.newInstance()
      }
    }

    override fun getPageTitle(position: Int): CharSequence? {
      return when (position) {
        0 -> "Colors"
        1 -> "Widgets"
        2 -> "Texts"
        else -> ""
      }
    }

    override fun getCount(): Int = NUM_PAGES
  }
}
