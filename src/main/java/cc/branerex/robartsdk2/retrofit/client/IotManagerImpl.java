/*
 * Runs the IoT flows as RxJava chains, each starting from a Callable check and passing through
 * pairing helper functions that receive this manager and a number. The public fields are shared
 * with those helpers. preferenceStore maps ids to saved strings, written by saveCredentials and
 * read by hasStoredValue. The static mapRetrofitError and errorFromResponse turn HTTP failures
 * into RequestException by reading the server's error body. requestError wraps any failure inside
 * the onErrorResumeNext steps.
 */
package cc.branerex.robartsdk2.retrofit.client;

import app.iot.pairing.AuthorizationPairingFunction;
import app.iot.pairing.HasStoredValueCallable;
import app.iot.pairing.IotPairingFunction;
import app.iot.pairing.LongTermSessionKeyMapper;
import app.iot.pairing.PairingRequestCallable;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cc.branerex.robartsdk2.application.BranerexSDKApplication;
import cc.branerex.robartsdk2.configuration.RobotIotConfiguration;
import cc.branerex.robartsdk2.datatypes.pushnotification.PushNotificationPreferences;
import cc.branerex.robartsdk2.exceptions.RequestException;
import cc.branerex.robartsdk2.models.KeyValuePair;
import cc.branerex.robartsdk2.retrofit.adapters.NullToEmptyListJsonAdapter;
import cc.branerex.robartsdk2.retrofit.adapters.NullToEmptyMapJsonAdapter;
import cc.branerex.robartsdk2.retrofit.adapters.StringToBooleanJsonAdapter;
import cc.branerex.robartsdk2.retrofit.exception.RetrofitException;
import cc.branerex.robartsdk2.retrofit.request.IotAuthorizationRequest;
import cc.branerex.robartsdk2.retrofit.request.IotLongTermSessionKeyRequest;
import cc.branerex.robartsdk2.retrofit.request.PairingInfoRequest;
import cc.branerex.robartsdk2.retrofit.response.ErrorIotStatusResponse;
import cc.branerex.robartsdk2.retrofit.response.RobErrorResponse;
import cc.branerex.robartsdk2.utils.SDKUtils;

import com.zensavo.dralalor.appliances.service.IotRequestMapper;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import devliving.online.securedpreferencestore.SecuredPreferenceStore;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableOnErrorNext;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.net.HttpURLConnection;
import java.util.Objects;
import java.util.concurrent.Callable;

import retrofit2.Response;

public class IotManagerImpl implements IotManager {
    
    /**
     * No constructor here sets these fields, so they must be assigned from outside. initPairing's
     * first step and saveCredentials use preferenceStore without a null check; hasStoredValue
     * allows it to be null.
     */
    public IotRestClient restClient;
    public SecuredPreferenceStore preferenceStore;
    public RobotIotConfiguration configuration;
    
    /**
     * Only a RetrofitException is converted. With a response, only the listed codes proceed; with
     * no response, the switch is skipped and the exception is still converted.
     */
    public static Throwable mapRetrofitError(Throwable throwable) {
        if (!(throwable instanceof RetrofitException)) {
            return throwable;
        }
        RetrofitException retrofitException = (RetrofitException) throwable;
        Response response = retrofitException.response;
        if (response != null) {
            // Other status codes are passed through unchanged
            switch (response.code()) {
                case HttpResponseCodes.HTTP_RESPONSE_CODE_424: // 424
                case HttpResponseCodes.HTTP_RESPONSE_CODE_400:  // 400
                case HttpResponseCodes.HTTP_RESPONSE_CODE_401:    // 401
                case HttpURLConnection.HTTP_BAD_METHOD:                 // 405
                case 422:
                case HttpURLConnection.HTTP_CLIENT_TIMEOUT: // 408
                case HttpURLConnection.HTTP_BAD_GATEWAY: // 502
                case HttpURLConnection.HTTP_GATEWAY_TIMEOUT: // 504
                    break;
                default:
                    return throwable;
            }
        }
        try {
            final ErrorIotStatusResponse errorStatus;
            if (response != null && response.errorBody() != null) {
                Annotation[] annotations = new Annotation[0];
                // Using the exception's own Retrofit instance parses the error body with the
                // converter that instance was set up with; the empty annotation array asks for the
                // plain converter for the class.
                errorStatus = (ErrorIotStatusResponse) retrofitException.retrofit
                        .responseBodyConverter(ErrorIotStatusResponse.class, annotations)
                        .convert(response.errorBody());
            } else {
                errorStatus = null;
            }

            if (errorStatus != null) {
                // If normalizedCode is missing or not an integer, the code falls back to -1.
                int normalizedCode;
                try {
                    normalizedCode = Integer.parseInt(errorStatus.getNormalizedCode());
                } catch (NumberFormatException numberFormatException) {
                    normalizedCode = -1;
                }
                // For example, a normalizedCode of 12 yields code 12 with the server's message,
                // while 12a yields -1.
                return new RequestException(errorStatus.getMessage(), normalizedCode);
            } else {
                // With no error body, the exception's own message is kept and the code is -1.
                return new RequestException(retrofitException.getMessage(), -1);
            }

        } catch (IOException exception) {
            // A failure while converting the body gives an IOException with the original throwable
            // as its cause, not a RequestException.
            return new IOException(exception.getMessage(), throwable);
        }
    }

