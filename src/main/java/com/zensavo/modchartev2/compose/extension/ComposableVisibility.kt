/*
 * Lists the three visibility modes that setVisibility applies during layout.
 */
package com.zensavo.modchartev2.compose.extension

enum class ComposableVisibility {
    VISIBLE, INVISIBLE, GONE
}
