/*
 * Base for the list rows that can be tapped. The adapter calls bindItem with the row's bean and
 * the fragment, and each subclass wires its click and content from them.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListFragment
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.bean.SelectWifiListAdapterBean

abstract class AbsSelectWifiListViewHolder(
    val rootView: View
) : RecyclerView.ViewHolder(rootView) {

    /**
     * Called on every bind, including when a recycled holder is reused for another row.
     */
    abstract fun bindItem(element: SelectWifiListAdapterBean, fragment: SelectWifiListFragment)
}
