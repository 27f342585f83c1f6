/*
 * Declares the appliance's HTTP endpoints as a Retrofit interface: three GETs read its
 * information, visible networks and connection status, and two POSTs send network credentials and
 * a pairing host. Each call returns an RxJava Single that emits one decoded body or an error.
 */
package com.zensavo.modiotseb.pairing.appliancewificommunication

import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.CommunicationConnect
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.CommunicationConnectBody
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.CommunicationConnected
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.CommunicationPair
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.CommunicationPairBody
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.GetApplianceInformationResponse
import com.zensavo.modiotseb.pairing.appliancewificommunication.beans.SebCommunicationSSIDs
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface SebApplianceWifiCommunicationRemoteDataSource {
    /**
     * These paths have no leading slash, so Retrofit resolves them relative to the path of the
     * configured base URL.
     */
    @GET("info")
    fun getApplianceInformation(): Single<GetApplianceInformationResponse>

    @GET("ssids")
    fun getSsids(): Single<SebCommunicationSSIDs>

    @POST("connect")
    fun connect(@Body connectBody: CommunicationConnectBody): Single<CommunicationConnect>

    @GET("connected")
    fun getConnected(): Single<CommunicationConnected>

    @POST("pair")
    fun pair(@Body connectBody: CommunicationPairBody): Single<CommunicationPair>
}
