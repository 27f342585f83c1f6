package com.zensavo.dralalor.guidedtour

import androidx.compose.runtime.Stable

@Stable
interface GuidedTourActions
