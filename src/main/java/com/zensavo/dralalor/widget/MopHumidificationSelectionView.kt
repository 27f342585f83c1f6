/*
 * A FrameLayout that hosts the shared slider picker layout and exposes the picker's selection as a
 * stream of mop humidification levels.
 */
package com.zensavo.dralalor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.databinding.ViewSliderPickerViewBinding
import com.zensavo.dralalor.widget.slider.SliderPicker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class MopHumidificationSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0), SliderPicker<LocalMopHumidificationLevel> {
  /**
   * Inflating with this as the parent attaches the layout inside the frame, and the public binding
   * lets callers reach pickerView.
   */
  val binding = ViewSliderPickerViewBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Null selections are dropped, so nothing is emitted until an element is picked, and each
   * element id goes through fromValue.
   */
  override fun getCurrentValueFlow(): Flow<LocalMopHumidificationLevel> =
    binding.pickerView.selectedElement.filterNotNull().map { LocalMopHumidificationLevel.fromValue(it.id) }
}
