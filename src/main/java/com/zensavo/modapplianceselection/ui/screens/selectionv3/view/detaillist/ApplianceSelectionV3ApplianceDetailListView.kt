/*
 * Shows an appliance's detail rows (kitchenware, manual, firmware and additional information) in a
 * RecyclerView and passes taps on them to a host listener. A Koin-injected presenter, created with
 * this view as its parameter, is started by setup. It then drives the view through the contract
 * methods, and each of those adds, replaces or removes rows of one type in the shared adapter.
 * Taps do nothing until setup has stored a listener, since the field starts out null.
 */
package com.zensavo.modapplianceselection.ui.screens.selectionv3.view.detaillist

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavo.aspitefal.R
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.ApplianceCapacity
import com.zensavo.modapplianceselection.ui.databinding.ViewApplianceSelectionV3ApplianceDetailListBinding
import com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.adapter.ApplianceSelectionV3ApplianceDetailInformationAdapter
import com.zensavo.modapplianceselection.ui.screens.selectionv3.detail.adapter.model.ApplianceSelectionV3ApplianceDetailInformationAdapterData
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.ui.TextResource
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

/**
 * Serves as both the presenter's contract view and the adapter's click listener, so the adapter
 * below is built with this same instance.
 */
internal class ApplianceSelectionV3ApplianceDetailListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0), ApplianceSelectionV3ApplianceDetailListContract.View, ApplianceSelectionV3ApplianceDetailInformationAdapter.OnDetailInformationClickListener, KoinComponent {

    /**
     * Callbacks for the three row types that send dispatches; other row types reach none of them.
     */
    interface OnInformationClickListener {
        fun onKitchenwareClick()
        fun onManualClick()
        fun onFirmwareUpdateClick()
    }

    private var clickListener: OnInformationClickListener? = null

    /**
     * Resolved lazily on first read, and in this class only setup reads it, with this view handed
     * to the presenter's definition.
     */
    private val presenter: ApplianceSelectionV3ApplianceDetailListContract.Presenter by inject { parametersOf(this) }
    private val adapter: ApplianceSelectionV3ApplianceDetailInformationAdapter = ApplianceSelectionV3ApplianceDetailInformationAdapter(this)

