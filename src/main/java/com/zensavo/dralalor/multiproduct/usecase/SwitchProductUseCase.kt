/*
 * Declares switching the active product to a given appliance as a Completable.
 */
package com.zensavo.dralalor.multiproduct.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import io.reactivex.Completable

interface SwitchProductUseCase {
    fun switchProduct(iotAppliance: AspiIotAppliance): Completable
}
