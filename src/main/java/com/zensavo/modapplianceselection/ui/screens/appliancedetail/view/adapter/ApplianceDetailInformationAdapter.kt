/*
 * Fills a RecyclerView with titled rows for the appliance detail screen. Each row's look comes
 * from two inputs: its type, which adds or removes an arrow and a touch ripple, and its position,
 * which picks the rounded corners. A row responds to clicks only when its data carries a listener.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.aspitefal.R

/**
 * Adapter for the information rows of the appliance detail screen.
 */
internal class ApplianceDetailInformationAdapter : RecyclerView.Adapter<ApplianceDetailInformationViewHolder>() {

    enum class Type {
        CLASSIC,
        MANUAL
    }

    val items = ArrayList<ApplianceDetailInformationAdapterData>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ApplianceDetailInformationViewHolder, position: Int) {
        val data = items[position]
        val isFirst = position == 0
        val isLast = position == items.size - 1

        holder.titleView.text = data.title

        // Only manual rows get a ripple foreground and an arrow; classic rows have the
        // foreground cleared.
        if (data.type == Type.MANUAL) {
            holder.arrowView.visibility = View.VISIBLE

            val view = holder.itemView
            val typedValue = TypedValue()
            val context = view.context
            // Resolves the theme attribute to a drawable resource id, which then supplies the
            // ripple foreground.
            context.theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)

            view.foreground = ContextCompat.getDrawable(context, typedValue.resourceId)
        } else {
            holder.arrowView.visibility = View.GONE
            // A recycled view may still hold a manual row's ripple, so it is cleared here.
            holder.itemView.foreground = null
        }

        // Corners follow position. With three rows, row 0 gets top corners, row 1 none and row 2
        // bottom corners. A single row gets all four.
        holder.itemView.setBackgroundResource(
            when {
                isFirst && isLast -> R.drawable.shape_rectangle_corner_radius_full
                isFirst -> R.drawable.shape_rectangle_corner_radius_top
                isLast -> R.drawable.shape_rectangle_corner_radius_bottom
                else -> R.drawable.shape_rectangle_corner_radius_none
            }
        )

        // A null listener clears any listener from a previously bound row, since views are recycled.
        if (data.onClickListener != null) {
            holder.itemView.setOnClickListener(data.onClickListener)
        } else {
            holder.itemView.setOnClickListener(null)
        }
    }

    /**
     * Every row uses one layout, so viewType is ignored. Passing false leaves attaching the view
     * to RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplianceDetailInformationViewHolder {
        return ApplianceDetailInformationViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.viewholder_appliance_detail_subview, parent, false)
        )
    }
}
