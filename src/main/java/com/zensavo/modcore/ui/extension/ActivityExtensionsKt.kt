package com.zensavo.modcore.ui.extension

import android.graphics.Color
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Needed because the window colour setters used below are deprecated.
 */
@Suppress("DEPRECATION")
fun AppCompatActivity.setEdgeToEdgeStyle(statusBarColor: Int) = window.run {
    // A translucent status bar flag would tint over the transparent colour set next.
    clearFlags(
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
    )
    setStatusBarColor(Color.TRANSPARENT)
    setNavigationBarColor(Color.TRANSPARENT)
    val insetsController = WindowInsetsControllerCompat(window, decorView)
    // Light bar appearance when the given color is light
    insetsController.isAppearanceLightStatusBars = (!(ColorUtils.calculateLuminance(statusBarColor) < 0.5))
}

/**
 * Pads the view by the system bars, which the edge-to-edge style lets the window draw under.
 */
fun AppCompatActivity.prepareView(view: View) = ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
    val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    v.setPadding(bars.left, bars.top, bars.right, bars.bottom)
    insets
}
