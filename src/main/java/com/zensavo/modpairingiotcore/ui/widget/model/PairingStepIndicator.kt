/*
 * Position and size of one stepper segment, with width mutable for animation.
 */
package com.zensavo.modpairingiotcore.ui.widget.model

data class PairingStepIndicator(val x: Float, val y: Float = 0f, var width: Float, val height: Float)
