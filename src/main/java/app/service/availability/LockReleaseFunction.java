/*
 * Kotlin callback that pushes Boolean.FALSE onto the RxResourceLock's lock-state subject; both
 * modes do the same, and the argument is ignored.
 */
package app.service.availability;

import com.zensavo.modapplianceselection.api.utils.RxResourceLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LockReleaseFunction implements Function1
{
    public final int mode;
    public final RxResourceLock lock;

    public LockReleaseFunction(RxResourceLock rxResourceLock, int mode) {
        this.mode = mode;
        this.lock = rxResourceLock;
    }

    @Override
    public final Object invoke(Object th) {
        switch (this.mode) {
            case 0:
                this.lock.getLockState().onNext(Boolean.FALSE);
                // Returns Unit because Kotlin's Function1 must return a value even when the call
                // is made only for its side effect.
                return Unit.INSTANCE;
            default:
                this.lock.getLockState().onNext(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
