/*
 * Draws one appliance row with its name, a product image, a card background taken from the theme
 * for the selected or normal state, and the chosen capacity when the row is selected. bind runs on
 * every reuse of the holder and resets each view it touches. The click handler it installs either
 * asks the listener for a capacity dialog or reports the selection directly.
 */
package com.zensavo.modapplianceselection.ui.screens.applianceselection.adapter

import android.content.res.TypedArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.screens.applianceselection.adapter.ApplianceSelectionAdapter.ApplianceSelectionAdapterData
import com.zensavo.modapplianceselection.ui.screens.applianceselection.adapter.ApplianceSelectionAdapter.ApplianceSelectionAdapterListener
import com.zensavo.modapplianceselection.ui.utils.ApplianceUtils
import com.zensavo.modimageloader.ImageLoaderUtils
import com.zensavo.modimageloader.api.GSImageLoaderManager

class ApplianceSelectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val applianceName: TextView = view.findViewById(R.id.tv_appliance_name)
    private val applianceCapacity: TextView = view.findViewById(R.id.tv_appliance_capacity)
    private val applianceImage: ImageView = view.findViewById(R.id.productImage)
    private val cardView: CardView = view.findViewById(R.id.cv_container)

    fun bind(element: ApplianceSelectionAdapterData, isSelectedElement: Boolean,
             applianceAdapterListener: ApplianceSelectionAdapterListener?) {
        applianceName.text = element.applianceName
        itemView.apply {
            // Hidden first because holders are recycled, and a row shown as selected earlier would
            // otherwise keep its capacity text.
            applianceCapacity.visibility = View.GONE
            val styledAttributes: TypedArray
            if (isSelectedElement) {
                // Inside apply, context is the itemView's. The card shape comes from a theme
                // attribute that is resolved below to a drawable id, with 0 as the fallback.
                styledAttributes = itemView.context.theme.obtainStyledAttributes(intArrayOf(R.attr.gs_shape_card_item_selected))
                // Capacity text appears only for the selected row, and only when its chosen
                // capacity has a quantity.
                if (element.selectedCapacity?.quantity != null) {
                    applianceCapacity.text = context.getString(R.string.applianceselection_product_capacity_selected,
                        ApplianceUtils.formatLiters(context, element.selectedCapacity?.quantity!!))
                    applianceCapacity.visibility = View.VISIBLE
                }
            } else {
                styledAttributes = itemView.context.theme.obtainStyledAttributes(intArrayOf(R.attr.gs_shape_card_item_normal))
            }
            cardView.background = ContextCompat.getDrawable(context, styledAttributes.getResourceId(0, 0))
            // The TypedArray has to be recycled once its resource id has been read.
            styledAttributes.recycle()
        }

        val imageSize = applianceImage.resources.getDimension(R.dimen.selection_appliance_imageview_size)
        GSImageLoaderManager.getInstance().loadImageWithSize(applianceImage, element.applianceImageUrl, ImageLoaderUtils.dpToPx(imageSize), ImageLoaderUtils.dpToPx(imageSize))
        itemView.setOnClickListener {
            // Appliances with capacities open a dialog with the current position and choice, so
            // their selection waits for a capacity to be picked; other appliances are selected at
            // once.
            if (element.availableCapacities.isNotEmpty()) {
                val capacitiesValuesList = ApplianceUtils.getCapacitiesValuesListFromCapacities(element.availableCapacities)
                applianceAdapterListener?.showCapacityDialog(capacitiesValuesList, adapterPosition, element.selectedCapacity)
            } else {
                applianceAdapterListener?.onItemSelected(element)
            }
        }
    }
}
