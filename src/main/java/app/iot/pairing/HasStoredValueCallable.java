/*
 * Reports whether the manager's secured preference store holds the given key, as a Callable whose
 * answer is computed only when call runs.
 */
package app.iot.pairing;

import cc.branerex.robartsdk2.retrofit.client.IotManagerImpl;

import devliving.online.securedpreferencestore.SecuredPreferenceStore;

import java.util.concurrent.Callable;

public final class HasStoredValueCallable implements Callable<Boolean> {
    public final IotManagerImpl manager;
    public final String key;
    public final int kind;

    public HasStoredValueCallable(IotManagerImpl manager, String key, int kind) {
        this.kind = kind;
        this.manager = manager;
        this.key = key;
    }

    @Override
    public final Boolean call() {
        // Kinds 1, 2 and every other value share one path that reads preferenceStore directly, so
        // a null store there raises NullPointerException instead of answering false.
        switch (this.kind) {
            case 0:
                // Only this variant tolerates a missing preference store
                SecuredPreferenceStore store = this.manager.preferenceStore;
                return store != null && store.contains(this.key);
            case 1:
                return this.manager.preferenceStore.contains(this.key);
            case 2:
                return this.manager.preferenceStore.contains(this.key);
            default:
                return this.manager.preferenceStore.contains(this.key);
        }
    }
}
