/*
 * Carries a source file, line, function name and stack trace, and converts them to and from JSON
 * under the keys file, line, function and stacktrace. Text fields default to empty strings and the
 * line to 0, both in the no-argument constructor and whenever parsing fails.
 */
package com.norvavo.android.common;

import com.norvavo.android.protocol.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Debug information: source location and stack trace. */
public class DebugInfo {

  public String stacktrace = "";

  public String file = "";

  public int line = 0;

  public String function = "";

  public DebugInfo() {
  }

  public DebugInfo(String file, int line, String function, String stacktrace) {
    // A null or empty argument is stored as "", so the text fields start out non-null.
    this.file = file == null || file.length() == 0 ? "" : file;
    this.line = line;
    this.function = function == null || function.length() == 0 ? "" : function;
    this.stacktrace = stacktrace == null || stacktrace.length() == 0 ? "" : stacktrace;
  }

  /** Creates a new DebugInfo instance from the given JSON string. */
  public static DebugInfo fromJson(String jsonString) {
    try {
      JSONObject json = new JSONObject(jsonString);
      String file = json.getString("file");
      int line = json.getInt("line");
      String function = json.getString("function");
      String stacktrace = json.getString("stacktrace");
      return new DebugInfo(file, line, function, stacktrace);
    } catch (JSONException exception) {
      return new DebugInfo();
    } catch (NullPointerException exception) {
      return new DebugInfo();
    }
  }

  /** Returns a JSONObject describing the debug info attributes. */
  public final JSONObject toJson() {
    // Keys are written as stacktrace, file, line and function, matching the names fromJson reads
    // back.
    JSONObject object = new JSONObject();
    JsonUtils.putString("stacktrace", stacktrace, object);
    JsonUtils.putString("file", file, object);
    JsonUtils.putInt(object, "line", line);
    JsonUtils.putString("function", function, object);
    return object;
  }

}
