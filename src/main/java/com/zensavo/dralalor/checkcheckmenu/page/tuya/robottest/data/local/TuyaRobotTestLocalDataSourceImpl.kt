package com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local

import com.zensavo.dralalor.checkcheckmenu.page.tuya.robottest.data.local.model.LocalRobotTestResultsRecord
import com.zensavo.modcore.coroutines.DispatcherProvider
// Aliased so that the extension is used rather than Realm's own executeTransaction member
import com.zensavo.modcore.extension.realm.executeTransaction as executeRealmTransaction
import io.realm.Realm
import io.realm.RealmConfiguration
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import org.json.JSONObject

class TuyaRobotTestLocalDataSourceImpl(
    private val dispatcherProvider: DispatcherProvider
) : TuyaRobotTestLocalDataSource {

    private fun openRealm(): Realm = Realm.getInstance(configuration)

    /**
     * Built on first use, so the configuration is not created until a method runs.
     */
    private val configuration: RealmConfiguration by lazy {
        createRealmConfiguration()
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
            val resultsJson = tuyaRobotTestResultsJson.encodeToString(
                TuyaRobotTestStoredResults.serializer(),
                TuyaRobotTestStoredResults(
                    results = results.mapValues { (_, result) ->
                        TuyaRobotTestStoredResult(
                            state = result.state.name,
                            detail = result.detail
                        )
                    }
                )
            )
            // The old record is deleted before writing, so at most one record ever exists.
            realm.delete(LocalRobotTestResultsRecord::class.java)
            // An empty map leaves no record at all, which reads back as null rather than an empty
            // result set.
            if (results.isNotEmpty()) {
                // Uses the fixed singleton id, so a later save replaces the same record.
                realm.createOrUpdateObjectFromJson(
                    LocalRobotTestResultsRecord::class.java,
                    JSONObject(
                        mapOf(
                            LocalRobotTestResultsRecord.COLUMN_ID to LocalRobotTestResultsRecord.SINGLETON_ID,
                            LocalRobotTestResultsRecord.COLUMN_UPDATED_AT to System.currentTimeMillis(),
                            LocalRobotTestResultsRecord.COLUMN_RESULTS_JSON to resultsJson
                        )
                    )
                )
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
