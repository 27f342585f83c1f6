/*
 * Declares an empty class with no members or constants.
 */
package com.zensavo.mod.content.analytics

class AnalyticsConstants
