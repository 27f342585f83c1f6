package com.zensavo.dralalor.voiceassistant.googlehome.sync.repository.datasource.remote

import io.reactivex.Completable

/**
 * Remote side of the Google Home sync.
 */
interface GoogleHomeSyncRemoteDataSource {

    /**
     * Sends the sync request of the user with this RCU id.
     */
    fun sync(rcuUserId: String): Completable
}
