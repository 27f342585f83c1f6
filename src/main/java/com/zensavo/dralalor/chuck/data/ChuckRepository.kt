/*
 * Public access to the Chucker flag for the interceptor and the use cases.
 */
package com.zensavo.dralalor.chuck.data

interface ChuckRepository {

    fun isEnabled(): Boolean

    fun enableChucker()

    fun disableChucker()

}