    init {
        // Inflated with attachToParent true, so the layout's views become children of this
        // ConstraintLayout itself.
        val binding = ViewApplianceSelectionV3ApplianceDetailListBinding.inflate(LayoutInflater.from(context), this, true)
        with(binding) {
            rvInformation.apply {
                // Keeps the list out of nested scrolling, so an enclosing scrolling parent moves
                // it as a whole.
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(context)
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    // The divider shape is tinted with the theme attribute's color before being
                    // set on the decoration.
                    val divider = CharteUtils.getTintedDrawable(context, R.drawable.shape_divider_list_start_padding, R.attr.gs_background_color_complementary)
                    setDrawable(divider)
                })
                // Qualified because inside apply a bare adapter would mean the RecyclerView's own
                // property, not this view's field.
                adapter = this@ApplianceSelectionV3ApplianceDetailListView.adapter
            }
        }
    }

    /**
     * The listener is stored before the presenter starts, so taps on rows the presenter adds
     * already reach it.
     */
    fun setup(applianceId: String?, productModel: String?, clickListener: OnInformationClickListener, capacity: ApplianceCapacity?, preselectedKitchenwareKeys: List<String>) {
        this.clickListener = clickListener
        presenter.updateAdditionInformation(context, applianceId, productModel, capacity, preselectedKitchenwareKeys)
    }

    /**
     * Reports whether this view currently sits in a window.
     */
    override fun isAttached(): Boolean = isAttachedToWindow

    override fun showLoading() {
        // Drops the kitchenware row; PresenterResultHandler calls this when the available count is
        // 0 or its kitchenware mode gets an error.
        adapter.removeItemsOfType(ApplianceSelectionV3ApplianceDetailInformationAdapterData.Type.KITCHENWARE)
    }

    override fun showManualLink() {
        // The manual title comes from a string resource with no format arguments.
        adapter.updateItem(
            ApplianceSelectionV3ApplianceDetailInformationAdapterData(
                type = ApplianceSelectionV3ApplianceDetailInformationAdapterData.Type.MANUAL,
                title = TextResource.fromResourceId(R.string.applianceselection_detail_manual_button, null),
                isClickable = true
            )
        )
    }

    override fun showProductLink() {
        // Removes the manual row.
        adapter.removeItemsOfType(ApplianceSelectionV3ApplianceDetailInformationAdapterData.Type.MANUAL)
    }

    override fun showKitchenwareCount(kitchenwareCount: Int) {
        context?.let {
            // Example: 3 picks the plural string with 3 as both quantity and format argument; 0 or
            // a negative count falls to the plain add-accessory title.
            val title = if (kitchenwareCount > 0)
                it.resources.getQuantityString(R.plurals.applianceselection_add_a_kitchenware_number, kitchenwareCount, kitchenwareCount)
            else
                it.getString(R.string.applianceselection_detail_add_accessory_title)

            adapter.updateItem(
                ApplianceSelectionV3ApplianceDetailInformationAdapterData(
                    type = ApplianceSelectionV3ApplianceDetailInformationAdapterData.Type.KITCHENWARE,
                    title = TextResource.fromString(title),
                    isClickable = true
                )
            )
        }
    }

    override fun showAdditionalInformation(additionalInformationList: List<ApplianceSelectionV3ApplianceDetailListContract.View.AdditionalInformation>) {
        // Each entry's title is resolved against resources and joined with its value through one
        // format string.
        additionalInformationList
            .map { context.getString(R.string.applianceselection_detail_additional_information_format, it.title.resolve(context.resources), it.value) }
            .map { TextResource.fromString(it) }
            .map {
                ApplianceSelectionV3ApplianceDetailInformationAdapterData(
                    type = ApplianceSelectionV3ApplianceDetailInformationAdapterData.Type.ADDITIONAL_INFORMATION,
                    title = it,
                    isClickable = false
                )
            }
            .toTypedArray()
            .let {
                // Appended in a single addItems call by spreading the array; an empty input list
                // passes no items.
                adapter.addItems(*it)
            }
    }

    override fun hideLoading() {
        // Removes the firmware-update row; PresenterResultHandler mode 0 calls this right after
        // showNoFirmware.
        adapter.removeItemsOfType(ApplianceSelectionV3ApplianceDetailInformationAdapterData.Type.FIRMWARE_UPDATE)
    }

    override fun showNoFirmware() {
        // Removes the firmware-version row.
        adapter.removeItemsOfType(ApplianceSelectionV3ApplianceDetailInformationAdapterData.Type.FIRMWARE_VERSION)
    }

    override fun showFirmwareVersion() {
        // Built not clickable, and its type has no branch in send.
        adapter.updateItem(
            ApplianceSelectionV3ApplianceDetailInformationAdapterData(
                type = ApplianceSelectionV3ApplianceDetailInformationAdapterData.Type.FIRMWARE_VERSION,
                title = TextResource.fromResourceId(R.string.applianceselection_detail_product_information_firmware_version_prefix, null),
                isClickable = false
            )
        )
    }

    /**
     * A tapped row's type tells which listener call it stands for.
     */
    internal fun send(data: ApplianceSelectionV3ApplianceDetailInformationAdapterData) {
        when (data.type) {
            ApplianceSelectionV3ApplianceDetailInformationAdapterData.Type.KITCHENWARE -> clickListener?.onKitchenwareClick()
            ApplianceSelectionV3ApplianceDetailInformationAdapterData.Type.MANUAL -> clickListener?.onManualClick()
            // Additional-information and firmware-version rows land in the else branch; with no
            // listener set, no branch calls anything.
            ApplianceSelectionV3ApplianceDetailInformationAdapterData.Type.FIRMWARE_UPDATE -> clickListener?.onFirmwareUpdateClick()
            else -> Unit
        }
    }

    /**
     * Binds this component to the global Koin context, so inject above resolves from the modules
     * started there.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
