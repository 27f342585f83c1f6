/*
 * Declares ClickThresholdTimer as a class with no members or state.
 */
package com.zensavo.dralalor.utils

class ClickThresholdTimer
