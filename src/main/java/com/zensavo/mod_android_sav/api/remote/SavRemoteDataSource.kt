package com.zensavo.mod_android_sav.api.remote

import io.reactivex.internal.operators.single.SingleFlatMap

/**
 * Implementations return the flattened single built from the latest gateway values.
 */
interface SavRemoteDataSource {

    /**
     * Make a Sync Sav call
     */
    fun syncSav(): SingleFlatMap<*, *>

}
