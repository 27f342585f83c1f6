package com.zensavo.dralalor.map.permanent.launchcleaning

import androidx.compose.runtime.Stable

/**
 * Marked stable for Compose so that passing this type does not by itself force recomposition.
 */
@Stable
interface MapLaunchCleaningActions
