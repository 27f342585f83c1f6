/*
 * IoTConnection sends robot command requests over HTTPS to an IoT host through OkHttp. At
 * construction it reads the username from the configuration and the password from the secured
 * preference store, then adds an authorization interceptor to the inherited client. sendRequest
 * hands each request to the base class queue under LOCK, and sendCommand does the network work.
 * sendCommand builds the URL from the subdomain, host, configured path parts, request strategy and
 * request type, then sends the call asynchronously. The callback parses the body with the Moshi
 * helpers in the companion object and reports the result to the request's responseListener.
 */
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
import cc.branerex.robartsdk2.internal.RequestParam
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

    /**
     * Monitor shared by both init blocks and by sendRequest when it enqueues.
     */
    val LOCK = Any()
    /**
     * Path parts from the configuration, placed before the strategy and request segments; they may
     * hold slashes because addPathSegments splits on them.
     */
    val pathSegment: String

    /**
     * init dereferences this with !!, so construction throws if the wrapper returns null; dispose
     * clears it.
     */
    var securedPreferenceStore: SecuredPreferenceStore? = null

    /**
     * Username from the configuration paired with the password decrypted from the store; it must
     * be set before the second init block reads it.
     */
    lateinit var credentials: KeyValuePair
    lateinit var authorizationInterceptor: AuthorizationInterceptor

    /**
     * Region prefix joined to the host with a dot; an empty prefix leaves the bare host.
     */
    val subdomain: String

    /**
     * Credentials must be assigned before the next block reads them; reversing the blocks would
     * throw UninitializedPropertyAccessException.
     */
    init {
        synchronized(LOCK) {
            securedPreferenceStore = SecuredPreferenceStoreWrapper.getStoreInstance()
            val username = connectionConfiguration.username
                    ?: throw IllegalArgumentException("user is null in the provided RobotIotConfiguration")
            val context = BranerexSDKApplication.context
            // The password is stored under the username as its key; if nothing is found,
            // construction fails with IllegalStateException.
            val password = securedPreferenceStore!!.getString(username, null) ?: throw IllegalStateException("There was an error decrypting the password")

            credentials = KeyValuePair(username, password)
        }

        synchronized(LOCK) {
            val pair = credentials
            val key = pair.name
            val value = pair.password
            authorizationInterceptor = AuthorizationInterceptor()
            authorizationInterceptor.apply {
                credentials = CredentialsTranslator.translate(key, value)
            }
            // The client is rebuilt with newBuilder so that every call made by this connection
            // passes through the interceptor; the inherited httpClient is replaced.
            httpClient = httpClient.newBuilder().apply {
                addInterceptor(authorizationInterceptor)
            }.build()
        }
        pathSegment = connectionConfiguration.parts

        subdomain = connectionConfiguration.ioTRegionPrefix
    }

    override fun sendRequest(request: BaseCommandRequest<*>) {
        request.sdkRequestType!!.toString()
        val context = BranerexSDKApplication.context
        synchronized(LOCK) {
            enqueueRequest(request)
        }
    }

    override fun sendCommand(request: BaseCommandRequest<*>) {
        // An empty name or password skips the network entirely and reports an
        // AuthenticationException to the listener.
        if (credentials != null && !TextUtils.isEmpty(credentials.name) && !TextUtils.isEmpty(credentials.password)) {

            // The request's own timeout wins; otherwise 30000 ms (30 seconds) is applied before
            // the call is built.
            if (request.timeout != null) {
                setTimeout(request.timeout!!)
            } else {
                setTimeout(30000L)
            }

            val urlBuilder = HttpUrl.Builder()

            // With subdomain "a" and host "h", the URL host becomes "a.h".
            var hostUrl: String = if (!TextUtils.isEmpty(subdomain)) {
                StringBuilder(subdomain).append(".")
                        .append((hostConfiguration as IotHostConfiguration).iotHostConfiguration).toString()
            } else {
                (hostConfiguration as IotHostConfiguration).iotHostConfiguration!!
            }

            urlBuilder.host(hostUrl)

            urlBuilder.scheme("https")

            if (!TextUtils.isEmpty(pathSegment)) {
                urlBuilder.addPathSegments(pathSegment)
            }

            // Non-batch requests get the lowercased strategy as their own segment, so a strategy
            // whose toString is GET adds "get".
            if (!isBatchCommand(request)) {
                urlBuilder.addPathSegment(request.sdkRequestType!!.requestStrategy.toString().lowercase(Locale.ENGLISH))
            }

            //next the actual URI path
            if (isBatchCommand(request)) {
                // A batch type "GET/BATCH" lowercases to "get/batch" and is split into the
                // segments get and batch; addPathSegment on other types percent-encodes any slash
                // as %2F.
                urlBuilder.addPathSegments(request.sdkRequestType!!.toString().lowercase(Locale.ENGLISH))
            } else {
                urlBuilder.addPathSegment(request.sdkRequestType!!.toString().lowercase(Locale.ENGLISH))
            }

            //populate any parameters
            if (isBatchCommand(request) || !request.matchesStrategy(SDKRequestStrategy.POST)) {
                for (param in request.params as LinkedHashSet<RequestParam>) {
                    if (!TextUtils.isEmpty(param.name) && param.value != null) {
                        urlBuilder.addQueryParameter(param.name, param.value.toString())
                    } else {
                        val context = BranerexSDKApplication.context
                    }
                }
            }

            val url = urlBuilder.build()
            val requestBuilder = Request.Builder()

            requestBuilder.addHeader("Accept", "application/json")
            requestBuilder.addHeader("Content-Type", "application/json")

            requestBuilder.url(url)
            // Request.Builder defaults to GET, so only batch requests get a method and body here,
            // taken from PostBatchCommandRequest.
            if (isBatchCommand(request)) {
                val requestBody = (request as PostBatchCommandRequest).requestBody
                requestBuilder.post(requestBody!!)
            }

            // FirebasePerfOkHttpClient wraps the call for Firebase Performance Monitoring; the
            // callbacks below run on an OkHttp worker thread, not the caller's.
            FirebasePerfOkHttpClient.enqueue(httpClient.newCall(requestBuilder.build()), object : Callback {
                override fun onResponse(call: Call, response: Response) {
                    val body = response.body
                    if (body != null && request.matchesStrategy(SDKRequestStrategy.POST)) {
                        // reads a copy of the buffered body so the stream itself stays unconsumed
                        val source = body.source()
                        source.request(Long.MAX_VALUE)
                        val buffer = source.buffer.clone()
                        val charset = Charset.forName("UTF-8")
                        buffer.readString(charset)
                        val context = BranerexSDKApplication.context
                    }
                    // The whole body is read once into a string that every branch below uses; a
                    // null body throws here.
                    val responseBody: String = SDKUtils.readStreamToString(body!!.byteStream())
                    if (response.isSuccessful) {
                        // A non-null collectionType means the listener must be a
                        // CollectionResponseListener, otherwise the cast throws
                        // ClassCastException.
                        if (request.collectionType != null) {
                            val responseListener = request.responseListener as CollectionResponseListener<*>
                            try {
                                val rawCollection = parseCollection(request.collectionType!!, responseBody)
                                responseListener.onCollectionReceived(responseBody, rawCollection)
                            } catch (e: JsonDataException) {
                                // JsonDataException is unchecked, so it needs its own catch; both
                                // failure kinds give the listener the same parsingError.
                                request.responseListener.onError(parsingError(request))
                            } catch (e: IOException) {
                                request.responseListener.onError(parsingError(request))
                            }
                        } else {
                            try {
                                // The status code is passed so that an empty 200 result can still
                                // yield an OK response.
                                request.responseListener.onSuccess(parseResponse(request.expectedResponseClass!!, response.code, responseBody))
                            } catch (e: IOException) {
                                Log.e("IoTConnection", "Parsing Exception [${e.localizedMessage}]: ", e)
                                request.responseListener.onError(parsingError(request))
                            }
                        }
                    } else {
                        // Bodies of 400 and 500 responses are parsed as RobErrorResponse; if that
                        // parse throws IOException, the listener gets a RequestException carrying
                        // the exception's message.
                        if (response.code == HttpURLConnection.HTTP_BAD_REQUEST || response.code == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                            try {
                                request.responseListener.onError(parseError(responseBody))
                            } catch (e: IOException) {
                                request.responseListener.onError(RequestException(e.message))
                            }
                            Log.e("IoTConnection", "RobResponse Error: Bad request or internal error. RobResponse Code: ${response.code}")
                        } else if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            val errorBody = response.message
                            var requestException = AuthenticationException(errorBody)
                            request.responseListener.onError(requestException)
                            Log.e("IoTConnection", "Auth Error - HTTP_UNAUTHORIZED received")
                        } else {
                            Log.e("IoTConnection", "Connection Error: " + response.body.toString())
                            request.responseListener.onError(ConnectionException("Error connecting to Robot(${response.code}): "))
                        }
                    }
                }

                override fun onFailure(call: Call, e: IOException) {
                    // Transport failures are sorted by type: a malformed URL becomes an
                    // INTERNAL_ERROR RequestException, a socket timeout becomes a fixed timeout
                    // message, and anything else keeps the exception's own message.
                    if (e is MalformedURLException) {
                        Log.e("IoTConnection", " Command request error for ${request.sdkRequestType!!.requestStrategy}/${request.sdkRequestType!!}: ${e.message}")
                        request.responseListener.onError(RequestException("unknown error code", RequestError.ErrorCode.INTERNAL_ERROR.getId()))
                    } else if (e is SocketTimeoutException) {
                        Log.e("IoTConnection", "socket timeout exception")
                        request.responseListener.onError(ConnectionException("Socket timed out", e))
                    } else {
                        Log.e("IoTConnection", "Exception")
                        request.responseListener.onError(ConnectionException(e.message, e))
                    }
                }
            })
        } else {
            return request.responseListener.onError(AuthenticationException("no user or invalid username or password"))
        }
    }

    /**
     * Releases the secured preference store held by this connection
     */
    override fun dispose() {
        // The queue thread is stopped and the reference to the store is dropped; the client and
        // credentials stay as they are.
        super.dispose()
        if (securedPreferenceStore != null) {
            securedPreferenceStore = null
        }
    }

    companion object {

        /**
         * Parses the body with an adapter for responseClass and casts the result to RobResponse. A
         * null result with code 200 becomes RobOkResponse("OK", null); with any other code the !!
         * throws NullPointerException. The raw text is kept on rawResponse, and IOException is
         * logged and rethrown.
         */
        @JvmStatic @Throws(IOException::class)
        fun parseResponse(responseClass: Class<*>, responseCode: Int?, responseBody: String) : RobResponse {
            try {
                val jsonAdapter = IoTConnection.createMoshi().adapter<Any>(responseClass)
                var response = jsonAdapter.fromJson(responseBody) as RobResponse?

                //on success responses, some services may not have a body response. so create a default response.
                if (response == null && HttpURLConnection.HTTP_OK == responseCode) {
                    response = RobOkResponse("OK", null)
                }

                response!!.rawResponse = responseBody
                return response
            } catch (e: IOException) {
                Log.e("IoTConnection", "error parsing json: ", e)
                throw e
            }
        }

        /**
         * Returns the parsed value as an unchecked List<Any>. JsonDataException is a
         * RuntimeException, so it is caught separately to be logged before being rethrown.
         */
        @JvmStatic @Throws(IOException::class)
        fun parseCollection(type: Type, responseBody: String): List<Any> {
            try {
                val jsonAdapter = IoTConnection.createMoshi().adapter<Any>(type)
                return jsonAdapter.fromJson(responseBody) as List<Any>
            } catch (e: JsonDataException) {
                Log.e("IoTConnection", "error parsing collection json: ", e)
                throw e
            } catch (e: IOException) {
                Log.e("IoTConnection", "error parsing collection json: ", e)
                throw e
            }
        }

        /**
         * Only errorMessage from the parsed RobErrorResponse is carried into the returned
         * RequestException; parse IOExceptions are logged and rethrown for the caller to handle.
         */
        @JvmStatic @Throws(IOException::class)
        fun parseError(responseBody: String): RequestException {
            try {
                val jsonAdapter = IoTConnection.createMoshi().adapter(RobErrorResponse::class.java)
                val errorResponse = jsonAdapter.fromJson(responseBody) as RobErrorResponse

                return RequestException(errorResponse.errorMessage)
            } catch (e: IOException) {
                Log.e("IoTConnection", "error parsing json: ", e)
                throw e
            }

        }

        /**
         * A new Moshi instance is built on every call. Moshi consults added factories in the order
         * they were added, ahead of its built-in adapters, so these three conversions apply to all
         * parsing done here.
         */
        @JvmStatic
        fun createMoshi() : Moshi {
            val moshiBuilder = Moshi.Builder()

            moshiBuilder.add(NullToEmptyListJsonAdapter.factory)
            moshiBuilder.add(NullToEmptyMapJsonAdapter.factory)
            moshiBuilder.add(StringToBooleanJsonAdapter.factory)
            return moshiBuilder.build()
        }

        /** The error that a response which can't be parsed gives the request's listener. */
        private fun parsingError(request: BaseCommandRequest<*>) = RequestException(
            "Parsing error at ${request.sdkRequestType!!.requestStrategy}/${request.sdkRequestType!!}",
            RequestError.ErrorCode.INTERNAL_ERROR.getId()
        )

        /**
         * Compares the lowercased type string with REQUEST_BATCH, so "GET/BATCH" matches; this one
         * test decides the path layout, the query parameters and the request body.
         */
        @JvmStatic fun isBatchCommand(request: BaseCommandRequest<*>) : Boolean {
            return request.sdkRequestType!!.toString().lowercase(Locale.ENGLISH) == REQUEST_BATCH
        }

        /**
         * Lowercase form of the batch request type that isBatchCommand compares against.
         */
        private val REQUEST_BATCH = "get/batch"
    }


}
