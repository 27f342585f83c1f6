package com.zensavo.dralalor.checkcheckmenu.page.userinfo

import com.zensavo.architecture.mvi.model.MviLifecycleEvent
import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase.CheckCheckMenuInfo
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.UserInfoCheckCheckMenuContract.UserInfoCheckCheckMenuState.UserInfoCheckCheckMenuItem
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.data.GetCheckCheckMenuUserInfoUseCase
import com.zensavo.dralalor.checkcheckmenu.page.userinfo.data.GetCheckCheckMenuUserInfoUseCase.UserInfoType
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserInfoCheckCheckMenuViewModelTest {

    /** The page lists the user rows on Start; a user without IoT login shows NONE. */
    @Test
    fun startListsTheUserInfoRows() {
        val viewModel = UserInfoCheckCheckMenuViewModel(object : GetCheckCheckMenuUserInfoUseCase {
            override fun invoke() = Observable.just(listOf(
                CheckCheckMenuInfo(UserInfoType.Email, "jo@example.com"),
                CheckCheckMenuInfo(UserInfoType.IotLogin, null)
            ))
        })
        assertEquals(emptyList<UserInfoCheckCheckMenuItem>(), viewModel.stateFlow.value.items)

        viewModel.onLifecycleEvent(MviLifecycleEvent.Start)

        assertEquals(
            listOf(UserInfoCheckCheckMenuItem("Email", "jo@example.com"), UserInfoCheckCheckMenuItem("IotLogin", "NONE")),
            viewModel.stateFlow.value.items
        )
    }
}
