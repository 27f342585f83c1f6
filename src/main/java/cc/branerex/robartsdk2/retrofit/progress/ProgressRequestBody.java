package cc.branerex.robartsdk2.retrofit.progress;

import android.util.Log;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.RequestBody$Companion$asRequestBody$1;

import okio.BufferedSink;
import okio.Okio;
import okio.RealBufferedSink;
import okio.Sink;

public class ProgressRequestBody extends RequestBody {

    private static final String TAG = "cc.branerex.robartsdk2.retrofit.progress.ProgressRequestBody";

    public final RequestBody$Companion$asRequestBody$1 delegate;

    public ProgressRequestBody(RequestBody$Companion$asRequestBody$1 delegate) {
        this.delegate = delegate;
    }

    // Content type of the wrapped body
    @Override
    public final MediaType b() {
        return delegate.b;
    }

    // Content length, taken from the wrapped file
    @Override
    public final long a() {
        return delegate.a.length();
    }

    // Writes the wrapped body, tracking progress when the length is known
    @Override
    public final void e(BufferedSink sink) {
        Sink progressSink = sink;

        final long length = delegate.a();
        if (length < 0) {
            Log.w(TAG, "Cannot determine content length. Will continue without progress display.");
        } else {
            progressSink = new ProgressRequestBody$1(this, sink, length);
        }

        RealBufferedSink bufferedSink = Okio.b(progressSink);
        delegate.e(bufferedSink);
        bufferedSink.flush();
    }
}
