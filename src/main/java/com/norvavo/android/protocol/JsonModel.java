/*
 * Interface holding one shared empty JSONObject constant, EMPTY.
 */
package com.norvavo.android.protocol;

import org.json.JSONObject;

public interface JsonModel {
    JSONObject EMPTY = new JSONObject();
}
