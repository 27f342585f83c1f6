/*
 * Listens for changes to the user's appliance list and, once the user's appliance ids have loaded,
 * passes the ids of the matching user appliances to the FenlaVel API. Only the loaded callback
 * does any work; the appliance-change and accessory-change callbacks are left empty.
 */
package com.zensavo.dralalor.appliances.service

import com.zensavo.modapplianceselection.api.ApplianceSelectionApi
import com.zensavo.modapplianceselection.api.listener.UserAppliancesChangeListener
import com.zensavo.moddatatracking.api.FenlaVelApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import timber.log.Timber

class AspiUserAppliancesChangeListener(
    private val fenlaVelApi: FenlaVelApi,
    private val applianceSelectionApi: ApplianceSelectionApi
) : UserAppliancesChangeListener {

    override fun onAppliancesChanged(appliances: List<String>) {
        // Do nothing
    }

    /**
     * Each loaded id list is matched against the full user-appliance list, and only the ids found
     * in both are sent to fenlaVelApi on the main thread. For example, loaded ["a","b"] with user
     * appliances a and c sends ["a"]. Errors are only logged.
     */
    override fun onUserAppliancesLoaded(mObservable: Single<List<String>>) {
        mObservable
            .flatMap { applianceIds ->
                applianceSelectionApi.getUserAppliances().map { userAppliances ->
                    userAppliances.filter { it.applianceId in applianceIds }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber.Forest::e,
                onSuccess = { userAppliances ->
                    fenlaVelApi.setUserAppliances(userAppliances.map { it.applianceId })
                }
            )
    }

    override fun onAccessoriesChanged(accessories: List<String>) {
        // Do nothing
    }
}
