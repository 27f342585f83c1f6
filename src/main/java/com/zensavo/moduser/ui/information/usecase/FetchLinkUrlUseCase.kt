package com.zensavo.moduser.ui.information.usecase

import io.reactivex.Observable

/**
 * Interface of the use case fetch the link URLs.
 */
interface FetchLinkUrlUseCase {

    /**
     * Fetch the link URLs.
     *
     * @param urlsType  The link URL types.
     * @return LinkUrls.
     */
    fun fetchLinkUrls(vararg urlsType: String): Observable<*>
}
