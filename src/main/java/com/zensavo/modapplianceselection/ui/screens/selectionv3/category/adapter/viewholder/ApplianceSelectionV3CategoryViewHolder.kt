/*
 * Binds one category row: it shows or hides the icon, sets the name, mirrors the arrow for
 * right-to-left layouts, and turns row taps into selection callbacks. Each bind subscribes a fresh
 * throttled click stream that passes the bound item to the listener.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.category.adapter.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.extension.isRtl
import com.zensavo.modapplianceselection.ui.screens.selectionv3.category.adapter.model.ApplianceSelectionV3CategoryAdapterModel
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber

@StabilityInferred(parameters = 0)
class ApplianceSelectionV3CategoryViewHolder(view: View) :
        AbsRecyclerViewHolder<ApplianceSelectionV3CategoryAdapterModel, ApplianceSelectionV3CategoryAdapterModel>(view) {

    private val iconView: ImageView = view.findViewById<ImageView>(R.id.ivApplianceIcon)
    private val nameView: TextView = view.findViewById<TextView>(R.id.tvName)
    private val arrowView: ImageView = view.findViewById<ImageView>(R.id.ivArrow)

    override fun bind(item: ApplianceSelectionV3CategoryAdapterModel, listener: AbsRecyclerViewHolder.OnViewHolderSelectedItemChangeListener<ApplianceSelectionV3CategoryAdapterModel>) {
        val iconResourceId = item.iconResourceId
        if (iconResourceId == null) {
            // GONE rather than INVISIBLE, so a row without an icon leaves no empty gap.
            iconView.visibility = View.GONE
        } else {
            iconView.visibility = View.VISIBLE
            iconView.setImageResource(iconResourceId)
        }

        nameView.text = item.name

        // Rotation is set in both cases on every bind because a recycled view keeps its last
        // rotation; 180 degrees flips the arrow for RTL.
        arrowView.rotation = if (itemView.context.isRtl()) 180f else 0f

        //listener
        listener.let {
            // throttleFirst passes the first click and drops any others within 300 ms, so a quick
            // double tap gives one callback.
            itemView.clicks()
                    .hide()
                    .throttleFirst(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                            onNext = { listener.onSelectedItemChanged(item) },
                            onError = { Timber.e(it) }
                    )
        }
    }

    override fun recycle() {}
}
