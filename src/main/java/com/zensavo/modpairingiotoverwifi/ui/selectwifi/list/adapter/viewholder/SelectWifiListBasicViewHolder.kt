/*
 * Used for both the manual-entry row and the empty-list row. It shows no bean data and only
 * forwards a tap on the whole row to the fragment with that row's bean.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.viewholder

import android.view.View
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListFragment
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.bean.SelectWifiListAdapterBean

class SelectWifiListBasicViewHolder(
    view: View
) : AbsSelectWifiListViewHolder(view) {

    override fun bindItem(
        element: SelectWifiListAdapterBean,
        fragment: SelectWifiListFragment
    ) {
        // The listener is replaced on each bind, so a recycled holder reports the bean it is
        // currently showing.
        rootView.setOnClickListener { fragment.handleElementClick(element) }
    }
}
