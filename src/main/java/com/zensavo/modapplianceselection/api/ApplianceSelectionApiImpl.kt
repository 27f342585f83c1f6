/*
 * Exposes the appliance catalogue, the kitchenware catalogue, the user's appliances and the user's
 * kitchenwares through one API. Each call resolves its repository from Koin, and most reads and
 * writes are wrapped by applianceApiLock's withLockSingle or withLock. After a write, the refresh
 * chain runs in a fixed order. publishUserAppliancePacket first resolves every user appliance to
 * its catalogue appliance and pushes that list to the gateway. getUserKitchenwaresRefresh then
 * rereads kitchenwares and notifies the kitchenware listeners. The gateway's selectedAppliances
 * stream, subscribed at construction, starts the same chain on each emission.
 */
package com.zensavo.modapplianceselection.api

import com.zensavo.modapplianceselection.api.data.selection.FullQualifiedUserAppliance
import com.zensavo.modapplianceselection.api.data.remote.appliance.ApplianceRepository
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.KitchenwareRepository
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.data.selection.DomainAndAppliances
import com.zensavo.modapplianceselection.api.data.selection.userappliance.UserApplianceRepository
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.UserKitchenwareRepositoryImpl
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import com.zensavo.modapplianceselection.api.environment.model.DefaultAppliance
import com.zensavo.modapplianceselection.api.gateway.ApplianceSelectionMutableGateway
import com.zensavo.modapplianceselection.api.listener.UserAppliancesChangeListener
import com.zensavo.modapplianceselection.api.listener.UserKitchenwareChangeListener
import com.zensavo.modapplianceselection.api.utils.RxResourceLock
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.GlobalContext
import timber.log.Timber

/**
 * Only the gateway and the lock are held as fields; repositories are fetched with get<>() inside
 * each method, so they come from the Koin instance returned by getKoin.
 */
