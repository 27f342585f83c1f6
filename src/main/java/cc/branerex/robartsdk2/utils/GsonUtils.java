/*
 * Turns a response stream into a typed RobResponse. It reads the whole stream as text, logs it,
 * and parses it with Gson, which is set up for lenient input and snake_case keys and registers the
 * factory from MyGsonAdapterFactory.create().
 */
package cc.branerex.robartsdk2.utils;

import android.util.Log;

import cc.branerex.robartsdk2.internal.adapters.MyGsonAdapterFactory;
import cc.branerex.robartsdk2.log.RobLog;
import cc.branerex.robartsdk2.retrofit.response.RobResponse;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.io.InputStream;

public class GsonUtils {

    private static final String TAG = "cc.branerex.robartsdk2.utils.GsonUtils";

    /**
     * Returns null instead of throwing when reading the stream fails or the JSON is malformed, so
     * callers must check for null. Both the raw text and the parsed result are logged.
     */
    public static <T extends RobResponse> T parseResponseData(InputStream inputStream,
                                                              Class<T> klass) {
        T responseData = null;
        try {
            String valueStr = SDKUtils.readAllLines(inputStream);
            RobLog.d(TAG, "response data:" + valueStr);

            // LOWER_CASE_WITH_UNDERSCORES maps a Java field such as taskTypeId to the JSON key
            // task_type_id.
            Gson gson = new GsonBuilder()
                    .setPrettyPrinting()
                    .setLenient()
                    .setFieldNamingPolicy(
                            FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .registerTypeAdapterFactory(MyGsonAdapterFactory.create())
                    .create();
            responseData = gson.fromJson(valueStr, klass);
        } catch (IOException | JsonSyntaxException e) {
            Log.e(TAG, "exception:" + e.getMessage());
        }
        RobLog.d(TAG, "response pojo:" + responseData);
        return responseData;
    }
}
