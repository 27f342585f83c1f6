/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.zensavo.modscheduling.ui.configuration.startstop.helper

class StartExplanationHelper
