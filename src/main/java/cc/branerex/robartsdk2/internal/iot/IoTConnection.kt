package cc.branerex.robartsdk2.internal.iot

import android.text.TextUtils
import android.util.Log

import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.configuration.IotHostConfiguration
import cc.branerex.robartsdk2.configuration.RobotIotConfiguration
import cc.branerex.robartsdk2.encryption.SecuredPreferenceStoreWrapper
import cc.branerex.robartsdk2.exceptions.AuthenticationException
import cc.branerex.robartsdk2.exceptions.ConnectionException
import cc.branerex.robartsdk2.exceptions.RequestException
import cc.branerex.robartsdk2.internal.CollectionResponseListener
import cc.branerex.robartsdk2.internal.base.AbstractQueueRobotConnection
import cc.branerex.robartsdk2.models.KeyValuePair
import cc.branerex.robartsdk2.retrofit.adapters.NullToEmptyListJsonAdapter
import cc.branerex.robartsdk2.retrofit.adapters.NullToEmptyMapJsonAdapter
import cc.branerex.robartsdk2.retrofit.adapters.StringToBooleanJsonAdapter
import cc.branerex.robartsdk2.retrofit.interceptors.AuthorizationInterceptor
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest
import cc.branerex.robartsdk2.retrofit.request.PostBatchCommandRequest
import cc.branerex.robartsdk2.retrofit.request.SDKRequestStrategy
import cc.branerex.robartsdk2.retrofit.response.RobErrorResponse
import cc.branerex.robartsdk2.retrofit.response.RobOkResponse
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import cc.branerex.robartsdk2.retrofit.response.errors.RequestError
import cc.branerex.robartsdk2.utils.CredentialsTranslator
import cc.branerex.robartsdk2.utils.SDKUtils

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

import devliving.online.securedpreferencestore.SecuredPreferenceStore

import java.io.IOException
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.nio.charset.Charset
import java.util.Locale

import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response

/**
 * IoTConnection class, definition for http communication methods
 * with a robot reached through an IoT host over HTTPS.
 */
class IoTConnection(connectionConfiguration: RobotIotConfiguration) : AbstractQueueRobotConnection<IotHostConfiguration>(connectionConfiguration) {

    val LOCK = Any()
    val pathSegment: String

    var securedPreferenceStore: SecuredPreferenceStore? = null

    lateinit var credentials: KeyValuePair
    lateinit var authorizationInterceptor: AuthorizationInterceptor

    val subdomain: String

    /**
     * The password is looked up in the secured store under the username, so a missing username or
     * a missing password makes construction throw before any request can be queued.
     */
    init {
        synchronized(LOCK) {
            securedPreferenceStore = SecuredPreferenceStoreWrapper.getStoreInstance()
            val username = connectionConfiguration.username
                    ?: throw IllegalArgumentException("user is null in the provided RobotIotConfiguration")
            val context = BranerexSDKApplication.context
            val password = securedPreferenceStore!!.getString(username, null) ?: throw IllegalStateException("There was an error decrypting the password")

            credentials = KeyValuePair(username, password)
        }

        // The credentials are translated into the interceptor once, here, so changing credentials
        // later does not change the authorization header on the client.
        synchronized(LOCK) {
            val pair = credentials
            val key = pair.name
            val value = pair.password
            authorizationInterceptor = AuthorizationInterceptor()
            authorizationInterceptor.apply {
                credentials = CredentialsTranslator.translate(key, value)
            }
            // The client is rebuilt with the interceptor, so every call made through httpClient
            // carries the translated credentials.
            httpClient = httpClient.b().apply {
                a(authorizationInterceptor)
            }.build()
        }
        pathSegment = connectionConfiguration.parts

        subdomain = connectionConfiguration.iotRegionPrefix
    }

    override fun sendRequest(request: BaseCommandRequest<*>) {
        request.getRequestMethod().toString()
        val context = BranerexSDKApplication.context
        synchronized(LOCK) {
            // Requests are enqueued under LOCK so that concurrent callers add to the queue one at
            // a time.
            enqueueRequest(request)
        }
    }

