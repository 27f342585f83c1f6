package com.zensavo.dralalor.migration

import com.zensavo.dralalor.migration.versioncode.VersionCode
import io.reactivex.Completable

interface MigrationStep {

    /**
     * Perform the migration for this step.
     *
     * @return the `Completable` for this migration.
     */
    fun migrate(): Completable

    /**
     * @return the version for this migration step.
     */
    fun getVersion(): VersionCode

    companion object {

        // Placeholder version; steps using it are exempt from the duplicate-version check.
        val UNKNOWN_VERSION: VersionCode = VersionCode(-1, -1, -1)
    }
}
