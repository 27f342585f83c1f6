/*
 * Marker interface, marked stable for Compose, for the dialog's button callbacks.
 */
package com.zensavo.dralalor.guidedtour.dialog

import androidx.compose.runtime.Stable

@Stable
interface GuidedTourDialogActions
