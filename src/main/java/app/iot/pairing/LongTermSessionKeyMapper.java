/*
 * Handles two steps of getting a long-term session key, chosen by kind. Kind 0 checks a validity
 * flag and re-emits a fresh request built from the stored request's login and stsk token. Any
 * other kind turns the server response into a KeyValuePair of login and token. Failures are
 * emitted as RequestException error Observables rather than thrown, so they travel down the
 * reactive chain.
 */
package app.iot.pairing;

import android.text.TextUtils;

import cc.branerex.robartsdk2.exceptions.RequestException;
import cc.branerex.robartsdk2.models.KeyValuePair;
import cc.branerex.robartsdk2.retrofit.request.IotLongTermSessionKeyRequest;
import cc.branerex.robartsdk2.retrofit.response.IotLongTermSessionKeyResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public final class LongTermSessionKeyMapper implements Function {
    public final IotLongTermSessionKeyRequest request;
    public final int kind;

    public LongTermSessionKeyMapper(IotLongTermSessionKeyRequest request, int kind) {
        this.kind = kind;
        this.request = request;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                // The cast unboxes a Boolean: a null input throws NullPointerException and a
                // non-Boolean throws ClassCastException, while false becomes the error Observable.
                boolean valid = (boolean) input;
                if (valid) {
                    return Observable.just(
                            new IotLongTermSessionKeyRequest(request.getUserLogin(), request.getStskToken()));
                } else {
                    return Observable.error(new RequestException("username and password cannot be null"));
                }
            default:
                IotLongTermSessionKeyResponse response = (IotLongTermSessionKeyResponse) input;
                // TextUtils.isEmpty treats both null and "" as empty, so either yields the error.
                // For example, token "abc" instead emits KeyValuePair(login, "abc").
                if (TextUtils.isEmpty(response.getToken())) {
                    return Observable.error(new RequestException("token response null"));
                } else {
                    String token = response.getToken();
                    if (token == null) {
                        token = "";
                    }
                    return Observable.just(new KeyValuePair(request.getUserLogin(), token));
                }
        }
    }
}
