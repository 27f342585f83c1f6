// Stand-in for the SDK's async library's promise contract (com.calverex.smart.asynclib.rx.Attaches, not published):
// a piece of work that resolves one value.
package com.calverex.smart.asynclib.rx;

public final class Attaches {
    private Attaches() {}

    public interface Promise<T> {
        void call(Resolve<T> resolve);

        interface Resolve<T> {
            void resolve(T value);
        }
    }
}
