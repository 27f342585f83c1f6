package com.zensavo.dralalor.utils.usecase

import android.content.Context
import android.view.accessibility.AccessibilityManager

/**
 * TalkBack counts as on when the accessibility service is enabled with touch exploration.
 */
class IsTalkbackEnabledUseCaseImpl(private val context: Context) : IsTalkbackEnabledUseCase {
    override fun invoke(): Boolean {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        return accessibilityManager.isEnabled && accessibilityManager.isTouchExplorationEnabled
    }
}
