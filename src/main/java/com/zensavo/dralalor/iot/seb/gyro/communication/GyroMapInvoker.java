/*
 * Wraps a GyroMapActionsReceiver as a Kotlin no-argument function whose behavior is picked by the
 * id given at construction.
 */
package com.zensavo.dralalor.iot.seb.gyro.communication;

import app.naming.StringMathUtils;

import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

// id 0 delegates to the receiver; any other id publishes the completed gyro map as a result.
public final class GyroMapInvoker implements Function0<Object> {
    public final GyroMapActionsReceiver receiver;
    public final int id;

    public GyroMapInvoker(GyroMapActionsReceiver receiver, int id) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public Object invoke() {
        switch (id) {
            case 0 -> {
                // Returns whatever the receiver's static handler returns, unlike the other branch,
                // which always returns Unit.
                return GyroMapActionsReceiver.handleInvoke(receiver);
            }
            default -> {
                // Logs the number of entries in the receiver's global map before that map is sent.
                Timber.Forest.b(StringMathUtils.appendIntToString(receiver.globalMap.map.size(), "GyroMap # Observe Gyro Map complete with size: "));

                String gyroMapResult = GyroMapDictionary.Results.GET_GYRO_MAP.getKey();

                // Sends a copy built by copyWithDefaults from the global map, keyed by the
                // GET_GYRO_MAP result key.
                receiver.sendResult(PixelizedGlobalMap.copyWithDefaults(receiver.globalMap, null, null, 63),
                        gyroMapResult
                );
                return Unit.INSTANCE;
            }
        }
    }
}
