/*
 * Converts a signed-in user's profile into connection data marked authenticated; the
 * authentication stream uses it when a login is reported.
 */
package com.zensavo.dralalor.user.listener

import com.zensavo.moduser.api.user.repository.model.sharedmodel.Profile

class ProfileToConnectionDataMapper : Function1<Profile, UserStatusChangedListener.UserConnectionChangeData> {
    override fun invoke(profile: Profile): UserStatusChangedListener.UserConnectionChangeData {
        return UserStatusChangedListener.UserConnectionChangeData(
            true,
            profile.coupleId?.functionalId,
            profile.rcuUserId)
    }
}
