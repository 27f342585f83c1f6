/*
 * Calls the callback once, with the registering activity, after a shake is followed by a proximity
 * reading within -4..4. Shakes from ShakeDetector pass through an Rx chain that throttles and
 * times them. Each shake that survives opens a proximity wait, and the first proximity hit
 * completes the whole Maybe. register and unregister share one stored subscription, and disposing
 * it removes the sensor listeners.
 */
package com.zensavo.dralalor.checkcheckmenu.launcherdetector

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.zensavo.dralalor.checkcheckmenu.ShakeDetector
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import timber.log.Timber

class CheckCheckMenuLauncherDetectorImpl : CheckCheckMenuLauncherDetector {
    /**
     * The one live chain; both register and unregister dispose it, and it stays null until the
     * first register.
     */
    private var subscription: Disposable? = null

    override fun unregister() {
        subscription?.dispose()
    }

    override fun register(context: Activity, onCheckCheckMenuLauncherListener: (Activity) -> Any?) {
        // Dropping the earlier chain first keeps a second register from leaving two accelerometer
        // listeners attached.
        subscription?.dispose()
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

        val detector = ShakeDetector()
        // Each shake becomes one Unit. With throttleFirst(300 ms), shakes at 0, 120 and 290 ms
        // pass only the first, and a shake at 310 ms passes again.
        subscription = Observable.create<Unit> {
            val shakeEventListener = ShakeEventListener(it)
            detector.listener = shakeEventListener
            sensorManager.registerListener(
                    detector,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_GAME
            )
        }
                .throttleFirst(300, TimeUnit.MILLISECONDS)
                .doOnDispose {
                    // This also runs when the final firstElement takes its item and disposes
                    // upstream, so the accelerometer stops after one trigger.
                    sensorManager.unregisterListener(detector)
                }
                .subscribeOn(Schedulers.computation())
                .timeInterval(Schedulers.computation())
                // the first interval is measured from subscription, not from a previous shake
                .skip(1)
                .filter { it.time() > 0 }
                .map { it.value() }
                .flatMapMaybe {
                    // Each surviving shake opens its own proximity wait; its listener is
                    // unregistered when that wait is disposed.
                    Observable.create<Unit> { emitter ->
                        val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
                        val proximityListener = ProximityEventListener(emitter)
                        // The cancellable is set before registering, so a wait that is disposed
                        // early, for example when another shake's wait wins, still unregisters its
                        // listener.
                        emitter.setCancellable { sensorManager.unregisterListener(proximityListener) }
                        sensorManager.registerListener(
                                proximityListener,
                                sensor,
                                SensorManager.SENSOR_DELAY_NORMAL
                        )
                    }.firstElement()
                }
                .firstElement()
                .subscribeBy(onError = Timber::e, onSuccess = {
                    onCheckCheckMenuLauncherListener.invoke(context)
                })
    }

}
