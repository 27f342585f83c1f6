package com.zensavo.dralalor.widget.remotecontrol.component.view.header.adapter

import android.view.View
import com.zensavo.dralalor.R
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewAdapter

/**
 * Every item uses the same status layout, so the position and item never change the layout chosen.
 */
internal class RemoteControlHeaderAdapter :
    AbsRecyclerViewAdapter<RemoteControlHeaderAdapterData, RemoteControlHeaderViewHolder, RemoteControlHeaderAdapterData>() {

    override fun getViewHolder(view: View, viewType: Int) = RemoteControlHeaderViewHolder(view)
    /**
     * Ignores both arguments; a different item look would need its own layout and view type here.
     */
    override fun getLayoutId(position: Int, obj: RemoteControlHeaderAdapterData) = R.layout.view_remote_control_header_status
}
