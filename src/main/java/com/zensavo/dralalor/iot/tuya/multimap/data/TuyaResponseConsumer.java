package com.zensavo.dralalor.iot.tuya.multimap.data;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

// id 0 logs the robot response; any other id forwards the value to the wrapped function.
public final class TuyaResponseConsumer implements Consumer<Object> {
    public final int id;
    public final Object payload;

    /**
     * With id 0 the payload is only printed; with any other id it must be a Function1, or accept
     * throws ClassCastException.
     */
    public TuyaResponseConsumer(Object payload, int id) {
        this.id = id;
        this.payload = payload;
    }

    @Override
    public void accept(Object o) {
        switch (id) {
            case 0 -> {
                // The payload is joined into the text with string concatenation, so a null payload
                // prints as "null".
                Timber.d("Tuya # Robot Response # universalId=" + payload + " successfully received " + o);
            }

            // Forwards the received value itself, not the payload, to the function.
            default -> ((Function1) payload).invoke(o);
        }
    }
}
