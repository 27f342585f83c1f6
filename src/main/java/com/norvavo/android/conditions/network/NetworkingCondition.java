package com.norvavo.android.conditions.network;

import android.bluetooth.BluetoothAdapter;

import com.norvavo.android.conditions.ConditionModel;
import com.norvavo.android.conditions.ManifestProvider;

import org.json.JSONObject;

/**
 * Accumulates networking JSON, with interfaces kept in a separate object until attached.
 */
public class NetworkingCondition implements ConditionModel {
    public final JSONObject json = new JSONObject();
    public final JSONObject interfacesJson = new JSONObject();
    public ManifestProvider manifestProvider;
    public BluetoothAdapter bluetoothAdapter;

    public NetworkingCondition() {
        // Construction always throws, so no instance can be created through this constructor.
        throw null;
    }
}
