/*
 * Resolves a TextResource to a String during composition, using the current context's resources.
 */
package com.zensavo.dralalor.widget.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.zensavo.modcore.ui.TextResource

@Composable
fun resolveTextResource(textResource: TextResource): String {
    val resources = LocalContext.current.resources
    return textResource.resolve(resources)
}
