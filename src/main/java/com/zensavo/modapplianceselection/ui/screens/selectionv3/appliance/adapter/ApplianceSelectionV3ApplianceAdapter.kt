/*
 * Supplies appliance rows to an AdapterView from its own list. A row layout is inflated only when
 * no recycled view is offered, and each row is bound through a view holder cached in the view's
 * tag. setData replaces the list contents, and getView reads them by position.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.adapter.model.ApplianceSelectionV3ApplianceAdapterData
import com.zensavo.modapplianceselection.ui.screens.selectionv3.appliance.adapter.viewholder.ApplianceSelectionV3ApplianceViewHolder

class ApplianceSelectionV3ApplianceAdapter: BaseAdapter() {

    private val dataList = ArrayList<ApplianceSelectionV3ApplianceAdapterData>()

    override fun getCount(): Int {
        return dataList.size
    }

    override fun getItem(position: Int): ApplianceSelectionV3ApplianceAdapterData {
        return dataList[position]
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, so they stay with a position rather than an appliance after setData
        // changes the list.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val view = convertView
            ?: LayoutInflater.from(parent.context).inflate(R.layout.view_appliance_selection_v3_appliance, parent, false)

        // The as? cast gives null for a freshly inflated view or a recycled view with a different
        // tag, and a new holder is then attached.
        var viewHolder = view.tag as? ApplianceSelectionV3ApplianceViewHolder
        if (viewHolder == null) {
            viewHolder = ApplianceSelectionV3ApplianceViewHolder(view)
            view.tag = viewHolder
        }

        viewHolder.bind(getItem(position))

        return view
    }

    fun setData(newDataList: List<ApplianceSelectionV3ApplianceAdapterData>) {
        // Copies the entries into the adapter's own list, so later changes to the caller's list do
        // not show up here.
        dataList.clear()
        dataList.addAll(newDataList)
    }
}
