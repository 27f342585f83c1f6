/*
 * Turns audio broadcasts into a report shaped {"system":{"audio":...}}. Headset, ringer and HDMI
 * broadcasts write into the condition's shared json, so each report carries every audio entry
 * gathered so far. A becoming-noisy broadcast only fills a fresh local object and leaves the
 * shared state alone. Any other action produces no report. The condition field must be set before
 * the first headset, ringer or HDMI broadcast.
 */
package com.norvavo.android.conditions.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvavo.android.protocol.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/** Listens for audio related broadcasts and translates them to {@link AudioCondition} updates. */
public class AudioConditionWatcher extends BroadcastReceiver {

  public Context context;

  public AudioCondition condition;

  @Override public final void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // Starts empty. Branches that update shared state swap in condition.json, while an unmatched
    // action leaves this object empty, so the final check skips reporting.
    JSONObject json = new JSONObject();
    AudioCondition condition = this.condition;
    if (action.equals("android.intent.action.HEADSET_PLUG")) {
      JSONObject headset = new JSONObject();
      // Both extras mean yes when they equal 1; a missing extra defaults to 0 and reads as false.
      JsonUtils.putBoolean(headset, "plugged", intent.getIntExtra("state", 0) == 1);
      JsonUtils.putString("name", intent.getStringExtra("name"), headset);
      JsonUtils.putBoolean(headset, "microphone", intent.getIntExtra("microphone", 0) == 1);
      JsonUtils.putObject(condition.json, "headset", headset);
      json = condition.json;
    } else if (action.equals("android.media.AUDIO_BECOMING_NOISY")) {
      JsonUtils.putBoolean(json, "becoming_noisy", true);
    } else if (action.equals("android.media.RINGER_MODE_CHANGED")) {
      // The ringer is read from the AudioManager, not the intent. Values 0, 1 and 2 are
      // AudioManager's silent, vibrate and normal modes, and anything else is "unknown".
      int ringerMode = condition.audioManager.getRingerMode();
      String ringer;
      switch (ringerMode) {
        case 0:
          ringer = "silent";
          break;
        case 1:
          ringer = "vibrate";
          break;
        case 2:
          ringer = "normal";
          break;
        default:
          ringer = "unknown";
      }
      JsonUtils.putString("ringer", ringer, condition.json);
      json = condition.json;
    } else if (action.equals("android.media.action.HDMI_AUDIO_PLUG")) {
      JSONObject hdmi = new JSONObject();
      boolean plugged = intent.getIntExtra("android.media.extra.AUDIO_PLUG_STATE", 0) == 1;
      JsonUtils.putBoolean(hdmi, "plugged", plugged);
      // Channel count and encodings are added only while plugged, so an unplugged entry holds just
      // plugged false. A missing channel-count extra is stored as -1.
      if (plugged) {
        JsonUtils.putInt(hdmi, "max_channel_count",
            intent.getIntExtra("android.media.extra.MAX_CHANNEL_COUNT", -1));
        int[] encodings = intent.getIntArrayExtra("android.media.extra.ENCODINGS");
        JSONArray encodingsJson = new JSONArray();
        if (encodings != null) {
          for (int encoding : encodings) {
            String encodingName;
            // Codes 0 to 6 follow AudioFormat's encoding constants; any other code keeps its
            // number, so 7 becomes "unknown (7)".
            switch (encoding) {
              case 0:
                encodingName = "invalid";
                break;
              case 1:
                encodingName = "default";
                break;
              case 2:
                encodingName = "pcm_16bit";
                break;
              case 3:
                encodingName = "pcm_8bit";
                break;
              case 4:
                encodingName = "pcm_float";
                break;
              case 5:
                encodingName = "ac3";
                break;
              case 6:
                encodingName = "e_ac3";
                break;
              default:
                encodingName = String.format("unknown (%d)", encoding);
            }
            encodingsJson.put(encodingName);
          }
        }
        // A null or empty encodings extra leaves the key out instead of writing an empty array.
        if (encodingsJson.length() > 0) {
          JsonUtils.putObject(hdmi, "encodings", encodingsJson);
        }
      }
      JsonUtils.putObject(condition.json, "hdmi", hdmi);
      json = condition.json;
    }

    // For example, a first ringer change with no earlier entries gives
    // {"system":{"audio":{"ringer":"vibrate"}}}.
    if (json.length() > 0) {
      JSONObject system = new JSONObject();
      JsonUtils.putObject(system, "audio", json);

      JSONObject document = new JSONObject();
      JsonUtils.putObject(document, "system", system);
      throw null;
    }
  }

}
