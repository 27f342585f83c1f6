/*
 * Empty internal class with no members or behavior of its own.
 */
package com.zensavo.modiottuya.pairing

internal class TuyaHotspotConfigurationHelper {}
