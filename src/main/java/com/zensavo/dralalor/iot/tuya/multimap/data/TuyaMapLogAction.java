/*
 * RxJava completion Action that writes one fixed debug log line for a Tuya map operation.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data;

import io.reactivex.functions.Action;

import timber.log.Timber;

// Logs the success message selected by id.
public final class TuyaMapLogAction implements Action {
    public final int id;

    public TuyaMapLogAction(int id) {
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            // Id 0 logs that the map info request was sent, id 1 logs a declined suggested map,
            // and id 2 logs a saved map name.
            case 0 -> {
                Timber.d("Tuya # observeP2PToRequestMapInfo # askForMapInfo successfully sent");
            }
            case 1 -> {
                Timber.d("Tuya # Decline Suggested Map # Successfully declined through DPS then had cleaned Buffers.");
            }
            case 2 -> {
                Timber.d("Tuya # Save Map Name # Successfully saved");
            }
            // Any id that is negative or above 2 ends here and logs a deletion.
            default -> {
                Timber.d("Tuya # Delete Map # Successfully deleted through DPS then had cleaned Buffers and the cache ");
            }
        }
    }
}
