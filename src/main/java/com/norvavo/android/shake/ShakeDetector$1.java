/*
 * Sensor listener for shakes: each change reads x, y and z from the event's first three values,
 * which must be present, and samples the clock. Accuracy changes are ignored.
 */
package com.norvavo.android.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

class ShakeDetector$1 implements SensorEventListener {

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float[] values = sensorEvent.values;
        float x = values[0];
        float y = values[1];
        float z = values[2];
        System.currentTimeMillis();
        throw null;
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
