package com.zensavo.dralalor.start

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentProvider
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.FileBackend
import com.zensavo.dralalor.DralalorApplication
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File
import java.time.Duration

/**
 * Starts the app as a tap on its launcher icon does, under Robolectric, and shows where it lands; it asserts nothing and
 * surefire's default includes leave it out. Run: `mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 * The backend stand-in (stubs/backend) serves the configuration files of stubs/backend/files on the port that
 * assets/domains.json names; the user is a new one who allows notifications. Each screen the app opens is started in
 * turn; the last one (or the dialog it shows) is printed, its class and texts, and drawn to target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DralalorApplication::class, instrumentedPackages = ["com.zensavo.dralalor.start"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /** Idles the main looper until [done] or [seconds]. */
    private fun idleUntil(seconds: Int, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val environments = JSONObject(context.assets.open("domains.json").reader().readText())
            .getJSONArray("domains").getJSONObject(0).getJSONArray("environments")
        val url = (0 until environments.length()).map { environments.getJSONObject(it) }.first { it.getString("name") == "PROD" }.getString("url")
        FileBackend(File("stubs/backend/files"), Uri.parse(url).port).use {
            // A device installs the manifest's providers before the Application starts: Firebase's and App Startup's
            Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
            for (authority in listOf("firebaseinitprovider", "androidx-startup")) {
                val provider = context.packageManager.resolveContentProvider("${context.packageName}.$authority", 0)!!
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider::class.java)).create(provider)
            }
            shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)

            var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
            var screen: Activity? = null
            while (intent != null) {
                val next: Intent = intent!!
                val name = next.component?.className ?: context.packageManager.resolveActivity(next, 0)?.activityInfo?.name
                if (name == null) { println("start: asks for $next"); break }
                screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), next).setup().get()
                println("start: opened ${screen.javaClass.name}")
                intent = null
                idleUntil(20) {
                    ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true ||
                        shadowOf(context).nextStartedActivity?.also { intent = it } != null
                }
            }
            val root = screen!!.window.decorView
            println("start: lands on ${screen.javaClass.name}: ${texts(root)}")
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            root.draw(canvas)
            // and the dialog it shows, if any, in the middle
            ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { dialog ->
                println("start: with a dialog: ${texts(dialog)}")
                canvas.translate((root.width - dialog.width) / 2f, (root.height - dialog.height) / 2f)
                dialog.draw(canvas)
            }
            File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("start: picture in target/start.png")
        }
    }
}
