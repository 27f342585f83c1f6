/*
 * Starts the Thing home SDK with the app key and secret read from string resources, then turns its
 * debug mode off.
 */
package com.zensavo.dralalor.iot.tuya

import android.app.Application
import com.zensavo.aspitefal.R
import com.calverex.smart.home.sdk.ThingHomeSdk

class InitTuyaUseCaseImpl(
    val application: Application,
) : InitTuyaUseCase {

    override fun invoke() {
        ThingHomeSdk.init(
            application,
            application.getString(R.string.tuyaAppKey),
            application.getString(R.string.tuyaAppSecret),
        )

        ThingHomeSdk.setDebugMode(false)
    }
}
