/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.zensavo.moduser.api.analytics

class AnalyticsConstants
