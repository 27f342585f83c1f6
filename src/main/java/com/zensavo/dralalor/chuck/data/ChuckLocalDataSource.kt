/*
 * Contract for reading and switching the stored Chucker flag.
 */
package com.zensavo.dralalor.chuck.data

internal interface ChuckLocalDataSource {

    fun isEnabled(): Boolean

    fun enableChucker()

    fun disableChucker()
}
