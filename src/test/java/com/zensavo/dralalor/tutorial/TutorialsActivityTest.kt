package com.zensavo.dralalor.tutorial

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.config.stub.StubRobotModel
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCaseImpl
import com.zensavo.dralalor.singleton.IotAppliancesManagerStubImpl
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.moddatatracking.api.data.local.beans.EventRealm
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TutorialsActivityTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val touched = mutableListOf<String>()

    @After
    fun tearDown() {
        // The in-memory Realm outlives the test: leave no tracked page load (Realm started here if no earlier test did)
        Realm.init(context)
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.delete(EventRealm::class.java) } }
        GSGenericPrefHelper.writeToPref(StubRobotModel.UNDEFINED.name, "robot_stub_forced")
        Hawk.deleteAll()
        stopKoin()
    }

    /** The maintenance board's tutorial (the robot's picture first) shows its pages, each its title, message and picture in turn; "understood" on the last one closes it, as does the close button. */
    @Test
    fun theMaintenanceTutorialShowsItsPagesThenCloses() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("tutorials-test", Context.MODE_PRIVATE)
        GSGenericPrefHelper.writeToPref(StubRobotModel.STUB_SEB_S40.name, "robot_stub_forced")
        val manager = IotAppliancesManagerStubImpl()
        manager.selectAppliance("STUB_SEB_S40")
        loadKoinModules(listOf(module {
            single<IAutoBus<BusPacket>> { AutoBus() }
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            single<GetRobotConfigUseCase> { GetRobotConfigUseCaseImpl(manager) }
            single<AnalyticsDelegate> {
                object : AnalyticsDelegate {
                    override fun sendEvent(event: DralalorAnalyticsEvent) {}
                    override fun sendButtonTouchInside(paramAction: String) { touched += paramAction }
                    override fun sendPageLoad(sectionLabel: String, elementType: String) {}
                }
            }
            single<GSEventCollector> {
                object : GSEventCollector() {
                    override fun track(eventToTrack: GSEvent) = Unit
                    override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) = Unit
                }
            }
        }, fenlaVelPrefHelperModule, fenlaVelModule))

        val board = Robolectric.buildActivity(Activity::class.java).setup().get()
        TutorialsActivity.start(board, TutorialType.MAINTENANCE)
        val intent = shadowOf(board).nextStartedActivity
        val activity = Robolectric.buildActivity(TutorialsActivity::class.java, intent).setup().get()
        val pager = activity.viewBinding.vpTutorials
        assertEquals(4, pager.adapter!!.count)
        val title = activity.findViewById<TextView>(R.id.tv_tutorial_title)
        assertEquals(context.getString(R.string.maintenance_tutorial_step_1_title), title.text.toString())
        // The close button, the page (its title, message and picture), the page dots and the button each show below the one before
        with(activity.viewBinding) { assertStacked(ivTutorialsClose, vpTutorials, cpiPagerIndicator, btnTutorialsUnderstood) }
        assertStacked(title, activity.findViewById(R.id.tv_tutorial_message), activity.findViewById(R.id.iv_tutorial_robot_image))

        pager.currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.viewBinding.btnTutorialsUnderstood.visibility)
        activity.viewBinding.btnTutorialsUnderstood.performClick()
        assertTrue(activity.isFinishing)
        // The close button leaves the tutorial from its first page
        val again = Robolectric.buildActivity(TutorialsActivity::class.java, intent).setup().get()
        again.viewBinding.ivTutorialsClose.performClick()
        assertTrue(again.isFinishing)
        assertEquals(listOf("understood_tutorial", "skip_tutorial"), touched)
    }

    private fun assertStacked(vararg views: View) = assertTrue(views.joinToString { "${it.top}..${it.bottom}" },
        views.all { it.height > 0 } && views.toList().zipWithNext().all { (above, below) -> above.bottom <= below.top })
}
