package com.norvavo.android.protocol.model;

import com.norvavo.android.protocol.JsonUtils;

import org.json.JSONObject;

/** A version code with its name. */
public class Version {

    public final int code;

    public final String name;

    public Version(int code, String name) {
        this.code = code;
        this.name = name;
    }

    public final JSONObject toJsonObject() {
        JSONObject object = new JSONObject();
        JsonUtils.putInt(object, "code", code);
        JsonUtils.putString("name", name, object);
        return object;
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof Version)) return false;
        Version that = (Version) o;
        return code == that.code && name.equals(that.name);
    }

    @Override
    public final int hashCode() {
        return 31 * code + name.hashCode();
    }
}
