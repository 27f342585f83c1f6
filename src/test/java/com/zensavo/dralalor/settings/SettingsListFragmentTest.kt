package com.zensavo.dralalor.settings

import com.zensavo.dralalor.idleUntil
import android.content.Context
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.dralalor.R
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.settings.notifications.SettingsNotificationsActivity
import com.zensavo.dralalor.settings.usecase.GetEnabledVoiceAssistantsUseCase
import com.zensavo.mod_android_sav.api.SavApi
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class SettingsListFragmentTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("settings-list-test", Context.MODE_PRIVATE)

    /** A collaborator the listing never reaches, but for its named answers. */
    private inline fun <reified T> unused(vararg answers: Pair<String, Any>): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            answers.toMap()[method.name]
        } as T

    /** A class the listing never reaches, made without its constructor's collaborators. */
    private inline fun <reified T> unusedInstance(): T {
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, T::class.java) as T
    }

    @After
    fun tearDown() {
        prefs.edit().clear().commit()
        Hawk.deleteAll()
        stopKoin()
    }

    /** The list shows the rows of its sections, the robot's name first; the notifications row opens their settings. */
    @Test
    fun theListShowsItsRowsAndTheNotificationsRowOpensItsSettings() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = prefs
        GSApplicationPrefHelper.setRobotName("takashi")

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val host = controller.get()
        val fragment = SettingsListFragment.newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // A production environment and a robot without configuration: no version label, no floors nor favourites
        fragment.setPresenter(
            SettingsListPresenter(
                fragment, SavApi, unused(), unused("isEnabled" to true), unused(), unusedInstance(), unusedInstance(),
                object : GetEnabledVoiceAssistantsUseCase { override fun invoke() = emptyList<Nothing>() },
                unused(), R.drawable.pct_mon_compte,
            )
        )
        controller.pause().resume()

        val list = host.findViewById<RecyclerView>(R.id.rv_settings)
        val rows = {
            list.measure(0, 0)
            list.layout(0, 0, 1000, 10000)
            (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.tv_item_settings) }
        }
        idleUntil { rows().isNotEmpty() }
        val expected = listOf("Takashi") + listOf(
            R.string.settings_themes_label_title, R.string.settings_notifications_label_title,
            R.string.settings_connection_identifiers_label_title, R.string.settings_personal_informations_label_title,
            R.string.settings_newsletter_label_title, R.string.settings_disconnect_label_title,
            R.string.settings_cookies_label_title, R.string.settings_personal_data_policy_label_title,
            R.string.settings_legals_notice_label_title, R.string.settings_terms_of_use_label_title,
            R.string.settings_faq_label_title, R.string.settings_aftersales_label_title,
        ).map(context::getString)
        assertEquals(expected, rows().map { it.text.toString() })
        assertEquals(expected.size + 5, list.adapter!!.itemCount)

        (rows().first { it.text == context.getString(R.string.settings_notifications_label_title) }.parent as android.view.View).performClick()
        assertEquals(SettingsNotificationsActivity::class.java.name, shadowOf(host).nextStartedActivity?.component?.className)
    }
}
