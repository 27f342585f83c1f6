package com.zensavo.modapplianceselection.api.listener

import io.reactivex.internal.operators.observable.ObservableToListSingle

/**
 * Callbacks fired when the user's appliances, accessories or loaded appliance list change.
 */
interface UserAppliancesChangeListener {

    fun onAppliancesChanged(appliances: ArrayList<*>)

    fun onAccessoriesChanged(accessories: ArrayList<*>)

    fun onUserAppliancesLoaded(mObservable: ObservableToListSingle<*, *>)
}
