package com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.aspitefal.R

/**
 * View holder for an information row of the appliance detail screen.
 */
internal class ApplianceDetailInformationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Both lookups run once per inflated row; the layout must contain these ids or the holder
     * cannot be created.
     */
    val titleView: TextView = view.findViewById(R.id.title)
    val arrowView: ImageView = view.findViewById(R.id.arrow)
}
