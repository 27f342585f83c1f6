/*
 * Holds one shared composable lambda that draws the loading screen.
 */
package com.zensavo.dralalor.home.homeloading

import androidx.compose.runtime.Composable

val loadingScreenLambda: @Composable () -> Unit = { HomeLoadingScreen() }
