/*
 * Requests the robot's UI command log as a collection and converts each entry into a
 * UiCommandLogEntry for the caller. createRequest sets a Moshi parameterized List type instead of
 * a single expected response class. The parsed list comes back through onCollectionReceived, which
 * builds the UiCommandLog and completes the callback, while the typed onSuccess does nothing. The
 * constructor is protected, so instances come only from subclasses.
 */
package cc.branerex.robartsdk2.commands

import cc.branerex.robartsdk2.commands.base.BaseResponseCommand
import cc.branerex.robartsdk2.datatypes.RequestCallbackWithResult
import cc.branerex.robartsdk2.datatypes.Rtc
import cc.branerex.robartsdk2.datatypes.UiCommandLog
import cc.branerex.robartsdk2.datatypes.UiCommandLogEntry
import cc.branerex.robartsdk2.internal.CollectionResponseListener
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest
import cc.branerex.robartsdk2.retrofit.request.CommandRequest
import cc.branerex.robartsdk2.retrofit.request.SDKGetRequestType
import cc.branerex.robartsdk2.retrofit.response.UiCommandLogEntryResponse
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Wrapper class for SDKGetRequestType.UI_CMD_LOG.
 */
open class GetUiCommandLogRobotCommand protected constructor() :
    BaseResponseCommand<UiCommandLogEntryResponse>(null),
    CollectionResponseListener<UiCommandLogEntryResponse> {
    final override fun onCollectionReceived(
        itemUrl: String?,
        responses: MutableList<Any?>
    ) {
        val log = UiCommandLog.Builder()
        log.setRawResponse(null)
        log.withRawResponse(itemUrl)
        val logEntries: ArrayList<UiCommandLogEntry> = ArrayList()
        // The list is cast without a check, so an element of another type fails with
        // ClassCastException when the loop reads it. Entries keep the order of responses.
        for (response in responses as List<UiCommandLogEntryResponse>) {
            val cmd: String? = response.cmd
            // Every entry must have an rtc, because a null rtc throws at the !! before any
            // callback is made. Its six fields are copied one by one into a new Rtc.
            val rtc: Rtc = Rtc(
                hour = response.rtc!!.hour, minute = response.rtc.minute, second = response.rtc.second, day = response.rtc.day,
                month = response.rtc.month, year = response.rtc.year
            )
            logEntries.add(
                UiCommandLogEntry(
                    response.id,
                    cmd,
                    rtc,
                    response.params,
                    response.source
                )
            )
        }
        log.logEntries(logEntries)
        (callback as RequestCallbackWithResult<UiCommandLog>).onSuccess(log.build())
    }

    final override fun createRequest(): BaseCommandRequest<*> {
        val params = this.requestParams
        val baseUrl = robotName
        // The cast to Moshi's internal Util.ParameterizedTypeImpl depends on
        // Types.newParameterizedType returning that class.
        val listCollection: Util.ParameterizedTypeImpl = Types.newParameterizedType(
            List::class.java,
            UiCommandLogEntryResponse::class.java
        ) as Util.ParameterizedTypeImpl
        val builder = CommandRequest.builder()
        builder.updateSdkRequestType(SDKGetRequestType.UI_CMD_LOG)
        builder.updateParams(params)
        builder.setHttpRequestType(baseUrl)
        builder.updateCommand(this)
        // the response is parsed as a list and delivered to onCollectionReceived
        builder.collectionType = listCollection
        return builder.build()
    }

    final override fun onSuccess(response: UiCommandLogEntryResponse) {
        // no more actions required, response is forwarded to callback in onCollectionReceived
    }
}
