/*
 * Holds the major and minor class labels that deviceToJson picks for one device.
 */
package com.norvavo.android.conditions.bluetooth;

public class BluetoothDeviceClassMapper {

  public String majorClass;

  public String minorClass;

}
