/*
 * Holds one list row. Its type picks the layout, and only the SSID row's holder reads name, rssi
 * and securityMode.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.bean

import com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.SelectWifiListAdapter

data class SelectWifiListAdapterBean(
    val type: SelectWifiListAdapter.Type,
    val name: String = "",
    val rssi: Int? = null,
    val securityMode: String = "",
)
