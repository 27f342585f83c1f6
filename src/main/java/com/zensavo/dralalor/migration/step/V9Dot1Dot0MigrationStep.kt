/*
 * Migration step for version 9.1.0 that refreshes the user profile and then the user's appliance
 * list.
 */
package com.zensavo.dralalor.migration.step

import com.zensavo.dralalor.migration.MigrationStep
import com.zensavo.dralalor.migration.versioncode.VersionCode
import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.moduser.api.user.UserApi
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class V9Dot1Dot0MigrationStep(private val userApi: UserApi,
                              private val applianceSelectionApi: ApplianceSelectionApi) : MigrationStep {
    override fun getVersion(): VersionCode {
        return VersionCode(9, 1, 0)
    }

    override fun migrate(): Completable {
        // The appliance refresh starts only after the profile refresh completes, so an error from
        // the profile refresh skips it and fails the step.
        return userApi.refreshProfile().andThen(applianceSelectionApi.refreshUserAppliances()).subscribeOn(Schedulers.computation())
    }
}
