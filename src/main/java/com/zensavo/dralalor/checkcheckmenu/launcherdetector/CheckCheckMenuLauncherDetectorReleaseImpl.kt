/*
 * Waits for a burst of shakes and a later proximity reading within -4..4, then passes the activity
 * to the callback once. register starts a proximity stream that feeds a PublishSubject, and a
 * shake stream buffered into 1200 ms windows. Each non-empty window subscribes to that subject,
 * and the first proximity item after it ends the Single. Sensor listeners detach themselves on
 * their next event once their emitter is disposed.
 */
package com.zensavo.dralalor.checkcheckmenu.launcherdetector

import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.zensavo.dralalor.checkcheckmenu.ShakeDetector
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import timber.log.Timber

class CheckCheckMenuLauncherDetectorReleaseImpl : CheckCheckMenuLauncherDetector {

    /**
     * Set by register and read by both inner sources when they are subscribed.
     */
    lateinit var context: Activity
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun unregister() {
        disposables.clear()
    }

    override fun register(context: Activity, onCheckCheckMenuLauncherListener: (Activity) -> Any?) {
        this.context = context
        // Bridges the proximity stream, which starts immediately, to later window subscribers; as
        // a PublishSubject it replays nothing.
        val proximityEventEmitter = PublishSubject.create<Unit>()
        val unregisterSensorEventEmitter = PublishSubject.create<Unit>()
        // This chain is not added to disposables. It ends only when the shake chain's doOnDispose
        // signals the stop subject, and ReleaseProximityEventListener then unregisters on its next
        // reading.
        Observable.create(SensorObservableSource())
            .takeUntil(unregisterSensorEventEmitter)
            .subscribe(proximityEventEmitter)

        // Example: a shake at 100 ms lands in the window that closes at 1200 ms, and only
        // proximity items that arrive after that close count.
        Observable.create(ShakeObservableSource())
            .subscribeOn(Schedulers.computation())
            .buffer(1200, TimeUnit.MILLISECONDS)
            .filter { it.isNotEmpty() }
            .flatMap { proximityEventEmitter.map { true } }
            .filter { it }
            .firstOrError()
            .subscribeOn(Schedulers.computation())
            .doOnDispose { unregisterSensorEventEmitter.onNext(Unit) }
            .subscribeBy(
                onError = { Timber.e(it) },
                onSuccess = {
                    onCheckCheckMenuLauncherListener.invoke(context)
                }
            ).addTo(disposables)
    }

    inner class SensorObservableSource : ObservableOnSubscribe<Unit> {
        override fun subscribe(emitter: ObservableEmitter<Unit>) {
            val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val sensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)

            sensorManager.registerListener(
                ReleaseProximityEventListener(emitter, sensorManager),
                sensor,
                SensorManager.SENSOR_DELAY_NORMAL
            )
        }
    }

    inner class ShakeObservableSource : ObservableOnSubscribe<Unit> {
        override fun subscribe(emitter: ObservableEmitter<Unit>) {
            val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val detector = ShakeDetector()
            val shakeEventListener = ReleaseShakeEventListener(emitter, sensorManager, detector)
            detector.listener = shakeEventListener
            sensorManager.registerListener(
                detector,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                SensorManager.SENSOR_DELAY_UI
            )
        }
    }
}
