/*
 * Fetches the account linker from UserApi as a Single and maps it to an authentication URL, using
 * the fixed Alexa redirect URI and the linker's own scopes.
 */
package com.zensavo.dralalor.voiceassistant.alexa.accountlinking.usecase

import com.zensavo.moduser.api.user.UserApi
import io.reactivex.internal.operators.single.SingleMap

class GetSalesforceRedirectUriUseCaseImpl(
        private val userApi: UserApi,
        private val alexaRedirectUri: String
) : GetSalesforceRedirectUriUseCase {

    override operator fun invoke(): SingleMap<*, String> {
        return SingleMap(
                userApi
                        .authApi()
                        .accountLinker()
                        .toSingle()
        ) { accountLinker ->
            try {
                accountLinker.authenticationUrl(
                        redirectUrl = alexaRedirectUri,
                        scope = accountLinker.scopes
                )
            } catch (exception: AccountAlreadyLinkedException) {
                // Because this is thrown inside map, it becomes the Single's error.
                // GetSalesforceCodeUseCaseImpl recovers from it using the cached URL for the same
                // redirect URI.
                throw AccountAlreadyLinkedError(
                        salesforceRedirectUri = accountLinker.cachedSalesforceUrl(alexaRedirectUri),
                        cause = exception
                )
            }
        }
    }
}
