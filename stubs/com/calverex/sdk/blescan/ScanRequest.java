// Stand-in for com.calverex.sdk.blescan.ScanRequest of the cloud IoT SDK's BLE scanner (not published): a scan's filter
// type, tag, duration and the response it reports to, built as ThingMatterBleScanManager builds it.
package com.calverex.sdk.blescan;

public class ScanRequest {
    public FilterTypeEnum type;
    public String tag;
    public long duration;
    public LeScanResponse response;

    public static class Builder {
        private final ScanRequest request = new ScanRequest();

        public Builder setType(FilterTypeEnum type) {
            request.type = type;
            return this;
        }

        public Builder setTag(String tag) {
            request.tag = tag;
            return this;
        }

        public Builder setDuration(long duration) {
            request.duration = duration;
            return this;
        }

        public Builder setResponse(LeScanResponse response) {
            request.response = response;
            return this;
        }

        public ScanRequest build() {
            return request;
        }
    }
}
