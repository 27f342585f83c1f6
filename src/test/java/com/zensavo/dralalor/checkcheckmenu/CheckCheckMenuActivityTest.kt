package com.zensavo.dralalor.checkcheckmenu

import android.content.Context
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.orhanobut.hawk.Hawk
import com.zensavo.aspitefal.R
import com.zensavo.autobus.AutoBus
import com.zensavo.autobus.IAutoBus
import com.zensavo.autobus.packet.BusPacket
import com.zensavo.dralalor.appconfig.AppConfigurationApi
import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo
import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuPagesUseCase
import com.zensavo.dralalor.checkcheckmenu.data.bean.CheckCheckMenuPage
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.RemoteConfDCPCheckCheckMenuFragment
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.RemoteConfDCPCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.remoteconfdcp.data.GetCheckCheckMenuRemoteConfDCPUseCase
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.UserInfoCheckCheckMenuFragment
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.UserInfoCheckCheckMenuViewModel
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.data.GetCheckCheckMenuUserInfoUseCaseImpl
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper
import com.zensavo.modcore.service.core.HawkWrapper
import com.zensavo.modcore.service.core.initializeCoreServices
import com.zensavo.moddatatracking.integration.di.fenlaVelModule
import com.zensavo.moddatatracking.integration.di.fenlaVelPrefHelperModule
import io.reactivex.Observable
import java.lang.reflect.Proxy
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
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckCheckMenuActivityTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @After
    fun tearDown() {
        Hawk.deleteAll()
        stopKoin()
    }

    /** The menu opens with one tab per page its use case lists, the first page showing the stored user's rows. */
    @Test
    fun theMenuOpensOnItsPages() {
        if (Hawk.isBuilt()) Hawk.destroy()
        HawkWrapper.init(context)
        initializeCoreServices(context)
        GSGenericPrefHelper.appContext = context
        GSGenericPrefHelper.prefs = context.getSharedPreferences("check-menu-test", Context.MODE_PRIVATE)
        GSGenericPrefHelper.prefs.edit().putString("user_mail", "jo@example.com").commit()
        // No IoT login is stored, so the configuration is never read
        val configuration = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigurationApi::class.java)) { _, _, _ -> null } as AppConfigurationApi
        loadKoinModules(listOf(module { single<IAutoBus<BusPacket>> { AutoBus() } }, fenlaVelPrefHelperModule, fenlaVelModule, module {
            factory<GetCheckCheckMenuPagesUseCase> {
                object : GetCheckCheckMenuPagesUseCase {
                    override fun invoke() = arrayListOf(
                        CheckCheckMenuPage("User", UserInfoCheckCheckMenuFragment::class.java),
                        CheckCheckMenuPage("Remote Conf DCP", RemoteConfDCPCheckCheckMenuFragment::class.java)
                    )
                }
            }
            viewModel { UserInfoCheckCheckMenuViewModel(GetCheckCheckMenuUserInfoUseCaseImpl(configuration)) }
            viewModel {
                RemoteConfDCPCheckCheckMenuViewModel(object : GetCheckCheckMenuRemoteConfDCPUseCase {
                    override fun invoke() = Observable.just(listOf(CheckCheckMenuInfo("domain", "fr")))
                })
            }
        }))

        val activity = Robolectric.buildActivity(CheckCheckMenuActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = activity.findViewById<TabLayout>(R.id.tl_pager_tab)
        assertEquals(listOf("User", "Remote Conf DCP"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = activity.findViewById<ViewPager>(R.id.vp_check_check_menu_page)
        assertEquals(0, pager.currentItem)
        val userPage = activity.supportFragmentManager.fragments.filterIsInstance<UserInfoCheckCheckMenuFragment>().single()
        val list = userPage.requireView().findViewById<RecyclerView>(R.id.rv_generic_list)
        val adapter = list.adapter!!
        assertEquals(2, adapter.itemCount)
        val row = adapter.createViewHolder(list, 0).also { adapter.bindViewHolder(it, 0) }
        assertEquals("Email", row.itemView.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("jo@example.com", row.itemView.findViewById<TextView>(R.id.tv_subtitle).text.toString())
    }
}
