package com.zensavo.dralalor.notificationcenter.button.composable

import androidx.compose.runtime.Stable

/**
 * Stores every possible non-state holder event callback that can be consumed by the callers
 *
 * Each event should be represented by an individual function.
 */
@Stable
interface NotificationCenterButtonActions
