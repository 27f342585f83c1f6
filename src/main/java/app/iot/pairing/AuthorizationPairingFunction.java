/*
 * Turns an incoming IotAuthorizationRequest into an Observable that first builds an init-pairing
 * request from the stored PairingInfoRequest and name, then flat-maps it into whatever
 * IotRequestMapper of kind 3 produces with the manager and that authorization request. The build
 * step sits inside ObservableFromCallable, so it runs once for each subscription rather than when
 * apply is called.
 */
package app.iot.pairing;

import com.zensavo.dralalor.appliances.service.IotRequestMapper;

import cc.branerex.robartsdk2.retrofit.client.IotManagerImpl;
import cc.branerex.robartsdk2.retrofit.request.IotAuthorizationRequest;
import cc.branerex.robartsdk2.retrofit.request.PairingInfoRequest;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableFromCallable;
import io.reactivex.internal.operators.observable.ObservableOnErrorNext;

import java.util.concurrent.Callable;

public final class AuthorizationPairingFunction implements Function {
    public final IotManagerImpl manager;
    public final PairingInfoRequest request;
    public final String name;

    public AuthorizationPairingFunction(IotManagerImpl manager, PairingInfoRequest request, String name) {
        this.manager = manager;
        this.request = request;
        this.name = name;
    }

    @Override
    public final Object apply(Object object) {
        // This local shadows the request field. Below, this.request is the pairing info handed to
        // PairingRequestCallable with kind 1, which yields an IotInitPairingRequest from name and
        // the robot password. The bare request is this cast authorization request, which goes to
        // IotRequestMapper.
        IotAuthorizationRequest request = (IotAuthorizationRequest) object;
        // Builds the init pairing request, then chains the authorized call on it
        Callable callable = new PairingRequestCallable(this.request, name, 1);
        // Errors from building the request become RequestExceptions before the chained call runs.
        return new ObservableOnErrorNext(new ObservableFromCallable(callable),
                IotManagerImpl::requestError, false)
                .flatMap(new IotRequestMapper(3, manager, request),
                Integer.MAX_VALUE);
    }
}
