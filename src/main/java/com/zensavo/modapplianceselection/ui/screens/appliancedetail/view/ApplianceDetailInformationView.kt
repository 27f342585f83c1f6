/*
 * A ConstraintLayout that inflates its own subview and shows a vertical list with divider lines,
 * filled by a private adapter. The page supplies the removal warning through
 * setDeleteWarningMessage, because the property's own setter is private. The nested data class
 * carries the name, capacity, extra key-value data, a manual click listener, a firmware-update
 * flag and two firmware versions.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.modapplianceselection.ui.databinding.SubviewApplianceDetailInformationBinding
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.bean.FirmwareVersion
import com.zensavo.modapplianceselection.ui.screens.appliancedetail.view.adapter.ApplianceDetailInformationAdapter
import com.zensavo.modapplianceselection.ui.utils.SimpleDividerItemDecoration
import appliance.kitchenware.ApplianceDetailClickListener

/**
 * Appliance Detail information view.
 */
class ApplianceDetailInformationView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : ConstraintLayout(context, attrs, 0) {

    /**
     * Assigned exactly once, inside init, from the inflated binding.
     */
    val binding: SubviewApplianceDetailInformationBinding

    private val adapter = ApplianceDetailInformationAdapter()

    /**
     * The listener type declares no methods, and the field stays null until a caller sets it.
     */
    var onActionsListener: ApplianceDetailInformationViewActionsListener? = null

    interface ApplianceDetailInformationViewActionsListener

    /**
     * The removal warning the page gives this view: the connected products' one or the plain one.
     */
    @StringRes
    var deleteWarningMessage: Int? = null
        private set

    /**
     * This is the only way to change deleteWarningMessage, which reads null until it is called.
     */
    fun setDeleteWarningMessage(@StringRes messageRes: Int) {
        deleteWarningMessage = messageRes
    }

    init {
        // With attachToParent set to true, the inflated layout becomes this view's children.
        SubviewApplianceDetailInformationBinding.inflate(LayoutInflater.from(context), this, true)
            .let {
                binding = it
            }

        binding.dataList.apply {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(SimpleDividerItemDecoration(context))
            // The qualified this is required because, inside apply, a bare adapter would name the
            // RecyclerView's own property.
            this.adapter = this@ApplianceDetailInformationView.adapter
        }
    }

    /**
     * Information data to populate [ApplianceDetailInformationView].
     */
    data class ApplianceDetailInformationData private constructor(
        val applianceName: String,
        var capacity: ApplianceCapacity?,
        var additionalData: Map<String, String>,
        var onManualClickListener: ApplianceDetailClickListener?,
        var shouldShowFirmwareUpdateIfPossible: Boolean,
        val firmwareVersion: FirmwareVersion?,
        val lastFirmwareVersion: FirmwareVersion?
    ) {

        /**
         * Defaults to no capacity, an empty additional map, no manual listener, no firmware update
         * and no versions.
         */
        constructor(applianceName: String) : this(applianceName, null, emptyMap(), null, false, null, null)
    }
}
