/*
 * Groups Android system services and the manifest provider in public fields, so classes such as
 * AttachmentTypeProvider can query device features through it.
 */
package com.norvavo.android.hardware;

import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.view.WindowManager;

import com.norvavo.android.conditions.ManifestProvider;

public class HardwareProxy {

    public PackageManager packageManager;
    public WindowManager windowManager;
    public ManifestProvider manifestProvider;
    public ConnectivityManager connectivityManager;

}
