/*
 * Marker interface with no members.
 */
package com.zensavo.modpairingiotcore.ui

interface UiFlowPairingInterface