internal class ApplianceSelectionApiImpl(
        val gateway: ApplianceSelectionMutableGateway,
        val applianceApiLock: RxResourceLock
) : ApplianceSelectionApi, KoinComponent {

    /**
     * The two catalogue clears run one after the other. The refresh started on completion is
     * subscribed separately on the io scheduler with errors dropped, so the returned Completable
     * completes without waiting for it, and a refresh failure never reaches the caller.
     */
    override fun clearAppliances(): Completable {
        return get<ApplianceRepository>().clearAppliances()
                .andThen(get<KitchenwareRepository>().clearAppliances())
                .doOnSubscribe {
                    Timber.d("Clearing appliance catalog")
                }
                .doOnComplete {
                    // Refreshes in the background once the data is cleared
                    getUserAppliancesRefresh()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete()
                            .subscribe()
                }
    }

    /**
     * [ApplianceSelectionApi] implementation
     */
    override fun getAllAppliances(): Single<List<Appliance>> {
        // The repository Single is obtained when this method is called and is then handed to the
        // lock wrapper, which runs it on subscription.
        return applianceApiLock.withLockSingle(get<ApplianceRepository>().allAppliances)
    }

    /**
     * The appliances of the catalogue that belong to the given domain.
     */
    override fun getAppliancesFromDomain(domainId: String): Single<List<Appliance>> {
        // A null domain list never matches because of the == true check; for example, domains
        // ["a","b"] with domainId "b" is kept, while null domains are dropped.
        return getAllAppliances().map { appliances -> appliances.filter { it.domains?.contains(domainId) == true } }
    }

    override fun getAppliancesFromFamilyId(familyId: String): Single<List<Appliance>> {
        // familyId is non-null, so appliances with no family, or whose family id is null, are
        // always filtered out.
        return getAllAppliances().map { appliances -> appliances.filter { it.applianceFamily?.getId() == familyId } }
    }

    override fun getAppliance(applianceId: String): Single<Appliance> {
        return applianceApiLock.withLockSingle(get<ApplianceRepository>().getAppliance(applianceId))
    }

    override fun getKitchenware(key: String, applianceGroupId: String): Single<Kitchenware> {
        return applianceApiLock.withLockSingle(get<KitchenwareRepository>().getKitchenwareByKey(key, applianceGroupId))
    }

    override fun getIotProductIds(): Single<List<String>> {
        // Matchings without a product id are dropped by mapNotNull; for example, three matchings
        // with one null id give two ids.
        return applianceApiLock.withLockSingle(get<ApplianceRepository>().iotProductIds.map { matchings -> matchings.mapNotNull { it.getProductId() } })
    }

    override fun getKitchenwareList(applianceGroupId: String, withPreviouslyDownloaded: Boolean?): Single<List<Kitchenware>> {
        return applianceApiLock.withLockSingle(get<KitchenwareRepository>().getKitchenwareList(applianceGroupId, withPreviouslyDownloaded).map { it.toList() })
    }

    override fun deleteUserAppliance(userApplianceId: String): Completable {
        // Reuses the batch path with a one-element list, so the kitchenware cleanup and refresh
        // are the same as for several ids.
        return deleteUserAppliances(listOf(userApplianceId))
    }

    /**
     * Points every get<>() call in this class at the globally started Koin context.
     */
    override fun getKoin(): Koin  = GlobalContext.get()

    override fun getUserAppliances(): Single<List<UserAppliance>> {
        return applianceApiLock.withLockSingle(get<UserApplianceRepository>().getAppliances())
    }

    override fun getUserKitchenwares(userApplianceId: String, withPreviouslyUsed: Boolean?): Single<List<UserKitchenware>> {
        return applianceApiLock.withLockSingle(getUserKitchenwareRepository().getUserKitchenwares(userApplianceId, withPreviouslyUsed))
    }

    override fun getApplianceByUserApplianceId(userApplianceId: String): Single<Appliance> {
        // Both the inner getUserAppliance and getAppliance are themselves lock-wrapped, so this
        // nests wrapped calls inside an outer wrap.
        return applianceApiLock.withLockSingle(getUserAppliance(userApplianceId)
                .flatMap { getAppliance(it.applianceId) })
    }

    override fun clearUserAppliances(): Completable {
        // The repository Completable and the local data source are obtained when the method is
        // called, not when the result is subscribed.
        val clearUserAppliances = get<UserApplianceRepository>().clearAppliances()
        val localDataSource = getUserKitchenwareRepository().localDataSource
        // On subscribe, the gateway first gets an empty packet. Then the user appliances are
        // cleared, and then all user kitchenwares are deleted on the io scheduler. After that, a
        // detached background refresh runs, as in clearAppliances.
        return clearUserAppliances
                .andThen(Completable.fromAction { localDataSource.deleteAllUserKitchenwares() }
                        .doOnComplete { Timber.d("User kitchenwares deleted") }
                        .subscribeOn(Schedulers.io()))
                .doOnSubscribe {
                    gateway.publishUserAppliancePacket(emptyList())
                }.doOnComplete {
                    // Refreshes in the background once the data is cleared
                    getUserAppliancesRefresh()
                            .subscribeOn(Schedulers.io())
                            .onErrorComplete()
                            .subscribe()

                }
    }

    override fun getKitchenwareListByKeys(applianceGroupId: String, keys: List<String>): Single<List<Kitchenware>> {
        // flatMapSingle may resolve keys concurrently, so the result order need not follow keys.
        // Any failing key fails the whole list, and empty keys give an empty list.
        return applianceApiLock.withLockSingle(Observable.fromIterable(keys)
                .flatMapSingle { key -> getKitchenware(key, applianceGroupId) }
                .toList())
    }

    override fun renameUserAppliance(userApplianceId: String, newNickname: String): Completable {
        return applianceApiLock.withLock(get<UserApplianceRepository>().renameAppliance(userApplianceId, newNickname))
    }

    override fun getApplianceByIotProductId(iotApplianceProductId: String): Single<Appliance> {
        // The matching's appliance id is forced non-null. A null id throws inside flatMap, and
        // RxJava delivers that as an error of the returned Single.
        return applianceApiLock.withLockSingle(get<ApplianceRepository>().getApplianceByIotProductId(iotApplianceProductId)
                .flatMap { getAppliance(it.getApplianceId()!!) })
    }

    override fun replaceUserAppliances(userAppliances: List<UserAppliance>): Completable {
        // The refresh is chained after the wrapped replace, so it runs outside that lock wrapper.
        return applianceApiLock.withLock(get<UserApplianceRepository>().replaceAppliances(userAppliances))
                .andThen(getUserAppliancesRefresh())
    }

    override fun removeUserAppliancesChangeListener(userAppliancesChangeListener: UserAppliancesChangeListener) {
        get<UserApplianceRepository>().removeChangeListener(userAppliancesChangeListener)
    }

    override fun resetUserApplianceNickname(userApplianceId: String): Completable {
        return applianceApiLock.withLock(get<UserApplianceRepository>().resetNickname(userApplianceId))
    }

    override fun getAllKitchenware(): Single<List<Kitchenware>> {
        return applianceApiLock.withLockSingle(get<KitchenwareRepository>().getAllKitchenware().map { it.toList() })
    }

    /**
     * Repository rows are deleted first, then each id's kitchenwares are removed, possibly
     * concurrently. Listeners are notified once per id and once more by the final refresh. For two
     * ids, that is three kitchenware notifications.
     */
    override fun deleteUserAppliances(userAppliancesIds: List<String>): Completable {
        return applianceApiLock.withLock(
                get<UserApplianceRepository>().deleteAppliances(userAppliancesIds)
                        .andThen(Observable.fromIterable(userAppliancesIds))
                        .flatMapCompletable {
                            getUserKitchenwareRepository()
                                    .deleteUserKitchenwaresByUserAppliance(it)
                                    .doOnComplete {
                                        getUserKitchenwareRepository().notifyUserKitchenwareChanged()
                                    }
                        })
                .andThen(getUserAppliancesRefresh())
    }

    override fun removeUserKitchenwareChangeListener(userKitchenwareChangeListener: UserKitchenwareChangeListener) {
        // Removes by equality from the repository's listener collection, so the same instance must
        // be passed as when it was added.
        getUserKitchenwareRepository().listeners.remove(userKitchenwareChangeListener)
    }

    /**
     * Each user appliance with its catalogue appliance, in the user's order.
     */
    override fun listFullQualifiedUserAppliances(): Single<List<FullQualifiedUserAppliance>> {
        // concatMapSingle resolves one user appliance at a time and keeps the user's order. A
        // single failed catalogue lookup fails the whole list.
        return getUserAppliances()
                .flattenAsObservable { it }
                .concatMapSingle { userAppliance ->
                    getAppliance(userAppliance.applianceId).map { FullQualifiedUserAppliance(userAppliance, it) }
                }
                .toList()
    }

    override fun getUserAppliance(userApplianceId: String): Single<UserAppliance> {
        return applianceApiLock.withLockSingle(get<UserApplianceRepository>().getAppliance(userApplianceId))
    }

    override fun addUserAppliancesChangeListener(userAppliancesChangeListener: UserAppliancesChangeListener) {
        get<UserApplianceRepository>().addChangeListener(userAppliancesChangeListener)
    }

    override fun getUserAppliancesAppliances(): Single<List<Appliance>> {
        // A failure to read user appliances yields an empty list, but a failed lookup for an
        // individual appliance still errors. Each entry is looked up again by its id through
        // getApplianceByUserApplianceId.
        return applianceApiLock.withLockSingle(getUserAppliances()
                .onErrorReturnItem(emptyList())
                .flatMap { userAppliances ->
                    Observable.fromIterable(userAppliances)
                            .flatMapSingle { getApplianceByUserApplianceId(it.id) }
                            .toList()
                })
    }

    override fun removeUserKitchenwares(userKitchenwareList: List<UserKitchenware>): Completable {
        return applianceApiLock.withLock(getUserKitchenwareRepository().removeUserKitchenwares(userKitchenwareList))
                .andThen(getUserKitchenwaresRefresh())
    }

    override fun saveUserAppliance(userAppliance: UserAppliance): Completable {
        // Only the gateway packet is republished after a save; kitchenware listeners are not
        // notified here.
        return applianceApiLock.withLock(get<UserApplianceRepository>().saveAppliance(userAppliance))
                .andThen(publishUserAppliancePacket())
    }

    override fun getAllUserKitchenwares(): Single<List<UserKitchenware>> {
        return applianceApiLock.withLockSingle(getUserKitchenwareRepository().localDataSource.allUserKitchenwares)
    }

    override fun addUserKitchenwareChangeListener(userKitchenwareChangeListener: UserKitchenwareChangeListener) {
        // addIfAbsent keeps a listener from being registered twice.
        getUserKitchenwareRepository().listeners.addIfAbsent(userKitchenwareChangeListener)
    }

    override fun getUserAppliancePacket(): Single<List<Appliance>> {
        // Unlike getUserAppliancesAppliances, errors reading user appliances propagate here. The
        // flatMapSingle order need not match the user's order.
        return applianceApiLock.withLockSingle(getUserAppliances()
                .flatMap { userAppliances ->
                    Observable.fromIterable(userAppliances)
                            .flatMapSingle { getAppliance(it.applianceId) }
                            .toList()
                })
    }

    override fun addConnectionListener(connectionListener: UserAppliancesChangeListener) {
        get<UserApplianceRepository>().addChangeListener(connectionListener)
    }

    override fun getDomainAndAppliances(): Single<List<DomainAndAppliances>> {
        // Built here but only subscribed through the zip below.
        val allAppliances = getAllAppliances()
        // The first list of owned ids is taken, or an empty list if the stream completes without
        // emitting, and each id is resolved to its catalogue appliance.
        val myAppliances = applianceApiLock.withLockSingle(gateway.ownedApplianceIds
                .first(emptyList())
                .flatMapObservable { Observable.fromIterable(it) }
                .flatMapSingle { getAppliance(it) }
                .toList())
                .toObservable()
        // User appliances are resolved to catalogue appliances; an error in any lookup fails the
        // known list.
        val connectedAppliances = applianceApiLock.withLockSingle(getUserAppliances()
                .flattenAsObservable { it }
                .flatMapSingle { getApplianceByUserApplianceId(it.id) }
                .toList())
                .toObservable()
        // Each source emits one list, so combineLatest emits once with owned followed by
        // connected, and firstOrError takes that value.
        val knownAppliances = applianceApiLock.withLockSingle(Observable.combineLatest(myAppliances, connectedAppliances,
                BiFunction<List<Appliance>, List<Appliance>, List<Appliance>> { owned, connected -> owned + connected })
                .firstOrError())

        // The catalogue is grouped by first domain id, and each group gets that domain's default
        // appliance. Its flag is true while an appliance is being added or when no known appliance
        // shares the domain. For example, with domains A and B, one owned appliance in A and
        // isAdding false, A gets false and B gets true. An appliance with a null first domain
        // makes key!! throw, failing the Single.
        return applianceApiLock.withLockSingle(Singles.zip(
                allAppliances, knownAppliances,
                gateway.isAddingAppliance.firstOrError(),
                gateway.defaultAppliances.firstOrError()
        ) { appliances: List<Appliance>, known: List<Appliance>,
            isAdding: Boolean, defaultAppliances: Map<String, DefaultAppliance> ->

            appliances
                    .groupBy { it.firstDomainId }
                    .map { entry ->
                        DomainAndAppliances(entry.key!!,
                                defaultAppliances[entry.key],
                                entry.value,
                                isAdding ||
                                        known.none { it.firstDomainId == entry.key })
                    }
        })
    }

    override fun replaceUserKitchenwares(userApplianceId: String, userKitchenwareList: List<UserKitchenware>): Completable {
        // Like the other writes, the refresh runs after the wrapped replace completes.
        return applianceApiLock.withLock(getUserKitchenwareRepository().replaceUserKitchenwares(userApplianceId, userKitchenwareList))
                .andThen(getUserKitchenwaresRefresh())
    }

    override fun refreshUserAppliances(): Completable {
        // After the repository refresh, the gateway packet is republished and kitchenware
        // listeners are notified.
        return applianceApiLock.withLock(get<UserApplianceRepository>().refreshAppliances())
                .andThen(getUserAppliancesRefresh())
    }

    override fun removeConnectionListener(connectionListener: UserAppliancesChangeListener) {
        get<UserApplianceRepository>().removeChangeListener(connectionListener)
    }

    /**
     * Resolved as the Impl class because its listeners, localDataSource and
     * notifyUserKitchenwareChanged are used directly.
     */
    fun getUserKitchenwareRepository() = get<UserKitchenwareRepositoryImpl>()

    fun getUserKitchenwaresRefresh(): Completable {
        // The kitchenware list is read but discarded; listeners are notified only if both reads
        // succeed, and otherwise the Completable errors without notifying.
        return getAllUserKitchenwares()
                .flatMap { getAllKitchenware() }
                .doOnSuccess {
                    getUserKitchenwareRepository().notifyUserKitchenwareChanged()
                }
                .ignoreElement()
    }

    fun getUserAppliancesRefresh(): Completable {
        // The packet is published first; if that fails, the kitchenware refresh and its
        // notification are skipped.
        return publishUserAppliancePacket().andThen(getUserKitchenwaresRefresh())
    }

    fun publishUserAppliancePacket(): Completable {
        // The gateway receives the resolved list only on success; on error nothing is published.
        return getUserAppliancePacket()
                .doOnSuccess(gateway::publishUserAppliancePacket)
                .ignoreElement()
    }

    init {
        // Subscribed once at construction, and each selection emission starts a full refresh,
        // possibly concurrently. The first refresh error ends this subscription after logging, and
        // later selections then trigger nothing.
        gateway.selectedAppliances
                .flatMapCompletable { getUserAppliancesRefresh() }
                .subscribeBy(onError = Timber.Forest::e)
    }
}
