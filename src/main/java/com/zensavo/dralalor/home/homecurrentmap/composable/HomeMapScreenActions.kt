/*
 * Empty stable interface for actions on the home map screen.
 */
package com.zensavo.dralalor.home.homecurrentmap.composable

import androidx.compose.runtime.Stable

@Stable
interface HomeMapScreenActions
