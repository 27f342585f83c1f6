package com.zensavo.dralalor.voiceassistant.googlehome.sync.repository

import com.zensavo.dralalor.voiceassistant.googlehome.sync.repository.datasource.remote.GoogleHomeSyncRemoteDataSource
import com.zensavo.moduser.api.user.UserApi
import io.reactivex.Completable

/**
 * Sends the sync request under the user's RCU id, read from the cached profile.
 */
class GoogleHomeSyncRepositoryImpl(
    private val userApi: UserApi,
    val syncCloudSyncer: GoogleHomeSyncRemoteDataSource
) : GoogleHomeSyncRepository {

    /**
     * A profile without an RCU user id gives an error instead of a sync.
     */
    override fun sync(): Completable =
        userApi.cachedProfile.flatMapCompletable { profile ->
            profile.rcuUserId?.let { rcuUserId -> syncCloudSyncer.sync(rcuUserId) }
                ?: Completable.error(Throwable("Fail to retrieve RCU User ID from the user profile."))
        }
}
