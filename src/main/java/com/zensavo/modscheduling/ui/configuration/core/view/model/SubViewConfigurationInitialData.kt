/*
 * Pairs an optional starting value with optional data to display.
 */
package com.zensavo.modscheduling.ui.configuration.core.view.model

data class SubViewConfigurationInitialData<out T, out U> constructor(val initialValue: T?, val dataToDisplay: U?)
