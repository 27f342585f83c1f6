package com.zensavo.modtooltips.compose

import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.zensavo.modcore.ui.extension.isInspectionMode
import org.koin.compose.currentKoinScope

/**
 * Retrieves the [ComposeTooltipCoordinator] from the current Koin scope, or returns a no-op
 * implementation when rendering in inspection mode, or when touch exploration
 * (TalkBack, etc.) is enabled.
 *
 * @return the coordinator for this composable, or the no-op instance if not available
 */
@Composable
@NonRestartableComposable
internal fun rememberComposeTooltipCoordinator(): ComposeTooltipCoordinator {
    // Touch exploration is read on each composition and not remembered, so turning TalkBack on
    // swaps in the no-op coordinator at the next recomposition.
    val context = LocalContext.current
    val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    val accessibilityEnabled = accessibilityManager.isTouchExplorationEnabled

    // Previews and TalkBack users get the no-op instance, so the overlay never blocks
    // screen-reader navigation.
    return if (isInspectionMode() || accessibilityEnabled) {
        DummyTooltipCoordinatorImpl
    } else {
        val scope = currentKoinScope()
        // Keyed on the scope so the lookup runs once per Koin scope, not on every recomposition.
        remember(scope) { scope.get<ComposeTooltipCoordinator>() }
    }
}
