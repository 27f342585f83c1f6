/*
 * Emits Unit to the Rx emitter for each proximity reading within -4..4; other sensor types are
 * ignored.
 */
package com.zensavo.dralalor.checkcheckmenu.launcherdetector

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import com.zensavo.modcore.extension.rx.nextObservableIfActive
import io.reactivex.ObservableEmitter

class ProximityEventListener(private val emitter: ObservableEmitter<Unit>) : SensorEventListener {
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_PROXIMITY) {
            // toInt truncates, so 4.9 becomes 4 and still passes the range check.
            val nearby = event.values[0].toInt()
            if (nearby in -4..4) {
                emitter.nextObservableIfActive(Unit)
            }
        }
    }
}
