package com.zensavo.dralalor.chuck.data

import com.orhanobut.hawk.Hawk

/**
 * Storage key for the flag; changing it drops every saved value.
 */
private const val IS_CHUCK_ENABLED_KEY = "IS_CHUCK_ENABLED_KEY"

internal class ChuckLocalDataSourceImpl : ChuckLocalDataSource {

    /**
     * Returns false when nothing has been stored, so Chucker starts disabled.
     */
    override fun isEnabled(): Boolean = Hawk.a.d(false, IS_CHUCK_ENABLED_KEY)

    override fun enableChucker() {
        Hawk.b(true, IS_CHUCK_ENABLED_KEY)
    }

    override fun disableChucker() {
        Hawk.b(false, IS_CHUCK_ENABLED_KEY)
    }
}
