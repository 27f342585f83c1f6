/*
 * A slider picker for vacuum power that hosts the shared picker layout. setValues turns each power
 * into a picker element whose id is the power's value, and getCurrentValueFlow maps the selected
 * element's id back to a power.
 */
package com.zensavo.dralalor.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.databinding.ViewSliderPickerViewBinding
import com.zensavo.dralalor.widget.compose.SliderPickerElement
import com.zensavo.dralalor.widget.slider.SliderPicker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class VacuumPowerSelectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs, 0), SliderPicker<LocalVacuumPower> {
  val binding = ViewSliderPickerViewBinding.inflate(LayoutInflater.from(context), this)

  fun setValues(values: Set<LocalVacuumPower>) {
    // Each element gets a 24-size icon and a localized label, in the set's iteration order.
    binding.pickerView.setSettings(values.map { value ->
      SliderPickerElement(value.value, SliderPickerElement.Illustration.Icon(value.to24DrawableResourceId()), context.getString(value.toTextResourceId()))
    })
  }

  /**
   * Reading it.id back only holds for elements whose ids were set in setValues, and null
   * selections are skipped.
   */
  override fun getCurrentValueFlow(): Flow<LocalVacuumPower> =
    binding.pickerView.selectedElement.filterNotNull().map { LocalVacuumPower.fromValue(it.id) }
}
