/*
 * Runs one of four storage or robot operations, chosen by action, when invoked as an RxJava
 * Action. The constructors only store their arguments, and the first one always sets action to 1.
 * run() casts storeKey and copyFromRealm to the types its branch expects, so an action value that
 * does not match the stored objects throws ClassCastException.
 */
package app.tasks2

import app.binding.dispatch.MultiActionFunction
import com.zensavo.dralalor.communication.rx.MapInfoRealmFunction
import com.zensavo.dralalor.map.permanent.repository.local.PermanentGlobalMapLocalDataSourceImpl
import com.zensavo.dralalor.map.permanent.targetedcleaning.usecase.TargetActionCleanUseCaseImpl
import com.zensavo.modconfiguration.api.extension.executeInTransaction
import com.zensavo.modconfiguration.api.repository.local.ConfigurationLocalDataSourceImpl
import com.zensavo.modconfiguration.api.repository.model.dcpmodel.DcpConfiguration
import com.zensavo.modcore.extension.realm.executeTransaction
import com.zensavo.modrxcache.integration.data.local.AbsRealmCacheSystem
import com.zensavo.modrxcache.integration.data.local.CacheMetaData
import com.zensavo.modrxcache.integration.data.local.RealmCacheSystem
import io.reactivex.functions.Action

class RealmActionTask : Action {
    // Selects which operation run() performs.
    val action: Int
    /**
     * Receiver of the operation, which is a data source, a use case or a cache system depending on
     * action.
     */
    val storeKey: Any
    val version: Long
    /**
     * Payload of the operation, which is a configuration, a target list or a key string depending
     * on action.
     */
    val copyFromRealm: Any

    constructor(
        useCase: TargetActionCleanUseCaseImpl,
        versionId: Long,
        targets: List<*>
    ) {
        this.action = 1
        this.storeKey = useCase
        this.version = versionId
        this.copyFromRealm = targets
    }

    constructor(
        storeKey: Any,
        copyFromRealm: Any,
        versionId: Long,
        action: Int
    ) {
        this.action = action
        this.storeKey = storeKey
        this.copyFromRealm = copyFromRealm
        this.version = versionId
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (action) {
            // When ComposeDrawLambda case 0 is invoked with a Realm, it sets the configuration's
            // id to version before passing the configuration to realm.L.
            0 ->
                executeInTransaction(
                    (storeKey as ConfigurationLocalDataSourceImpl).openRealm(),
                    ComposeDrawLambda(
                        copyFromRealm as DcpConfiguration,
                        version,
                        0
                    )
                )

            1 ->
                (storeKey as TargetActionCleanUseCaseImpl).robotStateManager.startTargetedCleaning(
                    version,
                    copyFromRealm as List<Nothing>
                )

            2 -> {
                val key = copyFromRealm as String
                val cacheSystem: AbsRealmCacheSystem = storeKey as RealmCacheSystem
                val currentTimeMillis = System.currentTimeMillis()
                val data = CacheMetaData()
                // The primary key joins key and version with two colons, so key maps with version
                // 7 gives maps::7; creationDate is the wall-clock time of this run.
                data.primaryKey = "$key::$version"
                data.key = key
                data.id = version
                data.creationDate = currentTimeMillis
                executeTransaction(cacheSystem.openRealm(), MultiActionFunction(data, 12))
            }

            else ->
                executeInTransaction(
                    (storeKey as PermanentGlobalMapLocalDataSourceImpl).openRealm(),
                    MapInfoRealmFunction(copyFromRealm as String, version, 1)
                )
        }
    }
}
