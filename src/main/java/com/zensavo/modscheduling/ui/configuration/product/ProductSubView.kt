/*
 * Shows a choice list of products and pushes the picked one to the configuration relay as
 * ProductSubViewData. bindValues maps each supplied product to a SchedulingChoiceAdapterData with
 * the same id and name, then configures the list with this view as selection listener.
 * onItemSelected maps a pick back the same way. With fewer than two products the whole view is
 * hidden instead, so this view sends no selection to the relay.
 */
package com.zensavo.modscheduling.ui.configuration.product

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.zensavo.aspitefal.R
import com.zensavo.modscheduling.databinding.ViewProductBinding
import com.zensavo.modscheduling.ui.configuration.core.view.AbsSchedulingConfigurationView
import com.zensavo.modscheduling.ui.configuration.core.view.choicelist.SchedulingChoiceListView
import com.zensavo.modscheduling.ui.configuration.core.view.choicelist.model.SchedulingChoiceAdapterData
import com.zensavo.modscheduling.ui.configuration.product.model.ProductSubViewData

class ProductSubView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AbsSchedulingConfigurationView<ProductSubViewData, List<ProductSubViewData>>(
    context,
    attrs,
    0
), SchedulingChoiceListView.SchedulingChoiceListItemSelectionListener {

    private val binding: ViewProductBinding =
        ViewProductBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_product, this, false).also {
            addView(it)
        })

    // The relay value is rebuilt from just the adapter item's id and name, mirroring the mapping
    // in bindValues.
    override fun onItemSelected(selectedItem: SchedulingChoiceAdapterData) {
        configuration.relay.accept(ProductSubViewData(selectedItem.id, selectedItem.name))
    }

    override fun setLoading(isLoading: Boolean) {
        binding.warningGroup.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun bindValues(
        initialValue: ProductSubViewData,
        params: List<ProductSubViewData>?) {
        val schedulingListAdapterData: List<SchedulingChoiceAdapterData> =
            params?.map {
                SchedulingChoiceAdapterData(
                    it.productId,
                    it.productName
                )
            } ?: listOf()
        // For example, null params give size 0 and a single product gives size 1, and both hide
        // this view. Two or more products show the list, with the initial value and the select
        // hint passed to configure.
        if (schedulingListAdapterData.size > 1) {
            binding.productsListView.configure(
                schedulingListAdapterData,
                SchedulingChoiceAdapterData(
                    initialValue.productId,
                    initialValue.productName
                ),
                this,
                R.string.scheduling_configuration_product_select_hint
            )
        } else {
            visibility = View.GONE
        }
    }
}
