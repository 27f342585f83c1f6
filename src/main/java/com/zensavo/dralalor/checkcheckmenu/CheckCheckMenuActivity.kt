/*
 * Hosts the debug menu screen: a scrollable tab strip bound to a view pager whose fragment pages
 * come from the injected pages use case. onCreate inflates the layout, applies window insets,
 * wires the pager and the tabs, and only then fills the adapter, so the pager already has its
 * adapter when the pages arrive.
 */
package com.zensavo.dralalor.checkcheckmenu

import android.os.Bundle

import com.google.android.material.tabs.TabLayout
import com.zensavo.dralalor.checkcheckmenu.adapter.CheckCheckMenuTabsPagerAdapter
import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuPagesUseCase
import com.zensavo.dralalor.databinding.ActivityCheckCheckMenuBinding
import com.zensavo.dralalor.theme.AbsDralalorThemeActivity
import com.zensavo.modcore.ui.extension.applyWindowInsets

import org.koin.android.ext.android.inject

class CheckCheckMenuActivity : AbsDralalorThemeActivity() {

    private lateinit var viewBinding: ActivityCheckCheckMenuBinding

    private val pagesUseCaseLazy = inject<GetCheckCheckMenuPagesUseCase>()

    /**
     * Created on first access in onCreate, because it needs supportFragmentManager, which the
     * activity provides.
     */
    private val pagerAdapterLazy = lazy {
        CheckCheckMenuTabsPagerAdapter(supportFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCheckCheckMenuBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
        viewBinding.root.applyWindowInsets()

        viewBinding.tlPagerTab.apply {
            tabMode = TabLayout.MODE_SCROLLABLE
            viewBinding.vpCheckCheckMenuPage.apply {
                adapter = pagerAdapterLazy.value
                addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(viewBinding.tlPagerTab))
            }
            setupWithViewPager(viewBinding.vpCheckCheckMenuPage)
        }

        // updatePages calls notifyDataSetChanged, which lets the tab strip rebuild its tabs from
        // the new page titles.
        pagerAdapterLazy.value.updatePages(pagesUseCaseLazy.value())
    }
}
