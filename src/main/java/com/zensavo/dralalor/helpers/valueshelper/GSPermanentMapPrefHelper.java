package com.zensavo.dralalor.helpers.valueshelper;

public class GSPermanentMapPrefHelper extends GSGenericPrefHelper {

    /**
     * Keys are the prefix followed by the map id, e.g. "angle" and 12 give "angle12"; a missing
     * entry gives 0.0.
     */
    public static double getDoubleValue(long mapId, String key) {
        String result = key + mapId;
        Double phototaxyAngle = (Double)GSGenericPrefHelper.loadMapFromPref().get(result);
        return phototaxyAngle == null ? 0.0 : phototaxyAngle;
    }
}
