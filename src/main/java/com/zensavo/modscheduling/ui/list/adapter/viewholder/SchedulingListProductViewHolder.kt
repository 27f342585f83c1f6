/*
 * Binds one product row: an optional product title plus a vertical RecyclerView of that product's
 * scheduled programs. Each bind creates a new SchedulingListProgramAdapter whose listener wraps
 * the tapped program into a product/schedule pair and hands it to the caller's listener. The
 * nested RecyclerView is reused across binds, so only its adapter and items change per product.
 */
package com.zensavo.modscheduling.ui.list.adapter.viewholder

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavo.aspitefal.R
import com.zensavo.modcore.ui.SimpleDividerItemDecoration
import com.zensavo.modcore.ui.recyclerview.AbsRecyclerViewHolder
import com.zensavo.modscheduling.ui.list.adapter.SchedulingListProgramAdapter
import com.zensavo.modscheduling.ui.list.adapter.model.SchedulingListProductAdapterData
import com.zensavo.modscheduling.ui.list.adapter.model.SchedulingListProgramAdapterData
import com.zensavo.modscheduling.ui.list.adapter.viewholder.model.SchedulingListProductViewHolderEmittedData
import java.util.Locale

class SchedulingListProductViewHolder(view: View) : AbsRecyclerViewHolder<SchedulingListProductAdapterData, SchedulingListProductViewHolderEmittedData>(view) {

    val titleView = view.findViewById<TextView>(R.id.title)
    val schedulesView = view.findViewById<RecyclerView>(R.id.schedules)

    /**
     * Nothing to release, because the nested adapter is replaced on the next bind.
     */
    override fun recycle() {

    }

    public override fun bind(item: SchedulingListProductAdapterData, onViewSelected: OnViewHolderSelectedItemChangeListener<SchedulingListProductViewHolderEmittedData>) {
        bindItem(onViewSelected, item)
    }

    /**
     * The listener is nullable; with null, taps on program rows are ignored. The title shows only
     * when productsCount is above 1; with a single product it is GONE.
     */
    fun bindItem(onViewHistorySelected: OnViewHolderSelectedItemChangeListener<SchedulingListProductViewHolderEmittedData>?, item: SchedulingListProductAdapterData) {
        titleView.visibility = if (item.productsCount > 1) View.VISIBLE else View.GONE
        titleView.text = item.productName.uppercase(Locale.getDefault())

        // Recycler view part for scheduled programs
        val adapter = SchedulingListProgramAdapter(object : OnViewHolderSelectedItemChangeListener<SchedulingListProgramAdapterData> {
            // Pairs the tapped program's id with this row's productId before passing it up.
            override fun onSelectedItemChanged(selectedItem: SchedulingListProgramAdapterData) {
                onViewHistorySelected?.onSelectedItemChanged(SchedulingListProductViewHolderEmittedData(item.productId, selectedItem.id))
            }
        })

        with(schedulesView) {
            this.isNestedScrollingEnabled = false
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // The RecyclerView survives rebinding, so this guard keeps exactly one divider instead
            // of adding another on each bind.
            if (itemDecorationCount == 0) addItemDecoration(SimpleDividerItemDecoration(context))
            this.adapter = adapter
        }

        // Items are assigned after the adapter is attached, so the new list goes to the adapter
        // now shown.
        adapter.items = item.schedules
    }
}
