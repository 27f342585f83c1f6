/*
 * Supplies top bar preview parameters to Compose tooling; its values getter returns an empty
 * sequence.
 */
package com.zensavo.dralalor.home.hometopbar.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

import kotlin.sequences.Sequence

internal class HomeTopBarPreviewParameterProvider : PreviewParameterProvider<HomeTopBarPreviewParameter> {
    override val values: Sequence<HomeTopBarPreviewParameter>
        get() = emptySequence()
}
