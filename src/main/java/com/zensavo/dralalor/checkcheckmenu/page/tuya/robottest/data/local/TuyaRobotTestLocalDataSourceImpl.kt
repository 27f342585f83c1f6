package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestModule
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResult
import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord
import com.zensavo.modcore.coroutines.DispatcherProvider
// Aliased so that the extension is used rather than Realm's own executeTransaction member
import com.zensavo.modcore.extension.realm.executeTransaction as executeRealmTransaction
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.time.Instant

class TuyaRobotTestLocalDataSourceImpl(
    private val dispatcherProvider: DispatcherProvider
) : TuyaRobotTestLocalDataSource {

    private fun openRealm(): Realm = Realm.getInstance(configuration)

    /**
     * Built on first use, so the configuration is not created until a method runs.
     */
    private val configuration: RealmConfiguration by lazy {
        RealmConfiguration.Builder()
            .name("robot_test_results.realm")
            .modules(LocalRobotTestModule())
            .build()
    }

    override suspend fun getRobotTestResultRecord(): LocalRobotTestResultsRecord? {
        return coroutineScope {
            withContext(dispatcherProvider.ioDispatcher) {
                // The record is copied out of Realm so it stays readable after this instance is
                // closed.
                openRealm().use { realm ->
                    realm.where(LocalRobotTestResultsRecord::class.java)
                        .findFirst()
                        ?.let(realm::copyFromRealm)
                }
            }
        }
    }

    override suspend fun saveRobotTestResults(results: LinkedHashMap<String, TuyaRobotTestCaseResult>) {
        executeTransaction { realm ->
            // The old record and its result rows (keyed by test id) are deleted before writing, so
            // at most one record ever exists (the realm holds the last report only).
            realm.deleteAll()
            // An empty map leaves no record at all, which reads back as null rather than an empty
            // result set.
            if (results.isNotEmpty()) {
                // One row per test case, in the map's order, keyed by the test id's name; the
                // saved date is an ISO-8601 UTC timestamp (the step `ActivityLogsLambda` case 8
                // holds for a map keyed by the ids themselves).
                val record = LocalRobotTestResultsRecord()
                results.forEach { (id, result) ->
                    record.testResults.add(LocalRobotTestResult().apply {
                        testCaseId = id
                        testCaseState = result.state.value
                        testCaseInfo = result.detail
                    })
                }
                record.savedDate = Instant.now().toString()
                realm.copyToRealm(record)
            }
        }
    }

    override suspend fun clearRobotTestResults() {
        executeTransaction { realm ->
            realm.delete(LocalRobotTestResultsRecord::class.java)
        }
    }

    /**
     * Runs the block inside one Realm transaction on the IO dispatcher, keeping the delete and the
     * write together.
     */
    private suspend fun executeTransaction(block: (Realm) -> Unit) {
        coroutineScope {
            withContext(dispatcherProvider.ioDispatcher) {
                openRealm().executeRealmTransaction(block)
            }
        }
    }
}
