/*
 * Wraps the robot's debug HTTP endpoints in one Retrofit client, built in the constructor from the
 * given base URL. The init block builds an OkHttp client with fixed timeouts, a Gson converter and
 * the generated interface, and every public method then shares that interface. The two IoT
 * environment methods adapt the callback-based call to RxJava, so the request is sent only on
 * subscription. The remaining methods enqueue their request at once and hand the raw response to
 * the caller's callback.
 */
package com.zensavo.dralalor.debug.report

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.zensavo.modcore.extension.rx.safeOnComplete
import com.zensavo.modcore.extension.rx.safeOnError
import com.zensavo.modcore.extension.rx.safeOnSuccess
import io.reactivex.Completable
import io.reactivex.Single
import io.realm.RealmObject
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import org.joda.time.DateTime
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Debug manager performing Retrofit requests against the robot's debug endpoints,
 * used to read the robot's state and to read or change its IoT environment at runtime.
 */
class DebugReportRetrofitManager(baseUrl: String) {

    private val retrofitDebugInterface: RetrofitDebugReportInterface
    private val client: OkHttpClient

    init {
        // Reading gson here, above its declaration, works because it is a getter with no backing
        // field; each access builds a new Gson instance.
        val converterFactory = GsonConverterFactory.create(gson)
        // Connect and read timeouts are both 60 seconds, so a robot that does not answer can hold
        // a request for up to a minute in each phase before it fails.
        client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(converterFactory)
            .build()

        retrofitDebugInterface = retrofit.create(RetrofitDebugReportInterface::class.java)
    }

    /**
     * Dates are written as milliseconds followed by a literal 000, so 12:30:05.123 becomes
     * 12:30:05.123000. They are read back through the Joda parser registered below, not through
     * this pattern.
     */
    private val gson: Gson
        get() = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000'")
            .setExclusionStrategies(object : ExclusionStrategy {
                // Skips only fields declared on RealmObject itself, so fields declared in
                // subclasses are still serialized.
                override fun shouldSkipField(f: FieldAttributes): Boolean {
                    return f.declaringClass == RealmObject::class.java
                }

                override fun shouldSkipClass(clazz: Class<*>): Boolean {
                    return false
                }
            })
            .registerTypeAdapter(
                Date::class.java,
                JsonDeserializer { json, _, _ -> DateTime.parse(json.asString).toDate() }
            )
            .create()

    /**
     * Each subscription enqueues a fresh call to the IoT status endpoint and emits the unparsed
     * body.
     */
    fun getIotEnvironment(): Single<ResponseBody> {
        return Single.create { emitter ->
            val call = retrofitDebugInterface.getIotEnvironment()

            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    val body = response.body()
                    // Retrofit leaves body null for non-2xx responses, so an HTTP error such as
                    // 404 arrives as this IllegalStateException, not as the server's error text.
                    if (body == null) {
                        emitter.safeOnError(IllegalStateException("The response body is null"))
                    } else {
                        emitter.safeOnSuccess(body)
                    }
                }

                // Network, timeout and cancellation failures are passed through unchanged.
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    emitter.safeOnError(t)
                }
            })
        }
    }

    /**
     * Sends env as a query parameter; each subscription issues a new request.
     */
    fun setIotEnvironment(env: String): Completable {
        return Completable.create { emitter ->
            val call = retrofitDebugInterface.setIotEnvironment(env)

            call.enqueue(object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody>,
                    response: Response<ResponseBody>
                ) {
                    // onResponse runs for every HTTP status, so even a 500 from the robot
                    // completes here; only transport failures reach onError.
                    emitter.safeOnComplete()
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    emitter.safeOnError(t)
                }
            })
        }
    }

    /**
     * Like every method below, this enqueues at once and passes the Retrofit response, including
     * non-2xx ones, straight to callback; reading and closing the ResponseBody is left to the
     * caller.
     */
    fun productFeatureSet(callback: Callback<ResponseBody>) {
        retrofitDebugInterface.productFeatureSet().enqueue(callback)
    }

    fun robotStatus(callback: Callback<ResponseBody>) {
        retrofitDebugInterface.robotStatus().enqueue(callback)
    }

    fun protocolVersion(callback: Callback<ResponseBody>) {
        retrofitDebugInterface.protocolVersion().enqueue(callback)
    }

    fun safetyMcuFirmwareVersion(callback: Callback<ResponseBody>) {
        retrofitDebugInterface.safetyMcuFirmwareVersion().enqueue(callback)
    }

    fun wifiStatus(callback: Callback<ResponseBody>) {
        retrofitDebugInterface.wifiStatus().enqueue(callback)
    }

    fun schedule(callback: Callback<ResponseBody>) {
        retrofitDebugInterface.schedule().enqueue(callback)
    }

    fun activityLog(callback: Callback<ResponseBody>) {
        retrofitDebugInterface.activityLog().enqueue(callback)
    }

    fun cleaningParameterSet(callback: Callback<ResponseBody>) {
        retrofitDebugInterface.cleaningParameterSet().enqueue(callback)
    }

    fun statistics(callback: Callback<ResponseBody>) {
        retrofitDebugInterface.statistics().enqueue(callback)
    }

    fun permanentStatistics(callback: Callback<ResponseBody>) {
        retrofitDebugInterface.permanentStatistics().enqueue(callback)
    }

    fun uiCmdLog(callback: Callback<ResponseBody>) {
        retrofitDebugInterface.uiCmdLog().enqueue(callback)
    }

    fun commandResult(callback: Callback<ResponseBody>) {
        retrofitDebugInterface.commandResult().enqueue(callback)
    }

    fun bugReport(callback: Callback<ResponseBody>) {
        retrofitDebugInterface.bugReport().enqueue(callback)
    }

    /**
     * mapId is forwarded unchanged as the map_id query parameter.
     */
    fun cleaningGridMap(mapId: Int, callback: Callback<ResponseBody>) {
        retrofitDebugInterface.cleaningGridMap(mapId).enqueue(callback)
    }

    fun areas(mapId: Int, callback: Callback<ResponseBody>) {
        retrofitDebugInterface.areas(mapId).enqueue(callback)
    }

    fun featureMap(mapId: Int, callback: Callback<ResponseBody>) {
        retrofitDebugInterface.featureMap(mapId).enqueue(callback)
    }

    fun nnPolygons(mapId: Int, callback: Callback<ResponseBody>) {
        retrofitDebugInterface.nnPolygons(mapId).enqueue(callback)
    }

    fun seenPolygons(mapId: Int, callback: Callback<ResponseBody>) {
        retrofitDebugInterface.seenPolygons(mapId).enqueue(callback)
    }

    fun tileMap(mapId: Int, callback: Callback<ResponseBody>) {
        retrofitDebugInterface.tileMap(mapId).enqueue(callback)
    }

    fun robPose(callback: Callback<ResponseBody>) {
        retrofitDebugInterface.robPose().enqueue(callback)
    }

    fun mapStatus(callback: Callback<ResponseBody>) {
        retrofitDebugInterface.mapStatus().enqueue(callback)
    }

    fun maps(callback: Callback<ResponseBody>) {
        retrofitDebugInterface.maps().enqueue(callback)
    }
}
