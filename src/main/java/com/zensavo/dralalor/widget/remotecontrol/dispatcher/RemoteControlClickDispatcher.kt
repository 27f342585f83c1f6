/*
 * Declares the actions a remote-control widget triggers on clicks: robot commands such as start,
 * resume, pause, stop, docking, localizing and setting changes, plus opening the favorite, spot,
 * zone and targeted-cleaning screens. In the shown implementation, a Context is used to start
 * screens and a status supplies the robot's current settings.
 */
package com.zensavo.dralalor.widget.remotecontrol.dispatcher

import android.content.Context
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.favorite.repository.model.sharedmodel.Favorite

interface RemoteControlClickDispatcher {
    fun actionStart(currentStatus: LocalRobotStatus)
    fun actionStartFavorite(favorite: Favorite)
    fun actionGoToFavoriteEdition(context: Context)
    fun actionGoToFavoriteCreation(context: Context)
    fun actionResume()
    fun actionPause()
    fun actionStop()
    fun actionCharging()
    fun actionLocalize()

    fun actionSetVacuumPower(newPower: LocalVacuumPower)
    fun actionSetCleaningMethod(newMethod: LocalCleaningMethod)

    fun actionSpot(context: Context)
    fun actionTemporaryZone(context: Context)
    fun actionFullCleaning(currentStatus: LocalRobotStatus)
    fun actionGoToTargetedCleaning(context: Context)
}
