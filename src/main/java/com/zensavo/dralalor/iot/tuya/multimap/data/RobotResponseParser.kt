/*
 * Checks a raw robot response and extracts its payload as an Observable that emits the content
 * once or completes empty. The text is split into two-character chunks, and chunks 0 and 1 are
 * skipped. Next come the length field, which is version.lengthEncodingSize chunks wide, then one
 * command chunk, then the content, and last a final chunk that is not checked.
 */
package com.zensavo.dralalor.iot.tuya.multimap.data

import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaCommandVersion
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.joinStringsInRange

import io.reactivex.Observable
import io.reactivex.functions.Function

class RobotResponseParser(
    private val sender: TuyaCommandsSenderImpl,
    val version: TuyaCommandVersion,
    private val suffix: String
) : Function<Any,Observable<String>> {

    override fun apply(model: Any): Observable<String>? {

        val corresponds = model.toString()
        val listOfStrings = corresponds.chunked(2)
        val lengthList= listOfStrings.joinStringsInRange(2..1+version.lengthEncodingSize)
        val commandRaw= listOfStrings.joinStringsInRange(2+version.lengthEncodingSize..2+version.lengthEncodingSize)
        val content=listOfStrings.joinStringsInRange(3+version.lengthEncodingSize..listOfStrings.size-2)
        val suffixResponse=listOfStrings.joinStringsInRange(listOfStrings.size-1 until listOfStrings.size)

        // The text right after the length field, where commandRaw sits, must equal suffix. The
        // length must also count the command and content chunks: a one-chunk length of "03"
        // requires the command plus two content chunks. A length field that is not hex makes
        // toInt(16) throw.
        val combinedOutpout =
            corresponds.startsWith(version.header+version.version+lengthList+suffix) &&
                lengthList.toInt(16) == (commandRaw+content).chunked(2).size
        return if (combinedOutpout) {
            Observable.just(content)
        } else {
            Observable.empty()
        }
    }
}
