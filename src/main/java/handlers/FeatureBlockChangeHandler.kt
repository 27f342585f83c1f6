package handlers

import com.jakewharton.rxrelay2.BehaviorRelay
import com.zensavo.modscheduling.model.SchedulingProduct
import com.zensavo.modscheduling.ui.configuration.SchedulingConfigurationViewModel
import com.zensavo.modscheduling.ui.configuration.core.view.model.SubViewConfigurationInitialData
import com.zensavo.modscheduling.ui.configuration.feature.model.FeatureSubViewData
import com.zensavo.modscheduling.ui.configuration.product.model.ProductSubViewData

/**
 * On a user's change of the feature block, enables the selected product's features that the new
 * selection allows and shows the block again with them.
 */
class FeatureBlockChangeHandler(
    val products: List<SchedulingProduct>,
    val productRelay: BehaviorRelay<ProductSubViewData>,
    val viewModel: SchedulingConfigurationViewModel,
    val featureInitialDataRelay: BehaviorRelay<SubViewConfigurationInitialData<FeatureSubViewData, *>>,
    val featureRelay: BehaviorRelay<FeatureSubViewData>
) : (FeatureSubViewData) -> Unit {

    override fun invoke(data: FeatureSubViewData) {
        // Only user actions are handled; a product id with no match in the list is ignored.
        if (data.isAnUserAction) {
            val selectedProduct = products.firstOrNull { it.id == productRelay.value?.productId }
            if (selectedProduct != null) {
                SchedulingConfigurationViewModel.applyFeatureSelection(selectedProduct, data)
                var model = featureRelay.value
                if (model != null) {
                    model.isAnUserAction = false
                } else {
                    model = FeatureSubViewData(LinkedHashMap(), false)
                }
                featureInitialDataRelay.accept(SubViewConfigurationInitialData(model, selectedProduct.features))
            }
        }
    }
}
