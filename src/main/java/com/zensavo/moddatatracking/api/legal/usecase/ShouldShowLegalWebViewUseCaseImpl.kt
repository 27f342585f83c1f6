/*
 * Decides whether the legal web view should be shown by comparing a stored expiration time with
 * the current time. When it has passed, the lite tracker selection is deleted before true is
 * emitted; otherwise false is emitted directly.
 */
package com.zensavo.moddatatracking.api.legal.usecase

import com.zensavo.moddatatracking.api.legal.LegalRepository
import io.reactivex.Single
import java.util.Calendar

class ShouldShowLegalWebViewUseCaseImpl(private val legalRepository: LegalRepository) :
        ShouldShowLegalWebViewUseCase {

    override operator fun invoke(): Single<Boolean> {

        return legalRepository
                .getExpiration()
                .map { expiration -> isExpired(expiration) }
                .flatMap { isExpired ->
                    if (isExpired) {
                        legalRepository.deleteTrackerSelectionLite()
                                .toSingleDefault(isExpired)
                    } else {
                        Single.just(isExpired)
                    }
                }

    }

    private fun isExpired(expirationInMillis: Long): Boolean {
        val now: Calendar = Calendar.getInstance()
        val expiration: Calendar = Calendar.getInstance()
        expiration.timeInMillis = expirationInMillis
        // Strict comparison: an expiration exactly equal to now is not yet expired.
        return expiration.before(now)
    }

}
