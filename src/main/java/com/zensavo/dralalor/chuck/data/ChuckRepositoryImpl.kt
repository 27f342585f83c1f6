/*
 * Passes each call unchanged to the local data source and caches nothing, so reads see the latest
 * write.
 */
package com.zensavo.dralalor.chuck.data

internal class ChuckRepositoryImpl(
    private val localDataSource: ChuckLocalDataSource
) : ChuckRepository {

    override fun isEnabled(): Boolean = localDataSource.isEnabled()

    override fun enableChucker() = localDataSource.enableChucker()

    override fun disableChucker() = localDataSource.disableChucker()
}
