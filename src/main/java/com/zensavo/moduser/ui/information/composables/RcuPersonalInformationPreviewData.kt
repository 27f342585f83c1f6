/*
 * Bundles one preview variant: a theme composable plus loading, error, premium and error-text
 * options, defaulting to off or null.
 */
package com.zensavo.moduser.ui.information.composables

import androidx.compose.runtime.Composable

data class RcuPersonalInformationPreviewData(
    val composeTheme: @Composable () -> Unit,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isPremium: Boolean = false,
    val errorText: String? = null
)
