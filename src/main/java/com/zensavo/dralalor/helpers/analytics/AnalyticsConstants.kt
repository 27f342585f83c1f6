/*
 * Empty class with no members, fields or behaviour.
 */
package com.zensavo.dralalor.helpers.analytics

class AnalyticsConstants {

}
