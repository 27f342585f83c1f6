/*
 * Holds the context, preference store and JSON data for a system condition. It also offers a
 * helper that records a filesystem's capacity and free space, in bytes, under a given key.
 */
package com.norvavo.android.conditions.system;

import android.content.Context;
import android.os.StatFs;
import android.util.Log;

import com.norvavo.android.conditions.ConditionModel;
import com.norvavo.android.log.LibLog;
import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.util.PreferencesStore;

import org.json.JSONObject;

public class SystemCondition implements ConditionModel {
  public Context context;
  public JSONObject data;
  public PreferencesStore preferences;

  public static void addStorageStats(String key, String path, JSONObject json) {

    try {
      JSONObject stats;
      long size;
      long free;

      stats = new JSONObject();
      JsonUtils.putObject(json, key, stats);
      StatFs stat = new StatFs(path);

      long blockSize = stat.getBlockSize();
      long totalBlocks = stat.getBlockCount();
      long availableBlocks = stat.getAvailableBlocks();

      // Both products are computed as long: 1,000,000 blocks of 4096 bytes give 4,096,000,000,
      // which would overflow an int.
      size = totalBlocks * blockSize;
      free = availableBlocks * blockSize;

      JsonUtils.putLong(stats, "capacity", size);
      JsonUtils.putLong(stats, "free", free);
    } catch (Exception e) {
      boolean enabled = LibLog.debugEnabled;
      Log.d("SystemCondition", "statfs failed - unable to get storage information");
    }
  }
}
