/*
 * Turns remote-control requests into broadcast intents whose action and extra keys come from
 * RemoteDictionary, each sent at once through sendBroadcast with the dispatcher's context. Every
 * method builds a fresh intent, and no state is kept between calls. A new clean and a resume both
 * use the CLEAN action; a resume differs only by carrying no extras.
 */
package com.zensavo.dralalor.communication.actiondispatcher

import android.content.Context
import android.content.Intent

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.communication.receivers.dictionary.RemoteDictionary

class RemoteActionsDispatcher(context: Context) : AbsActionsDipatcher(context) {

    /**
     * Clean an area.
     *
     * @param areaId id of the area
     * @param parameterSet vacuum power
     */
    fun actionClean(parameterSet: LocalVacuumPower, mapId: Long, areaId: Int) {
        // The single area becomes a one-element list and the other settings take the full
        // overload's defaults, so areaId 3 sends AREAS_IDS [3] with cleaning method RANDOM.
        actionClean(parameterSet, mapId, listOf(areaId))
    }

    /**
     * Resume current cleaning
     */
    fun actionResumeCleaning() {
        // The resume intent carries no VACUUM_POWER, MAP_ID or CLEANING_METHOD extras.
        sendBroadcast(context, Intent(RemoteDictionary.Actions.CLEAN.key))
    }

    /**
     * Launch the cleaning
     */
    @JvmOverloads
    fun actionClean(vacuumPower: LocalVacuumPower, mapId: Long = -1L, areaIds: List<Int>? = null,
                    localCleaningMethod: LocalCleaningMethod = LocalCleaningMethod.RANDOM) {
        // The defaults are mapId -1L, no areas and RANDOM, and @JvmOverloads gives Java callers
        // matching overloads. Calling actionClean(power) therefore sends MAP_ID -1 with no
        // AREAS_IDS extra.
        val intent = Intent(RemoteDictionary.Actions.CLEAN.key)
        intent.putExtra(RemoteDictionary.Arguments.VACUUM_POWER.key, vacuumPower)
        intent.putExtra(RemoteDictionary.Arguments.MAP_ID.key, mapId)
        intent.putExtra(RemoteDictionary.Arguments.CLEANING_METHOD.key, localCleaningMethod)

        // AREAS_IDS is only skipped for a null list; an empty list still adds an empty array.
        // toTypedArray gives an Integer[] rather than an int[], so it is stored as a Serializable
        // extra and must be read back as one.
        areaIds?.let {
            intent.putExtra(RemoteDictionary.Arguments.AREAS_IDS.key, it.toTypedArray())
        }

        sendBroadcast(context, intent)
    }

    /**
     * Stop the cleaning
     */
    fun actionStop() {
        sendBroadcast(context, Intent(RemoteDictionary.Actions.STOP.key))
    }

    /**
     * Back to the base
     */
    fun actionCharge() {
        sendBroadcast(context, Intent(RemoteDictionary.Actions.CHARGE.key))
    }

    /**
     * Clean a spot
     */
    fun actionCleanSpot() {
        val intent = Intent(RemoteDictionary.Actions.SPOT.key)
        sendBroadcast(context, intent)
    }

    /**
     * Set suction power / vacuum power
     * @param parameterSet Suction power / vacuum power to set
     */
    fun actionSetSuctionSystem(parameterSet: LocalVacuumPower) {
        val intent = Intent(RemoteDictionary.Actions.SET_VACUUM_POWER.key)
        intent.putExtra(RemoteDictionary.Arguments.VACUUM_POWER.key, parameterSet)
        sendBroadcast(context, intent)
    }

    /**
     * Set cleaning method
     * @param parameterSet Cleaning method
     */
    fun actionSetCleaningMethod(parameterSet: LocalCleaningMethod) {
        val intent = Intent(RemoteDictionary.Actions.SET_CLEANING_METHOD.key)
        intent.putExtra(RemoteDictionary.Arguments.CLEANING_METHOD.key, parameterSet)
        sendBroadcast(context, intent)
    }

    /**
     * Send the localize action
     */
    fun actionLocalize() {
        sendBroadcast(context, Intent(RemoteDictionary.Actions.LOCALIZE.key))
    }
}
