package com.zensavo.dralalor.start

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.bluetooth.BluetoothManager
import android.content.ContentProvider
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.Uri
import android.net.wifi.ScanResult
import android.net.wifi.SupplicantState
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Looper
import android.os.PatternMatcher
import android.os.SystemClock
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Checkable
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import backend.FileBackend
import branerexiot.HotspotRobot
import branerexiot.IotCloud
import com.amazonaws.regions.Regions
import keystore.AndroidKeyStoreProvider
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.DralalorApplication
import com.zensavo.moddatatracking.ui.LegalWebViewActivity
import com.zensavo.moddatatracking.ui.LegalWebViewFragment
import com.zensavo.moduser.ui.signin.RcuSignInActivity
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo
import org.robolectric.util.ReflectionHelpers
import seb.Hotspot
import seb.IotPlatform
import java.io.File
import java.net.InetSocketAddress
import java.security.Security
import java.time.Duration

/**
 * Starts the app as a tap on its launcher icon does, under Robolectric, and shows where it lands; it asserts nothing and
 * surefire's default includes leave it out. Run: `mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 * The backend stand-in (stubs/backend) serves the configuration files of stubs/backend/files on the port that
 * assets/domains.json names; the user is a new one who allows notifications. Each screen the app opens is started in
 * turn; on the legal consent page the user accepts the terms (the page's web content, which Robolectric leaves blank,
 * goes to the app's selection-done address), and the page's result goes back to the screen that opened it. The last
 * screen (or the dialog it shows) is printed, its class and texts, and drawn to target/start.png.
 * With `-Dstart.user=signed-in` the user then signs in: the welcome's Start opens the sign-in page, which ends in the
 * app's token callback with the session's tokens (those the backend's token service answers, core/ucr/v1/tokens, whose
 * id token names the user's account); the backend's files hold that user's account and profile, whose household holds a
 * Tuya robot, and the app lands on that robot's home. With `-Dstart.robot=<name>` as well, the profile holds the robot
 * of stubs/backend/robots/<name> instead (its files answer before the backend's own), and that robot's outside pieces
 * start here. The phone has Bluetooth on and is on its home Wi-Fi ([Phone]); the user allows each permission the app asks
 * for. With `-Dstart.robot=new` the profile holds no robot yet, and the welcome starts the pairing of a robot. Its
 * screen is a phone's, 360 by 800 dp.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = DralalorApplication::class, instrumentedPackages = ["com.zensavo.dralalor.start"], qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * The phone's radios: Bluetooth on, and Wi-Fi on the home network [home], with the networks of [inRange] (the home's
     * and the robots' hotspots, by name) in range. It answers the app's Wi-Fi network callbacks as Android does: one
     * registered for Wi-Fi networks hears of the network the phone is on; a request for a Wi-Fi network of a name (a
     * `WifiNetworkSpecifier`) makes the phone join the network in range of that name, or hears that there is none; a
     * joined network that goes out of range is lost; once the app lets that request go, the phone goes back to the home
     * network. A Wi-Fi scan finds the networks in range (2.4 GHz).
     */
    private class Phone(context: Context, private val home: String, val inRange: MutableList<String>) {
        private val connectivity = context.getSystemService(ConnectivityManager::class.java)
        private val wifi = context.getSystemService(WifiManager::class.java)
        private val network = connectivity.allNetworks.first { connectivity.getNetworkCapabilities(it)?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true }
        private lateinit var capabilities: NetworkCapabilities
        private val answered = mutableSetOf<ConnectivityManager.NetworkCallback>()
        /** The request the phone joined a network for, and that network's name while the phone is on it. */
        private var joinedFor: ConnectivityManager.NetworkCallback? = null
        private var joined: String? = null
        private var scanned = listOf<String>()

        init {
            shadowOf(context.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
            shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true))
            join(home)
        }

        private fun join(name: String) {
            val info = ShadowWifiInfo.newInstance().also { shadowOf(it).setSSID(name); shadowOf(it).setSupplicantState(SupplicantState.COMPLETED) }
            shadowOf(wifi).setConnectionInfo(info)
            capabilities = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI); shadowOf(it).setTransportInfo(info) }
            shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
            println("start: the phone is on the Wi-Fi network $name")
        }

        /** Answers the callbacks registered since the last call, and goes home once the joined network's request is let go. */
        fun answer() {
            val registered = ReflectionHelpers.getStaticField<Map<ConnectivityManager.NetworkCallback, Any>>(ShadowConnectivityManager::class.java, "networkCallbacks").toMap()
            answered.retainAll(registered.keys)
            if (joined != null && joined !in inRange) { println("start: the Wi-Fi network $joined is gone"); joined = null; joinedFor?.onLost(network) }
            if (joinedFor != null && joinedFor !in registered) { joinedFor = null; join(home) }
            if (inRange != scanned) {
                scanned = inRange.toList()
                shadowOf(wifi).setScanResults(scanned.map { name -> ScanResult().apply { SSID = name; frequency = 2437; level = -50; capabilities = "[WPA2-PSK-CCMP][ESS]" } })
            }
            for ((callback, registration) in registered) {
                val request = ReflectionHelpers.getField<NetworkRequest?>(registration, "request")
                if (callback in answered || request?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) != true) continue
                answered += callback
                val specifier = request.networkSpecifier as? WifiNetworkSpecifier
                if (specifier != null) {
                    val name = inRange.firstOrNull { ReflectionHelpers.getField<PatternMatcher>(specifier, "ssidPatternMatcher").match(it) }
                    if (name == null) { println("start: the phone finds no network for ${request.networkSpecifier}"); callback.onUnavailable(); continue }
                    join(name)
                    joinedFor = callback
                    joined = name
                }
                callback.onAvailable(network)
                callback.onCapabilitiesChanged(network, capabilities)
            }
        }
    }

    private var phone: Phone? = null
    /** The Branerex robot that waits to be paired on its hotspot ([ROBOT_HOTSPOT]), which it leaves once on the home Wi-Fi. */
    private var hotspotRobot: HotspotRobot? = null

    /** Idles the main looper until [done] or [seconds]. */
    private fun idleUntil(seconds: Int, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (hotspotRobot?.onHotspot() == false) phone?.inRange?.remove(ROBOT_HOTSPOT)
            phone?.answer()
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The windows of [screen], its dialogs and pop-ups (above it) first. */
    private fun windows(screen: Activity): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val roots = (ReflectionHelpers.getField<List<*>>(global.getMethod("getInstance").invoke(null), "mViews")).filterIsInstance<View>().reversed()
        return roots.take(roots.indexOf(screen.window.decorView) + 1).ifEmpty { listOf(screen.window.decorView) }
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        !view.isShown -> emptyList()
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts [screen] shows: its views' and its Compose nodes'. */
    private fun shownTexts(screen: Activity): List<String> = windows(screen).flatMap { window ->
        texts(window) + composeRoots(window).flatMap { root ->
            root.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }
        }
    }

    private fun viewsShowing(view: View, text: String, icon: Bitmap? = null): List<View> = when {
        !view.isShown -> emptyList()
        (view as? TextView)?.text?.toString() == text || view.contentDescription?.toString() == text -> listOf(view)
        icon != null && ((view as? ImageView)?.drawable as? BitmapDrawable)?.bitmap?.sameAs(icon) == true -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { viewsShowing(view.getChildAt(it), text, icon) }
        else -> emptyList()
    }

    /** The switch of the row that shows [view], which the user taps by the row's text: the one switch of its nearest parent that holds one. */
    private fun rowSwitch(view: View): View? = generateSequence(view.parent as? ViewGroup) { it.parent as? ViewGroup }
        .map { row -> switches(row) }.firstOrNull { it.isNotEmpty() }?.singleOrNull()

    private fun switches(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is Checkable && view.isClickable -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { switches(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The pictures that [layout] and the layouts in it draw with a bitmap (an icon's). */
    private fun drawn(layout: LayoutInfo): List<Bitmap> = layout.getModifierInfo().mapNotNull { info ->
        (runCatching { ReflectionHelpers.getField<Any>(info.modifier, "painter") }.getOrNull() as? BitmapPainter)
            ?.let { ReflectionHelpers.getField<ImageBitmap>(it, "image").asAndroidBitmap() }
    } + (layout as? SemanticsInfo)?.childrenInfo.orEmpty().flatMap { drawn(it) }

    /** The text field of [view] that shows [label]: as its hint, or as the text just before it in its layout. */
    private fun fieldLabelled(view: View, label: String): EditText? = when {
        !view.isShown -> null
        view is EditText && view.hint?.toString() == label -> view
        view is ViewGroup -> (0 until view.childCount).map { view.getChildAt(it) }.let { children ->
            children.zipWithNext().firstNotNullOfOrNull { (before, field) -> (field as? EditText)?.takeIf { it.isShown && viewsShowing(before, label).isNotEmpty() } }
                ?: children.firstNotNullOfOrNull { fieldLabelled(it, label) }
        }
        else -> null
    }

    /**
     * The user's tap on the view or Compose node of [screen] that shows [text] (its text or content description), if
     * one shows; a switch is named by its row's text, a button that shows only an icon by its drawable, `@drawable/<name>`, and `@back` is the
     * phone's back button; `<text>#<n>` is the nth of those that show the text and can be tapped. `<label>=<text>`
     * types the text into the text field that shows the label ([fieldLabelled], or a Compose text field with that
     * label) instead.
     */
    private fun tapOn(screen: Activity, text: String): (() -> Unit)? {
        // the phone's back button
        if (text == "@back") return { screen.onBackPressed() }
        if ('=' in text) {
            val (label, typed) = text.split('=', limit = 2)
            return windows(screen).firstNotNullOfOrNull { window ->
                fieldLabelled(window, label)?.let { field -> { field.setText(typed) } }
                    ?: composeRoots(window).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.firstOrNull { node ->
                        SemanticsActions.SetText in node.config && node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == label }
                    }?.let { node -> { node.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(typed)); Unit } }
            }
        }
        val (shown, nth) = Regex("(.+)#(\\d+)").matchEntire(text)?.destructured?.let { (shown, n) -> shown to n.toInt() } ?: (text to 1)
        val icon = shown.removePrefix("@drawable/").takeIf { it != shown }
            ?.let { ImageBitmap.imageResource(screen.resources, R.drawable::class.java.getField(it).getInt(null)).asAndroidBitmap() }
        return windows(screen).flatMap { window ->
            viewsShowing(window, shown, icon).mapNotNull { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable } ?: rowSwitch(view) }.map { { it.performClick(); Unit } } +
                composeRoots(window).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }.filter { node ->
                    SemanticsActions.OnClick in node.config && (node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == shown } ||
                        shown in node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } || icon != null && drawn(node.layoutInfo).any { it.sameAs(icon) })
                }.map { node -> { node.config[SemanticsActions.OnClick].action?.invoke(); Unit } }
        }.getOrNull(nth - 1)
    }

    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /** The accept step of the legal page: once its page is loaded, the page's own accept goes to the selection-done address. */
    private fun acceptTerms(page: Activity) {
        val view = webView(page.window.decorView)!!
        idleUntil(20) { shadowOf(view).lastLoadedUrl != null }
        val selection = "{\"trackers\":[{\"cookiePurposes\":\"audience\",\"state\":true}],\"expiration\":${System.currentTimeMillis() + 365 * 86_400_000L}}"
        val accept = Uri.parse("gsmodtracking://selection_done").buildUpon()
            .appendQueryParameter("trackerSelectionLite", Base64.encodeToString(selection.toByteArray(), Base64.NO_WRAP)).build()
        val request = object : WebResourceRequest {
            override fun getUrl() = accept
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        println("start: on ${page.javaClass.name} (${shadowOf(view).lastLoadedUrl}) accepts the terms: $accept")
        shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, request)
    }

    /** A dialog the user answers (a progress dialog, which has no button, goes by itself). */
    private fun answerable(dialog: AlertDialog?) = dialog?.isShowing == true &&
        listOf(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL).any { dialog.getButton(it)?.isShown == true }

    /** The sign-in page's last step: it hands the user's tokens to the app's callback address, which the page's client intercepts. */
    private fun signIn(page: Activity) {
        val view = webView(page.window.decorView)!!
        idleUntil(20) { shadowOf(view).lastLoadedUrl != null }
        // The signed-in user's session: its tokens as the backend's token service answers them
        val session = JSONObject(File("stubs/backend/files/core/ucr/v1/tokens").readText())
        val callback = Uri.parse("gsmoduser://tokens#" + listOf("access_token", "id_token", "refresh_token").joinToString("&") { "$it=${session.getString(it)}" } +
            "&session_state=start-session&state=start-state")
        val request = object : WebResourceRequest {
            override fun getUrl() = callback
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        println("start: on ${page.javaClass.name} (${shadowOf(view).lastLoadedUrl}) signs in: $callback")
        shadowOf(view).webViewClient.shouldInterceptRequest(view, request)
    }

    /** Whether the texts of [screen] have changed since now and stay a moment. */
    private fun settled(screen: Activity): () -> Boolean {
        val before = shownTexts(screen)
        var last = before
        var since = System.currentTimeMillis()
        return {
            val now = shownTexts(screen)
            if (now != last) { last = now; since = System.currentTimeMillis() }
            now != before && System.currentTimeMillis() - since > 1000
        }
    }

    @Test
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val environments = JSONObject(context.assets.open("domains.json").reader().readText())
            .getJSONArray("domains").getJSONObject(0).getJSONArray("environments")
        val prod = (0 until environments.length()).map { environments.getJSONObject(it) }.first { it.getString("name") == "PROD" }
        val url = prod.getString("url")
        // The device's key store, where the app keeps the signed-in user's tokens encrypted
        Security.addProvider(AndroidKeyStoreProvider())
        // The robot the signed-in user's profile holds, and its outside pieces
        val robot = System.getProperty("start.robot")
        val folders = listOfNotNull(robot?.let { File("stubs/backend/robots/$it") }, File("stubs/backend/files"))
        // A Branerex robot: its maker's IoT cloud, at the IoT host of the configuration, behind the run's HTTPS proxy; with
        // a new profile, also a Branerex robot in its pairing state on its hotspot (at the robot's address there, which
        // the app's robot SDK names), which joins that cloud
        val branerexCloud = if (robot == "branerex" || robot == "new") IotCloud.serve(File("stubs/branerexiot/files"), prod.getString("url_iot")) else null
        if (robot == "new") hotspotRobot = HotspotRobot.serve(File("stubs/branerexiot/files/hotspot/branerex-2"), "192.168.1.23", branerexCloud!!)
        if (robot == "seb") {
            // the IoT platform (its identity service behind the run's HTTPS proxy, and its MQTT endpoint: the remote
            // configuration's, in the region SebIotManager connects to) with the robot of its data on it
            val configuration = folders.map { File(it, "common-api/v3/configurations/default") }.first { it.isFile }
            val endpoint = JSONObject(configuration.readText()).getJSONObject("specificFields").getString("iotMQTTEndpoint")
            IotPlatform.start(Regions.EU_WEST_1.getName(), "$endpoint.iot.${Regions.EU_WEST_1.getName()}.amazonaws.com", File("stubs/seb/robot.json"))
        }
        // A robot to pair: the SEB robot's hotspot API, at the address and port of the app's hotspot settings
        if (robot == "new") Hotspot(InetSocketAddress(context.getString(R.string.appliance_hotspot_ip_address),
            context.getString(R.string.appliance_hotspot_port).toInt()), File("stubs/seb/hotspot.json"))
        FileBackend(Uri.parse(url).port, *folders.toTypedArray()).use {
            // A device installs the manifest's providers before the Application starts: Firebase's and App Startup's
            Thread.setDefaultUncaughtExceptionHandler { _, error -> error.printStackTrace() }
            for (authority in listOf("firebaseinitprovider", "androidx-startup")) {
                val provider = context.packageManager.resolveContentProvider("${context.packageName}.$authority", 0)!!
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider::class.java)).create(provider)
            }
            shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            // The phone, with the hotspots of the robots that wait to be paired (the Tuya SDK stand-in's data; with a new
            // profile, the SEB and Branerex robots' hotspot) in range
            val waiting = File(System.getProperty("calverex.sdk.devices").orEmpty()).listFiles { file -> file.name.endsWith(".json") }.orEmpty()
                .map { JSONObject(it.readText()) }.filter { !it.optBoolean("paired", true) }.map { it.getString("hotspot") }
            phone = Phone(context, HOME_WIFI, (listOf(HOME_WIFI) + waiting + listOfNotNull(ROBOT_HOTSPOT.takeIf { robot == "new" })).toMutableList())
            // Frames come as the clock moves on (a screen's endless animation, as the home's robot icons, would else keep
            // its start drawing frames for ever)
            ShadowChoreographer.setPaused(true)

            var intent: Intent? = context.packageManager.getLaunchIntentForPackage(context.packageName)
            // The open screens, the last one on top, each with the intent that opened it
            val screens = mutableListOf<Pair<ActivityController<out Activity>, Intent>>()
            // What the user taps once the app has landed, in turn: the welcome's Start for the signed-in start, then start.taps
            val taps = ArrayDeque(listOfNotNull(context.getString(R.string.welcome_start_button).takeIf { System.getProperty("start.user") == "signed-in" }) +
                System.getProperty("start.taps").orEmpty().split('|').filter { it.isNotEmpty() })
            while (intent != null || taps.isNotEmpty()) {
                // A tap is done once a screen opens, the screen closes, or its texts (a dialog's too) change and stay a moment
                var tapped: (() -> Boolean)? = null
                if (intent?.action == PERMISSIONS_REQUEST) {
                    // Android's permission dialog, over the screen while it shows: the user allows what the app asks for
                    val (controller, _) = screens.last()
                    val request: Intent = intent!!
                    val permissions = request.getStringArrayExtra(PERMISSIONS_NAMES)!!
                    println("start: on ${controller.get().javaClass.name} the user allows ${permissions.toList()}")
                    intent = null
                    tapped = settled(controller.get())
                    controller.pause()
                    shadowOf(context).grantPermissions(*permissions)
                    shadowOf(controller.get()).receiveResult(request, Activity.RESULT_OK, Intent().putExtra(PERMISSIONS_NAMES, permissions)
                        .putExtra(PERMISSIONS_RESULTS, IntArray(permissions.size) { PackageManager.PERMISSION_GRANTED }))
                    controller.resume()
                } else if (intent == null) {
                    val screen = screens.last().first.get()
                    val text = taps.removeFirst()
                    var tap: (() -> Unit)? = null
                    // a text that shows where nothing taps it (a status, a sheet's message) is only waited for; a screen
                    // that closes meanwhile leaves the text to the screen below
                    val closing = { screen.isFinishing && screens.size > 1 }
                    idleUntil(60) { closing() || tapOn(screen, text)?.also { tap = it } != null || text in shownTexts(screen) }
                    if (closing()) taps.addFirst(text)
                    else if (tap == null && text in shownTexts(screen)) { println("start: on ${screen.javaClass.name}: ${shownTexts(screen)}; sees \"$text\""); continue }
                    else if (tap == null) { println("start: on ${screen.javaClass.name} nothing shows \"$text\": ${shownTexts(screen)}"); break }
                    else {
                        println("start: on ${screen.javaClass.name}: ${shownTexts(screen)}; taps \"$text\"")
                        tapped = settled(screen)
                        tap!!()
                    }
                } else {
                    val next: Intent = intent!!
                    val name = next.component?.className ?: context.packageManager.resolveActivity(next, 0)?.activityInfo?.name
                    if (name == null) { println("start: asks for $next"); break }
                    screens.lastOrNull()?.first?.pause()
                    screens += Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java), next).setup() to next
                    println("start: opened $name")
                    if (screens.last().first.get() is LegalWebViewActivity) acceptTerms(screens.last().first.get())
                    if (screens.last().first.get() is RcuSignInActivity) signIn(screens.last().first.get())
                    intent = null
                }
                // A dialog, the next screen, or this one closing with its result to the one below
                while (intent == null) {
                    val top = screens.last().first.get()
                    idleUntil(20) {
                        shadowOf(context).nextStartedActivity?.also { intent = it } != null ||
                            (top.isFinishing && screens.size > 1) || (tapped?.invoke() ?: answerable(ShadowAlertDialog.getLatestAlertDialog()))
                    }
                    if (intent != null || !top.isFinishing || screens.size < 2) break
                    val (closed, opening) = screens.removeAt(screens.size - 1)
                    val result = shadowOf(top).resultIntent
                    println("start: ${top.javaClass.name} closes with ${shadowOf(top).resultCode} ${result?.extras?.let { e -> e.keySet().associateWith { e.get(it) } }}")
                    if (top is LegalWebViewActivity && result?.getIntExtra(LegalWebViewFragment.EXTRA_RESULT, -1) == LegalWebViewFragment.EXTRA_SUCCESS) {
                        println("start: passed the legal page: the terms are accepted")
                    }
                    closed.pause()
                    // (a screen opened without a request for its result, as the sign-in page is, hands none back)
                    runCatching { shadowOf(screens.last().first.get()).receiveResult(opening, shadowOf(top).resultCode, result) }
                    screens.last().first.resume()
                    closed.stop().destroy()
                    tapped = null
                }
            }
            val screen = screens.last().first.get()
            val root = screen.window.decorView
            println("start: lands on ${screen.javaClass.name}: ${shownTexts(screen)}")
            // The screen is drawn as it stands now: its window never drew (no surface), so the views' animations (the
            // Start button's fade-in) would be taken at their window's drawing time 0, before they began
            ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis())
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

    private companion object {
        /** The home Wi-Fi network the phone is on. */
        const val HOME_WIFI = "Home"
        /** The hotspot that the app asks SEB and Branerex robots to put up while they are paired. */
        const val ROBOT_HOTSPOT = "SEB_accessPoint"
        /** The intent of a permission request (Android's permission dialog), and its extras: the permissions, the answers. */
        const val PERMISSIONS_REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS"
        const val PERMISSIONS_NAMES = "android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"
        const val PERMISSIONS_RESULTS = "android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS"
    }
}
