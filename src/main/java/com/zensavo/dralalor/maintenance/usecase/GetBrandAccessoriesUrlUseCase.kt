package com.zensavo.dralalor.maintenance.usecase

import io.reactivex.internal.operators.single.SingleDoOnError

/**
 * Retrieve the url for the remote accessories site
 */
interface GetBrandAccessoriesUrlUseCase {
    /**
     * Retrieve the url for the remote accessories site. Uses the provided url if not null, else the one from the
     * remote configuration. Fails if the url is not a network url
     */
    fun fetchAccessoriesUrl(url: String? = null): SingleDoOnError<String>
}
