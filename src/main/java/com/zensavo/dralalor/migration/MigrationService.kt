package com.zensavo.dralalor.migration

import com.zensavo.dralalor.migration.versioncode.VersionCode
import com.zensavo.dralalor.migration.versioncode.fromCode
import io.reactivex.Completable
import timber.log.Timber
import com.zensavo.modcore.service.core.startup.GSStartupService

/**
 * Collects migration steps against the app version held below.
 */
class MigrationService {

    // Current version.
    private val currentVersion: VersionCode = VersionCode(7, 0, 0)

    private val startupService: GSStartupService

    // Registered migration steps.
    private val migrationSteps: MutableList<MigrationStep> = ArrayList()

    constructor(startupService: GSStartupService) {
        this.startupService = startupService
    }

    /**
     * Add a new migration step.
     *
     * @param newMigrationStep the migration step to add.
     * @throws IllegalArgumentException if a migration step for the same version already exists
     */
    fun addMigrationStep(newMigrationStep: MigrationStep) {
        // Steps with UNKNOWN_VERSION never clash, so any number of them may be registered, even
        // alongside each other.
        if (migrationSteps.isNotEmpty()) {
            for (step in migrationSteps) {
                if (step.getVersion() != MigrationStep.UNKNOWN_VERSION && step.getVersion() == newMigrationStep.getVersion()) {
                    // Thrown before adding, so a rejected step leaves the list unchanged.
                    throw IllegalArgumentException("An other migration step with the same migration version already exists!")
                }
            }
        }
        migrationSteps.add(newMigrationStep)
    }

    /**
     * After an update, runs one after the other, in version order, the steps newer than the version
     * updated from; a failing step is logged and the ones after it still run.
     */
    fun migrate() {
        if (!startupService.isAfterUpdateStartup) return
        val previousVersion = fromCode(startupService.previousVersionCode)
        Completable.concat(migrationSteps.filter { it.getVersion() > previousVersion }.sortedBy { it.getVersion() }.map { step ->
            step.migrate().doOnError { Timber.e("Migration # An error occurred during the migration step for version ${step.getVersion().format()}: $it") }.onErrorComplete() })
            .subscribe({ Timber.d("Migration # done from ${previousVersion.format()}") }, { Timber.e(it, "Migration # failed") })
    }
}
