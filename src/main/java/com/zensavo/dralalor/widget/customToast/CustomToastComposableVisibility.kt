/*
 * Tells CustomToast either to hide the toast or to show it with a given configuration.
 */
package com.zensavo.dralalor.widget.customToast

sealed class CustomToastComposableVisibility {
    data object Hidden : CustomToastComposableVisibility()
    data class Visible(val configuration: CustomToastViewConfiguration) : CustomToastComposableVisibility()
}
