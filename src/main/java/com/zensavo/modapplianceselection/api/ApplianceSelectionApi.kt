/*
 * Declares the reactive contract of the appliance selection module: reads of the appliance and
 * kitchenware catalogue, reads and writes of the user's own appliances and kitchenware, and
 * registration of change listeners. Reads return a Single and writes return a Completable, so
 * results and failures both arrive through the returned Rx type. Catalogue lookups are keyed by
 * domain, family, appliance, IoT product or appliance group id. User data is keyed by user
 * appliance id.
 */
package com.zensavo.modapplianceselection.api

import com.zensavo.modapplianceselection.api.data.selection.FullQualifiedUserAppliance
import com.zensavo.modapplianceselection.api.data.remote.appliance.model.Appliance
import com.zensavo.modapplianceselection.api.data.remote.kitchenware.model.Kitchenware
import com.zensavo.modapplianceselection.api.data.selection.DomainAndAppliances
import com.zensavo.modapplianceselection.api.data.selection.userappliance.model.UserAppliance
import com.zensavo.modapplianceselection.api.data.selection.userkitchenware.model.UserKitchenware
import com.zensavo.modapplianceselection.api.listener.UserAppliancesChangeListener
import com.zensavo.modapplianceselection.api.listener.UserKitchenwareChangeListener
import io.reactivex.Completable
import io.reactivex.Single

interface ApplianceSelectionApi {
    /**
     * ApplianceSelectionIntegrityWatchdog calls this under applianceApiLock when the cache
     * metadata changes. It saves the new metadata only after this Completable finishes, so an
     * error here leaves the old metadata in place.
     */
    fun clearAppliances(): Completable
    fun getAllAppliances(): Single<List<Appliance>>
    fun getAppliancesFromDomain(domainId: String): Single<List<Appliance>>
    fun getAppliancesFromFamilyId(familyId: String): Single<List<Appliance>>
    fun getAppliance(applianceId: String): Single<Appliance>
    fun getKitchenware(key: String, applianceGroupId: String): Single<Kitchenware>
    fun getIotProductIds(): Single<List<String>>
    /**
     * The flag is nullable, so callers may pass null as well as true or false; the shown code does
     * not settle what null means.
     */
    fun getKitchenwareList(applianceGroupId: String, withPreviouslyDownloaded: Boolean?): Single<List<Kitchenware>>
    fun getKitchenwareListByKeys(applianceGroupId: String, keys: List<String>): Single<List<Kitchenware>>
    fun getAllKitchenware(): Single<List<Kitchenware>>
    fun getApplianceByIotProductId(iotApplianceProductId: String): Single<Appliance>
    fun getDomainAndAppliances(): Single<List<DomainAndAppliances>>

    fun getUserAppliances(): Single<List<UserAppliance>>
    fun getUserAppliance(userApplianceId: String): Single<UserAppliance>
    fun getApplianceByUserApplianceId(userApplianceId: String): Single<Appliance>
    /**
     * Each FullQualifiedUserAppliance joins a UserAppliance with its catalogue Appliance, built as
     * in SelectionMapper case 1.
     */
    fun listFullQualifiedUserAppliances(): Single<List<FullQualifiedUserAppliance>>
    fun getUserAppliancesAppliances(): Single<List<Appliance>>
    fun getUserAppliancePacket(): Single<List<Appliance>>
    fun saveUserAppliance(userAppliance: UserAppliance): Completable
    fun replaceUserAppliances(userAppliances: List<UserAppliance>): Completable
    fun renameUserAppliance(userApplianceId: String, newNickname: String): Completable
    fun resetUserApplianceNickname(userApplianceId: String): Completable
    fun deleteUserAppliance(userApplianceId: String): Completable
    fun deleteUserAppliances(userAppliancesIds: List<String>): Completable
    fun clearUserAppliances(): Completable
    fun refreshUserAppliances(): Completable

    /**
     * ApplianceSelectionLambda case 10 passes null for withPreviouslyUsed.
     */
    fun getUserKitchenwares(userApplianceId: String, withPreviouslyUsed: Boolean?): Single<List<UserKitchenware>>
    fun getAllUserKitchenwares(): Single<List<UserKitchenware>>
    fun replaceUserKitchenwares(userApplianceId: String, userKitchenwareList: List<UserKitchenware>): Completable
    fun removeUserKitchenwares(userKitchenwareList: List<UserKitchenware>): Completable

    fun addUserAppliancesChangeListener(userAppliancesChangeListener: UserAppliancesChangeListener)
    fun removeUserAppliancesChangeListener(userAppliancesChangeListener: UserAppliancesChangeListener)
    /**
     * Connection listeners use the same UserAppliancesChangeListener type as the user appliance
     * listeners.
     */
    fun addConnectionListener(connectionListener: UserAppliancesChangeListener)
    fun removeConnectionListener(connectionListener: UserAppliancesChangeListener)
    fun addUserKitchenwareChangeListener(userKitchenwareChangeListener: UserKitchenwareChangeListener)
    fun removeUserKitchenwareChangeListener(userKitchenwareChangeListener: UserKitchenwareChangeListener)
}
