/*
 * Reports OPTIONAL on the first invocation of an instance and an empty Maybe on every later one,
 * tracked by the invoked flag.
 */
package com.zensavo.dralalor.iot.otaupdate

import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import io.reactivex.Maybe

class GetAvailableOtaUpdatePriorityUseCaseStubImpl : GetAvailableOtaUpdatePriorityUseCase {
    private var invoked = false

    override operator fun invoke(): Maybe<SharedOtaUpdatePriority> {
        if (invoked) return Maybe.empty()
        invoked = true
        return Maybe.just(SharedOtaUpdatePriority.OPTIONAL)
    }
}
