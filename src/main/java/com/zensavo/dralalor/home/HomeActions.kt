/*
 * Declares an empty marker interface that is annotated as stable for Compose.
 */
package com.zensavo.dralalor.home

import androidx.compose.runtime.Stable

@Stable
interface HomeActions
