package com.calverex.smart.android.network.quic;

import android.content.Context;

import com.calverex.smart.android.common.utils.L;

import java.lang.reflect.Method;

public class CronetInstaller {
    private final static String TAG = "CronetInstaller";
    private static final String CLASS_NAME = "com.google.android.gms.net.CronetProviderInstaller";
    private static final String INSTALL_METHOD_NAME = "installProvider";
    private static final String IS_INSTALLED_METHOD_NAME = "isInstalled";

    /**
     * Installs the Cronet provider through reflection. Failures are logged and otherwise ignored.
     */
    public static void installProvider(Context context) {
        try {
            // Loaded by name so the class has no compile-time dependency on the installer; absence
            // is caught below.
            Class<?> cronetProviderInstallerClass = Class.forName(CLASS_NAME);
            Method installMethod = cronetProviderInstallerClass.getDeclaredMethod(
                    INSTALL_METHOD_NAME, Context.class);
            installMethod.setAccessible(true);
            // Null receiver because the installer method is static.
            installMethod.invoke(null, context);
            L.i(TAG, "Cronet provider installed successfully.");
        } catch (Throwable t) {
            L.w(TAG, "Failed to install Cronet provider.", t);
        }
    }

    /**
     * Returns {@code true} if the installer class can be loaded.
     *
     * @return {@code true} if the installation API is available on this device and
     *         {@code false} if it isn't.
     */
    public static boolean isAvailable() {
        try {
            Class.forName(CLASS_NAME);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Queries through reflection whether the Cronet provider is installed.
     *
     * @return {@code true} if the provider is already installed, {@code false} if it is not
     *         or if the query failed.
     */
    public static boolean isInstalled() {
        try {
            Class<?> cronetProviderInstallerClass = Class.forName(CLASS_NAME);
            Method isInstalledMethod = cronetProviderInstallerClass
                    .getDeclaredMethod(IS_INSTALLED_METHOD_NAME);
            isInstalledMethod.setAccessible(true);
            // The reflective result is unboxed; a null or non-boolean return falls into the catch
            // and yields false.
            return (boolean) isInstalledMethod.invoke(null);
        } catch (Throwable t) {
            L.w(TAG, "Failed to check if Cronet provider is installed.", t);
            return false;
        }
    }
}
