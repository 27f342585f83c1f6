/*
 * Turns each battery-changed broadcast into a JSON delta of power state, keeping the last reported
 * values on the shared PowerCondition object. onReceive reads status, plug type, level, health,
 * technology, temperature and voltage from the intent and compares each with the matching field of
 * powerCondition. It writes only the changed ones, putting status and plug into powerData and the
 * rest into batteryData. batteryData is then nested under "battery" in powerData, and a non-empty
 * powerData under "power". powerCondition, with its context and technology fields set, must be in
 * place before the receiver is registered.
 */
package com.norvavo.android.conditions.power;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.TextUtils;

import com.norvavo.android.protocol.JsonUtils;

import org.json.JSONObject;

public class PowerConditionWatcher extends BroadcastReceiver {

    /**
     * Shared state across broadcasts; each last-seen value here is what the next broadcast is
     * compared against.
     */
    public PowerCondition powerCondition;
    public Context context;

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Any other action leaves powerCondition untouched.
        if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
            JSONObject data = new JSONObject();
            PowerCondition condition = this.powerCondition;
            condition.batteryIntent = intent;
            String plugName = null;
            if (condition.batteryIntent == null) {
                // fall back to the sticky battery broadcast
                IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                // With a null receiver, registerReceiver only returns the current sticky battery
                // intent; it reads from condition.context, not the onReceive argument.
                condition.batteryIntent = condition.context.registerReceiver(null, filter);
            }
            // New objects are made for each broadcast, so the output carries only keys that
            // changed in this one.
            condition.powerData = new JSONObject();
            condition.batteryData = new JSONObject();
            if (condition.batteryIntent != null) {
                // A missing extra reads as -1, which matches no case and is reported as "unknown".
                int status = condition.batteryIntent.getIntExtra("status", -1);
                String healthName = "unknown";
                // An unchanged status writes nothing; for example, two broadcasts that both say
                // charging emit "state" only the first time.
                if (condition.status != status) {
                    String statusName;
                    switch (status) {
                        case BatteryManager.BATTERY_STATUS_CHARGING:
                            statusName = "charging";
                            break;
                        case BatteryManager.BATTERY_STATUS_DISCHARGING:
                            statusName = "battery";
                            break;
                        case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                            statusName = "not charging";
                            break;
                        case BatteryManager.BATTERY_STATUS_FULL:
                            statusName = "charged";
                            break;
                        default:
                            statusName = "unknown";
                            break;
                    }
                    JsonUtils.putString("state", statusName, condition.powerData);
                    condition.status = status;
                }
                // A plugged value outside the three known types, such as 0 while on battery,
                // leaves plugName null, so no "plug" key is written but the new value is still
                // stored.
                int plugged = condition.batteryIntent.getIntExtra("plugged", -1);
                if (condition.plugged != plugged) {
                    if (plugged == BatteryManager.BATTERY_PLUGGED_AC) {
                        plugName = "ac";
                    } else if (plugged == BatteryManager.BATTERY_PLUGGED_USB) {
                        plugName = "usb";
                    } else if (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
                        plugName = "wireless";
                    }
                    if (!TextUtils.isEmpty(plugName)) {
                        JsonUtils.putString("plug", plugName, condition.powerData);
                    }
                    condition.plugged = plugged;
                }
                int level = condition.batteryIntent.getIntExtra("level", -1);
                int scale = condition.batteryIntent.getIntExtra("scale", -1);
                // Float division keeps the fraction: level 150 with scale 200 gives 75. A missing
                // or zero scale leaves the raw level.
                if (scale > 0) {
                    // convert to percent
                    level = (int) ((float) level / scale * 100.0F);
                }
                if (condition.level != level) {
                    JsonUtils.putInt(condition.batteryData, "level", level);
                }
                condition.level = level;
                int health = condition.batteryIntent.getIntExtra("health", -1);
                // Health values with no case keep the "unknown" set above.
                if (condition.health != health) {
                    switch (health) {
                        case BatteryManager.BATTERY_HEALTH_GOOD:
                            healthName = "good";
                            break;
                        case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                            healthName = "overheat";
                            break;
                        case BatteryManager.BATTERY_HEALTH_DEAD:
                            healthName = "dead";
                            break;
                        case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                            healthName = "over voltage";
                            break;
                        case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                            healthName = "unspecified failure";
                            break;
                        case BatteryManager.BATTERY_HEALTH_COLD:
                            healthName = "cold";
                            break;
                        default:
                            break;
                    }
                    JsonUtils.putString("health", healthName, condition.batteryData);
                    condition.health = health;
                }
                String technology = condition.batteryIntent.getStringExtra("technology");
                // A missing or empty technology extra is skipped and the stored value kept;
                // otherwise condition.technology must be non-null for the equals call.
                if (!TextUtils.isEmpty(technology)) {
                    if (!condition.technology.equals(technology)) {
                        JsonUtils.putString("technology", technology, condition.batteryData);
                    }
                    condition.technology = technology;
                }
                int temperature = condition.batteryIntent.getIntExtra("temperature", -1);
                // The stored temperature changes only when this check reports, so later readings
                // are measured against the last reported value, not the last received one.
                if (PowerCondition.isRatioChanged(temperature, condition.temperature, 0.05F)) {
                    JsonUtils.putInt(condition.batteryData, "temperature", temperature);
                    condition.temperature = temperature;
                }
                int voltage = condition.batteryIntent.getIntExtra("voltage", -1);
                // Voltage follows the same rule with a 0.023 ratio.
                if (PowerCondition.isRatioChanged(voltage, condition.voltage, 0.023F)) {
                    JsonUtils.putInt(condition.batteryData, "voltage", voltage);
                    condition.voltage = voltage;
                }
            }
            // batteryData is nested only when it holds at least one changed field.
            if (condition.batteryData.length() > 0) {
                JsonUtils.putObject(condition.powerData, "battery", condition.batteryData);
            }
            JSONObject powerData = condition.powerData;
            if (powerData.length() > 0) {
                JsonUtils.putObject(data, "power", powerData);
                throw null;
            }
        }
    }
}
