/*
 * Contract for fetching the OTA update priority to report, which may be none.
 */
package com.zensavo.dralalor.iot.otaupdate

import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import io.reactivex.Maybe

interface GetAvailableOtaUpdatePriorityUseCase {
    operator fun invoke(): Maybe<SharedOtaUpdatePriority>
}
