/*
 * Marker interface with no members that types a conversion between two classes.
 */
package com.zensavo.modiotseb.pairing.ble

interface Converter<JsonClass, FinalClass>
