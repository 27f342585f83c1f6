package cc.branerex.robartsdk2.encryption;

import android.content.Context;

import cc.branerex.robartsdk2.application.BranerexSDKApplication;
import cc.branerex.robartsdk2.exceptions.RobRuntimeException;

import devliving.online.securedpreferencestore.DefaultRecoveryHandler;
import devliving.online.securedpreferencestore.SecuredPreferenceStore;

/**
 * This class is an interface to access the SecuredPreferenceStore.
 *
 */
public class SecuredPreferenceStoreWrapper {
    public static SecuredPreferenceStore store;
    /**
     * The same seed bytes must be passed on every start, because the store is built from them.
     */
    public static final byte[] seedData = "SecuredSeedData".getBytes();

    /**
     * The shared store, initialized on first use.
     */
    public static synchronized SecuredPreferenceStore getStoreInstance() {
        if (store == null) {
            initialize();
        }
        return store;
    }

    /**
     * Initializes a SSP store handler in case initialization is not already done
     */
    public static synchronized void initialize() {
        try {
            Context context = BranerexSDKApplication.getContext();
            DefaultRecoveryHandler handler = new DefaultRecoveryHandler();
            // Initialize the store only once, afterwards always use the shared instance
            if (store == null) {
                SecuredPreferenceStore.init(context, null, null, seedData, handler);
            }
            // Assigned on every call, so store is set even when a shared instance already existed.
            store = SecuredPreferenceStore.getSharedInstance();
        } catch (Exception e){
            // Any failure is rethrown unchecked, so callers need no checked exception handling but
            // get no partial store.
            throw new RobRuntimeException("exception in initializing the secured preference store",e );
        }

    }
}
