package com.zensavo.dralalor.checkcheckmenu

import com.zensavo.dralalor.idleUntil
import android.app.Activity
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.zensavo.dralalor.checkcheckmenu.launcherdetector.CheckCheckMenuLauncherDetectorReleaseImpl
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

@RunWith(RobolectricTestRunner::class)
class CheckCheckMenuLauncherDetectorTest {

    @Test
    fun shakeThenNearProximityInvokesTheListenerWithTheActivity() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val sensorManager = activity.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        val proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY)
        shadowOf(sensorManager).addSensor(accelerometer)
        shadowOf(sensorManager).addSensor(proximity)
        val launched = CountDownLatch(1)
        var launchedWith: Activity? = null
        val detector = CheckCheckMenuLauncherDetectorReleaseImpl()

        detector.register(activity) { launchedWith = it; launched.countDown() }
        // the accelerometer listener is registered on a computation thread
        val deadline = System.currentTimeMillis() + 5000
        while (shadowOf(sensorManager).getListeners().size < 2 && System.currentTimeMillis() < deadline) Thread.sleep(10)

        // a reading near 1 g is no shake: proximity alone opens nothing, however long the hand stays near
        val near = { value: Float ->
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, floatArrayOf(value, 0f, 0f)).build())
        }
        near(0f)
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(0f, 0f, 9.8f)).build())
        idleUntil(timeoutMillis = 1500, step = { near(0f) }) { launched.count == 0L }
        assertFalse(launched.await(300, TimeUnit.MILLISECONDS))

        // a 3 g shake, then the hand near the sensor (read until the shake's window closes), launches
        shadowOf(sensorManager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder(accelerometer, floatArrayOf(30f, 0f, 0f)).build())
        idleUntil(step = { near(1f) }) { launched.count == 0L }
        assertTrue(launched.await(5, TimeUnit.SECONDS))
        assertSame(activity, launchedWith)
        detector.unregister()
    }
}
