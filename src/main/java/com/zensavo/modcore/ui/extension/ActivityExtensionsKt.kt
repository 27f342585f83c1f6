package com.zensavo.modcore.ui.extension

import android.graphics.Color
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.ColorUtils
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
