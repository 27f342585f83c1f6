package com.zensavo.moduser.api.member.repository.datasource.remote

import com.google.gson.Gson
import com.zensavo.moduser.api.user.UserGateway
import io.reactivex.Observable
import io.reactivex.Single

class MemberRemoteDataSourceImpl(
    private val gateway: UserGateway,
    private val gson: Gson
) : MemberRemoteDataSource {

    init {
        // Pairs the retrofit interface with the DCP source system
        Observable.combineLatest(
            gateway.getDcpSourceSystem(),
            gateway.getRetrofitInterface(),
            MemberCombineLatestToSingle<String, MemberRetrofitInterface, Single<Pair<MemberRetrofitInterface, String>>>()
        )
    }
}
