/*
 * Describes the Bluetooth radio as JSON. describeAdapter reads the default adapter's name,
 * address, power state, scan mode and bonded devices into two objects. The static deviceToJson
 * turns one device into its bond state, name, MAC address and major/minor class labels, and
 * BluetoothConditionWatcher reuses it for bond-change reports. The constructor fetches the adapter
 * once and nests mediumJson under "medium" in adapterJson. When no adapter exists, describeAdapter
 * writes nothing.
 */
package com.norvavo.android.conditions.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;

import com.norvavo.android.conditions.ConditionModel;
import com.norvavo.android.protocol.JsonModel;
import com.norvavo.android.protocol.JsonUtils;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/** A condition class reporting bluetooth radio properties. */
public class BluetoothNetworkingCondition implements ConditionModel {

  /**
   * Top-level object. describeAdapter writes mac and state here, and mediumJson sits under
   * "medium" from construction on.
   */
  public final JSONObject adapterJson = new JSONObject();

  /**
   * Radio-level details: describeAdapter writes device-name, availability and paired-devices here.
   */
  public final JSONObject mediumJson = new JSONObject();

  /**
   * Null when getDefaultAdapter finds no Bluetooth support; describeAdapter checks for this before
   * reading anything.
   */
  public final BluetoothAdapter adapter;

  public BluetoothNetworkingCondition() {
    // Make sure this thread has a Looper.
    if (Looper.myLooper() == null) {
      // Runs only when myLooper is null, because a second prepare on the same thread throws. The
      // constructing thread keeps the prepared Looper afterwards.
      Looper.prepare();
    }
    this.adapter = BluetoothAdapter.getDefaultAdapter();
    // The nesting is done once here; describeAdapter only fills keys and never nests the medium
    // object again.
    JsonUtils.putObject(adapterJson, "medium", mediumJson);
  }

