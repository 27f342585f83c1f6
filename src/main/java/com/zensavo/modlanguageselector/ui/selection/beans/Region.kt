/*
 * Holds one selectable region: market, country and language codes and names, and an enabled flag.
 */
package com.zensavo.modlanguageselector.ui.selection.beans

class Region(val market: String, val countryCode: String, val countryName: String, val languageCode: String, val languageName: String, val enabled: Boolean) {
    companion object
}
