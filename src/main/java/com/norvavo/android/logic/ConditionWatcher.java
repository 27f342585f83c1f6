package com.norvavo.android.logic;

import com.norvavo.android.conditions.audio.AudioConditionWatcher;
import com.norvavo.android.conditions.bluetooth.BluetoothConditionWatcher;
import com.norvavo.android.conditions.location.LocationConditionWatcher;
import com.norvavo.android.conditions.network.NetworkConditionWatcher;
import com.norvavo.android.conditions.nfc.NfcConditionWatcher;
import com.norvavo.android.conditions.power.PowerConditionWatcher;
import com.norvavo.android.conditions.screen.ScreenConditionWatcher;
import com.norvavo.android.conditions.system.SystemConditionWatcher;
import com.norvavo.android.conditions.telephony.TelephonyConditionWatcher;
import com.norvavo.android.protocol.model.BootstrapConfiguration;

import java.util.EnumSet;

import org.json.JSONObject;

public class ConditionWatcher {

    public AudioConditionWatcher audioWatcher;
    public BluetoothConditionWatcher bluetoothWatcher;
    public EnumSet<BootstrapConfiguration.Filter> hookedFilters;
    public LocationConditionWatcher locationWatcher;
    public NetworkConditionWatcher networkWatcher;
    public NfcConditionWatcher nfcWatcher;
    public PowerConditionWatcher powerWatcher;
    public ScreenConditionWatcher screenWatcher;
    public SystemConditionWatcher systemWatcher;
    public TelephonyConditionWatcher telephonyWatcher;

    public static JSONObject toJson() {
        throw null;
    }
}
