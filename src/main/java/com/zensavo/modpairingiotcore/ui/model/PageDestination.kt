package com.zensavo.modpairingiotcore.ui.model

import com.zensavo.modpairingiotcore.navigation.bean.PageConfiguration

/**
 * Data class containing description of a destination.
 * @param pageConfiguration destination page configuration.
 * @param isBehindCurrentStep the condition whether step is behind current step.
 */
data class PageDestination(val pageConfiguration: PageConfiguration?, val isBehindCurrentStep: Boolean)
