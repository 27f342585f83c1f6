/*
 * Shows one scanned network: its name in a text view and its signal and security in
 * WifiLevelWidget. A tap on the row sends the bean to the fragment.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.viewholder

import android.view.View
import android.widget.TextView
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotoverwifi.ui.core.widget.WifiLevelWidget
import com.zensavo.modpairingiotoverwifi.ui.core.widget.bean.WifiLevelData
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.SelectWifiListFragment
import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.bean.SelectWifiListAdapterBean

class SelectWifiListSsidViewHolder(
    view: View,
) : AbsSelectWifiListViewHolder(view) {

    /**
     * Both views are looked up once when the holder is created, not on every bind.
     */
    private val wifiLevelWidget = view.findViewById<WifiLevelWidget>(R.id.wifiLevel)
    private val nameView = view.findViewById<TextView>(R.id.name)

    override fun bindItem(
        element: SelectWifiListAdapterBean,
        fragment: SelectWifiListFragment,
    ) {
        rootView.setOnClickListener { fragment.handleElementClick(element) }
        nameView.text = element.name
        // A bean without rssi is shown as -100. For example, rssi null with securityMode "WPA2"
        // gives WifiLevelData(-100, "WPA2").
        val bean = WifiLevelData(element.rssi ?: -100, element.securityMode)

        wifiLevelWidget.setLevel(bean)
    }
}
