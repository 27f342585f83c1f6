package com.zensavo.dralalor.maintenance

import com.zensavo.architecture.mvi.model.MviEvent
import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.analytics.dictionary.DralalorAnalyticsEvent
import com.zensavo.dralalor.helpers.analytics.delegate.AnalyticsDelegate
import com.zensavo.dralalor.maintenance.MaintenanceContract.MaintenanceEvent
import com.zensavo.dralalor.maintenance.MaintenanceContract.MaintenanceUserIntent
import com.zensavo.dralalor.maintenance.data.Maintenance
import com.zensavo.dralalor.maintenance.model.MaintenanceAccessoryState
import com.zensavo.dralalor.maintenance.usecase.GetBrandAccessoriesUrlUseCase
import com.zensavo.dralalor.maintenance.usecase.GetKitchenwareFromAccessoryTypeUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceItemsUseCase
import com.zensavo.dralalor.maintenance.usecase.ObserveMaintenanceItemsUseCase.MaintenanceItemList
import com.zensavo.dralalor.tutorial.data.TutorialType
import com.zensavo.dralalor.tutorial.datasource.TutorialAlreadyDisplayedDataSource
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modcore.service.core.brand.GSBrandService
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleDoOnError
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MaintenanceViewModelTest {

    private val storeUrl: String? = "https://store.test/accessories"
    private val asked = mutableListOf<String?>()
    private val shownTutorials = mutableSetOf<TutorialType>()

    private val viewModel = MaintenanceViewModel(
        null,
        object : ObserveMaintenanceItemsUseCase {
            override fun invoke() = Observable.just(listOf(
                MaintenanceItemList(Maintenance.MaintenanceType.DUST_BOX, 1, 2, isCleaningRequired = true, isReplacementRequired = true, storeUrl = "https://store.test/filter"),
                MaintenanceItemList(Maintenance.MaintenanceType.MOP, 3, 4, isCleaningRequired = false, isReplacementRequired = false, storeUrl = null),
                MaintenanceItemList(Maintenance.MaintenanceType.DUST_BAG, 5, 6, isCleaningRequired = false, isReplacementRequired = false, storeUrl = "")))
        },
        object : GetBrandAccessoriesUrlUseCase {
            override fun fetchAccessoriesUrl(url: String?): SingleDoOnError<String> {
                asked.add(url)
                val fetched = (url ?: storeUrl)?.let { Single.just(it) } ?: Single.error(IllegalArgumentException("no url"))
                return SingleDoOnError(fetched) {}
            }
        },
        object : TutorialAlreadyDisplayedDataSource {
            override fun isAlreadyDisplayed(type: TutorialType) = type in shownTutorials
            override fun markAlreadyDisplayed(type: TutorialType) { shownTutorials.add(type) }
        },
        object : GetKitchenwareFromAccessoryTypeUseCase {
            override fun fetchKitchenware(type: Maintenance.MaintenanceType) = Maybe.empty<Kitchenware>()
        },
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(GSBrandService::class.java)) { _, method, _ ->
            if (method.name == "getBrandName") "Brand" else null
        } as GSBrandService,
        object : AnalyticsDelegate {
            override fun sendEvent(event: DralalorAnalyticsEvent) {}
            override fun sendButtonTouchInside(paramAction: String) {}
            override fun sendPageLoad(sectionLabel: String, elementType: String) {}
        }
    )

    /**
     * The robot's accessories are listed with their wear state, and a buy button where the store sells them (a
     * catalogue link that is empty sells nothing, as on the accessory's detail).
     */
    @Test
    fun theAccessoriesAreListedWithTheirState() {
        viewModel.onLifecycleEvent(MviLifecycleEvent.Create)

        val items = viewModel.stateFlow.value.maintenanceItems
        assertEquals(listOf(MaintenanceAccessoryState.REPLACEMENT_REQUIRED, MaintenanceAccessoryState.NORMAL, MaintenanceAccessoryState.NORMAL), items.map { it.accessoryState })
        assertEquals(listOf(true, false, false), items.map { it.isBuyButtonAvailable })
        assertEquals(listOf(2, 4, 6), items.map { it.iconResId })
    }

    /** Confirming the store dialog opens the brand's store page; the tutorial shows once. */
    @Test
    fun confirmingTheStoreDialogOpensTheStore() {
        val events = mutableListOf<MviEvent>()
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        scope.launch { viewModel.publicEventFlow.collect { events.add(it) } }

        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        viewModel.onLifecycleEvent(MviLifecycleEvent.Resume)
        viewModel.onUserIntent(MaintenanceUserIntent.StoreButtonClicked)
        assertEquals(MaintenanceContract.MaintenanceState.DialogState.StoreRedirection(null, "Brand"), viewModel.stateFlow.value.dialogState)
        viewModel.onUserIntent(MaintenanceUserIntent.StoreRedirectionDialogConfirmClicked(null))
        ShadowLooper.idleMainLooper()
        scope.cancel()

        assertEquals(MaintenanceContract.MaintenanceState.DialogState.None, viewModel.stateFlow.value.dialogState)
        assertEquals(listOf<String?>(null), asked)
        assertEquals(listOf<MviEvent>(MaintenanceEvent.ShowTutorial(TutorialType.MAINTENANCE), MaintenanceEvent.GoToBrandStore("https://store.test/accessories")), events)
    }
}
