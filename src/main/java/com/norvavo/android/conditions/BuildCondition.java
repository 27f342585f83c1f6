/*
 * A ConditionModel that carries a preferences store, a JSON object and launch counters in public
 * fields, which its members injector or callers assign.
 */
package com.norvavo.android.conditions;

import com.norvavo.android.common.LaunchCount;
import com.norvavo.android.util.PreferencesStore;

import org.json.JSONObject;

/** Information about the device's build. */
public class BuildCondition implements ConditionModel {

  public PreferencesStore preferences;

  public JSONObject json;

  public LaunchCount launchCount;

}
