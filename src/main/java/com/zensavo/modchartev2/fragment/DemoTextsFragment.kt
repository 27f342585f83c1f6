package com.zensavo.modchartev2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Demo page showing sample texts from the largest size to the smallest.
 */
class DemoTextsFragment : Fragment() {
  companion object {
    private val SIZES = listOf(34f, 24f, 20f, 17f, 15f, 13f)

    fun newInstance(): DemoTextsFragment = DemoTextsFragment()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
    SIZES.forEach { size ->
      list.addView(TextView(inflater.context).apply {
        text = "Text ${size.toInt()}sp"
        textSize = size
      })
    }
    return list
  }
}