    override fun sendCommand(request: BaseCommandRequest<*>) {
        // Empty credentials are reported to the listener as an AuthenticationException and no
        // network call is made.
        if (credentials != null && !TextUtils.isEmpty(credentials.name) && !TextUtils.isEmpty(credentials.password)) {

            // The timeout is set on every command, so a timeout from an earlier request never
            // carries over; requests without one get 30000 ms.
            if (request.getTimeout() != null) {
                setTimeout(request.getTimeout()!!)
            } else {
                setTimeout(30000L)
            }

            val urlBuilder = HttpUrl.Builder()

            // A non-empty region prefix is joined to the host with a dot, so prefix "eu" and host
            // "<iotHost>" give "eu.<iotHost>".
            var hostUrl: String = if (!TextUtils.isEmpty(subdomain)) {
                StringBuilder(subdomain).append(".")
                        .append((hostConfiguration as IotHostConfiguration).iotHost).toString()
            } else {
                (hostConfiguration as IotHostConfiguration).iotHost
            }

            urlBuilder.e(hostUrl)

            urlBuilder.i("https")

            // The configured path segment, if any, comes first in the path, ahead of the strategy
            // and method segments.
            if (!TextUtils.isEmpty(pathSegment)) {
                urlBuilder.h(0, pathSegment.length, pathSegment, false, false)
            }

            // Batch requests skip the separate strategy segment, because their method text already
            // equals "get/batch".
            if (!isBatchCommand(request)) {
                urlBuilder.a(request.getRequestMethod().getRequestStrategy().toString().lowercase(Locale.ENGLISH))
            }

            //next the actual URI path
            urlBuilder.a(request.getRequestMethod().toString().lowercase(Locale.ENGLISH))

            //populate any parameters
            if (isBatchCommand(request) || !request.matchesStrategy(SDKRequestStrategy.POST)) {
                // Only batch or non-POST requests send params in the query string. Params with an
                // empty name or a null value are left out.
                for (param in request.getParams()) {
                    if (!TextUtils.isEmpty(param.name) && param.value != null) {
                        urlBuilder.b(param.name, param.value.toString())
                    } else {
                        val context = BranerexSDKApplication.context
                    }
                }
            }

            val url = urlBuilder.c()
            val requestBuilder = Request.Builder()

            requestBuilder.a("Accept", "application/json")
            requestBuilder.a("Content-Type", "application/json")

            requestBuilder.j(url.j)
            // Only batch requests get a body attached here, taken from PostBatchCommandRequest;
            // any other request reaching this point is not given one.
            if (isBatchCommand(request)) {
                val requestBody = (request as PostBatchCommandRequest).requestBody
                requestBuilder.f(requestBody)
            }

            FirebasePerfOkHttpClient.enqueue(httpClient.a(requestBuilder.b()), object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    val body = response.k
                    if (body != null && request.matchesStrategy(SDKRequestStrategy.POST)) {
                        // reads a copy of the buffered body so the stream itself stays unconsumed
                        val source = body.f()
                        // The whole body is buffered before cloning, so the clone holds the full
                        // content and the later read still sees every byte.
                        source.request(Long.MAX_VALUE)
                        val buffer = source.z().clone()
                        val charset = Charset.forName("UTF-8")
                        buffer.g1(charset)
                        val context = BranerexSDKApplication.context
                    }
                    // The body is read into a string once, and every branch below uses that
                    // string.
                    val responseBody: String = SDKUtils.readStreamToString(body!!.a())
                    if (response.c()) {
                        // A request that has a collection type must carry a
                        // CollectionResponseListener, otherwise this cast throws
                        // ClassCastException.
                        if (request.getCollectionType() != null) {
                            val responseListener = request.getResponseListener() as CollectionResponseListener<*>
                            val rawCollection = parseCollection(request.getCollectionType(), responseBody)
                            responseListener.onCollectionReceived(responseBody, rawCollection)
                        } else {
                            try {
                                request.getResponseListener().onSuccess(parseResponse(request.getExpectedResponseClass(), response.h, responseBody))
                            } catch (e: IOException) {
                                Log.e("IoTConnection", "Parsing Exception [${e.localizedMessage}]: ", e)
                                request.getResponseListener().onError(RequestException("Parsing error at ${request.getRequestMethod().getRequestStrategy()}/${request.getRequestMethod()}", RequestError.ErrorCode.INTERNAL_ERROR.getId()))
                            }
                        }
                    } else {
                        // Only 400 and 500 responses are parsed as RobErrorResponse bodies; a body
                        // that fails to parse is still reported, with the parse message.
                        if (response.h == HttpURLConnection.HTTP_BAD_REQUEST || response.h == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                            try {
                                request.getResponseListener().onError(parseError(responseBody))
                            } catch (e: IOException) {
                                request.getResponseListener().onError(RequestException(e.message))
                            }
                            Log.e("IoTConnection", "RobResponse Error: Bad request or internal error. RobResponse Code: ${response.h}")
                        } else if (response.h == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            val errorBody = response.g
                            var requestException = AuthenticationException(errorBody)
                            request.getResponseListener().onError(requestException)
                            Log.e("IoTConnection", "Auth Error - HTTP_UNAUTHORIZED received")
                        } else {
                            Log.e("IoTConnection", "Connection Error: " + response.k.toString())
                            request.getResponseListener().onError(ConnectionException("Error connecting to Robot(${response.h}): "))
                        }
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    // Transport failures are split into malformed URL (internal error code),
                    // socket timeout, and anything else, all as listener errors.
                    if (e is MalformedURLException) {
                        Log.e("IoTConnection", " Command request error for ${request.getRequestMethod().getRequestStrategy()}/${request.getRequestMethod()}: ${e.message}")
                        request.getResponseListener().onError(RequestException("unknown error code", RequestError.ErrorCode.INTERNAL_ERROR.getId()))
                    } else if (e is SocketTimeoutException) {
                        Log.e("IoTConnection", "socket timeout exception")
                        request.getResponseListener().onError(ConnectionException("Socket timed out", e))
                    } else {
                        Log.e("IoTConnection", "Exception")
                        request.getResponseListener().onError(ConnectionException(e.message, e))
                    }
                }
            })
        } else {
            return request.getResponseListener().onError(AuthenticationException("no user or invalid username or password"))
        }
    }

    /**
     * Releases the secured preference store held by this connection
     */
    override fun dispose() {
        // Only the reference to the store is dropped; the client and credentials stay as they are.
        if (securedPreferenceStore != null) {
            securedPreferenceStore = null
        }
    }

    companion object {

        @JvmStatic @Throws(IOException::class)
        fun parseResponse(responseClass: Class<*>, responseCode: Int?, responseBody: String) : RobResponse {
            try {
                // A fresh Moshi with the SDK adapters is built for every parse.
                val jsonAdapter = IoTConnection.createMoshi().b(responseClass)
                var response = jsonAdapter.b(responseBody) as RobResponse?

                //on success responses, some services may not have a body response. so create a default response.
                if (response == null && HttpURLConnection.HTTP_OK == responseCode) {
                    response = RobOkResponse("OK", null)
                }

                response!!.a(responseBody)
                return response
            } catch (e: IOException) {
                Log.e("IoTConnection", "error parsing json: ", e)
                throw e
            }
        }

        @JvmStatic @Throws(IOException::class)
        fun parseCollection(type: Type, responseBody: String): List<Any> {
            try {
                val jsonAdapter = IoTConnection.createMoshi().b(type)
                // The unchecked cast assumes the given type describes a list.
                return jsonAdapter.b(responseBody) as List<Any>
            } catch (e: JsonDataException) {
                Log.e("IoTConnection", "error parsing collection json: ", e)
                throw e
            } catch (e: IOException) {
                Log.e("IoTConnection", "error parsing collection json: ", e)
                throw e
            }
        }

        @JvmStatic @Throws(IOException::class)
        fun parseError(responseBody: String): RequestException {
            try {
                val jsonAdapter = IoTConnection.createMoshi().b(RobErrorResponse::class.java)
                // The error body must parse as RobErrorResponse; only its errorMessage is passed
                // on.
                val errorResponse = jsonAdapter.b(responseBody) as RobErrorResponse

                return RequestException(errorResponse.errorMessage)
            } catch (e: IOException) {
                Log.e("IoTConnection", "error parsing json: ", e)
                throw e
            }

        }

        @JvmStatic
        fun createMoshi() : Moshi {
            val moshiBuilder = Moshi.Builder()

            // These factories turn JSON nulls into empty lists and maps and read boolean fields
            // from strings, so the response models see empty collections instead of null.
            moshiBuilder.b(NullToEmptyListJsonAdapter.factory)
            moshiBuilder.b(NullToEmptyMapJsonAdapter.factory)
            moshiBuilder.b(StringToBooleanJsonAdapter.FACTORY)
            return moshiBuilder.build()
        }

        @JvmStatic fun isBatchCommand(request: BaseCommandRequest<*>) : Boolean {
            // The match is case-insensitive because both sides are lowercased with Locale.ENGLISH,
            // which keeps the comparison the same whatever the device locale.
            return request.getRequestMethod().toString().lowercase(Locale.ENGLISH) == REQUEST_BATCH
        }

        private val REQUEST_BATCH = "get/batch"
    }


}
