package app.livedata;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * An observer which evaluate a function when a non-null value is received.
 */
public final class FunctionObserver implements Observer {

    // Selects the branch; both branches behave the same
    public final int kind;
    /**
     * Called with each non-null value from onChanged; its return value is ignored.
     */
    public final Function1 callback;

    public FunctionObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void onChanged(Object value) {
        // A null value is dropped by both branches, so the callback never sees null whatever kind
        // is.
        switch (kind) {
            case 0:
                if (value != null) {
                    callback.invoke(value);
                }
                return;
            default:
                if (value != null) {
                    callback.invoke(value);
                }
                return;
        }
    }
}
