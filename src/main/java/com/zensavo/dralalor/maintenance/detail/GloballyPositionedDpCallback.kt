package com.zensavo.dralalor.maintenance.detail

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/**
 * Mode 0 applies an onGloballyPositioned listener to the given modifier;
 * any other mode reports the laid-out height, in Dp, to the callback.
 */
class GloballyPositionedDpCallback(
    private val density: Density,
    private val callback: (Dp) -> Unit,
    private val mode: Int,
) : (Any) -> Any {

    /**
     * The same class acts as both the modifier transform and the layout listener; the mode picks
     * which cast is valid.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any): Any =
        when (mode) {
            // The nested instance uses mode 1 and gets each LayoutCoordinates; it reports height
            // only, never width.
            0 -> (param as Modifier).onGloballyPositioned(
                GloballyPositionedDpCallback(density, callback, 1) as (LayoutCoordinates) -> Unit
            )

            else -> {
                val height = (param as LayoutCoordinates).size.height
                // Pixel height converted with the given density, for example 300 px at density 2
                // gives 150 dp.
                callback(with(density) { height.toDp() })
                Unit
            }
        }
}
