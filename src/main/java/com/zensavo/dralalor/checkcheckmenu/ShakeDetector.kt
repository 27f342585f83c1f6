/*
 * Turns accelerometer events into shake callbacks. Each reading is converted to g units, and when
 * the total force exceeds 2.7 g the listener is called.
 */
package com.zensavo.dralalor.checkcheckmenu

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener

import kotlin.math.sqrt

class ShakeDetector : SensorEventListener {
    var listener: OnShakeListener? = null

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent) {
        if (listener != null) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]
            val gX = x / 9.80665f
            val gY = y / 9.80665f
            val gZ = z / 9.80665f
            // Magnitude of the acceleration vector; a device at rest reads about 1 g, e.g. (0, 0,
            // 9.80665) gives 1.0.
            val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)
            if (gForce > 2.7f) {
                listener?.onShake()
            }
        }
    }

    interface OnShakeListener {
        fun onShake()
    }
}
