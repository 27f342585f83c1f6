/*
 * Builds a fixed button row with Start and Spot(true) and a no-op click callback, plus the same
 * row wrapped in a Surface. Each composable is stored once as a property of the object.
 */
package com.zensavo.dralalor.home.remote.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Suppress("ObjectPropertyName")
object RemoteBottomSheetButtonsSingletons {

    val buttonsLambda: @Composable () -> Unit = {
        RemoteBottomSheetButtonRow(
            buttons = listOf(
                RemoteBottomSheetButtonItem.Start,
                RemoteBottomSheetButtonItem.Spot(true),
            ),
            {},
            modifier = Modifier
                .fillMaxWidth(),
        )
    }

    /**
     * Zero tonal and shadow elevation keep the Surface flat, and buttonsLambda is read when this
     * composes, not when the object initializes.
     */
    val buttonsSurfaceLambda: @Composable () -> Unit = {
        Surface(
            tonalElevation = 0.dp,
            shadowElevation = 0.dp,
            content = buttonsLambda
        )
    }

}
