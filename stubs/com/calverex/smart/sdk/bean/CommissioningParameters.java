// Stand-in for com.calverex.smart.sdk.bean.CommissioningParameters of the cloud IoT SDK (not published): what a Matter device is commissioned with, built by its Builder, as ThingMatterActivatorImpl and ThingCommissionMatterDevice call it.
package com.calverex.smart.sdk.bean;

import com.calverex.sdk.matter.activator.SetupPayload;

public class CommissioningParameters {
    private ConnectResult connectResult;
    private DiscoveryResult discoveryResult;
    private SetupPayload setupPayload;
    private String ssid;
    private String password;
    private String token;
    private String gwId;
    private long spaceId;
    private long timeOut;
    private boolean attachToMatter;

    public ConnectResult getConnectResult() {
        return connectResult;
    }

    public DiscoveryResult getDiscoveryResult() {
        return discoveryResult;
    }

    public SetupPayload getSetupPayload() {
        return setupPayload;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public String getToken() {
        return token;
    }

    public String getGwId() {
        return gwId;
    }

    public long getSpaceId() {
        return spaceId;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public boolean isAttachToMatter() {
        return attachToMatter;
    }

    public static class Builder {
        private final CommissioningParameters parameters = new CommissioningParameters();

        public Builder connectDeviceResult(ConnectResult connectResult) {
            parameters.connectResult = connectResult;
            return this;
        }

        public Builder discoveryResult(DiscoveryResult discoveryResult) {
            parameters.discoveryResult = discoveryResult;
            return this;
        }

        public Builder setupPayload(SetupPayload setupPayload) {
            parameters.setupPayload = setupPayload;
            return this;
        }

        public Builder ssid(String ssid) {
            parameters.ssid = ssid;
            return this;
        }

        public Builder password(String password) {
            parameters.password = password;
            return this;
        }

        public Builder token(String token) {
            parameters.token = token;
            return this;
        }

        public Builder gwId(String gwId) {
            parameters.gwId = gwId;
            return this;
        }

        public Builder spaceId(long spaceId) {
            parameters.spaceId = spaceId;
            return this;
        }

        public Builder timeOut(long timeOut) {
            parameters.timeOut = timeOut;
            return this;
        }

        public CommissioningParameters build() {
            return parameters;
        }
    }
}
