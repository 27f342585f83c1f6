/*
 * Declares SmartForceAdditionalColorsFactory as an empty class with no members.
 */
package com.zensavo.dralalor.theme.compose.additional.color

class SmartForceAdditionalColorsFactory
