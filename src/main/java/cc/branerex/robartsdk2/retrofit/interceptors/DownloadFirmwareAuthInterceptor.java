package cc.branerex.robartsdk2.retrofit.interceptors;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

/**
 * Interceptor for the firmware download request
 */

public class DownloadFirmwareAuthInterceptor implements Interceptor {


    @Override
    public final Response a(RealInterceptorChain chain) {
        Request request = chain.f;
        Request.Builder builder = request.c();
        // Looks up the auth token header; the result is not used
        request.b("X-Auth-Token");

        return chain.b(builder.b());
    }
}
