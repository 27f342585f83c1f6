package com.norvavo.android.conditions.network;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.norvavo.android.conditions.ConditionModel;

import org.json.JSONObject;

/**
 * Holds the connectivity and Wi-Fi managers and the JSON objects for Wi-Fi networking data.
 */
public class WifiNetworkingCondition implements ConditionModel {
    public ConnectivityManager connectivityManager;
    public WifiManager wifiManager;
    public JSONObject wifiJson;
    public JSONObject interfacesJson;

}
