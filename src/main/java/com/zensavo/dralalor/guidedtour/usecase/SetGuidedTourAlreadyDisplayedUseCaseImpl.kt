/*
 * Marks the guided tour as shown by storing true under the same preference key that the matching
 * check reads.
 */
package com.zensavo.dralalor.guidedtour.usecase

import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper

class SetGuidedTourAlreadyDisplayedUseCaseImpl: SetGuidedTourAlreadyDisplayedUseCase {
    override fun invoke() {
        GSGenericPrefHelper.writeToPref(true, "guided_tour_already_displayed")
    }
}
