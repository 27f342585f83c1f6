/*
 * Stores the Chucker flag in Hawk under a single key.
 */
package com.zensavo.dralalor.chuck.data

import com.orhanobut.hawk.Hawk

private const val IS_CHUCK_ENABLED_KEY = "IS_CHUCK_ENABLED_KEY"

internal class ChuckLocalDataSourceImpl : ChuckLocalDataSource {

    /**
     * Returns false when nothing has been stored yet, so Chucker starts disabled.
     */
    override fun isEnabled(): Boolean = Hawk.get(IS_CHUCK_ENABLED_KEY, false)

    override fun enableChucker() {
        Hawk.put(IS_CHUCK_ENABLED_KEY, true)
    }

    override fun disableChucker() {
        Hawk.put(IS_CHUCK_ENABLED_KEY, false)
    }
}
