package com.zensavo.modchartev2.compose.uikit.dialog

import androidx.compose.runtime.Composable

/**
 * Private composable lambda with an empty body, so invoking it emits no UI.
 */
private val loadingLambda: @Composable () -> Unit = {
}
