/*
 * Sends robot commands as OkHttp calls and passes each result to the request's own listener.
 * enqueueCommand builds the URL from the request's strategy and type, adds a POST body or query
 * parameters, sets up certificate-based TLS for HTTPS command requests, and dispatches the call
 * asynchronously. The callback reads the body as text and parses it with Moshi into the expected
 * class, a collection, or an error object. The shared httpClient is rebuilt in init, setTransport
 * and configureCertificates, and each rebuild starts from the previous client, so every call uses
 * the most recent combination of settings. When the configuration enables it, a transport manager
 * streams network changes into setTransport.
 */
package cc.branerex.robartsdk2.internal.http

import cc.branerex.robartsdk2.internal.http.transport.NetworkSentinel
import cc.branerex.robartsdk2.encryption.CertificateInfo
import cc.branerex.robartsdk2.internal.RequestParam
import android.text.TextUtils
import android.util.Log

import cc.branerex.robartsdk2.application.BranerexSDKApplication
import cc.branerex.robartsdk2.configuration.RobotHostConfiguration
import cc.branerex.robartsdk2.configuration.RobotInfrastructureConfiguration
import cc.branerex.robartsdk2.configuration.Strategy
import cc.branerex.robartsdk2.exceptions.CommandException
import cc.branerex.robartsdk2.exceptions.ConnectionException
import cc.branerex.robartsdk2.exceptions.RequestException
import cc.branerex.robartsdk2.exceptions.RobCertificateException
import cc.branerex.robartsdk2.exceptions.ResponseParsingException
import cc.branerex.robartsdk2.internal.CollectionResponseListener
import cc.branerex.robartsdk2.internal.base.AbstractQueueRobotConnection
import cc.branerex.robartsdk2.internal.http.transport.NetworkListener
import cc.branerex.robartsdk2.internal.http.transport.NetworkTransportManagerImpl
import cc.branerex.robartsdk2.retrofit.adapters.NullToEmptyListJsonAdapter
import cc.branerex.robartsdk2.retrofit.adapters.NullToEmptyMapJsonAdapter
import cc.branerex.robartsdk2.retrofit.adapters.StringToBooleanJsonAdapter
import cc.branerex.robartsdk2.retrofit.client.builder.CertificatesManager
import cc.branerex.robartsdk2.retrofit.client.ssl.CertificateUtils
import cc.branerex.robartsdk2.retrofit.client.ssl.CustomTrustManager
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest
import cc.branerex.robartsdk2.retrofit.request.CommandRequest
import cc.branerex.robartsdk2.retrofit.request.PostCommandRequest
import cc.branerex.robartsdk2.retrofit.request.SDKRequestStrategy
import cc.branerex.robartsdk2.retrofit.response.RobErrorResponse
import cc.branerex.robartsdk2.retrofit.response.RobOkResponse
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import cc.branerex.robartsdk2.utils.SDKUtils

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.reactivex.internal.subscribers.LambdaSubscriber

import java.io.IOException
import java.lang.reflect.Type
import java.net.MalformedURLException
import java.net.SocketTimeoutException
import java.nio.charset.Charset
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateException
import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager

import okhttp3.Call
import okhttp3.Callback
import okhttp3.ConnectionPool
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import org.apache.http.conn.ssl.SSLSocketFactory
import org.apache.http.conn.ssl.X509HostnameVerifier

