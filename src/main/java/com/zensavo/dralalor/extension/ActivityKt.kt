/*
 * Version-gated activity helpers: below Android 14 (UPSIDE_DOWN_CAKE) they apply the slide enter
 * and exit animations, while on 14 and later they only turn on edge-to-edge layout.
 */
package com.zensavo.dralalor.extension

import android.app.Activity
import android.os.Build
import androidx.activity.enableEdgeToEdge
import com.zensavo.dralalor.theme.AbsDralalorThemeActivity
import com.zensavo.aspitefal.R

fun AbsDralalorThemeActivity.applyExitTransition() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        // The 0 means the incoming activity gets no animation.
        overridePendingTransition(0, R.anim.slide_out_bottom_transition)
    }
}

fun AbsDralalorThemeActivity.applyEdgeToEdge() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        enableEdgeToEdge()
    }
}

fun Activity.applyEnterTransition() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overridePendingTransition(R.anim.slide_in_bottom_transition, 0)
    }
}
