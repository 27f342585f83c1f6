package com.zensavo.modscheduling.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.appconfig.local.model.shared.domain.Environment
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.scheduling.DralalorScheduleGatewayInterface
import com.zensavo.modcore.iot.scheduling.ScheduleGatewayInterface
import com.zensavo.modcore.ui.TextResource
import com.zensavo.modeventcollector.GSEventCollector
import com.zensavo.modeventcollector.events.GSEvent
import com.zensavo.modeventcollector.events.GSPageLoadEvent
import com.zensavo.modscheduling.integration.event.TrackedScheduleFeatureServiceImpl
import com.zensavo.modscheduling.integration.initialization.SchedulingIntegrationConfiguration
import com.zensavo.modscheduling.integration.initialization.SchedulingIntegrationInitializer
import com.zensavo.modscheduling.service.product.ProductGatewayInterface
import io.reactivex.Completable
import java.lang.reflect.Proxy
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/**
 * The scheduling screens' tests' set-up: the module initialized as the app does, reminders stored nowhere, nothing
 * tracked, and the app environment's server (which the connectivity check reaches) at [pingUrl].
 */
fun initializeScheduling(robot: ScheduleGatewayInterface, products: ProductGatewayInterface, pingUrl: String) {
    val alerts = Proxy.newProxyInstance(ScheduleAlertsLocalDataSource::class.java.classLoader,
        arrayOf(ScheduleAlertsLocalDataSource::class.java)) { _, _, _ -> Completable.complete() } as ScheduleAlertsLocalDataSource
    val environment = Environment().apply { url = pingUrl }
    val configuration = Proxy.newProxyInstance(AppConfigurationApi::class.java.classLoader, arrayOf(AppConfigurationApi::class.java)) { _, method, _ ->
        environment.takeIf { method.name == "getEnvironment" }
    } as AppConfigurationApi
    startKoin { modules(module { single { configuration } }) }
    SchedulingIntegrationInitializer.initialize(
        SchedulingIntegrationConfiguration(
            DralalorScheduleGatewayInterface(robot, alerts),
            products,
            TrackedScheduleFeatureServiceImpl(),
            object : GSEventCollector() {
                override fun track(eventToTrack: GSEvent) {}
                override fun trackPageLoad(pageLoadEvent: GSPageLoadEvent) {}
            },
            TextResource.fromString("robot"), ""
        )
    )
}

private val shownScreens = mutableListOf<ActivityController<AppCompatActivity>>()

/** A themed activity showing [fragment] (a primary navigation host when it is one), started and resumed. */
fun showScheduling(fragment: Fragment): ActivityController<AppCompatActivity> {
    val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
    controller.get().setTheme(R.style.GSTheme)
    controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment)
        .setPrimaryNavigationFragment(fragment).commitNow()
    return controller.start().resume().also { shownScreens += it }
}

/** Destroys the activities [showScheduling] opened, before Koin stops: a night mode change in a later test would recreate them. */
fun closeSchedulingScreens() {
    shownScreens.forEach { it.pause().stop().destroy() }
    shownScreens.clear()
}
