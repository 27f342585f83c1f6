/*
 * Adapts a Kotlin Function1 to an RxJava Consumer so a callback can be subscribed to a stream. The
 * type given at construction decides which concrete class the stored function is cast to before
 * invoke is called with the item. If the function's runtime class does not match that cast, accept
 * throws ClassCastException. Types 0 to 28 have their own case and any other value takes the
 * default, which casts to PairingCallbacks. Whatever invoke returns is discarded.
 */
package pairing.iot.callbacks;

import app.callbacks2.DispatchCallback;

import com.zensavo.moduser.api.user.repository.ReceiverCallback;

import iot.connection.IotApplianceLogger;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

import ota.status.OtaUpdatingStatusMapper;

import pairing.account.PairAccountCallbacks;

import app.binding.dispatch.MultiActionFunction;

import errors.ErrorListener;

import packets.PacketListener;

import sav.gateway.SavGatewayEventForwarder;

import iot.pairing.callbacks.PairingCallbacks;

import com.zensavo.modiotseb.pairing.ble.deviceapi.DeviceApiHandler;

public final class CallbackConsumer implements Consumer {
    /**
     * Must agree with the function's runtime class; several values share a class, so types 0, 1,
     * 2, 4 and 5 all cast to CallbackFunction and act the same here.
     */
    public final int type;
    /**
     * Held as plain Function1; the concrete class is recovered only by the cast in accept.
     */
    public final Function1 function;

    public CallbackConsumer(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object o) {
        // Each type selects the concrete function the item is forwarded to
        switch (this.type) {
            case 0:
                ((CallbackFunction) this.function).invoke(o);
                return;
            case 1:
                ((CallbackFunction) this.function).invoke(o);
                return;
            case 2:
                ((CallbackFunction) this.function).invoke(o);
                return;
            // Type 3 is the only value that casts to ReceiverCallback.
            case 3:
                ((ReceiverCallback) this.function).invoke(o);
                return;
            case 4:
                ((CallbackFunction) this.function).invoke(o);
                return;
            case 5:
                ((CallbackFunction) this.function).invoke(o);
                return;
            // Types 6 to 10 each cast to a different class: IotApplianceLogger,
            // OtaUpdatingStatusMapper, DeviceApiHandler, PairAccountCallbacks and
            // MultiActionFunction.
            case 6:
                ((IotApplianceLogger) this.function).invoke(o);
                return;
            case 7:
                ((OtaUpdatingStatusMapper) this.function).invoke(o);
                return;
            case 8:
                ((DeviceApiHandler) this.function).invoke(o);
                return;
            case 9:
                ((PairAccountCallbacks) this.function).invoke(o);
                return;
            case 10:
                ((MultiActionFunction) this.function).invoke(o);
                return;
            // Types 11 to 14 all cast to ErrorListener, so they differ only in the stored type
            // value, not in what accept does.
            case 11:
                ((ErrorListener) this.function).invoke(o);
                return;
            case 12:
                ((ErrorListener) this.function).invoke(o);
                return;
            case 13:
                ((ErrorListener) this.function).invoke(o);
                return;
            case 14:
                ((ErrorListener) this.function).invoke(o);
                return;
            // Types 15 to 17 share PacketListener, and 18 to 20 share SavGatewayEventForwarder.
            case 15:
                ((PacketListener) this.function).invoke(o);
                return;
            case 16:
                ((PacketListener) this.function).invoke(o);
                return;
            case 17:
                ((PacketListener) this.function).invoke(o);
                return;
            case 18:
                ((SavGatewayEventForwarder) this.function).invoke(o);
                return;
            case 19:
                ((SavGatewayEventForwarder) this.function).invoke(o);
                return;
            case 20:
                ((SavGatewayEventForwarder) this.function).invoke(o);
                return;
            // Type 21 alone casts to DispatchCallback.
            case 21:
                ((DispatchCallback) this.function).invoke(o);
                return;
            // From 22 on, every type, including negative values and those above 28 through the
            // default, casts to PairingCallbacks; type 40, for example, behaves exactly like 22.
            case 22:
                ((PairingCallbacks) this.function).invoke(o);
                return;
            case 23:
                ((PairingCallbacks) this.function).invoke(o);
                return;
            case 24:
                ((PairingCallbacks) this.function).invoke(o);
                return;
            case 25:
                ((PairingCallbacks) this.function).invoke(o);
                return;
            case 26:
                ((PairingCallbacks) this.function).invoke(o);
                return;
            case 27:
                ((PairingCallbacks) this.function).invoke(o);
                return;
            case 28:
                ((PairingCallbacks) this.function).invoke(o);
                return;
            default:
                ((PairingCallbacks) this.function).invoke(o);
                return;
        }
    }
}
