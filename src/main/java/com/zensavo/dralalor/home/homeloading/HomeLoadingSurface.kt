/*
 * Draws the loading screen inside a Material 3 surface, which supplies the background.
 */
package com.zensavo.dralalor.home.homeloading

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

@Composable
fun HomeLoadingSurface() = Surface(content = loadingScreenLambda)
