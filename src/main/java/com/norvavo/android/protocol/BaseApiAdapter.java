/*
 * Shared request path for the API adapters. sendRequest serializes the request to JSON and logs
 * the target and body through LibLog debug output. An IOException from that step is logged with
 * its stack trace and wrapped in ApiException. The outer catch rethrows any Throwable unchanged
 * through rethrow(), so checked exceptions leave without being declared.
 */
package com.norvavo.android.protocol;

import android.util.Log;

import com.norvavo.android.log.LibLog;
import com.norvavo.android.navigation.Logger;
import com.norvavo.android.network.Network;

import java.io.IOException;

import org.json.JSONObject;

public class BaseApiAdapter {

    /**
     * These prefixes are joined with the target path or body in the debug log lines.
     */
    private static final String REQUEST_DATA = "Request to: ";
    private static final String EXCEPTION_DATA = "Exception from: ";
    private static final String WITH_BODY = "With body:";

    /**
     * Each adapter instance creates its own Network and Logger when constructed.
     */
    public final Network network = new Network();
    public final Logger logger = new Logger();

    public final JSONObject sendRequest(final String targetUrl, final Request request, final String event, final String token) throws ApiInterface.ApiException {
        try {
            try {
                // keeps the IOException handler below reachable for the compiler
                if (false) {
                    throw (IOException) null;
                }
                // Serialization happens first, so a failing toJson() is logged under the exception
                // prefix rather than as a request.
                final String body = request.toJson();
                final String message = REQUEST_DATA + targetUrl;
                LibLog.debug(message);
                LibLog.debug(WITH_BODY);
                LibLog.debug(body);
            } catch (final IOException e) {
                LibLog.debug(EXCEPTION_DATA + targetUrl);
                LibLog.debug(Log.getStackTraceString(e));
                throw new ApiInterface.ApiException(e);
            }
            throw null;
        } catch (final Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Lets a checked exception leave a method that does not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the caught Throwable as it is, without wrapping.
        throw (T) thrown;
    }
}
