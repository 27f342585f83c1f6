/*
 * Runs one of three side effects against the remote data source's IoT appliance manager, chosen by
 * caseIndex, as an RxJava Action so it can take part in a Completable chain;
 * ProfileProductFunction uses indices 0 and 1 in its profile sync and index 2 after recording one
 * product.
 */
package com.zensavo.dralalor.user.datasource

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zensavo.dralalor.helpers.valueshelper.GSApplicationPrefHelper
import com.zensavo.dralalor.helpers.valueshelper.GSGenericPrefHelper

import io.reactivex.functions.Action

internal class ProfileProductAction(
        private val source: AspiUserRemoteDataSource,
        private val caseIndex: Int
) : Action {

    override fun run() {
        when (caseIndex) {
            0 -> {
                // With appliances present, the robot name becomes the current appliance's
                // nickname, or stays untouched when there is no current appliance; with none, the
                // paired flag is written as false.
                if (source.iotAppliancesManager.getAppliances().isNotEmpty()) {
                    source.iotAppliancesManager.getCurrentAppliance()?.let {
                        GSApplicationPrefHelper.setRobotName(it.nickName)
                    }
                } else {
                    GSGenericPrefHelper.writeToPref(false, "robot_alredy_paired")
                }
            }
            1 -> {
                // Stores the appliance names as one string, for example [A, B], under a
                // Crashlytics custom key.
                FirebaseCrashlytics.getInstance().setCustomKey(
                    "APPLIANCES_LIST",
                    source.iotAppliancesManager.getAppliances().map { it.applianceName }.toString()
                )
            }
            else -> {
                // Unlike index 0, a missing current appliance sets the robot name to an empty
                // string.
                if (source.iotAppliancesManager.getAppliances().isNotEmpty()) {
                    GSApplicationPrefHelper.setRobotName(
                        source.iotAppliancesManager.getCurrentAppliance()?.nickName ?: ""
                    )
                }
            }
        }
    }
}
