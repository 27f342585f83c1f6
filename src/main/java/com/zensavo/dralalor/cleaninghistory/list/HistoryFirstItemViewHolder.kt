/*
 * Binds the first row of the history list, whose layout has its own map frame and a guideline.
 * Each holder builds a new PolygonMapViewContainer and hands it to the base with that frame, so
 * each holder owns one map view. bind casts the item, then fills the method, alert and text fields
 * through the base helpers. It then either binds the map or hides both map views and moves the
 * guideline to zero.
 */
package com.zensavo.dralalor.cleaninghistory.list

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.components.recyclerview.ClickableViewHolder
import com.zensavo.dralalor.databinding.ItemHistoryFirstBinding
import com.zensavo.dralalor.map.polygon.widget.PolygonMapViewContainer

/**
 * The base always receives true as its showMap argument. This holder's own showMap is read only in
 * bind.
 */
class HistoryFirstItemViewHolder(
    viewBinding: ItemHistoryFirstBinding,
    private val showMap: Boolean
) : AbsHistoryListViewHolder(
    viewBinding.root,
    PolygonMapViewContainer(viewBinding.root.context, true),
    viewBinding.flItemHistoryFirstResultMap,
    true
) {
    override val noMapImageView: ImageView = viewBinding.ivItemHistoryFirstResultNoMap
    private val mapGuideline: Guideline = viewBinding.guidelineMap
    override val dateView: TextView = viewBinding.tvItemHistoryFirstDate
    override val durationValueView: TextView = viewBinding.tvItemHistoryFirstDurationValue
    override val cleaningAreaValueView: TextView = viewBinding.tvItemHistoryFirstCleaningAreaValue
    override val errorTextView: TextView = viewBinding.tvItemHistoryFirstError
    override val cleaningMethodValueView: TextView = viewBinding.tvItemHistoryFirstCleaningMethodValue
    override val cleaningMethodIcon: ImageView = viewBinding.ivItemHistoryFirstCleaningMethod
    override val cleanedMethodView: ConstraintLayout = viewBinding.clItemHistoryFirstCleanedMethod
    override val robotAlertIcon: ImageView = viewBinding.ivItemHistoryFirstResult
    /**
     * Kept here rather than in the base because bindRobotAlert takes the error layout as a
     * parameter.
     */
    private val errorLayout: ConstraintLayout = viewBinding.clItemHistoryFirstError

    /**
     * item must be a LocalCleaningHistoryDetail; any other type throws ClassCastException in the
     * cast below.
     */
    override fun bind(item: Any, clickListener: ClickableViewHolder.OnItemClickListener) {
        super.bind(item, clickListener)
        val localCleaningHistoryDetail = item as LocalCleaningHistoryDetail
        val robotStatus = localCleaningHistoryDetail.localRobotStatus
        bindCleaningMethod(robotStatus.cleaningMethod)
        bindRobotAlert(robotStatus.alert, errorLayout)
        bindHistoryDetail(localCleaningHistoryDetail)

        if (showMap) {
            // The guideline is set to 0.4 of the parent layout, leaving that share for the map;
            // the else branch sets it to 0f.
            mapGuideline.setGuidelinePercent(0.4f)
            bindMapData(localCleaningHistoryDetail)
        } else {
            // Both the map and the placeholder are hidden, so neither shows even for an item that
            // has map data, and bindMapData is not called.
            mapViewContainer.visibility = View.INVISIBLE
            noMapImageView.visibility = View.INVISIBLE
            mapGuideline.setGuidelinePercent(0f)
        }

    }

}
