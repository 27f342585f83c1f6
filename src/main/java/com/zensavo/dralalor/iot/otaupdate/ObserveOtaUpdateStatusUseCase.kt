/*
 * Contract for observing OTA update progress as a stream of status values.
 */
package com.zensavo.dralalor.iot.otaupdate

import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import io.reactivex.Observable

interface ObserveOtaUpdateStatusUseCase {
    operator fun invoke(): Observable<SharedOtaUpdatingStatus>
}