@Suppress("DEPRECATION")
open class HttpRobotConnectionImpl(configuration: RobotInfrastructureConfiguration) :
	AbstractQueueRobotConnection<RobotHostConfiguration>(configuration), NetworkListener {

	/**
	 * Set only when transportManagerEnabled is true, and dispose checks it before stopping Wi-Fi
	 * monitoring.
	 */
	var transportManager: NetworkTransportManagerImpl? = null
	/**
	 * Serializes client rebuilds in setTransport with request construction in sendRequest and
	 * sendCommand, so a socket-factory swap cannot interleave with a request being built.
	 */
	val lock = Object()

	/**
	 * Kept so dispose can cancel the network-state subscription. The cast expects subscribe to
	 * return a LambdaSubscriber.
	 */
	var networkSubscriber: LambdaSubscriber<*>? = null

	init {
		// A pool with zero idle connections keeps no sockets between calls. With the "Connection:
		// close" header, this means each call opens a new socket using whatever socket factory is
		// current.
		val clientBuilder = httpClient.newBuilder().connectionPool(ConnectionPool(0, 1, TimeUnit.MINUTES))
		httpClient = clientBuilder.build()

		if (configuration.transportManagerEnabled) {
			transportManager = NetworkTransportManagerImpl(BranerexSDKApplication.getContext(), configuration)
			// Every NetworkSentinel emitted by the stream goes to setTransport. Stream errors are
			// only printed.
			networkSubscriber = transportManager!!.createStateStream()
				.subscribe({ this.setTransport(it) }, { it.printStackTrace() }) as LambdaSubscriber<*>
		}
	}

	/**
	 * Requests go out over the given network's sockets; with no network, over the default ones.
	 */
	override fun setTransport(sentinel: NetworkSentinel) {
		val network = sentinel.network
		// Rebuilding from httpClient.newBuilder() keeps the existing timeouts and TLS settings and
		// swaps only the socket factory.
		synchronized(lock) {
			httpClient = httpClient.newBuilder()
				.socketFactory(network?.socketFactory ?: javax.net.SocketFactory.getDefault()).build()
		}
	}

	/**
	 * Queuing is left to enqueueRequest. sendCommand instead builds and dispatches the HTTP call
	 * itself through enqueueCommand.
	 */
	override fun sendRequest(request: BaseCommandRequest<*>) {
		synchronized(lock) {
			enqueueRequest(request)
		}
	}

	override fun sendCommand(request: BaseCommandRequest<*>) {
		synchronized(lock) {
			enqueueCommand(request)
		}
	}

	/**
	 * The base cleanup runs first. The transport stream is then cancelled, so no later network
	 * change rebuilds the client.
	 */
	override fun dispose() {
		super.dispose()
		if (transportManager != null) {
			transportManager!!.stopWifiMonitoring()
		}
		if (networkSubscriber != null) {
			networkSubscriber!!.cancel()
		}
	}

	fun enqueueCommand(request: BaseCommandRequest<*>) {
		// The path is the strategy and then the request type, each lowercased with Locale.ENGLISH
		// so the result does not depend on the device locale. For example, a strategy that prints
		// "GET" and a type that prints "STATUS" give "/get/status".
		val builder = HttpUrl.Builder()
			.addPathSegment(request.sdkRequestType!!.requestStrategy.toString().lowercase(Locale.ENGLISH))
			.addPathSegment(request.sdkRequestType.toString().lowercase(Locale.ENGLISH))

		// The IP configuration and its address must both be non-null, or this throws before
		// anything is sent.
		val host = hostConfiguration.ipConfiguration!!.ipAddress!!
		val isHttpPost = request is PostCommandRequest

		// POST requests and requests whose httpRequestType is "http" (in any case) take their port
		// from timeout. Every other request uses 443. POST requests always use the HTTP scheme,
		// whatever their httpRequestType.
		builder.port(if (isHttpPost || "http".equals(request.httpRequestType, ignoreCase = true)) timeout else 443)
			.host(host)
			.scheme(if (isHttpPost) Strategy.HTTP.name else request.httpRequestType!!)
		val baseUrl = builder.build()
		var httpRequest = Request.Builder()
			.url(baseUrl)
			.addHeader("Accept", "application/json")
			.addHeader("Connection", "close")
			.build()

		// This expects any request that matches the POST strategy to be a PostCommandRequest with
		// a non-null body.
		if (request.matchesStrategy(SDKRequestStrategy.POST)) {
			loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
			val postCommandRequest = request as PostCommandRequest
			httpRequest = httpRequest.newBuilder().post(postCommandRequest.requestBody!!).build()
		} else {
			loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
			// A parameter is skipped when its name is empty or its value is null. For example,
			// {a=1, b=null, ""=2} produces only "?a=1". The LinkedHashSet keeps the order in which
			// the parameters were inserted.
			if (request.params != null && request.params!!.isNotEmpty()) {
				val httpBuilder = baseUrl.newBuilder()
				for (param in request.params as LinkedHashSet<RequestParam>) {
					if (!TextUtils.isEmpty(param.name) && param.value != null) {
						httpBuilder.addQueryParameter(param.name, param.value.toString())
					}
				}
				httpRequest = httpRequest.newBuilder().url(httpBuilder.build()).build()
			}
		}

		if (request.timeout != null) {
			setTimeout(request.timeout!!)
		} else {
			setTimeout(14000)
		}

		// Certificate errors are captured instead of thrown. They then reach the listener as a
		// RequestException, and no call is made.
		var configurationErrorException: Exception? = null
		if ("https".equals(request.httpRequestType, ignoreCase = true) && request is CommandRequest) {
			try {
				configureCertificates(request)
			} catch (e: RobCertificateException) {
				configurationErrorException = e
				Log.e("cc.branerex.robartsdk2.log.RobLog", e.message!!)
			} catch (e: IllegalArgumentException) {
				configurationErrorException = e
				Log.e("cc.branerex.robartsdk2.log.RobLog", e.message!!)
			}
		}
		if (configurationErrorException != null) {
			request.responseListener.onError(
				RequestException(
					configurationErrorException
				)
			)
		} else {
			// The Firebase Performance wrapper records the call. The callbacks run on OkHttp's
			// threads, outside the lock.
			FirebasePerfOkHttpClient.enqueue(httpClient.newCall(httpRequest), object : Callback {
				override fun onFailure(call: Call, e: IOException) {
					// Every IOException becomes a ConnectionException. Malformed-URL and timeout
					// failures get their own log lines and messages.
					if (e is MalformedURLException) {
						Log.e(
							TAG,
							"command request error for " + request.sdkRequestType!!.requestStrategy
								.toString() + "/" + request.sdkRequestType.toString() + ": " + e.message
						)
						request.responseListener.onError(
							ConnectionException(
								"Error connecting to Robot: ",
								e
							)
						)
					} else if (e is SocketTimeoutException) {
						Log.e(TAG, "socket timeout exception")
						request.responseListener.onError(
							ConnectionException("Socket timed out", e)
						)
					} else {
						Log.e(TAG, "Exception" + e.message)
						request.responseListener.onError(
							ConnectionException(e.message, e)
						)
					}
				}

				@Throws(IOException::class)
				override fun onResponse(call: Call, response: Response) {
					var responseBody: ResponseBody? = response.body
					if (responseBody != null && request.matchesStrategy(SDKRequestStrategy.POST)) {
						val source = responseBody.source()
						source.request(Long.MAX_VALUE)
						val buffer = source.buffer

						var charset: Charset? = Charset.forName("UTF-8")
						val strResponse = buffer.clone().readString(charset!!)
					}
					// The whole body is read into one string before the status is checked, so both
					// the success branch and the error branch parse the same text.
					val strResponse: String =
						SDKUtils.readStreamToString(if (responseBody != null) responseBody.byteStream() else (null)!!)
					if (response.isSuccessful) {
						// With no collectionType, the body is parsed into expectedResponseClass,
						// and an IOException is reported as a ResponseParsingException.
						if (request.collectionType == null) {
							try {
								request
									.responseListener
									.onSuccess(
										parseResponse(
											this@HttpRobotConnectionImpl,
											request.expectedResponseClass as Class<RobResponse>,
											response.code,
											strResponse
										)
									)
							} catch (exp: IOException) {
								Log.e(
									TAG,
									"Parsing Exception [" + exp.localizedMessage + "]: ",
									exp
								)
								request.responseListener
									.onError(
										ResponseParsingException()
									)
							}
						} else {
							// In the collection branch, the listener must be a
							// CollectionResponseListener and the decoded value must be a List. On
							// a parse failure, the method returns early, so onCollectionReceived
							// is never called.
							val listener = request.responseListener as CollectionResponseListener<*>
							val type: Type = request.collectionType!!
							var response: List<*>? = null
							try {
								val jsonAdapter =
									createMoshi().adapter<Any>(type, Util.NO_ANNOTATIONS)
								response = jsonAdapter.fromJson(strResponse) as List<*>
							} catch (e: JsonDataException) {
								Log.e(TAG, "error parsing collection json: ", e)
								request.responseListener.onError(ResponseParsingException())
								return
							} catch (e: IOException) {
								Log.e(TAG, "error parsing collection json: ", e)
								request.responseListener.onError(ResponseParsingException())
								return
							}
							listener.onCollectionReceived(strResponse, response)
						}
					} else {
						// For a non-2xx status, the body is read as a RobErrorResponse. An empty
						// body throws EOFException and is reported as a parsing error. A body of
						// "null" decodes to null and is reported as a ConnectionException. Any
						// other object is reported as a CommandException.
						var errorResponse: RobErrorResponse? = null
						try {
							try {
								errorResponse =
									createMoshi().adapter<RobErrorResponse>(RobErrorResponse::class.java, Util.NO_ANNOTATIONS)
										.fromJson(strResponse)
							} catch (e: IOException) {
								Log.e(TAG, "error parsing json: ", e)
								throw e
							}
						} catch (exp: IOException) {
							Log.e(
								TAG,
								"Parsing Exception [" + exp.localizedMessage + "]: ",
								exp
							)
							request.responseListener
								.onError(
									ResponseParsingException()
								)
							return
						}
						Log.e(
							TAG,
							"RobResponse Error: Bad request or internal error. " +
									"RobResponse Code: " + response.code
						)
						if (errorResponse != null) {
							request.responseListener.onError(
								CommandException("Error response received")
							)
						} else {
							request.responseListener.onError(
								ConnectionException()
							)
						}
					}
				}
			})
		}
	}

	@Throws(RobCertificateException::class)
	fun configureCertificates(request: CommandRequest) {
		val hostNameVerifier: X509HostnameVerifier = SSLSocketFactory.ALLOW_ALL_HOSTNAME_VERIFIER
		val certificateInfos = request.certificateInfos
		val trustManager: X509TrustManager
		val sslSocketFactory: javax.net.ssl.SSLSocketFactory
		// A null or empty certificate list throws IllegalArgumentException, which enqueueCommand
		// reports through the listener.
		if (certificateInfos != null && certificateInfos.isNotEmpty()) {
			try {
				val keyStore = CertificateUtils.buildKeyStore(certificateInfos as ArrayList<CertificateInfo>)
				val trustManagers: Array<TrustManager> = arrayOf(CustomTrustManager(keyStore))
				val sslContext = SSLContext.getInstance("TLS")
				sslContext.init(null, trustManagers, null)
				sslSocketFactory = sslContext.socketFactory
				trustManager = trustManagers[0] as X509TrustManager
			} catch (e: Exception) {
				// The listed key-store, certificate and I/O exceptions become
				// RobCertificateException. Any other exception is rethrown unchanged and is not
				// caught by enqueueCommand.
				when (e) {
					is KeyStoreException, is NoSuchAlgorithmException, is CertificateException,
					is IOException, is KeyManagementException -> {
						Log.e("cc.branerex.robartsdk2.log.RobLog", e.message!!)
						throw RobCertificateException(e.message)
					}
					else -> throw e
				}
			}
		} else {
			throw java.lang.IllegalArgumentException("certificate info cannot be null or empty")
		}
		// In this method, CertificatesManager only carries the hostname verifier over to the
		// client builder.
		val builder = CertificatesManager()
		builder.hostnameVerifier = hostNameVerifier
		if (hostNameVerifier != null) {
			builder.hostnameVerifier = hostNameVerifier
		}
		val clientBuilder = httpClient.newBuilder()
		clientBuilder.hostnameVerifier(builder.hostnameVerifier).sslSocketFactory(sslSocketFactory, trustManager)
		httpClient = clientBuilder.build()
	}

	companion object {
		private const val TAG = "HttpRobotConnectionImpl"
		@Throws(IOException::class)
		fun parseResponse(
			connection: HttpRobotConnectionImpl,
			expectedDataClass: Class<RobResponse>,
			statusCode: Int,
			strResponse: String,
		): RobResponse {
			var response: RobResponse?
			try {
				val jsonAdapter = createMoshi()
					.adapter<RobResponse>(expectedDataClass, Util.NO_ANNOTATIONS)
				// If the JSON decodes to null and the status is exactly 200, a RobOkResponse("OK",
				// null) is used instead. For example, a body of "null" with status 200 gives that
				// OK response.
				response = jsonAdapter.fromJson(strResponse)
				if (response == null && 200 == statusCode) {
					response = RobOkResponse("OK", null)
				}
				// The original text is attached to whichever response is returned, so listeners
				// can see the raw body.
				response!!.rawResponse = strResponse
			} catch (e: IOException) {
				Log.e(TAG, "error parsing json: ", e)
				throw e
			}
			return response
		}

		fun createMoshi(): Moshi {
			// A new Moshi is built on every call, so parses share no adapter cache. Factories
			// added here are consulted before Moshi's built-in adapters.
			val builder = Moshi.Builder()
				.add(NullToEmptyListJsonAdapter.factory)
				.add(NullToEmptyMapJsonAdapter.factory)
				.add(StringToBooleanJsonAdapter.factory)
			return builder.build()
		}
	}
}
