package com.zensavo.dralalor.maintenance

import com.zensavo.dralalor.idleUntil
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.dralalor.composeRoots
import com.zensavo.dralalor.di.KoinDefinitionFunction
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.iot.config.RobotClassification
import com.zensavo.dralalor.iot.config.RobotConfigImpl
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailActivity
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailFragment
import com.zensavo.dralalor.maintenance.detail.MaintenanceDetailViewModel
import com.zensavo.dralalor.maintenance.usecase.GetBrandAccessoriesUrlUseCase
import com.zensavo.dralalor.maintenance.usecase.GetKitchenwareFromAccessoryTypeUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceAccessoryStateUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceItemsUseCase
import com.zensavo.dralalor.maintenance.usecase.SetAccessoryLastCleaningTimeUseCase
import com.zensavo.dralalor.maintenance.usecase.SetAccessoryLastReplacementTimeUseCase
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.KitchenwareLocalizedUrl
import io.realm.RealmList
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedDataSource
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.brand.GSBrandService
import com.zensavo.modcore.service.core.initializeCoreServices
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper

/** The maintenance screens' view models as the app's definitions build them from the screens' arguments. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceScreensTest {

    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == Observable::class.java) Observable.never<Any>() else null
        } as T

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun setUp() {
        // The loading screen's progress animation asks for frames for ever: frames come only as the clock moves on
        ShadowChoreographer.setPaused(true)
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("maintenance-screens-test", Context.MODE_PRIVATE)
    }

    @After
    fun tearDown() {
        ShadowChoreographer.setPaused(false)
        Hawk.deleteAll()
        stopKoin()
    }

    private fun show(fragment: Fragment, arguments: Bundle): FragmentActivity {
        fragment.arguments = arguments
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil { fragment.view != null && shadowOf(Looper.getMainLooper()).isIdle }
        return activity
    }

    /** The board opened on an accessory (the home's maintenance alert) opens that accessory's detail. */
    @Test
    fun theBoardOpenedOnAnAccessoryOpensItsDetail() {
        val items = PublishSubject.create<List<ObserveMaintenanceItemsUseCase.MaintenanceItemList>>()
        loadKoinModules(module {
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            factory<ObserveMaintenanceItemsUseCase> { object : ObserveMaintenanceItemsUseCase { override fun invoke() = items } }
            factory<TutorialAlreadyDisplayedDataSource> {
                object : TutorialAlreadyDisplayedDataSource {
                    override fun isAlreadyDisplayed(type: com.zensavo.dralalor.tutorial.data.TutorialType) = true
                    override fun markAlreadyDisplayed(type: com.zensavo.dralalor.tutorial.data.TutorialType) {}
                }
            }
            factory<GetBrandAccessoriesUrlUseCase> { unused() }
            factory<GetKitchenwareFromAccessoryTypeUseCase> { unused() }
            factory<GSBrandService> { unused() }
            factory<AnalyticsDelegate> { unused() }
            viewModel<MaintenanceViewModel> { KoinDefinitionFunction(19)(this, it) as MaintenanceViewModel }
        })

        val activity = show(MaintenanceFragment(), Bundle().apply { putString("argument_extra_maintenance_type_name", "BRUSH") })
        // The robot's accessories come once the board is shown
        items.onNext(listOf(ObserveMaintenanceItemsUseCase.MaintenanceItemList(MaintenanceType.BRUSH,
            R.string.maintenance_brush_item_label_title, R.drawable.ic_maintenance_brush, false, false, null)))
        var detail: Intent? = null
        val deadline = System.currentTimeMillis() + 5000
        while (detail == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            detail = shadowOf(activity).nextStartedActivity
        }

        assertEquals(MaintenanceDetailActivity::class.java.name, detail!!.component!!.className)
        assertEquals(MaintenanceType.BRUSH, detail.getSerializableExtra(MaintenanceDetailFragment.ARG_MAINTENANCE_DETAIL_TYPE))
        // The loader gives way to the board, which lists the accessory
        val texts = activity.window.decorView.composeRoots()
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
        assertEquals(true, "Brush" in texts)
    }

    /** The detail shows the accessory whose index its activity hands it. */
    @Test
    fun theDetailShowsTheAccessoryItIsOpenedOn() {
        val config = RobotConfigImpl("app-1", "robot", setOf(RobotClassification.AC_ROBOT_SHAPE_S60))
        loadKoinModules(module {
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            factory<GetRobotConfigUseCase> { object : GetRobotConfigUseCase { override fun invoke() = config } }
            factory<GetCurrentIotApplianceUseCase> { object : GetCurrentIotApplianceUseCase { override fun invoke() = null } }
            factory<ObserveMaintenanceAccessoryStateUseCase> { unused() }
            factory<SetAccessoryLastCleaningTimeUseCase> { unused() }
            factory<SetAccessoryLastReplacementTimeUseCase> { unused() }
            factory<GetKitchenwareFromAccessoryTypeUseCase> {
                object : GetKitchenwareFromAccessoryTypeUseCase { override fun fetchKitchenware(type: MaintenanceType) = Maybe.never<com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware>() }
            }
            factory<GetBrandAccessoriesUrlUseCase> { unused() }
            factory<GSBrandService> { unused() }
            factory<AnalyticsDelegate> { unused() }
            viewModel<MaintenanceDetailViewModel> { KoinDefinitionFunction(20)(this, it) as MaintenanceDetailViewModel }
        })

        val fragment = MaintenanceDetailFragment()
        show(fragment, Bundle().apply { putInt(MaintenanceDetailFragment.ARG_MAINTENANCE_DETAIL_TYPE, MaintenanceType.BRUSH.ordinal) })
        idleUntil { fragment.viewModel.stateFlow.value.accessoryDrawableResId == config.maintenance.workflowContentFor(MaintenanceType.BRUSH).image }

        assertEquals(
            config.maintenance.workflowContentFor(MaintenanceType.BRUSH).image,
            fragment.viewModel.stateFlow.value.accessoryDrawableResId,
        )
    }

    /** The accessory's explanatory video, from its localized URLs, is offered on the detail. */
    @Test
    fun theDetailOffersTheVideoOfTheAccessorysLocalizedUrls() {
        val config = RobotConfigImpl("app-1", "robot", setOf(RobotClassification.AC_ROBOT_SHAPE_S60))
        val kitchenware = Kitchenware().apply {
            localizedUrls = RealmList(KitchenwareLocalizedUrl().apply { videoUrl = "https://video.example/brush" })
        }
        loadKoinModules(module {
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            factory<GetRobotConfigUseCase> { object : GetRobotConfigUseCase { override fun invoke() = config } }
            factory<GetCurrentIotApplianceUseCase> { object : GetCurrentIotApplianceUseCase { override fun invoke() = null } }
            factory<ObserveMaintenanceAccessoryStateUseCase> {
                object : ObserveMaintenanceAccessoryStateUseCase {
                    override fun observeAccessoryState(maintenanceType: MaintenanceType) =
                        Observable.just(ObserveMaintenanceAccessoryStateUseCase.AccessoryState(MaintenanceAccessoryState.NORMAL, null))
                }
            }
            factory<SetAccessoryLastCleaningTimeUseCase> { unused() }
            factory<SetAccessoryLastReplacementTimeUseCase> { unused() }
            factory<GetKitchenwareFromAccessoryTypeUseCase> {
                object : GetKitchenwareFromAccessoryTypeUseCase { override fun fetchKitchenware(type: MaintenanceType) = Maybe.just(kitchenware) }
            }
            factory<GetBrandAccessoriesUrlUseCase> { unused() }
            factory<GSBrandService> { unused() }
            factory<AnalyticsDelegate> { unused() }
            viewModel<MaintenanceDetailViewModel> { KoinDefinitionFunction(20)(this, it) as MaintenanceDetailViewModel }
        })

        val activity = show(MaintenanceDetailFragment(), Bundle().apply { putInt(MaintenanceDetailFragment.ARG_MAINTENANCE_DETAIL_TYPE, MaintenanceType.BRUSH.ordinal) })
        val texts = {
            activity.window.decorView.composeRoots()
                .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
                .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }
        }
        // Frames come only as the clock moves on
        val video = context.getString(R.string.maintenance_detail_consult_explicative_video_label)
        idleUntil(step = { ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS) }) { video in texts() }
        assertEquals(true, video in texts())
    }
}
