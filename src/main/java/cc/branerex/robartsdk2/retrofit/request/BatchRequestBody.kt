package cc.branerex.robartsdk2.retrofit.request

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/**
 * Body of a batch request: the JSON array of the batched command URLs, sent as it was built.
 */
class BatchRequestBody(private val body: RequestBody) : RequestBody() {
    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun writeTo(sink: BufferedSink) = body.writeTo(sink)
}
