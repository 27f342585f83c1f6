package com.zensavo.dralalor.debug.page.userinfo.data

import com.zensavo.dralalor.debug.data.GetDebugInfoUseCase

/**
 * Interface to Get Debug Info about User.
 *
 */
interface GetDebugUserInfoUseCase : GetDebugInfoUseCase<GetDebugUserInfoUseCase.UserInfoType> {
    /**
     * Each entry becomes one row of the debug page, with its title given by the view model.
     */
    enum class UserInfoType {
        Email, IotLogin
    }
}
