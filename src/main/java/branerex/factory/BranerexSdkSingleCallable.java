package branerex.factory;

import com.zensavo.dralalor.extension.BranerexSdkSingleSource;

import cc.branerex.robartsdk2.factory.BranerexSDKFactory;

import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.internal.operators.single.SingleDefer;

import java.util.concurrent.Callable;

/**
 * Builds one of the {@link BranerexSDKFactory} singles selected by {@code type}.
 */
public final class BranerexSdkSingleCallable implements Callable<Object> {

    public final int type;
    public final BranerexSDKFactory instance;

    public BranerexSdkSingleCallable(BranerexSDKFactory instance, int type) {
        this.type = type;
        this.instance = instance;
    }

    @Override
    public Object call() {
        // Types 0 and 1 wrap a BranerexSdkSingleSource with modes 1 and 2; the source is created per
        // call, so each subscription gets its own.
        switch (type) {
            case 0:
                BranerexSdkSingleSource networkStatus = new BranerexSdkSingleSource(instance, 1);
                return new SingleCreate(networkStatus);
            case 1:
                BranerexSdkSingleSource robotId = new BranerexSdkSingleSource(instance, 2);
                return new SingleCreate(robotId);
            // Any other type defers to a new instance of this class with type 1, which builds the
            // mode-2 single only at subscription time.
            default:
                BranerexSdkSingleCallable robotIdCall = new BranerexSdkSingleCallable(instance, 1);
                return new SingleDefer(robotIdCall);
        }
    }
}
