/*
 * Holds the values read from a Matter setup code and carries them through commissioning as one
 * Serializable object. Every field is public and set directly; only gwId also has a setter.
 * toString prints every field except the manual pairing code and the setup PIN, which it replaces
 * with asterisks so that logging a payload does not print them.
 */
package com.calverex.sdk.matter.activator;

import com.calverex.smart.sdk.bean.MatterQrCodeInfo;
import com.calverex.smart.sdk.enums.DiscoveryCapability;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SetupPayload implements Serializable {
    public String gwId;
    public int version;
    public int vendorId;
    public int productId;
    public int commissioningFlow;
    public Discriminator discriminator;
    public String manualCode;
    public long setupPinCode;
    public Map<Integer, MatterQrCodeInfo> optionalQrCodeInfoMap;
    /**
     * Starts as an empty HashSet, so callers can add capabilities without a null check; the other
     * object fields start as null.
     */
    public Set<DiscoveryCapability> discoveryCapabilities = new HashSet<>();

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    @Override
    public String toString() {
        return "SetupPayload{" +
                "version=" + version +
                ", vendorId=" + vendorId +
                ", productId=" + productId +
                ", manualCode=***" +
                ", setupPinCode=***" +
                ", optionalQrCodeInfoMap=" + optionalQrCodeInfoMap +
                ", discoveryCapabilities=" + discoveryCapabilities +
                ", discriminator=" + discriminator +
                ", gwId='" + gwId + '\'' +
                ", commissioningFlow=" + commissioningFlow +
                '}';
    }

    /**
     * Pairs the discriminator number with a flag for whether it is the short form; it is
     * Serializable too, so default serialization of the enclosing payload can include it.
     */
    public static class Discriminator implements Serializable {
        public int value;
        public boolean shortDiscriminator;

        @Override
        public String toString() {
            return "Discriminator{" +
                    "value=" + value +
                    ", shortDiscriminator=" + shortDiscriminator +
                    '}';
        }
    }
}
