package com.norvavo.android.conditions.location;

import android.telephony.CellLocation;
import android.telephony.TelephonyManager;

import com.norvavo.android.conditions.ConditionModel;

import org.json.JSONObject;

/**
 * Holds the telephony manager used to look up a cell location when an update arrives without one.
 */
public class CellLocationCondition implements ConditionModel {
    public TelephonyManager telephonyManager;
    public JSONObject json;
    public CellLocation cellLocation;
}
