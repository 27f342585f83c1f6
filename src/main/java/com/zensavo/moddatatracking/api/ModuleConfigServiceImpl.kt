package com.zensavo.moddatatracking.api

import com.zensavo.moddatatracking.api.utils.FenlaVelPrefHelper
import com.orhanobut.hawk.Hawk

/**
 * FenlaVel module configuration service
 *
 * @param moduleConfig  An instance of [FenlaVelModuleConfig]
 * @param prefHelper The data tracking preference helper
 */
internal class ModuleConfigServiceImpl(val moduleConfig: FenlaVelModuleConfig, val prefHelper: FenlaVelPrefHelper) : ModuleConfigService {


    /**
     * Writes the config's current flags to Hawk on construction, so stored values match the
     * in-memory config from the start.
     */
    init {
        // A null chuckEnable leaves any previously stored value untouched.
        moduleConfig.chuckEnable?.let {
            setChuckEnable(it)
        }
        // Always written, so the false default overwrites a stored true whenever a new service is
        // built.
        setTestMode(moduleConfig.testMode)
    }

    /* *******************************************************************
     * User Id's update
     * @param userId String : user id
     * @param rcuId String : rcu user id
     * @param isConnected Boolean : true when user is connected
     * @return Unit
     ****************************************************************** */

    fun setUserIds(userId: String, rcuId: String, isConnected: Boolean) {
        // Disconnecting removes both ids instead of keeping stale values from the last connected
        // user.
        if (isConnected) {
            Hawk.put("user_id", userId)
            Hawk.put("rcu_id", rcuId)
        } else {
            Hawk.delete("user_id")
            Hawk.delete("rcu_id")
        }
    }

    /**
     * Set a boolean to activate/desactivate Chuck
     *
     * @param value The boolean
     */
    fun setChuckEnable(value: Boolean) {
        // Stores first, then mirrors into moduleConfig so storage and config keep the same value.
        Hawk.put("chuck_enable", value)
        moduleConfig.chuckEnable = value
    }

    /* *******************************************************************
     * Test mode update
     * @param isTestMode Boolean : true when test mode is active
     * @return Unit
     ****************************************************************** */

    fun setTestMode(value: Boolean) {
        Hawk.put("user_tracking_is_mode_test", value)
        moduleConfig.testMode = value
    }
}
