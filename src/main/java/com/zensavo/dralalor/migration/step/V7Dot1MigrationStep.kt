/*
 * Migration step for app version 7.1 that fetches the remote configuration, discards the fetched
 * value, then clears the stored legal selection on the IO scheduler.
 */
package com.zensavo.dralalor.migration.step

import android.util.Log
import com.zensavo.dralalor.appconfig.dcp.DcpRemoteConfigurationWrapper
import com.zensavo.dralalor.migration.MigrationStep
import com.zensavo.dralalor.migration.versioncode.VersionCode
import com.zensavo.moddatatracking.api.legal.LegalRepository
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class V7Dot1MigrationStep(private val legalRepository: LegalRepository, private val configurationWrapper: DcpRemoteConfigurationWrapper) : MigrationStep {
    override fun getVersion(): VersionCode {
        return VersionCode(major = 7, medium = 1, minor = 0)
    }

    override fun migrate(): Completable {
        // The clear is only subscribed after the fetch completes, so a failed fetch skips it; the
        // error is logged and still passed on to the caller.
        return configurationWrapper.fetchConfiguration().ignoreElement().andThen(legalRepository.clearSelection())
                .subscribeOn(Schedulers.io())
                .doOnError { error -> Log.e(javaClass.simpleName, "Migration step failed", error) }
    }
}
