/*
 * Sink wrapper that forwards every write to the real request sink and keeps a running byte count
 * against the expected content length.
 */
package cc.branerex.robartsdk2.retrofit.progress;

import android.util.Log;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;

class ProgressRequestBody$1 extends ForwardingSink {

    public final long contentLength;
    public long bytesWritten = 0;
    public final ProgressRequestBody owner;

    public ProgressRequestBody$1(ProgressRequestBody this$0, BufferedSink sink, long contentLength) {
        super(sink);
        owner = this$0;
        this.contentLength = contentLength;
    }

    // Writes the bytes and counts them against the content length
    @Override
    public final void write(Buffer source, long byteCount) throws java.io.IOException {
        super.write(source, byteCount);
        // Counted after the forward, so a write that throws leaves the count unchanged.
        bytesWritten += byteCount;
        // ProgressEvent rejects a current length above the total, so events are built only while
        // the count fits; e.g. with length 100, writes of 60 and 40 give events at 60 and 100, and
        // any further write logs a warning.
        if (bytesWritten <= contentLength) {
            ProgressEvent event = new ProgressEvent(contentLength, bytesWritten);
        } else {
            Log.w("cc.branerex.robartsdk2.retrofit.progress.ProgressRequestBody", "Total byte count is " +
                    "larger than content length. Will continue without progress display.");
        }
    }
}
