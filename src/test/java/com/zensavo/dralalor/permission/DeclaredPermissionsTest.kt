package com.zensavo.dralalor.permission

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Vibrator
import androidx.test.core.app.ApplicationProvider
import com.zensavo.dralalor.communication.repository.robotaction.usecase.*
import com.zensavo.dralalor.home.remote.dispatcher.RemoteRobotControlClickDispatcherImpl
import com.zensavo.moduser.ui.information.RcuPersonalInformationActivity
import com.zensavo.moduser.ui.information.RcuPersonalInformationContract
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.w3c.dom.Element
import java.io.File
import java.lang.reflect.Proxy
import java.util.Properties
import javax.xml.parsers.DocumentBuilderFactory

/**
 * What the system asks of the app for its jobs (targetSdk 34): a permission it enforces on a call, or the
 * other apps the app looks up, which it sees only when the manifest's queries name them (package visibility).
 */
@RunWith(RobolectricTestRunner::class)
class DeclaredPermissionsTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun requested() =
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()

    /** The manifest Robolectric runs the app with, as the build's test configuration names it. */
    private fun manifest(tag: String): List<Element> {
        val config = Properties().apply { DeclaredPermissionsTest::class.java.classLoader!!.getResourceAsStream("com/android/tools/test_config.properties").use { load(it) } }
        val nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(File(config.getProperty("android_merged_manifest"))).getElementsByTagName(tag)
        return (0 until nodes.length).map { nodes.item(it) as Element }
    }

    private fun queries(): List<Element> = manifest("queries").flatMap { q ->
        (0 until q.childNodes.length).mapNotNull { q.childNodes.item(it) as? Element }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> stub(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T

    /** A remote command vibrates first; the vibrator service refuses an app without VIBRATE. */
    @Test
    fun aRemoteCommandVibratesWithThePermissionTheVibratorAsks() {
        assertTrue(requested().contains(Manifest.permission.VIBRATE))
        val vibrator = app.getSystemService(Vibrator::class.java)
        val dispatcher = RemoteRobotControlClickDispatcherImpl(stub(RobotActionCleanUseCase::class.java),
            stub(RobotActionGoToDockUseCase::class.java),
            stub(RobotActionSetVacuumPowerUseCase::class.java),
            stub(RobotActionSetCleaningPropertiesSourceUseCase::class.java),
            stub(RobotActionSetDeepModePropertyUseCase::class.java),
            stub(RobotActionSetWorkModePropertyUseCase::class.java),
            stub(RobotActionSetMopHumidificationUseCase::class.java),
            stub(RobotActionSetCleaningMethodUseCase::class.java),
            stub(RobotActionLocalizeUseCase::class.java),
            vibrator, app)

        runBlocking { dispatcher.goToDock() }
        assertTrue(shadowOf(vibrator).isVibrating)
    }

    /** The RCU pages open in a browser only when the app finds one, which it sees through the manifest's queries. */
    @Test
    fun rcuPagesOpenInABrowserTheManifestLetsTheAppSee() {
        assertTrue(queries().any { query ->
            query.tagName == "intent" && listOf("action" to "android:name", "data" to "android:scheme").all { (tag, attribute) ->
                val nodes = query.getElementsByTagName(tag)
                (0 until nodes.length).any { (nodes.item(it) as Element).getAttribute(attribute) in setOf(Intent.ACTION_VIEW, "https") }
            }
        })
        val url = "https://127.0.0.1/account"
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.browser"; name = "org.browser.Main" } })
        val activity = Robolectric.buildActivity(RcuPersonalInformationActivity::class.java).get()

        activity.handleEvent(RcuPersonalInformationContract.RcuPersonalInformationEvent.GoToUrl(url, "key"))
        assertEquals(url, shadowOf(activity).nextStartedActivity.dataString)
    }
}
