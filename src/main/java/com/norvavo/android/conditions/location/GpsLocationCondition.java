package com.norvavo.android.conditions.location;

import android.location.Location;
import android.location.LocationManager;

import com.norvavo.android.conditions.ConditionModel;

import org.json.JSONObject;

/**
 * Condition for a device location; json starts empty and location starts null until a listener
 * fills it.
 */
public class GpsLocationCondition implements ConditionModel {
    public final JSONObject json = new JSONObject();
    public LocationManager locationManager;
    public Location location = null;

    public GpsLocationCondition() {
        // Construction always throws, so no instance can be created through this constructor.
        throw null;
    }
}
