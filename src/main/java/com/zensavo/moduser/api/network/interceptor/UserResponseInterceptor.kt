package com.zensavo.moduser.api.network.interceptor

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.zensavo.moduser.api.error.dcp.DcpError
import com.zensavo.moduser.api.network.availability.NetworkHelper
import com.zensavo.moduser.api.user.UserApi
import com.zensavo.moduser.api.user.UserMutableGateway
import app.user.auth.AuthenticatedCompletableFunction
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import timber.log.Timber

/**
 * Interceptor that refreshes the authentication when a response reports an authorization error.
 */
class UserResponseInterceptor(
        private val context: Context,
        internal val userApi: UserApi,
        private val mutableGateway: UserMutableGateway
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val response = chain.proceed(request)

        // Throws if the response has no body.
        val responseBody = response.body!!

        // Copy the body so it can be read here and still be returned to the caller
        val source = responseBody.source()
        // Buffers the whole body so the clone below holds every byte.
        source.request(Long.MAX_VALUE) // request the entire body.
        val buffer = source.buffer.clone()

        val contentType = responseBody.contentType()
        val contentLength = responseBody.contentLength()
        // The copy is what is always returned, since the original body is consumed by the string
        // read below.
        val copy = buffer.asResponseBody(contentType, contentLength)
        // Reads and closes the original body; it must not be returned after this.
        val copyString = responseBody.string()


        // Without connectivity no refresh is attempted and the response passes through.
        if (!NetworkHelper.isInternetAvailable(context)) {
            return response.newBuilder().body(copy).build()
        }

        val responseCode = response.code

        // Only 200 counts as success; any other code, including other 2xx, goes through the checks
        // below.
        if (responseCode == 200) {
            return response.newBuilder().body(copy).build()
        }

        // A refused token refresh gets no refresh of its own: that refresh would wait on itself.
        val isTokenRefresh = request.urlContains("ucr/v1/tokens")

        try {
            // A failing refresh-token call leads to a full re-authentication instead of another
            // refresh, avoiding a refresh loop.
            if (request.urlContains("services/oauth2/token?grant_type=refresh_token")) {
                userApi.logRequestError(request, responseCode)
                reauthenticate()
            } else if (responseCode == 401 && !isTokenRefresh) {
                userApi.logRequestError(request, responseCode)
                // The refresh finishes before the retry below is built, so the retry uses the
                // current token.
                retryWithRefresh()

                val retry = buildAuthorizedRequest(request)
                // The retried response is returned as is and is not checked again.
                return chain.proceed(retry.build())
            } else if (responseCode == 403) {
                val json = copyString

                val dcpError: DcpError? =
                        Gson().fromJson(json, DcpError::class.java)

                if (!isTokenRefresh && DcpError.FORBIDDEN_ERROR_CODE.BAD_ACCESS_TOKEN.getStringValue() ==
                        dcpError?.errorCode)
                {
                    userApi.logRequestError(request, responseCode)
                    retryWithRefresh()

                    val retry = buildAuthorizedRequest(request)
                    return chain.proceed(retry.build())
                } else if (DcpError.FORBIDDEN_ERROR_CODE.PROFILE_CREATION_FAILED.getStringValue() ==
                        dcpError?.errorCode)
                {
                    // After re-authentication the original 403 response is still returned.
                    reauthenticate()
                }
            }
        } catch (ignored: JsonParseException) {
            // A body that is not valid JSON is logged and the original response returned.
            Timber.e("intercept: Error while reading json token from response : $ignored")
        }

        return response.newBuilder().body(copy).build()
    }

    private fun buildAuthorizedRequest(request: Request): Request.Builder {
        val maybeRetry = request.newBuilder()

        val firstName = mutableGateway.city.value
        val context = mutableGateway.postalCode.value
        val anonymousUserId = mutableGateway.phoneNumber.value

        // Without both a token and a context the retry is the unmodified original request.
        if (firstName != null && context != null) {

            val isRemote = mutableGateway.firstName.value?.let { apiBaseUrl ->
                apiBaseUrl.isNotBlank() && request.urlContains(apiBaseUrl)
            } ?: false

            maybeRetry.applyAuthHeaders(request, isRemote, firstName, context, anonymousUserId)
        }

        return maybeRetry
    }

    /**
     * Update the access token via the refresh token.
     */
    private fun retryWithRefresh() {
        // Errors are swallowed by onErrorComplete, so a failed refresh never reaches the caller.
        // It is awaited with no hop to the main thread, which may be the thread waiting.
        // The session's tokens are fetched again and saved when the user is signed in.
        userApi.observeUserAuthenticated().firstOrError()
                .flatMapCompletable { authenticated -> AuthenticatedCompletableFunction(this, 1)(authenticated) as Completable }
                .doOnSubscribe { Timber.d("Called retryWithRefresh") }
                .doOnComplete { Timber.d("retryWithRefresh: completed") }
                .doOnError { Timber.e("retryWithRefresh: failed") }
                .onErrorComplete()
                .blockingAwait()
    }

    /**
     * Re-authenticate the user.
     */
    private fun reauthenticate() {
        // Same chain as retryWithRefresh but with mode 0; failures are also swallowed.
        // The signed-in user is signed out (remote logout, local data cleared) to sign in again.
        userApi.observeUserAuthenticated().firstOrError()
                .flatMapCompletable { authenticated -> AuthenticatedCompletableFunction(this, 0)(authenticated) as Completable }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { Timber.d("Called reauthenticate") }
                .doOnComplete { Timber.d("reauthenticate: completed") }
                .doOnError { Timber.e("reauthenticate: failed") }
                .onErrorComplete()
                .subscribe()
    }
}
