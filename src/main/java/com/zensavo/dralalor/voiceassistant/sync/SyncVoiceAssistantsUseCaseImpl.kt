/*
 * Starts a Google Home sync through the repository and returns at once, so the caller never sees a
 * result or an error.
 */
package com.zensavo.dralalor.voiceassistant.sync

import com.zensavo.dralalor.voiceassistant.googlehome.sync.repository.GoogleHomeSyncRepository
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit

class SyncVoiceAssistantsUseCaseImpl(
    val googleHomeSyncRepository: GoogleHomeSyncRepository
) : SyncVoiceAssistantsUseCase {

    override fun invoke() {
        // The sync is cut off after 10 seconds, and the empty onError handler also swallows the
        // resulting timeout error.
        googleHomeSyncRepository.sync()
            .timeout(10, TimeUnit.SECONDS)
            .subscribeBy(onError = {}, onComplete = {})
    }
}