    /**
     * Parses the error body as RobErrorResponse with a Moshi built on the spot, using all three
     * adapters. The error message is preferred, then the error tag, and either is paired with the
     * HTTP status code. With no body, no parsed result or neither text present, a generic
     * RequestException with only a message is returned.
     */
    public static RequestException errorFromResponse(Response response) {
        if (response.errorBody() != null) {
            InputStream inputStream = response.errorBody().byteStream();
            RobErrorResponse errorResponse = null;
            try {
                String inputStreamString = SDKUtils.readStreamToString(inputStream);
                Context context = BranerexSDKApplication.context;
                Moshi.Builder moshiBuilder = new Moshi.Builder()
                        .add(NullToEmptyListJsonAdapter.factory)
                        .add(NullToEmptyMapJsonAdapter.factory)
                        .add(StringToBooleanJsonAdapter.factory);
                Moshi moshi = moshiBuilder.build();
                // Asking with no annotations lets the three factories above, which take only
                // unannotated types, also apply to nested values.
                JsonAdapter<RobErrorResponse> adapter = moshi.adapter(RobErrorResponse.class, Util.NO_ANNOTATIONS, null);
                errorResponse = adapter.fromJson(inputStreamString);
            } catch (IOException exception) {
                // An IOException while reading or parsing is only logged and leaves errorResponse
                // null, which leads to the generic exception.
                Log.e("cc.branerex.robartsdk2.utils.JsonUtils", "exception:" + exception.getMessage());
            }
            Objects.toString(errorResponse);
            Context context = BranerexSDKApplication.context;
            if (errorResponse != null) {
                String message = errorResponse.getErrorMessage();
                // TextUtils.isEmpty treats null and empty text the same, so a missing message
                // falls back to the tag.
                if (TextUtils.isEmpty(message)) {
                    message = errorResponse.getErrorTag();
                }
                if (!TextUtils.isEmpty(message)) {
                    return new RequestException(message, response.code());
                }
            }
        }
        return new RequestException("unknown exception occured");
    }
    
    /**
     * Nothing runs until subscription. The callable's Boolean goes to LongTermSessionKeyMapper,
     * and that mapper's output goes to IotRequestMapper; both receive the same request object.
     */
    @Override
    public final Observable registerDevice(IotLongTermSessionKeyRequest robotUniqueId) {
        // Both the login and the token must be set.
        Callable<Boolean> callable = () -> !TextUtils.isEmpty(robotUniqueId.getStskToken())
                && !TextUtils.isEmpty(robotUniqueId.getUserLogin());
        // Integer.MAX_VALUE is passed as the concurrency limit of each flatMap step.
        return new ObservableFromCallable<>(callable)
                .flatMap(new LongTermSessionKeyMapper(robotUniqueId, 0), Integer.MAX_VALUE)
                .flatMap((Function) new IotRequestMapper(2, this, robotUniqueId), Integer.MAX_VALUE);
    }
    
    /**
     * The three stages run strictly in order, each flatMapped on the one before it. The false
     * passed to each ObservableOnErrorNext lets every Throwable, Errors included, reach
     * requestError.
     */
    @Override
    public final Observable initPairing(PairingInfoRequest robotUniqueId, String passcode) {
        // The store is asked whether it holds the user.
        Callable<Boolean> callable = () -> preferenceStore.contains(robotUniqueId.getUsername());
        Observable pairedCheck = new ObservableFromCallable<>(callable)
                .flatMap((Function) new IotRequestMapper(4, this, robotUniqueId), Integer.MAX_VALUE);
        // Errors from the paired-check chain become RequestExceptions before the pairing step
        // continues; the stored password then makes the authorization request.
        Observable pairing = new ObservableOnErrorNext(pairedCheck, IotManagerImpl::requestError, false)
                .flatMap(password -> new ObservableFromCallable<>(
                        new PairingRequestCallable(robotUniqueId, (String) password, 0)), Integer.MAX_VALUE);
        // This wrapper covers the first two stages, so an error from the first stage passes
        // through requestError a second time. Errors from AuthorizationPairingFunction are not
        // wrapped.
        return new ObservableOnErrorNext(pairing, IotManagerImpl::requestError, false)
                .flatMap(new AuthorizationPairingFunction(this, robotUniqueId, passcode), Integer.MAX_VALUE);
    }
    
