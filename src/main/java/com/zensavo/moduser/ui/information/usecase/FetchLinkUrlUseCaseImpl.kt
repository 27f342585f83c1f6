package com.zensavo.moduser.ui.information.usecase

import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.UserMutableGateway
import com.zensavo.moduser.api.user.repository.model.dcpmodel.DcpContentResponse
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 * Implementation of the use case fetch the link URLs.
 */
class FetchLinkUrlUseCaseImpl(
    private val userApi: UserApi,
    private val gateway: UserMutableGateway
) : FetchLinkUrlUseCase {

    /**
     * Fetch the link URLs.
     *
     * @param urlsType  The link URL types.
     * @return LinkUrls: a map of each requested type to its [LinkUrl].
     */
    override fun fetchLinkUrls(vararg urlsType: String): Observable<*> {
        // The combined stream emits again whenever the API key emits, so one content fetch can
        // yield several maps. The API key is the gateway's preferredLocale subject (the bus
        // SebEnvPacket.apiKey).
        return Observable.combineLatest(
            userApi.getContent(
                urlsType.joinToString(",")
            ).toObservable(),
            gateway.preferredLocale,
            BiFunction { contents: DcpContentResponse, apiKey: String ->
                // Every requested type gets an entry; a type with no content has no url.
                urlsType.associateWith { type ->
                    LinkUrl(contents.objects?.firstOrNull { it?.type == type }?.externalLink, apiKey)
                }
            })
    }
}
