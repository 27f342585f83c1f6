/*
 * An internal class with no members, constructor arguments or behaviour.
 */
package com.zensavo.modapplianceselection.ui.analytics

internal class AnalyticsConstants
