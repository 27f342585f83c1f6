/*
 * Builds one of two request objects when call runs, chosen by kind. Kind 0 yields an
 * IotAuthorizationRequest with the info's username and the name field as password. Any other kind
 * yields an IotInitPairingRequest with name and the info's robot password.
 */
package app.iot.pairing;

import cc.branerex.robartsdk2.retrofit.request.IotAuthorizationRequest;
import cc.branerex.robartsdk2.retrofit.request.IotInitPairingRequest;
import cc.branerex.robartsdk2.retrofit.request.PairingInfoRequest;

import java.util.concurrent.Callable;

public final class PairingRequestCallable implements Callable {
    public final PairingInfoRequest request;
    public final String name;
    public final int kind;

    public PairingRequestCallable(PairingInfoRequest request, String name, int kind) {
        this.kind = kind;
        this.request = request;
        this.name = name;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                IotAuthorizationRequest.Builder builder = IotAuthorizationRequest.builder();
                String username = this.request.getUsername();
                String password = this.name;
                builder.setUsername(username);
                builder.setPassword(password);
                return new IotAuthorizationRequest(username, password);
            default:
                // AuthorizationPairingFunction constructs this class with kind 1, so this branch
                // supplies the request its chain flat-maps.
                String pass = this.request.getRobotPassword();
                return new IotInitPairingRequest(this.name, pass);
        }
    }
}
