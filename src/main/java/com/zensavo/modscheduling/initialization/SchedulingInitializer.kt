/*
 * Holds one flag recording whether scheduling setup has run.
 */
package com.zensavo.modscheduling.initialization

import org.koin.core.component.KoinComponent

object SchedulingInitializer : KoinComponent {

    var initialized: Boolean = false

}
