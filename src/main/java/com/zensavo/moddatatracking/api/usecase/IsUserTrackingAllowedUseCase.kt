package com.zensavo.moddatatracking.api.usecase

/**
 * Whether the user allowed the tracking (one of the consent flags is set).
 */
interface IsUserTrackingAllowedUseCase {
    operator fun invoke(): Boolean
}
