package cc.branerex.robartsdk2.retrofit.interceptors;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the IoT relay credentials (a ready "Authorization" header value) to every request; without
 * credentials the request goes out unchanged.
 */
public class AuthorizationInterceptor implements Interceptor {

    public String credentials;

    public String getCredentials() {
        return credentials;
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (credentials == null) {
            return chain.proceed(request);
        }
        return chain.proceed(request.newBuilder().header("Authorization", credentials).build());
    }
}
