/*
 * Declares a class with no constructor parameters, members or state.
 */
package com.zensavo.modiotseb.pairing.hotspot

class SebHotspotConfigurationHelper
