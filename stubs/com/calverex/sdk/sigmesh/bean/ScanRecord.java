// Stand-in for com.calverex.sdk.sigmesh.bean.ScanRecord of the cloud IoT SDK (not published): a BLE advertisement's
// scan record read into its service data, as ThingMatterBleScanManager reads it. The record is a run of AD structures
// (length, type, data; Bluetooth Core Specification, Supplement part A); service data (types 0x16, 0x20, 0x21) starts
// with its 16-, 32- or 128-bit service UUID, little-endian, the short forms on the Bluetooth base UUID.
package com.calverex.sdk.sigmesh.bean;

import android.os.ParcelUuid;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class ScanRecord {
    private static final UUID BASE_UUID = UUID.fromString("00000000-0000-1000-8000-00805F9B34FB");

    private final Map<ParcelUuid, byte[]> serviceData;

    private ScanRecord(Map<ParcelUuid, byte[]> serviceData) {
        this.serviceData = serviceData;
    }

    /** The record's service data, or null for no bytes or a malformed record. */
    public static ScanRecord parseFromBytes(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        Map<ParcelUuid, byte[]> serviceData = new HashMap<>();
        try {
            int position = 0;
            while (position < scanRecord.length) {
                int length = scanRecord[position++] & 0xFF;
                if (length == 0) {
                    break;
                }
                int type = scanRecord[position] & 0xFF;
                int uuidLength = type == 0x16 ? 2 : type == 0x20 ? 4 : type == 0x21 ? 16 : 0;
                if (uuidLength > 0) {
                    byte[] uuidBytes = Arrays.copyOfRange(scanRecord, position + 1, position + 1 + uuidLength);
                    byte[] data = Arrays.copyOfRange(scanRecord, position + 1 + uuidLength, position + length);
                    serviceData.put(parseUuid(uuidBytes), data);
                }
                position += length;
            }
            return new ScanRecord(serviceData);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static ParcelUuid parseUuid(byte[] bytes) {
        if (bytes.length == 16) {
            long lsb = 0;
            long msb = 0;
            for (int i = 7; i >= 0; i--) {
                lsb = (lsb << 8) | (bytes[i] & 0xFF);
                msb = (msb << 8) | (bytes[i + 8] & 0xFF);
            }
            return new ParcelUuid(new UUID(msb, lsb));
        }
        long shortUuid = 0;
        for (int i = bytes.length - 1; i >= 0; i--) {
            shortUuid = (shortUuid << 8) | (bytes[i] & 0xFF);
        }
        return new ParcelUuid(new UUID(BASE_UUID.getMostSignificantBits() + (shortUuid << 32), BASE_UUID.getLeastSignificantBits()));
    }

    public Map<ParcelUuid, byte[]> getServiceData() {
        return serviceData;
    }

    public byte[] getServiceData(ParcelUuid uuid) {
        return serviceData.get(uuid);
    }
}
