/*
 * Returns the multi-product flag straight from the application preference helper on each call.
 */
package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper

class IsMultiProductEnabledUseCaseImpl : IsMultiProductEnabledUseCase {
    override fun invoke(): Boolean = GSApplicationPrefHelper.isMultiProductEnabled
}
