/*
 * Converts pairing results into Observables, with kind choosing the step. Kinds 0 and 4 translate
 * a Retrofit Response into a PairingStatus. Kind 2 saves credentials from a KeyValuePair through
 * the manager and emits true. Kinds 1, 3, 5 and any other value convert a Throwable through
 * IotManagerImpl.mapRetrofitError. Outcomes, errors included, are returned as Observables, except
 * the IllegalArgumentException for an unmatched success code, which apply throws.
 */
package app.iot.pairing;

import cc.branerex.robartsdk2.models.KeyValuePair;
import cc.branerex.robartsdk2.retrofit.client.IotManagerImpl;
import cc.branerex.robartsdk2.retrofit.response.PairingStatus;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import retrofit2.Response;

public final class PairingResponseHandler implements Function {
    public final IotManagerImpl manager;
    /**
     * Selects the branch in apply. The input's runtime type must match that branch's cast, or
     * apply throws ClassCastException.
     */
    public final int kind;

    public PairingResponseHandler(IotManagerImpl manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object apply(Object object) {
        PairingStatus status;
        switch (this.kind) {
            case 0:
                Response response = (Response) object;
                // Retrofit's isSuccessful is true for codes 200 to 299. All other codes skip the
                // mapping and go to errorFromResponse below.
                if (response.isSuccessful()) {
                    // Map the successful HTTP status code to a pairing status
                    switch (response.code()) {
                        case 200:
                            status = PairingStatus.ALREADY_PAIRED;
                            break;
                        case 201:
                            status = PairingStatus.CREATED;
                            break;
                        case 202:
                            status = PairingStatus.ACCEPTED;
                            break;
                        case 203:
                        case 204:
                        case 205:
                            status = PairingStatus.UNKNOWN;
                            break;
                        // Success codes 206 to 299 land here and are thrown from apply instead of
                        // emitted. For example, 204 emits UNKNOWN while 206 throws.
                        default:
                            throw new IllegalArgumentException("wrong state");
                    }
                    return Observable.just(status);
                }
                // A non-2xx response such as 404 becomes an error that the manager builds from the
                // response.
                return Observable.error(IotManagerImpl.errorFromResponse(response));
            case 1:
                // Kinds 1, 3, 5 and the default all run this same conversion of the throwable into
                // an error Observable.
                Throwable error = (Throwable) object;
                return Observable.error(IotManagerImpl.mapRetrofitError(error));
            case 2:
                KeyValuePair data = (KeyValuePair) object;
                try {
                    // Any exception from saving is caught and emitted, so a storage failure ends
                    // the stream with onError instead of escaping apply.
                    manager.saveCredentials(data);
                    return Observable.just(true);
                } catch (Exception e) {
                    return Observable.error(e);
                }
            case 3:
                Throwable error2 = (Throwable) object;
                return Observable.error(IotManagerImpl.mapRetrofitError(error2));
            case 4:
                Response response2 = (Response) object;
                // Same table as kind 0: 200 is ALREADY_PAIRED, 201 is CREATED, 202 is ACCEPTED,
                // 203 to 205 are UNKNOWN, and any other 2xx code throws.
                if (response2.isSuccessful()) {
                    switch (response2.code()) {
                        case 200:
                            status = PairingStatus.ALREADY_PAIRED;
                            break;
                        case 201:
                            status = PairingStatus.CREATED;
                            break;
                        case 202:
                            status = PairingStatus.ACCEPTED;
                            break;
                        case 203:
                        case 204:
                        case 205:
                            status = PairingStatus.UNKNOWN;
                            break;
                        default:
                            throw new IllegalArgumentException("wrong state");
                    }
                    return Observable.just(status);
                }
                return Observable.error(IotManagerImpl.errorFromResponse(response2));
            case 5:
                Throwable error3 = (Throwable) object;
                return Observable.error(IotManagerImpl.mapRetrofitError(error3));
            default:
                Throwable error4 = (Throwable) object;
                return Observable.error(IotManagerImpl.mapRetrofitError(error4));
        }
    }
}
