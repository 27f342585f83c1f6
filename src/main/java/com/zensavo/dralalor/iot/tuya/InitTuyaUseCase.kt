package com.zensavo.dralalor.iot.tuya

/**
 * Sets up the Tuya SDK client; call it before any other ThingHomeSdk use.
 */
interface InitTuyaUseCase {

    /**
     * Init Tuya client. (SDK)
     */
    operator fun invoke()

}
