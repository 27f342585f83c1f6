package com.zensavo.moduser.api.measure.repository.datasource.remote

import com.google.gson.Gson
import com.zensavo.moduser.api.user.UserGateway
import io.reactivex.Observable
import io.reactivex.Single

class MeasureRemoteDataSourceImpl(
    private val gateway: UserGateway,
    private val gson: Gson
) : MeasureRemoteDataSource {

    init {
        // Pairs the retrofit interface with the DCP source system
        Observable.combineLatest(
            gateway.getDcpSourceSystem(),
            gateway.getRetrofitInterface(),
            MeasureCombineLatestToSingle<String, MeasureRetrofitInterface, Single<Pair<MeasureRetrofitInterface, String>>>()
        )
    }
}
