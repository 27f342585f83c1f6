/*
 * Declares a listener interface that has no callbacks to implement.
 */
package com.zensavo.modapplianceselection.ui.screens.ownedappliance.listener

interface OnDiscoverTileClickListener {
}