  /**
   * Returns JsonModel.EMPTY for a null device or one with no Bluetooth class; callers take a fresh
   * object instead of mutating that shared one.
   */
  public static JSONObject deviceToJson(BluetoothDevice device) {
    // getBluetoothClass is read again on the next line. An entry is built only when the device is
    // non-null and has a class.
    if (device != null && device.getBluetoothClass() != null) {
      BluetoothClass clazz = device.getBluetoothClass();
      JSONObject deviceJson = new JSONObject();
      // The bond state is read live from the device, whereas BluetoothConditionWatcher takes its
      // states from broadcast extras.
      int bondState = device.getBondState();
      String stateString;
      switch (bondState) {
        case BluetoothDevice.BOND_BONDING:
          stateString = "bonding";
          break;
        case BluetoothDevice.BOND_BONDED:
          stateString = "bonded";
          break;
        case BluetoothDevice.BOND_NONE:
          stateString = "none";
          break;
        default:
          stateString = "unknown";
      }
      JsonUtils.putString("state", stateString, deviceJson);
      JsonUtils.putString("name", device.getName(), deviceJson);
      JsonUtils.putString("mac", device.getAddress(), deviceJson);

      // Only a holder for the two labels that the switches below choose.
      BluetoothDeviceClassMapper classMapper = new BluetoothDeviceClassMapper();

      if (clazz == null) {
        throw new IllegalArgumentException("Bluetooth class must not be null");
      }
      // The major class is the coarse category; unlisted values become "unknown".
      switch (clazz.getMajorDeviceClass()) {
        case BluetoothClass.Device.Major.AUDIO_VIDEO:
          classMapper.majorClass = "audio/video";
          break;
        case BluetoothClass.Device.Major.COMPUTER:
          classMapper.majorClass = "computer";
          break;
        case BluetoothClass.Device.Major.HEALTH:
          classMapper.majorClass = "health";
          break;
        case BluetoothClass.Device.Major.IMAGING:
          classMapper.majorClass = "imaging";
          break;
        case BluetoothClass.Device.Major.MISC:
          classMapper.majorClass = "miscellaneous";
          break;
        case BluetoothClass.Device.Major.NETWORKING:
          classMapper.majorClass = "networking";
          break;
        case BluetoothClass.Device.Major.PERIPHERAL:
          classMapper.majorClass = "peripheral";
          break;
        case BluetoothClass.Device.Major.PHONE:
          classMapper.majorClass = "phone";
          break;
        case BluetoothClass.Device.Major.TOY:
          classMapper.majorClass = "toy";
          break;
        case BluetoothClass.Device.Major.UNCATEGORIZED:
          classMapper.majorClass = "uncategorized";
          break;
        case BluetoothClass.Device.Major.WEARABLE:
          classMapper.majorClass = "wearable";
          break;
        default:
          classMapper.majorClass = "unknown";
      }

      // getDeviceClass includes the major bits, so each constant names one major/minor pair. For
      // example, AUDIO_VIDEO_HEADPHONES gives minor "headphones" alongside major "audio/video".
      // Several pairs share the minor label "uncategorized", and only the major label tells them
      // apart; unlisted pairs get "unknown".
      switch (clazz.getDeviceClass()) {
        case BluetoothClass.Device.AUDIO_VIDEO_CAMCORDER:
          classMapper.minorClass = "camcorder";
          break;
        case BluetoothClass.Device.AUDIO_VIDEO_CAR_AUDIO:
          classMapper.minorClass = "car audio";
          break;
        case BluetoothClass.Device.AUDIO_VIDEO_HANDSFREE:
          classMapper.minorClass = "hands-free";
          break;
        case BluetoothClass.Device.AUDIO_VIDEO_HEADPHONES:
          classMapper.minorClass = "headphones";
          break;
        case BluetoothClass.Device.AUDIO_VIDEO_HIFI_AUDIO:
          classMapper.minorClass = "Hi-Fi audio";
          break;
        case BluetoothClass.Device.AUDIO_VIDEO_LOUDSPEAKER:
          classMapper.minorClass = "loudspeaker";
          break;
        case BluetoothClass.Device.AUDIO_VIDEO_MICROPHONE:
          classMapper.minorClass = "microphone";
          break;
        case BluetoothClass.Device.AUDIO_VIDEO_PORTABLE_AUDIO:
          classMapper.minorClass = "portable audio";
          break;
        case BluetoothClass.Device.AUDIO_VIDEO_SET_TOP_BOX:
          classMapper.minorClass = "set top box (?)";
          break;
        case BluetoothClass.Device.AUDIO_VIDEO_UNCATEGORIZED:
          classMapper.minorClass = "uncategorized";
          break;
        case BluetoothClass.Device.AUDIO_VIDEO_VCR:
          classMapper.minorClass = "VCR";
          break;
        case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CAMERA:
          classMapper.minorClass = "video camera";
          break;
        case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_CONFERENCING:
          classMapper.minorClass = "video conferencing";
          break;
        case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_DISPLAY_AND_LOUDSPEAKER:
          classMapper.minorClass = "video display & loudspeaker";
          break;
        case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_GAMING_TOY:
          classMapper.minorClass = "video gaming toy";
          break;
        case BluetoothClass.Device.AUDIO_VIDEO_VIDEO_MONITOR:
          classMapper.minorClass = "video monitor";
          break;
        case BluetoothClass.Device.AUDIO_VIDEO_WEARABLE_HEADSET:
          classMapper.minorClass = "wearable headset";
          break;
        case BluetoothClass.Device.COMPUTER_DESKTOP:
          classMapper.minorClass = "desktop";
          break;
        case BluetoothClass.Device.COMPUTER_HANDHELD_PC_PDA:
          classMapper.minorClass = "handheld PC (PDA)";
          break;
        case BluetoothClass.Device.COMPUTER_LAPTOP:
          classMapper.minorClass = "laptop";
          break;
        case BluetoothClass.Device.COMPUTER_PALM_SIZE_PC_PDA:
          classMapper.minorClass = "palm-size PC (PDA)";
          break;
        case BluetoothClass.Device.COMPUTER_SERVER:
          classMapper.minorClass = "server";
          break;
        case BluetoothClass.Device.COMPUTER_UNCATEGORIZED:
          classMapper.minorClass = "uncategorized";
          break;
        case BluetoothClass.Device.COMPUTER_WEARABLE:
          classMapper.minorClass = "wearable";
          break;
        case BluetoothClass.Device.HEALTH_BLOOD_PRESSURE:
          classMapper.minorClass = "blood pressure";
          break;
        case BluetoothClass.Device.HEALTH_DATA_DISPLAY:
          classMapper.minorClass = "data display";
          break;
        case BluetoothClass.Device.HEALTH_GLUCOSE:
          classMapper.minorClass = "glucose";
          break;
        case BluetoothClass.Device.HEALTH_PULSE_OXIMETER:
          classMapper.minorClass = "pulse oximeter";
          break;
        case BluetoothClass.Device.HEALTH_PULSE_RATE:
          classMapper.minorClass = "pulse rate";
          break;
        case BluetoothClass.Device.HEALTH_THERMOMETER:
          classMapper.minorClass = "thermometer";
          break;
        case BluetoothClass.Device.HEALTH_UNCATEGORIZED:
          classMapper.minorClass = "uncategorized";
          break;
        case BluetoothClass.Device.HEALTH_WEIGHING:
          classMapper.minorClass = "weighing";
          break;
        case BluetoothClass.Device.PHONE_CELLULAR:
          classMapper.minorClass = "cellular";
          break;
        case BluetoothClass.Device.PHONE_CORDLESS:
          classMapper.minorClass = "cordless";
          break;
        case BluetoothClass.Device.PHONE_ISDN:
          classMapper.minorClass = "ISDN";
          break;
        case BluetoothClass.Device.PHONE_MODEM_OR_GATEWAY:
          classMapper.minorClass = "modem/gateway";
          break;
        case BluetoothClass.Device.PHONE_SMART:
          classMapper.minorClass = "smartphone";
          break;
        case BluetoothClass.Device.PHONE_UNCATEGORIZED:
          classMapper.minorClass = "uncategorized";
          break;
        case BluetoothClass.Device.TOY_CONTROLLER:
          classMapper.minorClass = "controller";
          break;
        case BluetoothClass.Device.TOY_DOLL_ACTION_FIGURE:
          classMapper.minorClass = "doll action figure";
          break;
        case BluetoothClass.Device.TOY_GAME:
          classMapper.minorClass = "game";
          break;
        case BluetoothClass.Device.TOY_ROBOT:
          classMapper.minorClass = "robot";
          break;
        case BluetoothClass.Device.TOY_UNCATEGORIZED:
          classMapper.minorClass = "uncategorized";
          break;
        case BluetoothClass.Device.TOY_VEHICLE:
          classMapper.minorClass = "vehicle";
          break;
        case BluetoothClass.Device.WEARABLE_GLASSES:
          classMapper.minorClass = "glasses";
          break;
        case BluetoothClass.Device.WEARABLE_HELMET:
          classMapper.minorClass = "helmet";
          break;
        case BluetoothClass.Device.WEARABLE_JACKET:
          classMapper.minorClass = "jacket";
          break;
        case BluetoothClass.Device.WEARABLE_PAGER:
          classMapper.minorClass = "pager";
          break;
        case BluetoothClass.Device.WEARABLE_UNCATEGORIZED:
          classMapper.minorClass = "uncategorized";
          break;
        case BluetoothClass.Device.WEARABLE_WRIST_WATCH:
          classMapper.minorClass = "wrist watch";
          break;
        default:
          classMapper.minorClass = "unknown";
      }

      // The class node is attached under "class" and then filled. The result looks like
      // {"state":"bonded","name":...,"mac":...,"class":{"major":"phone","minor":"smartphone"}}.
      JSONObject classNode = new JSONObject();
      JsonUtils.putObject(deviceJson, "class", classNode);
      JsonUtils.putString("major", classMapper.majorClass, classNode);
      JsonUtils.putString("minor", classMapper.minorClass, classNode);

      return deviceJson;
    } else {
      return JsonModel.EMPTY;
    }
  }

