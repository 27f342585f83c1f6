package cc.branerex.robartsdk2.retrofit.interceptors;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import java.io.IOException;

/**
 * Interceptor for the firmware download request
 */

public class DownloadFirmwareAuthInterceptor implements Interceptor {


    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder = request.newBuilder();
        // Looks up the auth token header; the result is not used
        request.header("X-Auth-Token");

        return chain.proceed(builder.build());
    }
}
