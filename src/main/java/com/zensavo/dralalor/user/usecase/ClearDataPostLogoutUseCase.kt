package com.zensavo.dralalor.user.usecase

import io.reactivex.internal.operators.completable.CompletablePeek

/**
 * Contract for wiping local state after logout; the returned completable must be subscribed for
 * anything to happen.
 */
interface ClearDataPostLogoutUseCase {
    /**
     * Clear all persisted data after a logout.
     * [resetConfig] If true, will also clear the appliance selection and reset the IoT appliances.
     */
    fun clearData(
        clearLogs: Boolean,
        resetConfig: Boolean
    ): CompletablePeek
}
