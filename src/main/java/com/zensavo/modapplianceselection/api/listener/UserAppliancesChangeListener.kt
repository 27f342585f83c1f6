/*
 * Callback contract for appliance and accessory list changes, and for receiving loaded user
 * appliances as a Single.
 */
package com.zensavo.modapplianceselection.api.listener

import io.reactivex.Single

interface UserAppliancesChangeListener {

    fun onAppliancesChanged(appliances: List<String>)

    fun onAccessoriesChanged(accessories: List<String>)

    fun onUserAppliancesLoaded(mObservable: Single<List<String>>)
}
