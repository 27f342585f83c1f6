/*
 * Sends several commands to the robot as one batch request and hands each command its own part of
 * the combined answer. createRequest turns every command's request into a relative URL of the form
 * "/strategy/type?name=value&...", keeps the URLs in commandsByUrl, and posts them as a JSON
 * array. onSuccess reads the raw answer as a JSON object keyed by those same URLs. It passes each
 * part to that command's response listener and then reports the success and error counts as a
 * BatchResult. commands must be set before createRequest, and createRequest must run before
 * onSuccess, because onSuccess reads the map that createRequest fills.
 */
package cc.branerex.robartsdk2.commands.base

import android.util.Log
import cc.branerex.robartsdk2.commands.BaseCommand
import cc.branerex.robartsdk2.datatypes.BatchResult
import cc.branerex.robartsdk2.datatypes.RequestCallbackBase
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.exceptions.CommandException
import cc.branerex.robartsdk2.exceptions.ConnectionException
import cc.branerex.robartsdk2.internal.RequestParam
import cc.branerex.robartsdk2.internal.RobotConnectionHandlerImpl
import cc.branerex.robartsdk2.retrofit.adapters.NullToEmptyListJsonAdapter
import cc.branerex.robartsdk2.retrofit.adapters.NullToEmptyMapJsonAdapter
import cc.branerex.robartsdk2.retrofit.adapters.StringToBooleanJsonAdapter
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest
import cc.branerex.robartsdk2.retrofit.request.BatchRequestBody
import cc.branerex.robartsdk2.retrofit.request.PostBatchCommandRequest
import cc.branerex.robartsdk2.retrofit.request.SDKPostRequestType
import cc.branerex.robartsdk2.retrofit.response.RobErrorResponse
import cc.branerex.robartsdk2.retrofit.response.RobResponse
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.Locale

/**
 * Command holding mulitple commands and a callback. On Execute the BatchCommand unifies the requests
 * of all command sent in batch into a single request and calls back once all the single requests have
 * been answered
 *
 */
