/*
 * Renders a Wi-Fi signal indicator. setLevel maps the signal strength onto one of four steps,
 * finds the matching drawable by building its resource name at runtime, and shows or hides a
 * second image based on the network's security label.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.widget

import android.content.Context
import android.net.wifi.WifiManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotoverwifi.databinding.ViewWifiLevelBinding
import com.zensavo.modpairingiotoverwifi.ui.core.widget.bean.WifiLevelData

class WifiLevelWidget @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    FrameLayout(context, attr, 0) {

    val binding: ViewWifiLevelBinding = ViewWifiLevelBinding.inflate(LayoutInflater.from(context), this, true)

    fun setLevel(data: WifiLevelData) {
        val WIFI_LEVEL_MAX = 4
        // With four levels the result runs from 0 to 3, so a very weak rssi gives 0 and a strong
        // one gives 3.
        val wifiLevelIndex = WifiManager.calculateSignalLevel(data.rssi, WIFI_LEVEL_MAX)
        val wifiLevelDrawableName = "ic_wifi_level_$wifiLevelIndex"
        // The drawable is found by name at runtime, so an ic_wifi_level_N drawable must exist for
        // each level from 0 to 3; getIdentifier returns 0 when no resource has that name.
        val wifiLevelDrawableResIndex =
            context.resources.getIdentifier(
                wifiLevelDrawableName,
                "drawable",
                context.packageName
            )

        binding.firstLevelImage.setImageResource(wifiLevelDrawableResIndex)
        // The lock icon is only shown for secured networks
        binding.secondLevelImage.visibility = if (data.security == "Open") View.GONE else View.VISIBLE
    }
}
