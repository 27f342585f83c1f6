package com.zensavo.dralalor.checkcheckmenu.page.tuya.dps

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Modifier step passed to whenTrue; adds a 16.dp end inset only when the row asks for it.
 */
object TuyaDpThenIfLambda : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.padding(end = 16.dp)
}