    /**
     * getPairingStatus, updatePushNotificationPreferences and createUser share one shape: a
     * HasStoredValueCallable check, then two flatMapped steps, each receiving the emission of the
     * step before it.
     */
    @Override
    public final Observable getPairingStatus(String robotUniqueId) {
        HasStoredValueCallable callable = new HasStoredValueCallable(this, robotUniqueId, 1);
        return new ObservableFromCallable<>(callable)
                .flatMap((Function) new IotPairingFunction(this, robotUniqueId, 0), Integer.MAX_VALUE)
                .flatMap((Function) new IotPairingFunction(this, robotUniqueId, 1), Integer.MAX_VALUE);
    }
    
    @Override
    public final Observable authenticate(String passcode, String robotUniqueId) {
        // Here the stored-value check and the first pairing step are keyed by the passcode. The
        // robot id enters only in the final step, which receives an IotAuthorizationRequest
        // pairing the passcode with the password emitted before it.
        HasStoredValueCallable callable = new HasStoredValueCallable(this, passcode, 0);
        return new ObservableFromCallable<>(callable)
                .flatMap((Function) new IotPairingFunction(this, passcode, 3), Integer.MAX_VALUE)
                .flatMap(password -> Observable.just(new IotAuthorizationRequest(passcode, (String) password)), Integer.MAX_VALUE)
                .flatMap((Function) new IotPairingFunction(this, robotUniqueId, 5), Integer.MAX_VALUE);
    }
    
    @Override
    public final Observable updatePushNotificationPreferences(PushNotificationPreferences preferences, String robotUniqueId) {
        // The preferences object enters only at the last step, after the check and the pairing
        // step keyed by the robot id.
        HasStoredValueCallable callable = new HasStoredValueCallable(this, robotUniqueId, 2);
        return new ObservableFromCallable<>(callable)
                .flatMap((Function) new IotPairingFunction(this, robotUniqueId, 2), Integer.MAX_VALUE)
                .flatMap((Function) new IotRequestMapper(1, this, preferences), Integer.MAX_VALUE);
    }
    
    @Override
    public final Observable createUser(String passcode, String robotUniqueId) {
        // The robot id keys the check and the first step; the passcode is used only by the last
        // step.
        HasStoredValueCallable callable = new HasStoredValueCallable(this, robotUniqueId, 3);
        return new ObservableFromCallable<>(callable)
                .flatMap((Function) new IotPairingFunction(this, robotUniqueId, 6), Integer.MAX_VALUE)
                .flatMap((Function) new IotPairingFunction(this, passcode, 7), Integer.MAX_VALUE);
    }
    
    /** Any failure becomes a RequestException. */
    public static Observable requestError(Object throwable) {
        // Returning Observable.error ends the chain, so the flatMap stages after the wrapper never
        // run and subscribers receive the RequestException.
        return Observable.error(new RequestException((Throwable) throwable));
    }

    public final boolean hasStoredValue(String id) {
        // False both when no store is set and when nothing is saved under the id; any saved string
        // gives true.
        return preferenceStore != null && preferenceStore.getString(id, null) != null;
    }
    
    /**
     * Saves the pair's name as key and its password as value. An empty name or password throws a
     * RequestException before the store is touched.
     */
    public final void saveCredentials(KeyValuePair keyValuePair) throws RequestException {
        String robotUniqueId = keyValuePair.getName();
        Context context = BranerexSDKApplication.context;
        String longTermSessionKey = keyValuePair.getPassword();
        // The result is discarded.
        Objects.hashCode(longTermSessionKey);
        if (TextUtils.isEmpty(robotUniqueId)
                || TextUtils.isEmpty(longTermSessionKey)) {
            throw new RequestException("empty user name or password");
        }
        // The editor is an inner class bound to this store; putString on an existing id replaces
        // its value, and apply returns no result.
        SecuredPreferenceStore.Editor preferenceEditor = preferenceStore.new Editor();
        preferenceEditor.putString(robotUniqueId, longTermSessionKey);
        preferenceEditor.apply();
    }
    
}
