package com.zensavo.modchartev2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment

/**
 * Demo page showing the common widgets in the current theme.
 */
class DemoWidgetsFragment : Fragment() {
  companion object {
    fun newInstance(): DemoWidgetsFragment = DemoWidgetsFragment()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val context = inflater.context
    return LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
      addView(Button(context).apply { text = "Button" })
      addView(Button(context).apply { text = "Disabled"; isEnabled = false })
      addView(CheckBox(context).apply { text = "Check box" })
      addView(SwitchCompat(context).apply { text = "Switch" })
      addView(ProgressBar(context))
    }
  }
}
