/*
 * Plain holder for the loading row. It binds nothing and takes no taps.
 */
package com.zensavo.modpairingiotoverwifi.ui.selectwifi.list.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SelectWifiListSimpleViewHolder(view: View) : RecyclerView.ViewHolder(view)
