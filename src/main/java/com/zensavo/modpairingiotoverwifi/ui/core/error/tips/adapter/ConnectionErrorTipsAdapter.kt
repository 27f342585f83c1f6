/*
 * Binds connection-error tip rows to a RecyclerView, with one layout and one view type for every
 * row. `items` is replaced as a whole by the caller, who must then notify the adapter because
 * setting it does not. Each row shows its drawable and renders its instruction as HTML.
 */
package com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.bean.ConnectionErrorTipsAdapterBean
import com.zensavo.modpairingiotoverwifi.ui.core.error.tips.adapter.viewholder.ConnectionErrorTipsViewHolder

internal class ConnectionErrorTipsAdapter : RecyclerView.Adapter<ConnectionErrorTipsViewHolder>() {
    var items: List<ConnectionErrorTipsAdapterBean> = ArrayList()

    /**
     * Every row uses the same view type, so all view holders come from the single layout in
     * `onCreateViewHolder`.
     */
    override fun getItemViewType(position: Int): Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConnectionErrorTipsViewHolder {
        return ConnectionErrorTipsViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.viewholder_connection_error_wifi_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ConnectionErrorTipsViewHolder, position: Int) {
        val currentTip = items[position]
        holder.imageView.setImageResource(currentTip.imageResId)
        // Compact HTML mode lets markup in the instruction string appear as styled text rather
        // than raw tags.
        holder.instructionText.text = Html.fromHtml(
            currentTip.instruction,
            Html.FROM_HTML_MODE_COMPACT
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
