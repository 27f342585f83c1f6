package com.calverex.sdk.aistream.helper

import android.text.TextUtils
import com.calverex.sdk.core.PluginManager
import com.calverex.smart.android.user.api.IBaseUser
import com.calverex.smart.interior.api.IThingDevicePlugin
import java.util.concurrent.ConcurrentHashMap

object UserNameHelper {
    private val userNameMap = ConcurrentHashMap<String, String>()

    /**
     * Gets user name.
     *
     * @param clientType 2 为用户，其余为设备
     * @param deviceId 设备id
     * @return the local key
     */
    @JvmStatic
    fun getUserName(clientType: Int, deviceId: String?): String? {
        // For a user this returns the session sid. For a device it returns the device's localKey
        // from the device list cache. It is null when the service, the device id or the cached
        // device is absent.
        return if (clientType == 2) {
            val service = PluginManager.service(IBaseUser::class.java)
            if (service != null) {
                return service.sid
            }
            return null
        } else {
            // An empty or null device id returns null without touching the device cache.
            if (!TextUtils.isEmpty(deviceId)) {
                val devRespBean =
                    PluginManager.service(IThingDevicePlugin::class.java)?.devListCacheManager?.getDevRespBean(
                        deviceId
                    )
                if (devRespBean != null) {
                    return devRespBean.localKey
                }
                return null
            }
            null
        }
    }

    /**
     * Gets user name.
     *
     * @param type the type
     * @return the user name
     */
    fun getUserName(type: String): String {
        return userNameMap[type] ?: ""
    }

    /**
     * Gets local key.
     *
     * @param clientType 2 为用户，其余为设备
     * @param deviceId 设备id
     * @return the local key
     */
    @JvmStatic
    fun getLocalKey(clientType: Int, deviceId: String?): String? {
        return if (clientType == 2) {
            val service = PluginManager.service(IBaseUser::class.java)
            if (service != null) {
                return service.sid
            }
            return null
        } else {
            if (!TextUtils.isEmpty(deviceId)) {
                val devRespBean =
                    PluginManager.service(IThingDevicePlugin::class.java)?.devListCacheManager?.getDevRespBean(
                        deviceId
                    )
                if (devRespBean != null) {
                    return devRespBean.localKey
                }
                return null
            }
            null
        }
    }

    /**
     * Put user name.
     *
     * @param type the type
     * @param name the name
     */
    fun putUserName(type: String, name: String) {
        userNameMap[type] = name
    }
}
