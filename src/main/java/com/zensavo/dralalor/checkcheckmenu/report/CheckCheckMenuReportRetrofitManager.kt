package com.zensavo.dralalor.checkcheckmenu.report

import android.os.Handler
import android.os.Looper
import io.reactivex.CompletableEmitter
import io.reactivex.SingleEmitter
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Retrofit client of the robot's local report endpoints at [baseUrl]: the report files the check
 * menu attaches, the robot status and its IoT environment.
 */
class CheckCheckMenuReportRetrofitManager(baseUrl: String) {

    // Answers come back on the main thread, as Retrofit gives them on a device, so the report
    // manager's step count is kept by one thread.
    val reportInterface: RetrofitCheckCheckMenuReportInterface = Retrofit.Builder()
        .baseUrl(baseUrl)
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()
        .create(RetrofitCheckCheckMenuReportInterface::class.java)

    fun setRobotEnvironment(environment: String, callback: Callback<ResponseBody>) {
        reportInterface.setIotEnv(environment).enqueue(callback)
    }

    fun getStatus(callback: Callback<ResponseBody>) {
        reportInterface.getStatus().enqueue(callback)
    }

    /**
     * Completes on a successful answer; a failed call or an error status fails the emitter.
     */
    fun getResponseCallback(emitter: CompletableEmitter): Callback<ResponseBody> = object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            response.body()?.close()
            if (response.isSuccessful) emitter.onComplete() else emitter.tryOnError(IllegalStateException("HTTP ${response.code()}"))
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            emitter.tryOnError(t)
        }
    }

    /**
     * Hands a successful answer's body text on; a failed call, an error status or no body fails the
     * emitter.
     */
    fun getResponseCallback(emitter: SingleEmitter<String>): Callback<ResponseBody> = object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            val body = response.body()?.string()
            if (response.isSuccessful && body != null) emitter.onSuccess(body) else emitter.tryOnError(IllegalStateException("HTTP ${response.code()}"))
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            emitter.tryOnError(t)
        }
    }
}
