/*
 * Pushes a Unit into the emitter for each shake, and unregisters the detector from the
 * SensorManager when a shake arrives after the emitter was disposed.
 */
package com.zensavo.dralalor.checkcheckmenu.launcherdetector

import android.hardware.SensorManager
import com.zensavo.dralalor.checkcheckmenu.ShakeDetector
import io.reactivex.ObservableEmitter

class ReleaseShakeEventListener(
    private val emitter: ObservableEmitter<Unit>,
    private val sensorManager: SensorManager,
    private val detector: ShakeDetector
) : ShakeDetector.OnShakeListener {
    override fun onShake() {
        if (emitter.isDisposed) {
            sensorManager.unregisterListener(detector)
        }
        emitter.onNext(Unit)
    }
}
