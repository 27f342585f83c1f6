// Stand-in for com.calverex.smart.android.network.quic.SimpleUrlRequestCallback of the cloud IoT SDK (not published): the
// Cronet request callback that follows redirects, reads the whole body and hands it to the SimpleResponseCallback.
package com.calverex.smart.android.network.quic;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import org.chromium.net.CronetException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

public class SimpleUrlRequestCallback extends UrlRequest.Callback {
    private static final int READ_BUFFER = 32 * 1024;
    private final SimpleResponseCallback callback;
    private final ByteArrayOutputStream body = new ByteArrayOutputStream();

    public SimpleUrlRequestCallback(Context context, SimpleResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRedirectReceived(UrlRequest request, UrlResponseInfo info, String newLocationUrl) {
        request.followRedirect();
    }

    @Override
    public void onResponseStarted(UrlRequest request, UrlResponseInfo info) {
        request.read(ByteBuffer.allocateDirect(READ_BUFFER));
    }

    @Override
    public void onReadCompleted(UrlRequest request, UrlResponseInfo info, ByteBuffer buffer) {
        buffer.flip();
        byte[] chunk = new byte[buffer.remaining()];
        buffer.get(chunk);
        body.write(chunk, 0, chunk.length);
        buffer.clear();
        request.read(buffer);
    }

    @Override
    public void onSucceeded(UrlRequest request, UrlResponseInfo info) {
        if (callback != null) callback.onResponse(info.getHttpStatusCode(), body.toByteArray());
    }

    @Override
    public void onFailed(UrlRequest request, UrlResponseInfo info, CronetException error) {
        if (callback != null) callback.onFailure(error);
    }
}
