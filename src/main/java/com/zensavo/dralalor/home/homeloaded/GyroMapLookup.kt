package com.zensavo.dralalor.home.homeloaded

import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapDictionary
import com.zensavo.dralalor.iot.seb.gyro.communication.GyroMapDispatchCallback
import io.reactivex.internal.functions.Functions
import kotlinx.coroutines.rx2.await

// Asks for the gyro map when subscribing and waits for the first GET_GYRO_MAP result.
internal suspend fun HomeLoadedViewModel.awaitGyroMap(cloudId: String): Any? =
    gyroMapActionsRxDispatcher
        .waitingForResult(GyroMapDictionary.Results.GET_GYRO_MAP)
        .doOnLifecycle({ disposable ->
            gyroMapActionsRxDispatcher.dispatchEvent(GyroMapDispatchCallback.getCloudGyroMap(cloudId))
        }, Functions.EMPTY_ACTION)
        .firstOrError()
        .await()
