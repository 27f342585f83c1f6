package com.zensavo.modiottuya.pairing.usecase

import io.reactivex.internal.operators.single.SingleMap

/**
 * The element types are left as star projections.
 */
interface ScanWifiListFromPhoneUseCase {
    operator fun invoke(): SingleMap<*, *>
}
