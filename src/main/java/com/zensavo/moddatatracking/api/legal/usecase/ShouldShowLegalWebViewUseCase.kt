package com.zensavo.moddatatracking.api.legal.usecase

import io.reactivex.Single

/**
 * Tells whether the legal (cookie consent) web view must be shown: true when the stored consent
 * has expired.
 */
interface ShouldShowLegalWebViewUseCase {
    operator fun invoke(): Single<Boolean>
}
