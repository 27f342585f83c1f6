package com.zensavo.moduser.api.user.repository.datasource.remote

import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpContentResponse
import com.google.gson.annotations.SerializedName
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpExternalAccount
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpProfile
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpProfileFormData
import com.zensavo.moduser.api.user.repository.model.sfdcmodel.SfdcAccount
import com.zensavo.moduser.api.user.repository.model.sharedmodel.ProfileFormData
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The SFDC session (the tokens of the signed-in user). The token update answers with the new
 * session nested under "sfdcSession"; a plain session answer is its own session.
 */
data class SessionSfdcAPIModel(
    @SerializedName("access_token") val accessToken: String? = null,
    @SerializedName("refresh_token") val refreshToken: String? = null,
    @SerializedName("id_token") val idToken: String? = null,
    @SerializedName("sfdcSession") private val nestedSession: SessionSfdcAPIModel? = null
) {
    val sfdcSession: SessionSfdcAPIModel get() = nestedSession ?: this
}

/** The SFDC account of the signed-in user. */
typealias SfdcAccountAPIModel = SfdcAccount

/** The DCP profile of the signed-in user. */
typealias DcpProfileAPIModel = DcpProfile

/** The form data (personal information) of the SFDC profile. */
typealias ProfileFormDataAPIModel = DcpProfileFormData

/** An external account (login and password of a partner service) kept by DCP. */
typealias DcpPosUuidAPIModel = DcpExternalAccount

/**
 * Remote access to the user's SFDC account and DCP profile.
 */
interface UserRemoteDataSource {

    fun getSfdcSession(): Single<SessionSfdcAPIModel>

    fun getRcuBrandBaseUrl(): Single<String>

    fun getSfdcFormData(): Single<ProfileFormDataAPIModel>

    fun getSfdcAccount(): Single<SfdcAccountAPIModel>

    fun getDcpProfile(): Single<DcpProfileAPIModel>

    fun getExternalAccount(
        encryptionKey: String,
        strategyIfNotExisting: GetExternalAccountStrategyIfNotExisting
    ): Single<DcpPosUuidAPIModel>

    fun refreshTokens(): Single<SessionSfdcAPIModel>

    fun updateProfileFromForm(profile: ProfileFormData): Completable

    fun logout(): Completable

    fun getRCUUrls(countryCode: String?): Single<String>

    /**
     * The DCP contents of the given types, joined with commas (e.g. the account pages' links).
     */
    fun getContent(contentId: String): Single<DcpContentResponse>

    /**
     * What DCP does when the external account doesn't exist yet.
     */
    sealed class GetExternalAccountStrategyIfNotExisting {
        object None : GetExternalAccountStrategyIfNotExisting()
        data class Create(val applianceId: String) : GetExternalAccountStrategyIfNotExisting()
    }
}

/** The strategy as the DCP query names it (none when nothing is created). */
fun UserRemoteDataSource.GetExternalAccountStrategyIfNotExisting.dcpPosUuidStrategy(): String? =
    when (this) {
        UserRemoteDataSource.GetExternalAccountStrategyIfNotExisting.None -> null
        is UserRemoteDataSource.GetExternalAccountStrategyIfNotExisting.Create -> "CREATE"
    }
