package com.zensavo.dralalor.map.permanent.mulitmap.selection.composable

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Preview of the add map button with a fixed size.
internal object ComposableSingletonsMultiMapBottomSheetModalKtLambda722731266 {
    @Composable
    fun Content() {
        // A fixed 180 dp keeps the button size stable in the preview.
        val modifier = Modifier.size(180.dp)
        createMapButton({}, modifier)
    }
}
