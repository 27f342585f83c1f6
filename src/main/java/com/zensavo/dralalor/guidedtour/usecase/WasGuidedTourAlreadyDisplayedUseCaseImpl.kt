/*
 * Reports whether the guided tour was shown by reading the key the setter writes, so it returns
 * false until that setter has run.
 */
package com.zensavo.dralalor.guidedtour.usecase

import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper

class WasGuidedTourAlreadyDisplayedUseCaseImpl: WasGuidedTourAlreadyDisplayedUseCase {
    override fun invoke(): Boolean =
            GSGenericPrefHelper.getPrefs().getBoolean("guided_tour_already_displayed", false)
}