internal class BatchCommand(
    requestCallback: RequestCallbackBase,
    connectionHandler: RobotConnectionHandlerImpl
) : BaseCommand<BatchResponse>(requestCallback, connectionHandler) {

    /**
     * Must be assigned before createRequest runs, or the lateinit access throws.
     */
    lateinit var commands: List<BaseCommand<*>>
    /**
     * Rebuilt on every createRequest call; its keys must match the keys of the robot's response
     * object for onSuccess to find each part.
     */
    lateinit var commandsByUrl: kotlin.collections.HashMap<String, BaseCommand<*>>

    /**
     * Creates a Request out of the batched Commands and the additional information held in this
     * Object.
     */
    override fun createRequest(): BaseCommandRequest<*> {
        // prepare Requests for Commands
        commandsByUrl = kotlin.collections.HashMap()
        // For example, a command whose strategy prints as SET and whose type prints as foo, with
        // params A=5 and b=x, gives "/set/foo?a=5&b=x".
        for (command in commands) {
            // calculate URL Command => SDKRequest.STRATEGY/SDKRequestType?params...
            val request = command.createRequest()
            val url = StringBuilder("/")
            // The !! throws if a command's request has no type; only the strategy is lowercased,
            // while the type is appended as its toString gives it.
            url.append(request.sdkRequestType!!.requestStrategy.toString()
                    .lowercase(Locale.ENGLISH))
                    .append("/")
                    .append(request.sdkRequestType)

            val params = request.params
            if (params != null && params.isNotEmpty()) {
                url.append("?")
                val paramIterator = params.iterator()
                while (paramIterator.hasNext()) {
                    // Both name and value are lowercased with Locale.ENGLISH, so the URL does not
                    // depend on the device locale.
                    val param: RequestParam = paramIterator.next() as RequestParam
                    val name: String = param.name
                    val strValue: Any = param.value
                    url.append(name.lowercase(Locale.ENGLISH))
                            .append("=")
                    try {
                        // The value is URL-encoded as UTF-8 after lowercasing, so a space becomes
                        // "+" and reserved characters become percent escapes.
                        url.append(URLEncoder.encode(strValue.toString().lowercase(Locale.ENGLISH),
                                StandardCharsets.UTF_8.toString()))
                    } catch (e: UnsupportedEncodingException) {
                        // If encoding fails, the "name=" part stays in the URL without a value.
                        Log.d("BatchCommand", "UnsupportedEncoding for parameter $strValue\n$e")
                    }

                    // "&" goes only between params, never after the last one.
                    if (paramIterator.hasNext()) {
                        url.append("&")
                    }
                }
            }
            // Commands that yield equal URLs share one key, so only the later command is kept and
            // answered.
            commandsByUrl[url.toString()] = command
        }

        // The outer request carries the batch command's own params and robot name, not those of
        // the inner commands.
        val commandRequest = PostBatchCommandRequest.Builder()
                .updateSdkRequestType(SDKPostRequestType.BATCH)
                .updateParams(requestParams)
                .setExpectedResponseClass(BatchResponse::class.java)
                .updateCommand(this)
                .setHttpRequestType(robotName)

        // get urls
        val batchArray = JSONArray()
        // Keys come out in HashMap order, so the array order need not follow the order of
        // commands.
        for (url in commandsByUrl.keys) {
            batchArray.put(url)
        }

        val body = batchArray.toString()
                .toRequestBody("application/json; charset=utf-8".toMediaType())
        commandRequest.requestBody = BatchRequestBody(body)
        return commandRequest.build()
    }


    /**
     * Routes each part of the answer to the matching command's listener, then calls the batch
     * callback exactly once with the totals.
     */
    override fun onSuccess(response: BatchResponse) {
        // now the response should contain the single answers with its own status
        // try to parse out all the data and distribute it to the responders
        // count the successful and the failed requests for the BatchResult
        val responseJson: JSONObject
        try {
            // If the raw answer is not a JSON object, the whole batch fails through onError and no
            // inner listener is called.
            responseJson = JSONObject(response.rawResponse)
        } catch (ex: JSONException) {
            this.onError(ex)
            return
        }

        var succeeded = 0
        var errored = 0
        for (url in commandsByUrl.keys) {
            val command: BaseCommand<*> = commandsByUrl[url]!!
            var data: Pair<String, Boolean>?
            val request: BaseCommandRequest<*> = command.createRequest()
            var exception: Exception? = null
            val listener = request.responseListener
            exception = try {
                // A missing URL key, or a status that is not an Int, throws and is reported to the
                // listener through the exception path below.
                val jsonPart = responseJson.get(url) as JSONObject
                val code = jsonPart.get("status") as Int
                // The error flag is true when the status is not 2xx: 404 / 100 = 4 marks an error,
                // while 204 / 100 = 2 does not.
                data = Pair(
                        jsonPart.get("response")
                                .toString(),
                        code / 100 != 2
                )
                null
            } catch (e: Exception) {
                data = null
                e
            }
            if (data != null) {
                val responseData: String = data.first
                //errors
                if (data.second) {
                    errored = errored +1
                    try {
                        val errorResponse: RobErrorResponse?
                        errorResponse = try {
                            // The error body is parsed as RobErrorResponse. A parsed object gives
                            // a CommandException, and a JSON null gives a ConnectionException.
                            moshi.adapter<Any>(
                                    RobErrorResponse::class.java, Util.NO_ANNOTATIONS, null)
                                    .fromJson(responseData) as RobErrorResponse?
                        } catch (e: IOException) {
                            Log.e("BatchCommand", "error parsing json: ", e)
                            throw e
                        }
                        if (errorResponse != null) {
                            listener.onError(CommandException("Error response received"))
                        } else {
                            listener.onError(ConnectionException())
                        }
                        // Skips the shared exception check below, because the listener has already
                        // been told.
                        continue
                    } catch (e: Exception) {
                        exception = e
                    }
                } else {
                    // no error: deliver successful results
                    try {
                        succeeded = succeeded + 1
                        val clazz = request.expectedResponseClass
                        // The part is parsed into the class the command expects and cast to
                        // RobResponse, and its raw text is kept on the result.
                        val parsedResponse = moshi.adapter<Any>(clazz,
                                Util.NO_ANNOTATIONS, null)
                                .fromJson(responseData) as RobResponse
                        parsedResponse.rawResponse = responseData
                        listener.onSuccess(parsedResponse)
                    } catch (e: Exception) {
                        exception = e
                    }
                }
            }

            //check if there has been some error
            if (exception != null) {
                // Catches any failure from the lookup or from parsing a successful part.
                errored = errored + 1
                listener.onError(exception)
            }
        }

        // Unchecked cast: the batch callback must be a RequestCallbackWithResult of BatchResult,
        // or this throws ClassCastException.
        val result = (callback as RequestCallbackWithResult<BatchResult>)
        result.onSuccess(BatchResult(succeeded, errored))
    }

    companion object {
        /**
         * One Moshi instance, shared by all batches, with the three adapter factories added before
         * build.
         */
        private val moshi: Moshi = Moshi.Builder()
                .add(NullToEmptyListJsonAdapter.factory).add(
                        NullToEmptyMapJsonAdapter.factory).add(
                        StringToBooleanJsonAdapter.factory).build()
    }
}
