/*
 * Watches system memory by polling and watches the locale through a broadcast receiver, turning
 * each change into a JSON object nested under "system". The poller reads /proc/meminfo on the main
 * thread's handler, compares it with the last stored reading, and re-posts itself five seconds
 * later. Its first run has to be posted from outside this class. The receiver reports the current
 * default locale's display name whenever the locale changes.
 */
package com.norvavo.android.conditions.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.norvavo.android.protocol.JsonUtils;
import com.norvavo.android.util.Files;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class SystemConditionWatcher {
  public final Context context;
  public final Runnable memoryPoller = new Runnable() {
    @Override public final void run() {
      // Each run reads a fresh snapshot and compares it field by field against the previous run's
      // values held in memoryInfo.
      MemoryInfo memInfo = memoryInfoProvider.fetchMemoryInfo();
      JSONObject changeJson = new JSONObject();

      // The stored values start as empty strings, so the first successful read always reports both
      // fields; a missing key yields null, which the comparison here accepts on either
      // side.
      if (!TextUtils.equals(memoryInfo.free, memInfo.free))
        JsonUtils.putString("free", memInfo.free, changeJson);

      if (!TextUtils.equals(memoryInfo.total, memInfo.total))
        JsonUtils.putString("total", memInfo.total, changeJson);
      // Stored before reporting, so the next run compares against this reading even when nothing
      // changed.
      memoryInfo = memInfo;

      if (changeJson.length() != 0) {
        JSONObject json = null;
        JSONObject jsonChildObject = new JSONObject();
        JsonUtils.putObject(jsonChildObject, "memory", changeJson);
        json = new JSONObject();
        JsonUtils.putObject(json, "system", jsonChildObject);
        throw null;
      }
      // Posting to the same handler keeps every poll on the main looper, with one run every 5000
      // ms.
      handler.postDelayed(memoryPoller, 5000L);
    }
  };
  public final BroadcastReceiver localeReceiver = new BroadcastReceiver() {
    @Override public final void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals(Intent.ACTION_LOCALE_CHANGED)) {
        JSONObject changeJson = new JSONObject();
        // For example, Locale.US gives "English (United States)" when the display locale is
        // English.
        String name = Locale.getDefault().getDisplayName();

        JsonUtils.putString("locale", name, changeJson);
        JSONObject object = new JSONObject();
        JsonUtils.putObject(object, "system", changeJson);
        throw null;
      }
    }
  };
  public final Handler handler;
  public final MemoryInfoProvider memoryInfoProvider;
  public MemoryInfo memoryInfo;

  public SystemConditionWatcher(Context context) {
    this.context = context;
    this.handler = new Handler(Looper.getMainLooper());
    this.memoryInfoProvider = new MemoryInfoProvider();
    this.memoryInfo = new MemoryInfo();
  }

  public static class MemoryInfo {
    public String free;
    public String total;

    public MemoryInfo() {
      this.total = "";
      this.free = "";
    }
  }

  public static class MemoryInfoProvider {
    public MemoryInfoProvider() {}

    final MemoryInfo fetchMemoryInfo() {
      MemoryInfo localMemoryInfo = new MemoryInfo();
      File file = new File("/proc/meminfo");
      Map<String, String> meminfo;
      try {
        meminfo = Files.readKeyValueMap(new FileInputStream(file));
      } catch (FileNotFoundException e) {
        // A missing /proc/meminfo yields an empty map, so both fields come back null rather than
        // empty strings. The poller then reports a change only if its stored values were non-null.
        meminfo = new HashMap<String, String>();
      }

      localMemoryInfo.total = meminfo.get("MemTotal");
      localMemoryInfo.free = meminfo.get("MemFree");
      return localMemoryInfo;
    }
  }
}
