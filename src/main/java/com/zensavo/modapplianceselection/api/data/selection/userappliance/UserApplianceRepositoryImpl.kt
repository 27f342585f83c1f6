/*
 * Stores user appliances through a local data source and tells registered listeners what changed.
 * Reads are wrapped in Single.fromCallable on the io scheduler. Replace, refresh and delete build
 * on those reads, then call a notify method once the store step succeeds. Listeners are kept in a
 * copy-on-write list, so notifying iterates over a snapshot even while others add or remove.
 */
package com.zensavo.modapplianceselection.api.data.selection.userappliance

import android.util.Log
import com.zensavo.modapplianceselection.api.data.selection.userappliance.datasource.UserApplianceLocalDataSource
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.listener.UserAppliancesChangeListener
import com.zensavo.modcore.extension.rx.mapAndCollectList
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.toObservable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CopyOnWriteArrayList

internal class UserApplianceRepositoryImpl(internal val localDataSource: UserApplianceLocalDataSource) :
    UserApplianceRepository {

    /**
     * addIfAbsent keeps each listener only once, so a duplicate add does not double the callbacks.
     */
    private val connectionListeners: CopyOnWriteArrayList<UserAppliancesChangeListener> = CopyOnWriteArrayList()

    override fun resetNickname(userApplianceId: String): Completable {
        // A null nickname is what resets the nickname.
        return localDataSource.updateNickname(userApplianceId, null)
    }

    override fun renameAppliance(userApplianceId: String, newNickname: String): Completable {
        return localDataSource.updateNickname(userApplianceId, newNickname)
    }

    override fun getAppliances(): Single<List<UserAppliance>> {
        // The data source is read only when the Single is subscribed, and then on an io thread.
        return Single.fromCallable { localDataSource.getUserAppliances() }
            .subscribeOn(Schedulers.io())
    }

    override fun getAppliance(userApplianceId: String): Single<UserAppliance> {
        return Single.fromCallable { localDataSource.getUserAppliance(userApplianceId) }
            .subscribeOn(Schedulers.io())
    }

    override fun replaceAppliances(userAppliances: List<UserAppliance>): Completable {
        // Old appliances are read first so the data source gets both the previous and the new
        // lists. Listeners hear the ids of the input list, not of the save result, and an empty
        // input sends nothing.
        return getAppliances().flatMap { oldUserAppliances ->
            localDataSource.replaceAppliances(oldUserAppliances, userAppliances)
        }.doOnSuccess { saveResult ->
            notifyUserApplianceIds(userAppliances)
        }.ignoreElement()
    }

    override fun saveAppliance(userAppliance: UserAppliance): Completable {
        return Completable.fromAction { localDataSource.saveUserAppliance(userAppliance) }
            .doOnComplete { Log.d("UserApplianceRepository", "User appliance saved: ${userAppliance.id}") }
            .subscribeOn(Schedulers.io())
            .doOnComplete { notifyUserApplianceIds(listOf(userAppliance)) }
    }

    override fun deleteAppliances(userAppliancesIds: List<String>): Completable {
        return userAppliancesIds.toObservable()
            .flatMapSingle { userApplianceId ->
                getAppliance(userApplianceId).flatMap { userAppliance ->
                    localDataSource.deleteUserAppliancePossessions(listOf(userAppliance))
                        .andThen(localDataSource.deleteUserAppliance(userAppliance))
                        .toSingleDefault(userAppliance)
                }
            }
            .toList()
            .doOnSuccess { notifyApplianceIdsUpdated(it) }
            .ignoreElement()
    }

    override fun clearAppliances(): Completable {
        // Clearing does not notify listeners.
        return Completable.fromAction { localDataSource.clearAppliances() }
            .doOnComplete { Log.d("UserApplianceRepository", "User appliances cleared") }
            .subscribeOn(Schedulers.io())
    }

    override fun refreshAppliances(): Completable {
        // Stored appliances are written back with an empty old list. A non-empty result first
        // triggers onAccessoriesChanged and then the reload callback.
        return getAppliances().flatMap { userAppliances ->
            localDataSource.replaceAppliances(emptyList(), userAppliances)
        }.doOnSuccess { saveResult ->
            saveResult.takeIf { it.isNotEmpty() }?.let { notifyApplianceIdsUpdated(it) }
            // A reload is only announced when user appliances were saved.
            saveResult.takeIf { it.isNotEmpty() }
                ?.let { notifyAppliancesReloaded() }
        }.ignoreElement()
    }

    // This repository has no implementation of this operation
    override fun runApplianceTasks(userApplianceId: String): Completable {
        // The error is thrown when the method is called, before any Completable exists, so it is
        // not delivered through onError.
        throw AbstractMethodError()
    }

    override fun addChangeListener(connectionListener: UserAppliancesChangeListener) {
        connectionListeners.addIfAbsent(connectionListener)
    }

    override fun removeChangeListener(connectionListener: UserAppliancesChangeListener) {
        connectionListeners.remove(connectionListener)
    }

    /**
     * An empty list sends nothing; otherwise each listener receives the id values.
     */
    fun notifyUserApplianceIds(userAppliances: List<UserAppliance>) {
        if (userAppliances.isNotEmpty()) {
            connectionListeners.forEach { it.onAppliancesChanged(userAppliances.map { appliance -> appliance.id }) }
        }
    }

    fun notifyAppliancesReloaded() {
        // Each listener is handed its own stream built from getAppliances, not a list that is
        // already loaded.
        connectionListeners.forEach { it.onUserAppliancesLoaded(getAppliances().mapAndCollectList { it.applianceId }) }
    }

    fun notifyApplianceIdsUpdated(applianceIds: List<UserAppliance>) {
        if (applianceIds.isNotEmpty()) {
            connectionListeners.forEach { listener ->
                listener.onAccessoriesChanged(applianceIds.map { appliance -> appliance.applianceId })
            }
        }
    }
}
