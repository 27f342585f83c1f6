/*
 * Draws a horizontal slider with one stop per configured setting: a thick track up to the thumb, a
 * thin track after it, a two-circle thumb, an uppercase title under each stop, and the selected
 * setting's additionalInfo above the thumb. bind stores a Configuration and subscribes on the main
 * thread to its two observables; one replaces selectedSetting and moves the thumb, the other
 * switches the enabled state. A touch selects the stop nearest the finger. While dragging, the
 * thumb follows the finger within the track; on release it snaps to the stop and hands the setting
 * to the output callback. Detaching ends the subscriptions but keeps the configuration, so
 * attaching subscribes again.
 */
package com.zensavo.modscheduling.ui.configuration.feature.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting
import com.zensavo.modscheduling.model.Setting
import com.zensavo.modscheduling.ui.core.extension.dpToPx
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber
import java.util.Locale
import kotlin.math.abs

/**
 * Until bind is called, settingConfigurations is empty, so nothing is drawn and no stop can be
 * chosen.
 */
class SliderView
@JvmOverloads
constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : View(context, attributeSet) {
    // Stops are drawn left to right in list order. Items from the selected-settings observable
    // become the selection, and any item that is not a SchedulingFeatureSetting clears it. Items
    // from the enabled observable must be Booleans. The callback runs on each touch release.
    data class Configuration(
        val settingConfigurations: List<Setting>,
        val inputSelectedSettingsObservable: Observable<*>,
        val inputEnabledSettingsObservable: Observable<*>,
        val outputSelectedSettingConsumer: (setting: SchedulingFeatureSetting) -> Unit,
        val defaultUnknownValueToDisplay: String? = null,
    )

    // Sizes are converted from dp to pixels once and shared by every instance. textSize is 12
    // scaled by the system display metrics' scaledDensity.
    companion object {
        val radius = 14.dpToPx()
        val innerRadius = 7.dpToPx()
        val selectedStrokeWidth = 8.dpToPx()
        val trackStrokeWidth = 4.dpToPx()
        val horizontalPadding = 40.dpToPx()
        val textSize = 12 * Resources.getSystem().displayMetrics.scaledDensity
        val labelOffset = textSize
        private val labelMargin = 8.dpToPx()

        /**
         * The thumb paint is rebuilt because getCentralPointPaint picks its colour from isEnabled.
         * invalidate then redraws with the enabled or disabled colours.
         */
        fun SliderView.updateEnabled(enabled: Boolean) {
            isEnabled = enabled
            centralPointPaint = getCentralPointPaint()
            invalidate()
        }
    }

    // Compared with each Setting's id. Null, or a value matching no stop, leaves the thumb at the
    // first stop, shows no info label and dims every title.
    var selectedSetting: SchedulingFeatureSetting? = null

    // Kept after detach so onAttachedToWindow can subscribe to the same observables again.
    private var configuration: Configuration? = null

    private val contentColorMain = CharteUtils.resolveThemeAttrData(context, R.attr.gs_content_color_main)
    private val contentColorMedium = CharteUtils.resolveThemeAttrData(context, R.attr.gs_content_color_medium)
    private val accentColor = CharteUtils.resolveThemeAttrData(context, R.attr.gs_accent_color_main)
    private val backgroundColor = CharteUtils.resolveThemeAttrData(context, R.attr.gs_background_color_main)

    // Only x is read when drawing the thumb; the vertical position always comes from the view
    // height.
    private val thumbPosition = PointF()
    // Left end of the thick track, one radius inside the padding. It equals getPointForIndex(0),
    // and because it does not depend on width it can be fixed at construction.
    private val startPoint = PointF(SliderView.horizontalPadding + SliderView.radius, SliderView.radius)
    // Right end of the track. It is set in onSizeChanged and stays at zero until the first layout.
    private val endPoint = PointF()

    // Shared by both track segments; onDraw sets its colour and stroke width before each line.
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        color = backgroundColor
    }

    private var centralPointPaint = getCentralPointPaint()

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = SliderView.textSize
    }

    // Desired height: getFontMetrics returns the recommended line spacing, which is counted twice,
    // plus the thumb diameter, the label offset and one pixel.
    private val measuredHeight = textPaint.getFontMetrics(Paint.FontMetrics()) * 2 + radius * 2 + labelOffset + 1

    // Holds the two input subscriptions. Its size tells onAttachedToWindow whether a detach
    // cleared them.
    private val disposables: CompositeDisposable = CompositeDisposable()

    private fun getCentralPointPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            strokeJoin = Paint.Join.ROUND
            strokeCap = Paint.Cap.ROUND
            color = if (isEnabled) {
                accentColor
            } else {
                backgroundColor
            }
        }
    }

    // Returns -1 when no stop's id matches selectedSetting or no configuration is bound.
    private fun getCurrentSelectedPoint(): Int = settingConfigurations.indexOfFirst { it.id == selectedSetting }

    private val settingConfigurations get() = configuration?.settingConfigurations ?: emptyList()

    // Both subscriptions observe on the main thread so their handlers can change view state and
    // call invalidate.
    private fun setConfiguration(configuration: Configuration?) {
        this.configuration = configuration
        configuration?.let { configuration ->
            disposables.add(
                configuration.inputSelectedSettingsObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { t -> Timber.e(t) },
                        onNext = ::handleSelectedSettingsChange,
                    ),
            )
        }
        configuration?.let { configuration ->
            disposables.add(
                configuration.inputEnabledSettingsObservable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = { t -> Timber.e(t) },
                        onNext = ::handleEnableChange,
                    ),
            )
        }
        // This also runs when the configuration is null. Before layout the width is 0, so
        // onSizeChanged repeats it with the real width.
        updateThumbPosition()
    }

    // Points are pulled towards the centre by up to one radius so the thumb stays inside the track at both ends.
    fun getPointForIndex(position: Int): PointF {
        val point = PointF()
        // Usable width is the view width minus the padding on each side.
        val availableWidth = width - SliderView.horizontalPadding * 2f
        // Evenly spaced steps; with three settings on 300 px usable width each step is 150 px. A
        // single setting sits at the first point.
        val offset = if (settingConfigurations.size > 1) {
            availableWidth / (settingConfigurations.size - 1) * position
        } else {
            0f
        }
        val halfWidth = availableWidth / 2f
        // Worked example with 300 px usable width and three stops (halfWidth 150): index 0 gives x
        // = padding + radius, index 1 gives padding + 150, and index 2 gives padding + 300 −
        // radius. y is always radius.
        point.set(
            (SliderView.horizontalPadding + offset) +
                halfWidth
                .minus(offset)
                .div(halfWidth)
                .times(SliderView.radius),
            SliderView.radius,
        )
        return point
    }

    fun bind(configuration: Configuration) {
        setConfiguration(configuration)
    }

    // Snaps the thumb to the selected stop, or to the first stop when nothing matches. It does not
    // redraw; callers must invalidate.
    fun updateThumbPosition() {
        val index = getCurrentSelectedPoint()
        val point = getPointForIndex(if (index == -1) 0 else index)
        thumbPosition.set(point)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes only after a detach has cleared the composite, so the first attach after bind
        // does not subscribe twice.
        if (disposables.size() == 0) {
            setConfiguration(configuration)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends both input subscriptions; the composite stays usable, so they are added again on
        // reattach.
        disposables.clear()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (settingConfigurations.isNotEmpty()) {
            // All track and thumb shapes are drawn on the view's vertical centre line, not at the
            // y stored in the points.
            val yPosition = height / 2f

            // The part of the track left of the thumb is accent when enabled and medium when
            // disabled. It is drawn thicker than the remainder.
            trackPaint.color = if (isEnabled) {
                accentColor
            } else {
                contentColorMedium
            }

            trackPaint.strokeWidth = SliderView.selectedStrokeWidth
            canvas.drawLine(
                startPoint.x,
                yPosition,
                thumbPosition.x,
                yPosition,
                trackPaint,
            )

            trackPaint.color = backgroundColor
            trackPaint.strokeWidth = SliderView.trackStrokeWidth
            canvas.drawLine(
                thumbPosition.x,
                yPosition,
                endPoint.x,
                yPosition,
                trackPaint,
            )

            // Both circles reuse one paint, so its colour is set before each. The outer ring is
            // drawn first, then the inner dot in the main content colour on top.
            centralPointPaint.color = if (!isEnabled) {
                contentColorMedium
            } else {
                accentColor
            }
            canvas.drawCircle(thumbPosition.x, yPosition, SliderView.radius, centralPointPaint)
            centralPointPaint.color = contentColorMain
            canvas.drawCircle(thumbPosition.x, yPosition, SliderView.innerRadius, centralPointPaint)

            // The label follows the thumb's x during a drag. Its text belongs to selectedSetting,
            // which changes to the nearest stop as the finger moves.
            settingConfigurations
                .firstOrNull { it.id == selectedSetting }
                ?.additionalInfo
                ?.let { info ->
                    val xCenter = thumbPosition.x
                    // Half the measured text width is subtracted from the x position so the text
                    // is centred on the thumb.
                    val labelWidth = Rect().also {
                        textPaint.getTextBounds(info, 0, info.length, it)
                    }.width() / 2
                    canvas.drawText(
                        info,
                        xCenter - labelWidth,
                        height / 2f - SliderView.radius - labelMargin,
                        textPaint.apply {
                            color = contentColorMain
                        },
                    )
                }

            settingConfigurations.forEachIndexed { index, setting ->
                val point = getPointForIndex(index).apply {
                    // The offset moves y from one radius to two radii. Title positions are
                    // measured from the top of the view, not from the centre line.
                    offset(0f, SliderView.radius)
                }
                val fontMetrics = textPaint.getFontMetrics(Paint.FontMetrics())
                setting.title?.let {
                    // Locale.ROOT keeps the uppercase mapping independent of the device language.
                    val text = it.resolve(context.resources).uppercase(Locale.ROOT)
                    val xCenter = point.x
                    val labelWidth = Rect().also {
                        textPaint.getTextBounds(text, 0, text.length, it)
                    }.width() / 2
                    canvas.drawText(
                        text,
                        xCenter - labelWidth,
                        point.y + SliderView.labelOffset + fontMetrics + SliderView.radius / 2,
                        textPaint.apply {
                            // Only the selected stop's title gets the strong colour, and only
                            // while enabled.
                            color = if (setting.id == selectedSetting && isEnabled) {
                                contentColorMain
                            } else {
                                contentColorMedium
                            }
                        },
                    )
                }
            }
        }
    }

    // Width always takes the size offered by the parent. Height follows its mode: an exact size is
    // used as given, AT_MOST caps the desired height (desired 100 with limit 80 gives 80), and an
    // unspecified mode uses the desired height.
    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // Despite its name, this holds the desired height taken from measuredHeight.
        val desiredWidth = measuredHeight.toInt()
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val height: Int

        when (heightMode) {
            MeasureSpec.EXACTLY -> {
                height = heightSize
            }
            MeasureSpec.AT_MOST -> {
                height = Math.min(desiredWidth, heightSize)
            }
            else -> {
                height = desiredWidth
            }
        }

        setMeasuredDimension(widthSize, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Mirrors startPoint: width minus padding minus one radius, which matches the last stop's
        // x from getPointForIndex.
        endPoint.set((width - SliderView.horizontalPadding) - SliderView.radius, SliderView.radius)
        // Stop positions scale with width, so the thumb is placed again after every size change.
        updateThumbPosition()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isEnabled) {
            // Stops an enclosing parent from intercepting the gesture while the slider is in use.
            parent.requestDisallowInterceptTouchEvent(true)
            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                    val configurationPosition = event.x

                    // Picks the stop closest to the finger horizontally. minByOrNull keeps the
                    // first of equal distances. For stops at x 54, 190 and 326, a finger at 130 is
                    // 76 and 60 away from the first two, so the second stop wins.
                    val newPosition = settingConfigurations
                        .mapIndexed { index, setting ->
                            setting to getPointForIndex(index)
                        }.minByOrNull { abs(it.second.x - configurationPosition) }
                        ?.let { it.first.id }

                    // The result is null only when there are no stops; the previous selection then
                    // stays.
                    if (newPosition != selectedSetting && newPosition != null) {
                        selectedSetting = newPosition
                    }

                    // During a move, the thumb follows the finger, clamped between the two track
                    // ends. On down, only the selection changes and the thumb stays where it was.
                    if (event.action == MotionEvent.ACTION_MOVE) {
                        val rightLimit = endPoint.x
                        val leftLimit = startPoint.x
                        var posX = configurationPosition
                        posX = when {
                            posX > rightLimit -> rightLimit
                            posX < leftLimit -> leftLimit
                            else -> posX
                        }
                        thumbPosition.set(posX, SliderView.radius)
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        // On release, the thumb snaps to the chosen stop and the callback fires,
                        // even when the selection did not change.
                        updateThumbPosition()
                        selectedSetting?.let { configuration?.outputSelectedSettingConsumer?.invoke(it) }
                    }
                    invalidate()
                    return true
                }
            }
        }
        // Returned when disabled or for any action other than down, move or up, such as cancel.
        return false
    }

    // Runs on the main thread through observeOn. An item that is not a SchedulingFeatureSetting
    // clears the selection, so the thumb goes to the first stop.
    private fun handleSelectedSettingsChange(selectedSettings: Any?) {
        // Stores the new selection, moves the thumb to it and requests a redraw.
        selectedSetting = selectedSettings as? SchedulingFeatureSetting
        updateThumbPosition()
        invalidate()
    }

    // Runs on the main thread. An item that is not a Boolean makes the cast throw.
    private fun handleEnableChange(enabled: Any?) {
        updateEnabled(enabled as Boolean)
    }
}
