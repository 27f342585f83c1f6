package cc.branerex.robartsdk2.internal.base;

import android.content.Context;

import cc.branerex.robartsdk2.application.BranerexSDKApplication;
import cc.branerex.robartsdk2.configuration.BaseHostConfiguration;
import cc.branerex.robartsdk2.internal.RobotConnection;
import cc.branerex.robartsdk2.retrofit.request.BaseCommandRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Base class for robot connections that use an HTTP client.
 *
 * @param <T> The host configuration type or some more specialized type
 */
public abstract class AbstractRobotConnection<T extends BaseHostConfiguration> implements RobotConnection {

    public T hostConfiguration;
    public OkHttpClient httpClient;
    public HttpLoggingInterceptor loggingInterceptor;
    public int timeout;

    /**
     * Sets the given timeout on the HTTP client, rebuilding the client only if its timeouts differ.
     *
     * @param timeoutInMillis The new timeout in milliseconds which needs to be set.
     */
    public final void setTimeout(long timeoutInMillis) {
        OkHttpClient client = this.httpClient;

        // The connect timeout is fixed at 5000 ms; only the other two follow the argument, so the
        // client is rebuilt only when one of these three differs.
        if (5000L == client.connectTimeoutMillis() && timeoutInMillis == client.readTimeoutMillis() && timeoutInMillis == client.writeTimeoutMillis()) {
            return;
        }

        Context context = BranerexSDKApplication.context;

        // newBuilder keeps the existing client's settings, so only the three timeouts change.
        OkHttpClient.Builder builder = client.newBuilder();
        builder.connectTimeout(5000L, TimeUnit.MILLISECONDS);
        builder.readTimeout(timeoutInMillis, TimeUnit.MILLISECONDS);
        builder.writeTimeout(timeoutInMillis, TimeUnit.MILLISECONDS);

        final OkHttpClient climateClient = builder.build();

        // Replaces the client reference; requests already made with the old client keep its
        // timeouts.
        this.httpClient = climateClient;
    }

    public abstract void sendCommand(BaseCommandRequest command);
}
