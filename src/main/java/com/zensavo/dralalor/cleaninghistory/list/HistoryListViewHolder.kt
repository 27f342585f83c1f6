/*
 * Binds one non-header cleaning history entry: it hands its views to the base holder through
 * overridden getters, so the inherited bind helpers fill this layout. A bind first runs the base
 * bind, then casts the item to LocalCleaningHistoryDetail and fills the cleaning method, robot
 * alert and detail fields. Finally the showMap flag picks one of two layouts, either placing the
 * guideline to make room for the map or hiding the map views and pulling the guideline in.
 */
package com.zensavo.dralalor.cleaninghistory.list

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.databinding.ItemHistoryListBinding
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer
import com.zensavo.aspitefal.R

/**
 * View holder for a cleaning history cell.
 */
class HistoryListViewHolder constructor(
    viewBinding: ItemHistoryListBinding,
    private val showMap: Boolean
) : AbsHistoryListViewHolder(
    itemView = viewBinding.root,
    mapViewContainer = PolygonMapViewContainer(viewBinding.root.context, true),
    frameLayoutMapContainer = viewBinding.flItemHistoryFirstResultMap,
    showMap = showMap
) {

    /**
     * Looked up by id on the root rather than through a binding property; it also serves as the
     * robot alert icon.
     */
    private val resultImage: ImageView = viewBinding.root.findViewById<ImageView>(R.id.iv_item_history_result)
    private val resultNoMapImage: ImageView = viewBinding.ivItemHistoryFirstResultNoMap
    private val mapGuideline = viewBinding.guidelineMap
    private val dateText: TextView = viewBinding.tvItemHistoryDate
    private val durationText: TextView = viewBinding.tvItemHistoryDuration
    private val areaText: TextView = viewBinding.tvItemHistoryArea
    private val errorMessageText: TextView = viewBinding.tvItemHistoryErrorMessage
    private val methodText: TextView = viewBinding.tvItemHistoryMethod
    private val methodImage: ImageView = viewBinding.ivItemHistoryMethod
    private val methodLayout: LinearLayout = viewBinding.llItemHistoryMethod

    /**
     * These getters let the base class's bind helpers reach this layout's views.
     */
    override val robotAlertIcon: ImageView get() = resultImage

    override val cleaningMethodIcon: ImageView get() = methodImage

    override val cleaningMethodValueView: TextView get() = methodText

    override val cleanedMethodView: View get() = methodLayout

    override val cleaningAreaValueView: TextView get() = areaText

    override val dateView: TextView get() = dateText

    override val durationValueView: TextView get() = durationText

    override val noMapImageView: ImageView get() = resultNoMapImage

    override val errorTextView: TextView get() = errorMessageText

    /**
     * The cast throws ClassCastException for any other item type, so the adapter may only place
     * LocalCleaningHistoryDetail items past position 0.
     */
    override fun bind(item: Any, onItemClickListener: ClickableViewHolder.OnItemClickListener) {
        super.bind(item, onItemClickListener)

        val localCleaningHistoryDetail = item as LocalCleaningHistoryDetail

        val status = localCleaningHistoryDetail.localRobotStatus

        bindCleaningMethod(status.cleaningMethod)

        // The error text view is passed explicitly here, separate from the errorTextView override.
        bindRobotAlert(status.alert, errorMessageText)

        bindHistoryDetail(localCleaningHistoryDetail)

        if (showMap) {
            // The guideline sits at 40 percent of its parent to leave space for the map, against
            // 15 percent without one.
            mapGuideline.setGuidelinePercent(0.4f)

            bindMapData(localCleaningHistoryDetail)
        } else {
            // INVISIBLE keeps the views' space in the layout; since showMap is fixed per holder, a
            // recycled holder never needs these views made visible again.
            mapViewContainer.visibility = View.INVISIBLE

            resultNoMapImage.visibility = View.INVISIBLE

            mapGuideline.setGuidelinePercent(0.15f)
        }
    }
}
