/*
 * Request body that wraps another body and, when its length is known, routes the written bytes
 * through a counting sink. Content type and length come straight from the wrapped body. writeTo
 * buffers the chosen sink, lets the wrapped body write into it and then flushes.
 */
package cc.branerex.robartsdk2.retrofit.progress;

import android.util.Log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    private static final String TAG = "cc.branerex.robartsdk2.retrofit.progress.ProgressRequestBody";

    public final RequestBody delegate;

    public ProgressRequestBody(RequestBody delegate) {
        this.delegate = delegate;
    }

    // Content type of the wrapped body
    @Override
    public final MediaType contentType() {
        return delegate.contentType();
    }

    // Content length, taken from the wrapped file
    @Override
    public final long contentLength() throws IOException {
        return delegate.contentLength();
    }

    // Writes the wrapped body, tracking progress when the length is known
    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        Sink progressSink = sink;

        // OkHttp reports an unknown length as -1, so any negative value leaves the original sink
        // unwrapped and no progress is counted.
        final long length = delegate.contentLength();
        if (length < 0) {
            Log.w(TAG, "Cannot determine content length. Will continue without progress display.");
        } else {
            progressSink = new ProgressRequestBody$1(this, sink, length);
        }

        // Without the flush, bytes still held in this new buffer would never reach the request
        // sink.
        BufferedSink bufferedSink = Okio.buffer(progressSink);
        delegate.writeTo(bufferedSink);
        bufferedSink.flush();
    }
}
