/*
 * Performs the dispose action picked by the integer kind passed to the constructor, and reads the
 * two Object slots differently for each kind. Kind 0 treats them as a path and a listener.
 * Synchronized on MulticastFileObserver.b, it removes the listener from the observer mapped to
 * that path, and once that observer has none left it unmaps and stops it. Any other kind passes
 * the slots, cast to HandlerContext and Runnable, to HandlerContext.S.
 */
package androidx.datastore.core;

import app.lambdas.SwitchedLambda;

import java.util.LinkedHashMap;

import kotlin.Unit;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class c implements DisposableHandle {
    public final int d;
    public final Object e;
    public final Object f;

    public c(int kind, Object target, Object payload) {
        this.d = kind;
        this.e = target;
        this.f = payload;
    }

    @Override
    public final void dispose() {
        // 0: detach a listener from its file observer; otherwise cancel a posted runnable.
        switch (d) {
            case 0:
                String path = (String) e;
                SwitchedLambda listener = (SwitchedLambda) f;
                synchronized (MulticastFileObserver.b) {
                    LinkedHashMap observers = MulticastFileObserver.c;
                    MulticastFileObserver observer = (MulticastFileObserver) observers.get(path);
                    // A path with no mapped observer is skipped, so disposing after its observer
                    // was already removed does nothing.
                    if (observer != null) {
                        observer.a.remove(listener);
                        if (observer.a.isEmpty()) {
                            observers.remove(path);
                            observer.stopWatching();
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
            default:
                HandlerContext.S((HandlerContext) e, (Runnable) f);
                return;
        }
    }
}
