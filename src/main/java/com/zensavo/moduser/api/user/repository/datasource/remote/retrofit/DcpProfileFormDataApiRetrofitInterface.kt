package com.zensavo.moduser.api.user.repository.datasource.remote.retrofit

import com.zensavo.moduser.api.user.repository.datasource.remote.ProfileFormDataAPIModel
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpProfileFormData
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Url

/**
 * The profile form data (personal information) API; the caller gives the full profile url,
 * "<base>/ucr/v1/profiles/<sfdcId>".
 */
interface DcpProfileFormDataApiRetrofitInterface {

    @GET
    fun getSfdcFormData(@Url url: String): Single<ProfileFormDataAPIModel>

    @PUT
    fun putSfdcFormData(@Url url: String, @Body formData: DcpProfileFormData): Completable
}
