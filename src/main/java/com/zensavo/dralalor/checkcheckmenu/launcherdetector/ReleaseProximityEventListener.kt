/*
 * Emits Unit for each proximity reading within -4.0..4.0. Once its emitter is disposed, it
 * unregisters itself on the next sensor event instead of emitting.
 */
package com.zensavo.dralalor.checkcheckmenu.launcherdetector

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import io.reactivex.ObservableEmitter
import timber.log.Timber

class ReleaseProximityEventListener(
    private val emitter: ObservableEmitter<Unit>,
    private val sensorManager: SensorManager
) : SensorEventListener {
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        // The source registers no cancellation, so this check on each reading is the only place
        // the listener detaches from the SensorManager.
        if (emitter.isDisposed) {
            Timber.d("Proximity disposed")
            sensorManager.unregisterListener(this)
            return
        }
        if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
            val nearby = event.values[0]
            if (nearby in -4f..4f) {
                Timber.d("Proximity next")
                emitter.onNext(Unit)
            }
        }
    }


}
