/*
 * Stub data source holding a BehaviorRelay of any value, which replays its latest value to each
 * new subscriber.
 */
package com.zensavo.dralalor.iot.datasource.stub

import com.zensavo.dralalor.iot.datasource.AspiIotRemoteDataSource
import com.jakewharton.rxrelay2.BehaviorRelay

/**
 * Stub implementation of [AspiIotRemoteDataSource].
 */
class AspiIotRemoteDataSourceStubImpl : AspiIotRemoteDataSource {
    val relay = BehaviorRelay.create<Any>()
}
