package com.zensavo.dralalor.cleaninghistory

import com.zensavo.dralalor.idleUntil
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.orhanobut.hawk.Hawk
import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.cleaninghistory.detail.CleaningHistoryDetailFragment
import com.zensavo.dralalor.cleaninghistory.detail.CleaningHistoryDetailViewModel
import com.zensavo.dralalor.cleaninghistory.detail.usecase.GetCleaningHistoryDetailByIdUseCase
import com.zensavo.dralalor.di.KoinDefinitionFactory2
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.dralalor.map.permanent.repository.usecase.ObservePermanentMapsUseCase
import com.zensavo.dralalor.theme.core.AppThemeRepository
import com.zensavo.dralalor.theme.core.AppThemeRepositoryImpl
import com.zensavo.dralalor.theme.core.local.AppThemeLocalDataSourceImpl
import com.zensavo.modcore.coroutines.DispatcherProvider
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CleaningHistoryDetailFragmentTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        Hawk.deleteAll()
        stopKoin()
    }

    /** The detail screen looks up the history entry its list opened it on. */
    @Test
    fun theDetailLooksUpTheEntryItIsOpenedOn() {
        val requested = mutableListOf<String>()
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("history-detail-test", Context.MODE_PRIVATE)
        loadKoinModules(module {
            single<AppThemeRepository> { AppThemeRepositoryImpl(AppThemeLocalDataSourceImpl()) }
            factory<GetCleaningHistoryDetailByIdUseCase> {
                object : GetCleaningHistoryDetailByIdUseCase {
                    override fun getCleaningHistoryDetailById(historyDetailId: String): LocalCleaningHistoryDetail? {
                        requested += historyDetailId
                        return null
                    }
                }
            }
            factory<ObservePermanentMapsUseCase> { object : ObservePermanentMapsUseCase { override fun invoke() = emptyFlow<Nothing>() } }
            factory<DispatcherProvider> { object : DispatcherProvider { override val ioDispatcher = Dispatchers.Unconfined } }
            viewModel<CleaningHistoryDetailViewModel> { KoinDefinitionFactory2(26)(this, it) as CleaningHistoryDetailViewModel }
        })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = CleaningHistoryDetailFragment().apply { arguments = bundleOf("argument_cleaning_history_id" to "1700000000000-42-37.8") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil { requested.isNotEmpty() }

        assertEquals(listOf("1700000000000-42-37.8"), requested)
    }
}
