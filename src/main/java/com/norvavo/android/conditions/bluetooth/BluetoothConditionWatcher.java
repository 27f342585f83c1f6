/*
 * On a bond-state-changed broadcast, lists the adapter's bonded devices other than the changed
 * one, then appends the changed device tagged with the bond states the broadcast carries. Device
 * entries come from BluetoothNetworkingCondition.deviceToJson. A null adapter counts as having no
 * bonded devices, so the list then holds only the changed device.
 */
package com.norvavo.android.conditions.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.norvavo.android.conditions.ManifestProvider;
import com.norvavo.android.protocol.JsonUtils;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/** Listens to system broadcasts and updates the {@link BluetoothNetworkingCondition}. */
public class BluetoothConditionWatcher extends BroadcastReceiver {

  public Context context;

  public BluetoothAdapter adapter;

  public ManifestProvider manifestProvider;

  /** @inheritDoc */
  @Override public final void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // Comparing from the constant's side means a null action is ignored rather than throwing.
    if (!"android.bluetooth.device.action.BOND_STATE_CHANGED".equals(action)) {
      return;
    }
    BluetoothDevice this2 = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
    JSONArray pairedDevices = new JSONArray();
    BluetoothAdapter adapter = this.adapter;
    Set<BluetoothDevice> devices = adapter == null ? new HashSet<BluetoothDevice>() : adapter.getBondedDevices();
    // The changed device is skipped here because it is appended last with its state keys. Devices
    // without a Bluetooth class go in as JsonModel.EMPTY.
    for (BluetoothDevice device : devices) {
      if (!device.equals(this2)) {
        JSONObject bondedToJson = BluetoothNetworkingCondition.deviceToJson(device);
        pairedDevices.put(bondedToJson);
      }
    }
    // Both states come from broadcast extras and default to -1, which maps to "unknown". For
    // example, previous BOND_BONDING and new BOND_BONDED give previous-state "bonding" and state
    // "bonded".
    int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", -1);
    int previous2 = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", -1);
    // A null device or one without a Bluetooth class maps to JsonModel.EMPTY, so a fresh object
    // takes the state keys instead.
    JSONObject this2json = BluetoothNetworkingCondition.deviceToJson(this2);
    if (this2json.length() == 0) {
      this2json = new JSONObject();
    }
    String previousState;
    switch (previous2) {
      case BluetoothDevice.BOND_BONDED:
        previousState = "bonded";
        break;
      case BluetoothDevice.BOND_BONDING:
        previousState = "bonding";
        break;
      case BluetoothDevice.BOND_NONE:
        previousState = "none";
        break;
      default:
        previousState = "unknown";
    }
    JsonUtils.putString("previous-state", previousState, this2json);
    String state2;
    switch (bondState) {
      case BluetoothDevice.BOND_BONDED:
        state2 = "bonded";
        break;
      case BluetoothDevice.BOND_BONDING:
        state2 = "bonding";
        break;
      case BluetoothDevice.BOND_NONE:
        state2 = "none";
        break;
      default:
        state2 = "unknown";
    }
    JsonUtils.putString("state", state2, this2json);
    pairedDevices.put(this2json);
    // Each wrapper adds one level, ending as
    // {"networking":{"interfaces":{"bluetooth":{"medium":{"paired-devices":[...]}}}}}.
    JSONObject bluetooth = new JSONObject();
    JsonUtils.putObject(bluetooth, "paired-devices", pairedDevices);

    JSONObject medium = new JSONObject();
    JsonUtils.putObject(medium, "medium", bluetooth);

    JSONObject bluetoothObject = new JSONObject();
    JsonUtils.putObject(bluetoothObject, "bluetooth", medium);

    JSONObject interfaces = new JSONObject();
    JsonUtils.putObject(interfaces, "interfaces", bluetoothObject);

    JSONObject networking = new JSONObject();
    JsonUtils.putObject(networking, "networking", interfaces);
    throw null;
  }

  public static final int BOND_STATE_NONE = 0;
}
