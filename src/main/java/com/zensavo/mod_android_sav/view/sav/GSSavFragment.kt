/*
 * Lists after-sales items in a RecyclerView. When the view is created, the fragment wires up the
 * adapter and asks the presenter to load items. The presenter is Koin-injected and receives this
 * fragment as its view. The presenter calls back showSavItems, which replaces the adapter's
 * contents. Clicks open the detail screen through NavigationManager by path tag.
 */
package com.zensavo.mod_android_sav.view.sav

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.aspitefal.R
import com.zensavo.mod_android_sav.view.sav.adapter.GSSavAdapter
import com.zensavo.mod_android_sav.navigation.SavNavigationDictionary
import com.zensavo.mod_android_sav.view.sav.adapter.data.SavItem
import com.zensavo.mod_android_sav.view.savdetail.GSSavDetailActivity
import com.zensavo.modnavigation.bean.NavigationParameter
import com.zensavo.modnavigation.service.NavigationManager
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class GSSavFragment : Fragment(R.layout.fragment_sav_list), GSSavContract.View, GSSavAdapter.OnClickListener {

    // instantiate its presenter
    private val presenter : GSSavContract.Presenter by inject {
        // This fragment is the parameter the DI factory destructures into the presenter's view;
        // injection is lazy, so the presenter is first built in onViewCreated.
        parametersOf(this)
    }

    /**
     * Created together with the fragment, so the same adapter instance is reattached each time
     * onViewCreated runs.
     */
    private val adapter = GSSavAdapter(this)

    /**
     * isAdded turns false once the fragment is detached, and the presenter then sends results to
     * its no-op NullView.
     */
    override fun isAttached(): Boolean = isAdded

    // Using simple RecyclerView.

    override fun showSavItems(savItems: ArrayList<SavItem>) {
        // Mutates the adapter's own list in place and redraws everything; an empty input clears
        // the list.
        val items = adapter.items
        items.clear()
        items.addAll(savItems)
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // setup a recycler View adapter for sav articles
        view.findViewById<RecyclerView>(R.id.rv_contents)?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
        }

        // get the error text view
        view.findViewById<TextView>(R.id.tv_failed_fetching)?.let {

        }

        // Runs after the adapter is attached, so results the presenter delivers synchronously land
        // in the list.
        presenter.loadSavObjects()

    }

    // Opens the chosen after-sales content in the detail screen
    override fun onItemClicked(item: SavItem) {
        // The tag is the detail path's simple class name, the key SavNavigationDictionary
        // registers; ID and TITLE are passed under literal keys.
        NavigationManager.getInstance().startActivityByTag(
            requireActivity(), SavNavigationDictionary.SavDetailPath::class.java.simpleName,
            NavigationParameter(GSSavDetailActivity.EXTERNAL_LINK_KEY, item.externalLink),
            NavigationParameter(GSSavDetailActivity.HTML_CONTENT_KEY, item.htmlContent),
            NavigationParameter("ID", item.id),
            NavigationParameter("TITLE", item.title)
        )
    }

    companion object
}
