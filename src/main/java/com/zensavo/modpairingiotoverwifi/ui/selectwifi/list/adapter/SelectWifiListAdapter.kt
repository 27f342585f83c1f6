/*
 * Backs the Wi-Fi selection list by turning each SelectWifiListAdapterBean in items into one row.
 * Each row's Type value is its RecyclerView view type. onCreateViewHolder uses that value to
 * choose a layout and holder. onBindViewHolder then passes the bean and the owning fragment to the
 * holder, so taps reach SelectWifiListFragment.handleElementClick.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListFragment
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.bean.SelectWifiListAdapterBean
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.viewholder.AbsSelectWifiListViewHolder
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.viewholder.SelectWifiListBasicViewHolder
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.viewholder.SelectWifiListSimpleViewHolder
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.viewholder.SelectWifiListSsidViewHolder

class SelectWifiListAdapter(
    private val fragment: SelectWifiListFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are read by position from this list. Changing or replacing it does not redraw anything
     * until RecyclerView is notified.
     */
    var items: MutableList<SelectWifiListAdapterBean> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // ViewHolder handler
        if (viewType == SelectWifiListAdapter.Type.SSID.value) {
            val view = inflater.inflate(R.layout.viewholder_select_wifi_list_ssid, parent, false)
            return SelectWifiListSsidViewHolder(view)
        } else if (viewType == SelectWifiListAdapter.Type.MANUAL.value) {
            val view = inflater.inflate(R.layout.viewholder_select_wifi_list_manual, parent, false)
            return SelectWifiListBasicViewHolder(view)
        } else if (viewType == SelectWifiListAdapter.Type.EMPTY.value) {
            val view = inflater.inflate(R.layout.viewholder_select_wifi_list_empty, parent, false)
            return SelectWifiListBasicViewHolder(view)
        }

        // Any other view type falls through to the loading layout. With the current enum that is
        // only LOADING (3).
        val view = inflater.inflate(R.layout.viewholder_select_wifi_list_loading, parent, false)
        return SelectWifiListSimpleViewHolder(view)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].type.value
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // SelectWifiListSimpleViewHolder does not extend AbsSelectWifiListViewHolder, so for
        // loading rows this cast gives null and nothing is bound.
        val holder = viewHolder as? AbsSelectWifiListViewHolder

        holder?.bindItem(items[position], fragment)
    }

    /**
     * Each value is the integer returned by getItemViewType and matched in onCreateViewHolder. The
     * values must stay distinct.
     */
    enum class Type(val value: Int) {
        SSID(0),
        MANUAL(1),
        EMPTY(2),
        LOADING(3)
    }

    /**
     * Callback shape for a tapped row, receiving that row's bean.
     */
    interface OnElementClickListener {
        fun handleElementClick(element: SelectWifiListAdapterBean)
    }
}
