package com.zensavo.dralalor.voiceassistant.googlehome.sync.repository

import io.reactivex.Completable

/**
 * Asks the Google Home cloud to sync the user's robots.
 */
interface GoogleHomeSyncRepository {

    /**
     * Completes once the sync request for the signed-in user has been sent.
     */
    fun sync(): Completable
}
