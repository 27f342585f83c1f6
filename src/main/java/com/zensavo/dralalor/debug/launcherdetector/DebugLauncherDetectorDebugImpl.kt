/*
 * Watches the accelerometer and the proximity sensor and calls the listener once when a quick pair
 * of shakes is followed by the sensor being covered. `register` builds one RxJava chain from two
 * sensor streams and keeps its subscription in `disposable`. Disposing that chain ends both
 * streams, and each stream unregisters its own sensor listener when it is disposed.
 */
package com.zensavo.dralalor.debug.launcherdetector

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.zensavo.dralalor.checkcheckmenu.ShakeDetector
import com.zensavo.modcore.extension.rx.safeOnNext
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Debug launcher detector
 * 2 shakes within 1 second then proximity by covering (2s max)
 */
class DebugLauncherDetectorDebugImpl : DebugLauncherDetector {
    /**
     * Holds the single active chain. `register` disposes any earlier chain first, so repeated
     * calls never stack sensor listeners.
     */
    private var disposable: Disposable? = null

    override fun register(context: Context, onDebugLauncherListener: (Context) -> Unit?) {
        disposable?.dispose()
        disposable = getSingleLaunchDebugObserver(context)
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = { onDebugLauncherListener(context) }
            )
    }

    override fun unregister() {
        disposable?.dispose()
    }

    /**
     * `timeInterval` measures each shake from the previous one. The first measurement is taken
     * from subscription, so `skip(1)` drops it. For example, shakes at 0 ms and 600 ms give an
     * interval of 600, which passes the filter. Each passing pair opens a proximity wait. That
     * wait either yields its first reading or times out after 2 s, and the timeout is turned into
     * an empty completion so the outer chain keeps listening. The final `firstElement` ends the
     * whole chain on the first success.
     */
    private fun getSingleLaunchDebugObserver(context: Context): Maybe<Unit> {
        return getShakeDetectorObservable(context)
            .timeInterval()
            .skip(1)
            .filter { it.time() < 1000L }
            .map { Unit }
            .flatMapMaybe {
                getProximityObservable(context)
                    .firstElement()
                    .timeout(2, TimeUnit.SECONDS)
                    .onErrorComplete()
            }
            .firstElement()
    }

    private fun getProximityObservable(context: Context): Observable<Unit> {
        // Kept outside `create` so `doOnDispose` can unregister the same listener instance.
        var sensorProximityListener: SensorEventListener? = null
        val sensorProximityManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        return Observable.create<Unit> { emitter ->
            sensorProximityListener = object : SensorEventListener {
                override fun onSensorChanged(event: SensorEvent) {
                    // The reading is truncated before the range check. For example, 3.9 becomes 3
                    // and counts as covered, while 5.0 does not.
                    if (event.sensor.type == Sensor.TYPE_PROXIMITY &&
                        event.values[0].toInt() in -PROXIMITY_MIN_VALUE..PROXIMITY_MIN_VALUE
                    ) {
                        emitter.safeOnNext(Unit)
                    }
                }

                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
            }
            val sensorPropertyObject = sensorProximityManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
            sensorProximityManager.registerListener(
                sensorProximityListener,
                sensorPropertyObject,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
            .doOnDispose {
                sensorProximityManager.unregisterListener(sensorProximityListener)
            }
            .subscribeOn(Schedulers.computation())
    }

    private fun getShakeDetectorObservable(context: Context): Observable<Unit> {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val shakeDetector = ShakeDetector()

        return Observable.create<Unit> {
            shakeDetector.listener = object : ShakeDetector.OnShakeListener {
                override fun onShake() = it.safeOnNext(Unit)
            }

            val accelerator = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            sensorManager.registerListener(shakeDetector, accelerator, SensorManager.SENSOR_DELAY_UI)
        }
            .throttleFirst(300, TimeUnit.MILLISECONDS) // ignore multiple emits
            .doOnDispose { sensorManager.unregisterListener(shakeDetector) }
            .subscribeOn(Schedulers.computation())
    }

    private companion object {
        /**
         * Bound on the proximity reading, in both directions, that counts as covered.
         */
        const val PROXIMITY_MIN_VALUE = 4
    }
}
