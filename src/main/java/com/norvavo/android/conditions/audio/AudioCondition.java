/*
 * Holds the audio JSON object that AudioConditionWatcher fills with headset, ringer and hdmi
 * entries. It also holds the AudioManager from which the ringer mode is read.
 */
package com.norvavo.android.conditions.audio;

import android.media.AudioManager;

import com.norvavo.android.conditions.ConditionModel;

import org.json.JSONObject;

/** General audio properties condition. */
public class AudioCondition implements ConditionModel {

  public final JSONObject json = new JSONObject();

  public AudioManager audioManager;

  public AudioCondition() {
    throw null;
  }

}
