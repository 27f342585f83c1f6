/*
 * A ConstraintLayout that inflates its kitchenware subview into itself and exposes the binding. A
 * nested data holder carries the appliance and group ids, the available kitchenware and the
 * selected count. The click listener interface declares no methods.
 */
package com.zensavo.modapplianceselection.ui.screens.appliancedetail.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.zensavo.modapplianceselection.ui.databinding.SubviewKitchenwareBinding

class KitchenwareView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        ConstraintLayout(context, attrs, 0) {

    /**
     * Set once in init, and public so that callers fill the subview's widgets directly.
     */
    val binding: SubviewKitchenwareBinding

    init {
        SubviewKitchenwareBinding.inflate(LayoutInflater.from(context), this, true)
            .let {
                binding = it
            }
    }

    /**
     * Data class used to hold data for a [KitchenwareView].
     */
    data class KitchenwareViewData private constructor(val applianceId: String?,
                                                       val applianceGroupId: String?,
                                                       val availableKitchenware: List<*>,
                                                       val selectedKitchenwareCount: Int) {

        /**
         * Takes the selected count first and reorders the arguments for the private constructor.
         * availableKitchenware is List<*>, so element types are not checked here.
         */
        constructor(selectedKitchenwareCount: Int,
                    applianceId: String?,
                    applianceGroupId: String?,
                    availableKitchenware: List<*>) :
                this(applianceId, applianceGroupId, availableKitchenware, selectedKitchenwareCount)
    }

    /**
     * Callback when user click on add kitchenware.
     */
    interface AddKitchenwareClickListener
}
