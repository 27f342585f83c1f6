/*
 * Feeds RemoteControlHeaderAdapterData items to RemoteControlHeaderViewHolder instances, which
 * draw each one as a small icon in the remote-control header. The items are only for display, so
 * the selection listener passed to the base adapter does nothing.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.view.header.adapter

import android.view.View
import com.zensavo.dralalor.R
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewAdapter
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder

internal class RemoteControlHeaderAdapter :
    AbsRecyclerViewAdapter<RemoteControlHeaderAdapterData, RemoteControlHeaderViewHolder, RemoteControlHeaderAdapterData>(
        // The header's icons are not selectable: a pick goes nowhere.
        object : AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<RemoteControlHeaderAdapterData> {
            override fun onSelectedItemChanged(item: RemoteControlHeaderAdapterData) {}
        }
    ) {

    override fun createViewHolder(view: View) = RemoteControlHeaderViewHolder(view)
    // Every item gets the same status layout id, so one layout serves all header icons.
    override fun getItemType(item: RemoteControlHeaderAdapterData) = R.layout.view_remote_control_header_status
}
