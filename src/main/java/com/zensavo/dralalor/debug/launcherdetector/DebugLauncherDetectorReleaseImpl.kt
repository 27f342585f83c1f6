/*
 * Detects two shakes inside a 1.2 s window followed by covering the proximity sensor, then calls
 * the listener. Each `register` call wires the proximity stream into a `PublishSubject` and feeds
 * it to the shake chain. Each chain is stored in a `CompositeDisposable`. The proximity stream
 * stops when the launch chain finishes or is disposed.
 */
package com.zensavo.dralalor.debug.launcherdetector

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.zensavo.dralalor.checkcheckmenu.ShakeDetector
import com.zensavo.dralalor.utils.LogUtils
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Debug launcher detector
 * 2 shakes within 1.2 second then proximity by covering (2s max)
 */
class DebugLauncherDetectorReleaseImpl : DebugLauncherDetector {
    /**
     * Must be set by `register` before any sensor observable is subscribed, since `create` reads
     * it at subscription time.
     */
    lateinit var context: Context
    /**
     * Gathers every chain from repeated `register` calls. `clear` disposes them all but leaves the
     * container usable for later registrations.
     */
    private val compositeDisposable = CompositeDisposable()

    override fun register(context: Context, onDebugLauncherListener: (Context) -> Unit?) {
        this.context = context
        // Shares one proximity registration among all shake windows. A `PublishSubject` drops
        // readings that arrive while no window is subscribed.
        val publishSubject = PublishSubject.create<Unit>()
        val unregisterPublishSubject = PublishSubject.create<Any>()
        getProximityObservable()
            .takeUntil(unregisterPublishSubject)
            .subscribe(publishSubject)
        // Terminating or disposing the launch chain completes the unregister subject, which ends the proximity
        // stream through takeUntil.
        val disposable = getSingleLaunchDebugObserver(publishSubject)
            .doFinally { unregisterPublishSubject.onComplete() }
            .subscribeBy(
                onError = { LogUtils.log(DebugLauncherDetector::class.java.simpleName, it.message) },
                onSuccess = { onDebugLauncherListener(context) }
            )
        compositeDisposable.add(disposable)
    }

    override fun unregister() {
        compositeDisposable.clear()
    }

    /**
     * `buffer` cuts shakes into fixed 1.2 s windows counted from subscription. Shakes at 100 and
     * 900 ms fill one window and pass. Shakes at 1100 and 1300 ms land in separate windows and do
     * not. A passing window waits on proximity; on timeout the fallback emits false, which the
     * filter drops. So the `Single` succeeds only with true, on the first covering.
     */
    private fun getSingleLaunchDebugObserver(proximity: PublishSubject<Unit>): Single<Boolean> {
        return getShakeDetectorObservable()
            .buffer(1200, TimeUnit.MILLISECONDS)
            .filter { it.size >= 2 }
            .flatMap {
                proximity
                    .map { true }
                    .timeout(2, TimeUnit.SECONDS, ObservableSource<Boolean> { it.onNext(false) })
            }
            .filter { it }
            .firstOrError()
            .subscribeOn(Schedulers.computation())
    }

    private fun getProximityObservable(): Observable<Unit> {
        // The sensor manager and sensor are looked up per subscription, so each `register` gets
        // its own listener.
        return Observable.create<Unit> { emitter ->
            val sensorManagerProximity = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val sensorPropertyObject = sensorManagerProximity.getDefaultSensor(Sensor.TYPE_PROXIMITY)
            val listener = object : SensorEventListener {
                override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

                override fun onSensorChanged(event: SensorEvent) {
                    // Unregistering also happens here if an event arrives after disposal; the
                    // cancellable below removes the listener on disposal.
                    if (emitter.isDisposed) {
                        Timber.d("Proximity disposed")
                        sensorManagerProximity.unregisterListener(this)
                    } else if (event.sensor.type == Sensor.TYPE_PROXIMITY && event.values[0] >= -PROXIMITY_MIN_VALUE && event.values[0] <= PROXIMITY_MIN_VALUE) {
                        Timber.d("Proximity next")
                        emitter.onNext(Unit)
                    }
                }
            }
            sensorManagerProximity.registerListener(listener, sensorPropertyObject, SensorManager.SENSOR_DELAY_NORMAL)
            // Runs when the emitter is disposed, including when `takeUntil` ends the stream.
            emitter.setCancellable { sensorManagerProximity.unregisterListener(listener) }
        }
    }

    private fun getShakeDetectorObservable(): Observable<Unit> {
        // Each subscription creates its own `ShakeDetector`, so detection state is not shared
        // between chains.
        return Observable.create<Unit> { emitter ->
            val sensorManagerShake = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val accelerationSensor = sensorManagerShake.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
            val shakeDetector = ShakeDetector()
            shakeDetector.listener = object : ShakeDetector.OnShakeListener {
                override fun onShake() {
                    // The listener is removed on disposal by the cancellable below, and also here
                    // if a shake arrives after disposal.
                    if (emitter.isDisposed)
                        sensorManagerShake.unregisterListener(shakeDetector)
                    emitter.onNext(Unit)
                    LogUtils.log(DebugLauncherDetector::class.java.simpleName, "shakeDetected")
                }
            }
            sensorManagerShake.registerListener(
                shakeDetector,
                accelerationSensor,
                SensorManager.SENSOR_DELAY_UI
            )
            emitter.setCancellable { sensorManagerShake.unregisterListener(shakeDetector) }
        }
            .subscribeOn(Schedulers.computation())
    }

    companion object {
        /**
         * Largest absolute proximity reading treated as covered.
         */
        const val PROXIMITY_MIN_VALUE = 4
    }
}
