/*
 * Declares the use-case contract for user-info entries, keyed by the two UserInfoType values.
 */
package com.zensavo.dralalor.checkcheckmenu.page.userinfo.data

import com.zensavo.dralalor.checkcheckmenu.data.GetCheckCheckMenuInfoUseCase

interface GetCheckCheckMenuUserInfoUseCase : GetCheckCheckMenuInfoUseCase<GetCheckCheckMenuUserInfoUseCase.UserInfoType> {

    enum class UserInfoType {
        Email,
        IotLogin
    }
}
