package com.norvavo.android.conditions.location;

import com.norvavo.android.conditions.ConditionModel;

import org.json.JSONObject;

/**
 * Condition model that carries only a location JSON object.
 */
public class LocationCondition implements ConditionModel {
    public JSONObject json;
}
