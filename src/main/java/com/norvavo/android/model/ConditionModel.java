package com.norvavo.android.model;

import org.json.JSONObject;

public class ConditionModel extends BaseModel {
    public JSONObject data;

    @Override
    public final Type getType() {
        return Type.CONDITION;
    }

    // Weight is the serialized size in 512-character blocks, rounded up
    @Override
    public final long getWeight2() {
        // For example, 1025 characters gives 2 full blocks plus 1, so 3; empty data gives 0.
        long size = data.toString().length();
        long blocks = size / 512 + (size % 512 != 0 ? 1 : 0);
        return blocks;
    }
}
