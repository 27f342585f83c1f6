/*
 * Captures the default display and fills its metrics once at construction, giving a snapshot plus
 * an empty JSON object for screen data; later display changes need a new instance.
 */
package com.norvavo.android.conditions.screen;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.norvavo.android.conditions.ConditionModel;

import org.json.JSONObject;

public class ScreenCondition implements ConditionModel {
  public final Display display;
  public final DisplayMetrics metrics;
  public final JSONObject data;

  public ScreenCondition(Context context) {
    this.metrics = new DisplayMetrics();
    this.data = new JSONObject();
    this.display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    this.display.getMetrics(this.metrics);
  }
}