  /**
   * Writes the same keys again from live adapter values on each call, building a new
   * paired-devices array every time.
   */
  public final void describeAdapter() {
    JSONObject mediumJson = this.mediumJson;
    if (adapter != null) {
      // Only the name read is guarded, so when it throws NullPointerException the remaining keys
      // are still written.
      try {
        JsonUtils.putString("device-name", adapter.getName(), mediumJson);
      } catch (NullPointerException exception) {
        // Leave the device name out if it cannot be read.
      }
      JSONObject adapterJson = this.adapterJson;
      JsonUtils.putString("mac", adapter.getAddress(), adapterJson);

      String stateString;
      // STATE_OFF, STATE_ON and the two transition states get labels; any other value is
      // "unknown".
      int state = adapter.getState();
      switch (state) {
        case BluetoothAdapter.STATE_OFF:
          stateString = "off";
          break;
        case BluetoothAdapter.STATE_ON:
          stateString = "on";
          break;
        case BluetoothAdapter.STATE_TURNING_OFF:
          stateString = "turning off";
          break;
        case BluetoothAdapter.STATE_TURNING_ON:
          stateString = "turning on";
          break;
        default:
          stateString = "unknown";
      }
      JsonUtils.putString("state", stateString, adapterJson);

      String availabilityString;
      // Scan mode is stored as availability. SCAN_MODE_CONNECTABLE_DISCOVERABLE is labelled just
      // "discoverable", since discoverable implies connectable.
      int availability = adapter.getScanMode();
      switch (availability) {
        case BluetoothAdapter.SCAN_MODE_NONE:
          availabilityString = "none";
          break;
        case BluetoothAdapter.SCAN_MODE_CONNECTABLE:
          availabilityString = "connectable";
          break;
        case BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE:
          availabilityString = "discoverable";
          break;
        default:
          availabilityString = "unknown";
      }
      JsonUtils.putString("availability", availabilityString, mediumJson);

      // Every bonded device gets a slot, so the array length equals the bonded count. Devices
      // without a Bluetooth class appear as the shared EMPTY object.
      Set<BluetoothDevice> devices = adapter.getBondedDevices();
      JSONArray devicesJson = new JSONArray();
      for (BluetoothDevice device : devices) {
        devicesJson.put(deviceToJson(device));
      }
      JsonUtils.putObject(mediumJson, "paired-devices", devicesJson);
    }
  }

}
