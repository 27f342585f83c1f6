package com.zensavo.modchartev2.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zensavo.aspitefal.R
import com.zensavo.modchartev2.CharteUtils

/**
 * Demo page showing the current theme's design-system colours, one swatch a row.
 */
class DemoColorsFragment : Fragment() {
  companion object {
    private val COLORS = listOf(
      "accent" to R.attr.gs_accent_color_main,
      "accent light" to R.attr.gs_accent_color_light,
      "background" to R.attr.gs_background_color_main,
      "background complementary" to R.attr.gs_background_color_complementary,
      "content" to R.attr.gs_content_color_main,
      "content dark" to R.attr.gs_content_color_dark,
      "alert" to R.attr.gs_state_alert_color_main,
      "connection" to R.attr.gs_state_connection_color_main
    )

    fun newInstance(): DemoColorsFragment = DemoColorsFragment()
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    val context = inflater.context
    val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
    COLORS.forEach { (name, attr) ->
      list.addView(TextView(context).apply {
        text = name
        setPadding(32, 32, 32, 32)
        setBackgroundColor(CharteUtils.getColor(context, attr))
      })
    }
    return ScrollView(context).apply { addView(list) }
  }
}
