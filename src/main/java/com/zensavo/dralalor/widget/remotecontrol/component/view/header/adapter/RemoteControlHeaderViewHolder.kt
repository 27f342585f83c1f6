/*
 * Binds one header icon into the ImageView of the header status layout. The icon is tinted with
 * the theme's gs_content_color_main attribute unless the item turns automatic tinting off. The
 * holder keeps no state between binds.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.view.header.adapter

import android.view.View
import android.widget.ImageView
import com.zensavo.dralalor.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder

internal class RemoteControlHeaderViewHolder(view: View) :
    AbsRecyclerViewHolder<RemoteControlHeaderAdapterData, RemoteControlHeaderAdapterData>(view) {

    private val image: ImageView = view.findViewById(R.id.image)

    override fun bind(
        item: RemoteControlHeaderAdapterData,
        listener: AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<RemoteControlHeaderAdapterData>
    ) {
        val context = itemView.context

        // mutate() gives this drawable its own state before setTint, so the tint does not spread
        // to other drawables loaded from the same resource. The tinted drawable is the item's own
        // instance.
        val drawable =
            if (item.automaticallyTint) item.iconResourceDrawable.mutate().apply { setTint(CharteUtils.resolveThemeAttrData(context, R.attr.gs_content_color_main)) }
            else item.iconResourceDrawable

        image.setImageDrawable(drawable)
    }

    override fun recycle() {
    }
}
