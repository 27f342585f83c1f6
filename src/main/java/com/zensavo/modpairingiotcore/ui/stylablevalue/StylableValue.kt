package com.zensavo.modpairingiotcore.ui.stylablevalue

/**
 * Data class which define a stylable String value.
 * @param value value string.
 * @param isBold set the value bold or light.
 */
data class StylableValue(val value: String, val isBold: Boolean)
