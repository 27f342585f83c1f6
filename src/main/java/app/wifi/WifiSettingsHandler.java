/*
 * Kotlin one-argument callback for the Wi-Fi check screen that reacts to a Boolean. When it is
 * true, kind 0 opens the system Wi-Fi settings and any other kind pops the fragment's navigation
 * back stack. False does nothing on either path.
 */
package app.wifi;

import android.content.Intent;
import android.os.Build;

import androidx.navigation.fragment.FragmentKt;

import com.zensavo.modpairingiotoverwifi.ui.checkconnectivity.wificonnection.CheckWifiFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final public class WifiSettingsHandler implements Function1 {
    public final int kind;
    public final CheckWifiFragment fragment;

    public WifiSettingsHandler(CheckWifiFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.fragment = fragment;
    }

    private void invoke(Boolean accepted) {
        if(Boolean.valueOf(accepted).booleanValue()) {
            // Below Android 10 (API 29) the full Wi-Fi settings screen opens, and from 10 on the
            // Wi-Fi settings panel opens; request code 0 is used.
            Intent intent = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? new Intent("android.settings.WIFI_SETTINGS") : new Intent("android.settings.panel.action.WIFI");
            this.fragment.startActivityForResult(intent, 0);
        }
    }

    @Override
    public final Object invoke(Object value) {
        switch(this.kind) {
            case 0: {
                this.invoke(((Boolean)value));
                return Unit.INSTANCE;
            }
            default: {
                this.navigateBack(((Boolean)value));
                return Unit.INSTANCE;
            }
        }
    }

    private void navigateBack(Boolean confirmed) {
        if(Boolean.valueOf(confirmed).booleanValue()) {
            FragmentKt.findNavController(this.fragment).popBackStack();
        }
    }
}
