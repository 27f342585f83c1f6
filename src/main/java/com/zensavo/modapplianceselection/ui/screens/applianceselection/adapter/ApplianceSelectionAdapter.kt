/*
 * Shows appliances in a RecyclerView, tracks the one selected row and the capacity each appliance
 * has chosen, and passes row events to an optional outer listener. setData supplies the rows, and
 * each bound row gets a wrapper listener that turns a tap into setSelectedPosition before
 * forwarding it. Capacity requests go out through showCapacityDialog, and setCapacity or
 * setSelectedAppliance write the chosen capacity back into the data items.
 */
package com.zensavo.modapplianceselection.ui.screens.applianceselection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.aspitefal.R

class ApplianceSelectionAdapter(
        private val applianceAdapterListener: ApplianceSelectionAdapterListener? = null
) : RecyclerView.Adapter<ApplianceSelectionViewHolder>() {

    /**
     * -1 means nothing is selected yet, so getSelectedAppliance throws until a position has been
     * set.
     */
    private var selectedPosition: Int = -1
    /**
     * Holds the list passed to setData, not a copy, so the in-place capacity changes below are
     * visible to anyone else holding that list.
     */
    private var appliances: List<ApplianceSelectionAdapterData> = emptyList()

    data class ApplianceSelectionAdapterData(
        val applianceName: String,
        val applianceId: String,
        val applianceGroupId: String,
        val applianceImageUrl: String,
        val availableCapacities: List<ApplianceCapacity>,
        var selectedCapacity: ApplianceCapacity? = null
    )

    fun getSelectedAppliance() = appliances[selectedPosition]

    fun setSelectedAppliance(applianceData: ApplianceSelectionAdapterData) {
        // Matches on applianceId only: the first match gets the given capacity and becomes
        // selected, and if no id matches nothing changes.
        appliances.forEachIndexed { position, appliance ->
            if (appliance.applianceId == applianceData.applianceId) {
                appliance.selectedCapacity = applianceData.selectedCapacity
                setSelectedPosition(position)
                notifyDataSetChanged()
                return
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplianceSelectionViewHolder =
            ApplianceSelectionViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.viewholder_appliance_selection, parent, false)
            )

    override fun onBindViewHolder(holder: ApplianceSelectionViewHolder, position: Int) =
            holder.bind(
                    appliances[position],
                    position == selectedPosition,
                    object : ApplianceSelectionAdapterListener {
                        override fun onItemSelected(selectedAppliance: ApplianceSelectionAdapterData) {
                            // Uses the holder's current adapter position rather than the position
                            // it was bound at, so a row that has moved since binding still selects
                            // itself.
                            setSelectedPosition(holder.adapterPosition)
                            applianceAdapterListener?.onItemSelected(selectedAppliance)
                        }

                        override fun showCapacityDialog(
                            capacitiesValues: List<String>,
                            appliancePosition: Int,
                            selectedCapacity: ApplianceCapacity?
                        ) {
                            applianceAdapterListener?.showCapacityDialog(capacitiesValues, appliancePosition, selectedCapacity)
                        }
                    }
            )

    override fun getItemCount() = appliances.size

    fun setData(appliances: List<ApplianceSelectionAdapterData>) {
        this.appliances = appliances
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        // Redraws the old row and then the new one, so only those two rows rebind instead of the
        // whole list.
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        notifyItemChanged(selectedPosition)
        applianceAdapterListener?.onItemSelected(appliances[selectedPosition])
    }

    /** Set selected Appliance Capacity for a specific adapter data Appliance. */
    fun setCapacity(appliancePosition: Int, capacity: String) {
        // Only the data changes here; the row shows the new capacity once it is rebound.
        getApplianceCapacityFromValue(appliances[appliancePosition], capacity)?.let {
            appliances[appliancePosition].selectedCapacity = it
        }
    }

    /** Find an [ApplianceCapacity] from [appliance.availableCapacities] matching [capacityInLiter]. */
    private fun getApplianceCapacityFromValue(appliance: ApplianceSelectionAdapterData, capacityValue: String): ApplianceCapacity? {
        // The text is parsed as a Float and compared exactly with each quantity, so "1.5" matches
        // a quantity of 1.5. A non-numeric string throws NumberFormatException, and a value with
        // no match keeps the old capacity.
        val capacityInLiter = capacityValue.toFloat()
        appliance.availableCapacities.forEach {
            if (it.quantity == capacityInLiter) return it
        }
        return null
    }

    interface ApplianceSelectionAdapterListener {
        fun onItemSelected(selectedAppliance: ApplianceSelectionAdapterData)

        fun showCapacityDialog(
            capacitiesValues: List<String>,
            appliancePosition: Int,
            selectedCapacity: ApplianceCapacity?
        )
    }
}
