/*
 * Android Application subclass that exposes an application Context through a static accessor. The
 * accessor fails instead of returning null.
 */
package cc.branerex.robartsdk2.application;

import android.app.Application;
import android.content.Context;

import cc.branerex.robartsdk2.exceptions.RobRuntimeException;

public class BranerexSDKApplication extends Application {
    /**
     * Nothing in this class assigns it. Until code elsewhere sets it, getContext throws
     * RobRuntimeException with the message "Application context cannot be null".
     */
    public static Context context;

    public static Context getContext() {
        if (context != null) {
            return context;
        } else {
            throw new RobRuntimeException("Application context cannot be null");
        }
    }
}
