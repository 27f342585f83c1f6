/*
 * Shows a remote-control header that redraws itself from a stream of Configuration values while it
 * is attached to a window. The stream is subscribed to on attach and dropped on detach. An Error
 * value hides both side panels and shows only an error icon and message. A Nominal value shows the
 * battery, the robot status and a horizontal row of settings icons, then sets the left and right
 * panels to a shared width after layout.
 */
package com.zensavo.dralalor.widget.remotecontrol.component.view.header

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavo.dralalor.R
import com.zensavo.dralalor.databinding.ViewRemoteControlComponentHeaderBinding
import com.zensavo.dralalor.extension.setWidth
import com.zensavo.dralalor.widget.remotecontrol.component.view.header.adapter.RemoteControlHeaderAdapter
import com.zensavo.dralalor.widget.remotecontrol.component.view.header.adapter.RemoteControlHeaderAdapterData
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.ui.TextResource
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class RemoteControlHeaderView(
    context: Context,
    private val configurationObservable: Observable<Configuration>
) : ConstraintLayout(context) {

    private val adapter = RemoteControlHeaderAdapter()
    /**
     * Resolved once, at construction, from the theme of the given context; displayData applies it
     * to the status icon on every nominal update.
     */
    private val tintColor = CharteUtils.resolveThemeAttrData(context, R.attr.gs_content_color_main)
    private val compositeDisposable = CompositeDisposable()
    private var viewBinding: ViewRemoteControlComponentHeaderBinding? = null

    init {
        // Passing this as parent with attach set to true puts the inflated layout directly inside
        // this ConstraintLayout.
        viewBinding = ViewRemoteControlComponentHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        viewBinding?.apply { setUpRecyclerView(this) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeConfiguration()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // clear rather than dispose keeps the container reusable, so a later reattach can add a
        // fresh subscription instead of having it disposed at once.
        compositeDisposable.clear()
    }

    // Children never receive touch events
    override fun onInterceptTouchEvent(ev: MotionEvent?) = true

    // region Configuration
    // --------------------

    private fun observeConfiguration() {
        // Results are moved to the main thread because both handlers change views; an error only
        // gets logged and ends the subscription until the next attach.
        configurationObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { configuration ->
                    when (configuration) {
                        is Configuration.Error -> displayError(configuration)
                        is Configuration.Nominal -> displayData(configuration)
                    }
                }
            ).addTo(compositeDisposable)
    }

    private fun displayError(configuration: Configuration.Error) {
        viewBinding?.apply {
            remoteHeaderLeftView.visibility = View.GONE
            viewRemoteHeaderDividerLeft.visibility = View.GONE
            // A fully transparent filter color replaces the theme tint set by a nominal update, so
            // the error drawable keeps its own colors.
            ivRemoteHeaderRobotState.setColorFilter(0)
            ivRemoteHeaderRobotState.setImageResource(R.drawable.ic_maintenance_mode_error)
            tvRemoteHeaderRobotState.text = configuration.headerMessage.resolve(context.resources)
            remoteHeaderRightView.visibility = View.GONE
            viewRemoteHeaderDividerRight.visibility = View.GONE
        }
    }

    private fun displayData(configuration: Configuration.Nominal) {
        viewBinding?.apply {
            remoteHeaderLeftView.visibility = View.VISIBLE
            viewRemoteHeaderDividerLeft.visibility = View.VISIBLE
            ivRemoteHeaderBatteryLevel.setImageDrawable(configuration.batteryIcon)
            // The level is printed as given, so 42 becomes "42%" with no clamping.
            tvRemoteHeaderBatteryLevel.text = "${configuration.batteryLevel}%"
            ivRemoteHeaderRobotState.setColorFilter(tintColor)
            ivRemoteHeaderRobotState.setImageDrawable(configuration.robotStatusIcon)
            tvRemoteHeaderRobotState.text = configuration.robotStatusText.resolve(context.resources)
            remoteHeaderRightView.visibility = View.VISIBLE
            viewRemoteHeaderDividerRight.visibility = View.VISIBLE
        }
        // Each update builds a new list with one entry per icon, so an empty list leaves the row
        // with no items.
        adapter.items = configuration.robotSettingsIcons.map { icon -> RemoteControlHeaderAdapterData(icon) }.toMutableList()
        computeElementsSize()
    }

    /**
     * Deferred with post so it runs after the current layout pass, when the panels have a real
     * height to measure against.
     */
    private fun computeElementsSize() = post {
        val leftView = viewBinding?.remoteHeaderLeftView
        val rightView = viewBinding?.remoteHeaderRightView
        val leftWidth = if (leftView == null) 0 else leftView.getComputedMeasuredViewWidth()
        val rightWidth = if (rightView == null) 0 else rightView.getComputedMeasuredViewWidth()
        // The wider panel wins: left 120 px and right 90 px give both panels 120 px, which keeps
        // the middle status area centered.
        val width = if (rightWidth < leftWidth) leftWidth else rightWidth
        leftView?.setWidth(width)
        rightView?.setWidth(width)
    }
    // endregion Configuration

    // region UI
    // ---------

    private fun setUpRecyclerView(viewBinding: ViewRemoteControlComponentHeaderBinding) {
        with(viewBinding.rvRemoteHeaderRobotSettings) {
            // Turned off so the row does not take part in nested scrolling with its parents.
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@RemoteControlHeaderView.adapter
        }
    }
    // endregion UI

    private fun View.getComputedMeasuredViewWidth(): Int {
        // Width is left unconstrained while height is held exactly at the current height, so
        // measuredWidth gives the content's natural width at that height.
        measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        return measuredWidth
    }

    /**
     * Sealed, so the when in observeConfiguration must cover every state.
     */
    sealed class Configuration {
        data class Nominal(
            val batteryIcon: Drawable,
            val batteryLevel: Int,
            val robotStatusIcon: Drawable,
            val robotStatusText: TextResource,
            val robotSettingsIcons: List<Drawable>
        ) : Configuration()

        data class Error(val headerMessage: TextResource) : Configuration()
    }
}
